/*
 * Fills the help detail screen from an API response: onResult builds a HelpEntity from the JSON
 * and shows its title and description, while onError only swaps the loading view back to content.
 */
package com.jd.battery.activity;

import com.jd.battery.api.ApiCallback;
import com.jd.battery.domain.HelpEntity;

import org.json.JSONObject;

final class HelpDetailLoadListener extends ApiCallback {

	final HelpDetailActivity activity;

	HelpDetailLoadListener(HelpDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onComplete() {

	}

	@Override
	public final void onResult(String tag, JSONObject response) {
		// optInt yields 0 and optString an empty string for absent keys, so a sparse response
		// shows blank text instead of throwing.
		int id = response.optInt("id");
		String title = response.optString("title");
		String content = response.optString("des");
		HelpEntity entity = new HelpEntity();
		entity.setId(id);
		entity.setTitle(title);
		entity.setDescription(content);
		activity.titleText.setText(entity.getTitle());
		activity.contentText.setText(entity.getDescription());
		activity.loadingView.switchToContent();
	}

	@Override
	public final void onError() {
		activity.loadingView.switchToContent();
	}
}
