/*
 * List adapter that shows the title of each HelpEntity in an item_help row, reusing recycled rows
 * through a HelpViewHolder stored as the row view's tag.
 */
package com.jd.battery.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.domain.HelpEntity;

import java.util.List;

final class HelpAdapter extends BaseAdapter {

	final HelpActivity activity;

	private Context context;

	private List<HelpEntity> helpList;

	HelpAdapter(HelpActivity activity, Context context, List list) {
		this.activity = activity;
		this.context = context;
		helpList = list;
	}

	@Override
	public final int getCount() {
		// A null list counts as empty, so the list view shows no rows.
		return helpList == null ? 0 : helpList.size();
	}

	@Override
	public final Object getItem(int position) {
		// A position at or past the end yields null rather than throwing.
		return position < helpList.size() ? helpList.get(position) : null;
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		HelpEntity helpData = (HelpEntity) getItem(position);
		HelpViewHolder helpHolder;
		if (convertView == null) {
			// Passing the parent with attach set to false gives the row the parent's layout params
			// while leaving attachment to the ListView.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_help, parent, false);
			helpHolder = new HelpViewHolder(this);
			helpHolder.textView = (TextView) convertView.findViewById(R.id.help_title);
			// Storing the holder as the tag lets later recycled rows skip findViewById.
			convertView.setTag(helpHolder);
		} else {
			helpHolder = (HelpViewHolder) convertView.getTag();
		}
		helpHolder.textView.setText(helpData.getTitle());
		return convertView;
	}
}
