/*
 * Opens HelpDetailActivity for the tapped row, passing the adapter's HelpEntity at that position
 * as an intent extra under the key help, which the detail screen must read with the same key.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.jd.battery.domain.HelpEntity;

final class HelpItemClickListener implements AdapterView.OnItemClickListener {

	final HelpActivity activity;

	HelpItemClickListener(HelpActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
		HelpEntity entity = (HelpEntity) adapterView.getAdapter().getItem(position);
		Intent intent = new Intent(activity, HelpDetailActivity.class);
		intent.putExtra("help", entity);
		activity.startActivity(intent);
	}
}
