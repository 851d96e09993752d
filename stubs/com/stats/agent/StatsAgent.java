// Stand-in for the usage-statistics SDK (session hooks): records nothing.
package com.stats.agent;

import android.content.Context;

public final class StatsAgent {
	public static void onPause(Context context) {
	}

	public static void onResume(Context context) {
	}
}
