// Stand-in for the obfuscated analytics SDK's session hooks: a(ctx) on pause, b(ctx) on resume.
package com.a.a;

import android.content.Context;

public final class a_2 {
	public static void a(Context context) {
	}

	public static void b(Context context) {
	}
}
