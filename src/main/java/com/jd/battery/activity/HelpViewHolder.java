/*
 * Caches a help row's title TextView so recycled rows skip lookups.
 */
package com.jd.battery.activity;

import android.widget.TextView;

public final class HelpViewHolder {

	final HelpAdapter adapter;

	TextView textView;

	public HelpViewHolder(HelpAdapter adapter) {
		this.adapter = adapter;
	}
}
