/*
 * Compound row that inflates view_section into itself and exposes its name label, capacity text
 * and CapacityView bar through getters and setters. Every constructor runs init because each
 * accessor dereferences the views it looks up. The left wrapper is given a minimum width of half
 * the screen.
 */
package com.jd.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.utils.ScreenUtil;

public class HomeSectionView extends FrameLayout {

	private TextView tvSectionName;
	private TextView tvCapacity;
	private ViewGroup lyLeft;
	/**
	 * Kept apart from the label so getSectionName returns exactly what was set; it is null until
	 * setSectionName runs.
	 */
	private String sectionName;
	private CapacityView cv;

	public HomeSectionView(Context context) {
		super(context);
		init();
	}

	public HomeSectionView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	public HomeSectionView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	private void init() {

		LayoutInflater.from(getContext()).inflate(R.layout.view_section, this,
				true);
		tvSectionName = (TextView) findViewById(R.id.tv_home_section_name);
		tvCapacity = (TextView) findViewById(R.id.tv_home_capacity);
		cv = (CapacityView) findViewById(R.id.cv_home_section);
		lyLeft = (ViewGroup) findViewById(R.id.ly_home_section_wrapper_content);
		lyLeft.setMinimumWidth(ScreenUtil.getScreenWidth() / 2);
	}

	public String getCapacityStr() {
		return tvCapacity.getText().toString();
	}

	/**
	 * Reads back the bar's fill fraction, which setCapacityValue forwards to the CapacityView, and
	 * that triggers a repaint.
	 */
	public float getCapacityValue() {
		return cv.getValue();
	}

	public String getSectionName() {
		return sectionName;
	}
	
	public void setCapacityStr(String str) {
		tvCapacity.setText(str);
	}
	
	public void setCapacityValue(float value) {
		cv.setValue(value);
	}
	
	public void setCapacityVisibility(int value) {
		cv.setVisibility(value);
	}
	public void setSectionName(String sectionName) {
		this.sectionName = sectionName;
		tvSectionName.setText(sectionName);
	}

}
