/*
 * Menu screen for the legal documents: three buttons each start their own activity (law statement,
 * user protocol, service protocol), and the back area finishes the screen. onCreate reuses the
 * shared title bar, hides its progress, upload, search and refresh controls, and routes every
 * click to onClick.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;

public class UserNoticeActivity extends JDBaseActivity implements View.OnClickListener {

	// 返回按钮
	private LinearLayout backLayout = null;

	// 法律声明等按钮
	private Button lawButton = null;
	private Button userProtocolButton = null;
	private Button serviceProtocolButton = null;

	// 活动创建时调用
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// 设置标题栏视图
		setContentView(R.layout.user_notice_activity);

		// 设置标题栏
		TextView titleText = (TextView) findViewById(R.id.navi_title_text);
		titleText.setText(R.string.user_notice);
		ImageView progressBar = (ImageView) findViewById(R.id.navi_progress_bar_layout);		
		// The shared navigation bar layout carries controls this screen does not use, so they are
		// hidden.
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
		backLayout.setOnClickListener(this);

		// 找到相关按钮控件
		lawButton = (Button) findViewById(R.id.user_notice_law_statement);
		userProtocolButton = (Button) findViewById(R.id.user_notice_user_protocol);
		serviceProtocolButton = (Button) findViewById(R.id.user_notice_service_protocol);

		// 相关按钮添加事件监听
		lawButton.setOnClickListener(this);
		userProtocolButton.setOnClickListener(this);
		serviceProtocolButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		// 响应相关按钮的点击事件
		switch (v.getId()) {
			// 响应返回按钮的点击事件
			case R.id.navi_back_layout:
				finish();
				break;
			// 点击法律声明的处理
			case R.id.user_notice_law_statement:
				startActivity(new Intent(this, LawStatementActivity.class));				
				break;
			// 点击用户协议的处理
			case R.id.user_notice_user_protocol:
				startActivity(new Intent(this, UserProtocolActivity.class));
				break;
			// 点击服务协议的处理
			case R.id.user_notice_service_protocol:
				startActivity(new Intent(this, ServiceProtocolActivity.class));				
				break;
			default:
				break;
		}
	}
}
