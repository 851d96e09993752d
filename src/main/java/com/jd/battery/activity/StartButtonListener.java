package com.jd.battery.activity;

import android.view.View;

/**
 * Start button on the guide's last page: opens the "next_activity" intent, if one was given, and closes the guide.
 */
final class StartButtonListener implements View.OnClickListener {
	final StartHelpActivity activity;

	StartButtonListener(StartHelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		if (activity.nextIntent != null) {
			activity.startActivity(activity.nextIntent);
		}
		activity.finish();
	}
}
