// Stand-in for the second obfuscated analytics SDK's session hooks: a() on pause, a(ctx) on resume.
package com.b.a;

import android.content.Context;

public final class a_2 {
	public static void a() {
	}

	public static void a(Context context) {
	}
}
