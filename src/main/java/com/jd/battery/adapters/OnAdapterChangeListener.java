package com.jd.battery.adapters;

/**
 * Told when FileBrowserAdapter's rows change.
 */
public interface OnAdapterChangeListener {
	void onAdapterChanged();
}
