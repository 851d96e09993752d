// Stand-in for the obfuscated analytics SDK's start call.
package com.a.a.c;

public final class f {
	public static void a() {
	}
}
