/*
 * Supplies the second guide page by inflating its layout with attach set to false, leaving the
 * pager to add the view.
 */
package com.jd.battery.guide;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.battery.R;

public class Guide2Fragment extends Fragment {
	@Override
	public final View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		return paramLayoutInflater.inflate(R.layout.fragment_guide_2, paramViewGroup, false);
	}
}
