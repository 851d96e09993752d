/*
 * Receives the charge history from the device. On success it replaces the contents of chargeInfos,
 * rebuilds the segments, re-parses the chart data and redraws the chart. The other callbacks do
 * nothing.
 */
package com.jd.battery.activity;

import com.jd.battery.dev.DevCallback;

import java.util.List;

final class ChargeListCallback implements DevCallback {

	final ChargeManageActivity activity;

	ChargeListCallback(final ChargeManageActivity act) {
		activity = act;
	}

	@Override
	public void onFail(final int errCode) {

	}

	@Override
	public void onProgress(final int max, final int pos) {

	}

	@Override
	public void onException(final Exception exception) {

	}

	@Override
	public void onSuccess(final Object obj) {
    final List list = (List) obj;
    // Clearing first ensures the list holds only the latest result.
    activity.chargeInfos.clear();
    activity.chargeInfos.addAll(list);
    ChargeManageActivity.buildSegments(activity);
    activity.chartView.parseData();
    activity.chartView.invalidate();
	}
}
