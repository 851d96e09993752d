package com.jd.battery.adapters;

/**
 * Told when a cloud list adapter has its answer.
 */
public interface OnLoadListener {
	void onLoadFinished(boolean success);
}
