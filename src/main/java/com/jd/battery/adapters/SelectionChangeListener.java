package com.jd.battery.adapters;

/**
 * Told when the checked rows of a file list change.
 */
public interface SelectionChangeListener {
	void onSelectionChanged();
}
