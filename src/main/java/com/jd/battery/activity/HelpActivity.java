/*
 * Builds a fixed help list from string resources, one group header followed by ten entries, shown
 * through HelpAdapter combined with a blank footer row. Item taps go to HelpItemClickListener,
 * title taps to HelpBackListener, and the feedback row opens NewFeedBackActivity.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapter.ConcatAdapter;
import com.jd.battery.adapter.FooterHolder;
import com.jd.battery.domain.HelpEntity;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.view.LoadingView;
import com.jd.battery.view.TitleView;

import java.util.ArrayList;
import java.util.List;

public class HelpActivity extends JDBaseActivity implements OnClickListener {
	private List<HelpEntity> helpEntries = new ArrayList<HelpEntity>();
	private HelpAdapter helpAdapter;
	private ListView listView;
	private RelativeLayout feedbackLayout;
	private TextView emptyText;
	private TitleView titleView;
	private LoadingView loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help);
		loadingView = (LoadingView) findViewById(R.id.loading);
		listView = (ListView) findViewById(R.id.help_list);
		feedbackLayout = (RelativeLayout) findViewById(R.id.feedback);
		emptyText = (TextView) findViewById(R.id.empty);
		titleView = (TitleView) findViewById(R.id.title);
		// The header entry carries -100 and an empty message; the ten entries after it all carry
		// -11 with a title and message each, in resource order 0 to 9.
		helpEntries.add(new HelpEntity(
				-100,
				this.getString(R.string.group_help_title),
				""));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title0), this
				.getString(R.string.help_entry_msg0)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title1), this
				.getString(R.string.help_entry_msg1)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title2), this
				.getString(R.string.help_entry_msg2)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title3), this
				.getString(R.string.help_entry_msg3)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title4), this
				.getString(R.string.help_entry_msg4)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title5), this
				.getString(R.string.help_entry_msg5)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title6), this
				.getString(R.string.help_entry_msg6)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title7), this
				.getString(R.string.help_entry_msg7)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title8), this
				.getString(R.string.help_entry_msg8)));
		helpEntries.add(new HelpEntity(-11, this
				.getString(R.string.help_entry_title9), this
				.getString(R.string.help_entry_msg9)));
		helpAdapter = new HelpAdapter(this, this, helpEntries);
		// A transparent row 20 dp high adds blank space below the last entry.
		TextView footer1 = new TextView(this);
		footer1.setBackgroundColor(Color.TRANSPARENT);
		footer1.setLayoutParams(new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ScreenUtil.dpToPx(20)));
		FooterHolder holder = new FooterHolder(this, footer1);
		// helpAdapter and the footer holder are combined into the one adapter the list uses.
		ConcatAdapter adapter = new ConcatAdapter(helpAdapter, holder);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new HelpItemClickListener(this));
		feedbackLayout.setOnClickListener(this);
		titleView.setOnTitleClickListener(new HelpBackListener(this));
	}

	@Override
	public void onClick(View v) {
		// Only the feedback row is handled; any other view using this listener does nothing.
		switch (v.getId()) {
		case R.id.feedback:
			Intent intent = new Intent(this, NewFeedBackActivity.class);
			startActivity(intent);
			break;
		}
	}
}
