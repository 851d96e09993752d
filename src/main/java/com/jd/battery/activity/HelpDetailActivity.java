/*
 * Shows one help entry passed in the launching intent. An entry with id -100 switches the screen
 * to a bundled HTML page read from the app's assets. Any other non-null entry shows its own title
 * and content as plain text, and when its id is positive the activity also asks the API for the
 * full entry, handing the reply to a load listener that holds this activity.
 */
package com.jd.battery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.api.OAirApi;
import com.jd.battery.domain.HelpEntity;
import com.jd.battery.view.LoadingView;
import com.jd.battery.view.TitleView;
import com.stats.agent.StatsAgent;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class HelpDetailActivity extends Activity {

	private boolean showHelpPage = false;

	private TitleView titleView;

	private LinearLayout htmlLayout;
	
	private LinearLayout contentLayout;
	
	TextView contentText;

	TextView titleText;

	private TextView htmlText;

	LoadingView loadingView;

	private HelpEntity helpEntity;

	/**
	 * Reads a whole asset into one string, joining lines with no line breaks, which HTML rendering
	 * ignores anyway. Returns null on any failure, and the reader is closed in the finally block
	 * on both paths.
	 */
	private String readAsset(String fileName) {
		String result;
		BufferedReader bufReader = null;
		try {
			InputStreamReader inputReader = new InputStreamReader(
					getResources().getAssets().open(fileName));
			bufReader = new BufferedReader(inputReader);
			result = "";
			String line;
			while ((line = bufReader.readLine()) != null) {
				result += line;
			}
		} catch (Exception e) {
			e.printStackTrace();
			result = null;
		} finally {
			if (bufReader != null) {
				try {
					bufReader.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return result;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_activity_helpdetail);

		htmlLayout = (LinearLayout) findViewById(R.id.activity_helpdetail_html);
		contentLayout = (LinearLayout) findViewById(R.id.activity_helpdetail_text);
		contentText = (TextView) findViewById(R.id.activity_helpdetail_content);
		titleText = (TextView) findViewById(R.id.activity_helpdetail_title);
		loadingView = (LoadingView) findViewById(R.id.loading_view);
		htmlText = (TextView) findViewById(R.id.activity_helpdetail_html_text);

		// The "help" extra carries the HelpEntity to show.
		helpEntity = (HelpEntity) getIntent().getParcelableExtra("help");

		// id -100 marks the built-in help page
		if (helpEntity != null && helpEntity.getId() == -100) {
			showHelpPage = true;
		}

		// The HTML layout and the plain content text are exclusive: each branch shows one and
		// hides the other.
		if (showHelpPage) {
			htmlLayout.setVisibility(View.VISIBLE);
			contentText.setVisibility(View.GONE);
			htmlText.setText(Html.fromHtml(readAsset("help.html")));
			titleText.setText(getString(R.string.home_section_speedtest));
		} else {
			htmlLayout.setVisibility(View.GONE);
			contentText.setVisibility(View.VISIBLE);
			if (helpEntity != null) {

				titleText.setText(helpEntity.getTitle());
				contentText.setText(helpEntity.getContent());

				// Ids of zero or below, other than -100, show only what the extra carried and make
				// no request.
				if (helpEntity.getId() > 0) {

					// The loading view is shown only when there is nothing to display yet; an
					// entry that already has text stays readable while the request runs.
					if (TextUtils.isEmpty(helpEntity.getTitle())
							&& TextUtils.isEmpty(helpEntity.getContent())) {
						loadingView.switchToLoading();
					}
					OAirApi.getInstance().getHelpDetail(this,
							helpEntity.getId(),
							new HelpDetailLoadListener(this));
				}
			}
		}

		titleView = (TitleView) findViewById(R.id.titlebar);
		titleView.setOnTitleClickListener(new HelpDetailBackListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		StatsAgent.onResume(this);
	}
}
