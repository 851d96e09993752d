/*
 * Each row is filled from a ResolveInfo through the package manager. label() supplies the text for
 * the name view.
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.battery.R;

import java.util.List;

/**
 * Rows of the apps that take a share: icon and name.
 */
public class ShareAppAdapter extends RowListAdapter<ResolveInfo> {

	public ShareAppAdapter(Context context, List<ResolveInfo> apps) {
		super(context, R.layout.item_share_app, apps);
	}

	@Override
	protected CharSequence label(ResolveInfo info) {
		// The label and the icon are loaded from the package manager on every bind; neither is
		// cached here.
		return info.loadLabel(context.getPackageManager());
	}

	@Override
	protected void bind(View view, ResolveInfo info) {
		((ImageView) view.findViewById(R.id.share_app_icon)).setImageDrawable(info.loadIcon(context.getPackageManager()));
		((TextView) view.findViewById(R.id.share_app_name)).setText(label(info));
	}
}
