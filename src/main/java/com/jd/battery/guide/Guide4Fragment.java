/*
 * Inflates the last guide page and makes its whole root view clickable; a tap opens HomeActivity
 * and finishes the guide activity, ending the walkthrough.
 */
package com.jd.battery.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.battery.R;

public class Guide4Fragment extends Fragment {
	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		View localView = paramLayoutInflater.inflate(R.layout.fragment_guide_4, paramViewGroup, false);
		localView.setOnClickListener(new Guide4ClickListener(this));
		return localView;
	}
}
