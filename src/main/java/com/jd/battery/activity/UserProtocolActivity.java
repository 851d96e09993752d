/*
 * Shows the user protocol layout under the shared title bar, hiding its progress, upload, search
 * and refresh controls and wiring back to ProtocolBackListener.
 */
package com.jd.battery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;

public class UserProtocolActivity extends JDBaseActivity {

	// 返回按钮
	private LinearLayout backLayout = null;

	// 活动创建时调用
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题栏视图
		setContentView(R.layout.user_protocol);

		// 设置标题栏
		TextView titleText = (TextView) findViewById(R.id.navi_title_text);
		titleText.setText(R.string.user_protocol_title);
		ImageView progressBar = (ImageView) findViewById(R.id.navi_progress_bar_layout);		
		progressBar.setVisibility(View.GONE);
		ImageButton upload = (ImageButton) findViewById(R.id.navi_upload_button);
		upload.setVisibility(View.GONE);
		ImageButton search = (ImageButton) findViewById(R.id.navi_search_button);
		search.setVisibility(View.GONE);		
		ImageButton refresh = (ImageButton) findViewById(R.id.navi_refresh_button);
		refresh.setVisibility(View.GONE);

		// 返回按钮
		backLayout = (LinearLayout) findViewById(R.id.navi_back_layout);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new ProtocolBackListener(this));
	}
}
