package com.jd.battery.view;

/**
 * Declares two callbacks, one taking an int index and one taking no arguments.
 */
public interface SwitchListener {
	void onSwitchedTo(int index);


	void onSwitched();
}
