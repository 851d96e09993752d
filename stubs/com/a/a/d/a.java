// Stand-in for the obfuscated analytics SDK's configuration flags.
package com.a.a.d;

public final class a {
	public static boolean n;
	public static boolean j;
}
