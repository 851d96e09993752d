package com.jd.battery.view;

/**
 * Told the path of the folder the user picked in a path bar.
 */
public interface PathChangeListener {
	void onPathChanged(String path);
}
