package com.jd.battery.view;

/**
 * Base listener with empty handlers, so subclasses override only the title clicks they need.
 */
public abstract class TitleClickListener {

	public void onButtonClick(int position) {
	}

	public void onSideButtonClick(int position) {
	}

	public void onTitleClick() {
	}
}
