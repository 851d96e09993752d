/*
 * Shows the law statement page: sets its title, hides the logo and the header's edit, primary and
 * settings buttons, and shows a back area whose clicks go to ProtocolBackListener.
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

public class LawStatementActivity extends JDBaseActivity {
	
	private LinearLayout backLayout = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_law_statement);
		
		TextView titleTextView = (TextView) findViewById(R.id.activity_title);
		titleTextView.setText(R.string.law_statement);
		
		ImageView logoImageView = (ImageView)findViewById(R.id.logo_image);
		logoImageView.setVisibility(View.GONE);
		
		// Only the back area stays usable in this page's header.
		ImageButton leftButton = (ImageButton) findViewById(R.id.left_edit);
		leftButton.setVisibility(View.GONE);
		ImageButton rightBtn = (ImageButton) findViewById(R.id.btn_primary);
		rightBtn.setVisibility(View.GONE);
		ImageButton settingButton = (ImageButton) findViewById(R.id.settings_image);
		settingButton.setVisibility(View.GONE);
		
		backLayout = (LinearLayout) findViewById(R.id.back_button);
		backLayout.setVisibility(View.VISIBLE);
		backLayout.setOnClickListener(new ProtocolBackListener(this));
	}
}
