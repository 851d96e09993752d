// Stand-in for the analytics SDK (session hooks): records nothing.
package com.analytics.agent;

import android.content.Context;

public final class AnalyticsAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
