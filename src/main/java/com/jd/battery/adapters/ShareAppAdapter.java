package com.jd.battery.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.battery.R;

import java.util.List;

/**
 * Rows of the apps that take a share: icon and name.
 */
public class ShareAppAdapter extends BaseAdapter {

	private final Context context;
	private final List<ResolveInfo> apps;

	public ShareAppAdapter(Context context, List<ResolveInfo> apps) {
		this.context = context;
		this.apps = apps;
	}

	@Override
	public int getCount() {
		return apps.size();
	}

	@Override
	public Object getItem(int position) {
		return apps.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.item_share_app, parent, false);
		}
		PackageManager pm = context.getPackageManager();
		ResolveInfo info = apps.get(position);
		((ImageView) view.findViewById(R.id.share_app_icon)).setImageDrawable(info.loadIcon(pm));
		((TextView) view.findViewById(R.id.share_app_name)).setText(info.loadLabel(pm));
		return view;
	}
}
