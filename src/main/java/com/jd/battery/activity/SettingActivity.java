/*
 * Shows the settings list: WLAN, Wi-Fi, help, about and a notification switch, plus a hint when
 * the update checker knows a newer version. On creation it starts an access point scan whose
 * results go to a listener that holds this activity. It also applies the saved notification
 * setting. While resumed, it listens for device state changes and reloads the saved WLAN name from
 * the "config" preferences. The lifecycle methods log through LogFlags when info logging is on.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.NotifySettings;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.utils.UpdateChecker;
import com.jd.battery.view.TitleView;

public class SettingActivity extends JDBaseActivity implements View.OnClickListener {

	TextView wlanSsidText;

	private LinearLayout batteryLayout;

	private LinearLayout aboutLayout;

	private LinearLayout helpLayout;

	private CheckBox checkBox = null;

	private TitleView titleView;

	private TextView updateText;

	private LinearLayout wifiLayout;

	/**
	 * Gates the Wi-Fi row. It starts false, so the row opens nothing until it is set to true.
	 */
	boolean wifiEnabled = false;

	private StateListener devStateListener = new SettingDevStateListener(this);

	private DevCallback devEventListener = new SettingWifiListener(this);

	/**
	 * Always returns false, so back is never held here; the method only logs.
	 */
	@Override
	public final boolean isBackIntercepted() {

		if (LogFlags.infoEnabled) {
			LogFlags.logInfo();
		}

		return false;
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {

		case R.id.activity_setting_wlan_section:
			// The WLAN screen needs a known device; without one, a toast explains why it does not
			// open.
			if (DeviceManager.getInstance().getDevice() == null) {
				ToastUtils
						.show2(getString(R.string.setting_wlan_navigate_disable));
				return;
			}
			Intent wlanIntent = new Intent(this, WlanSettingActivity.class);
			startActivity(wlanIntent);
			break;
		case R.id.activity_setting_help:
			Intent helpIntent = new Intent(this, HelpActivity.class);
			startActivity(helpIntent);
			break;
		case R.id.activity_setting_about:
			startActivity(new Intent(this, AboutActivity.class));
			break;
		case R.id.activity_setting_wifi:
			if (this.wifiEnabled) {
				Intent wifiIntent = new Intent(this, WifiSettingActivity.class);
				startActivity(wifiIntent);
			}
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_activity_setting);

		titleView = (TitleView) findViewById(R.id.titlebar);
		wifiLayout = (LinearLayout) findViewById(R.id.activity_setting_wifi);
		wifiLayout.setOnClickListener(this);
		batteryLayout = (LinearLayout) findViewById(R.id.activity_setting_batterysection);
		batteryLayout.setOnClickListener(this);
		helpLayout = (LinearLayout) findViewById(R.id.activity_setting_help);
		helpLayout.setOnClickListener(this);
		aboutLayout = (LinearLayout) findViewById(R.id.activity_setting_about);
		aboutLayout.setOnClickListener(this);
		findViewById(R.id.activity_setting_wlan_section).setOnClickListener(this);
		updateText = (TextView) findViewById(R.id.activity_setting_about_update_hint);
		wlanSsidText = (TextView) findViewById(R.id.activity_setting_wlan_ssid);

		// The scan starts once per creation, not on each resume.
		DevManager.getInstance().scanAps(devEventListener);

		this.checkBox = (CheckBox) findViewById(R.id.activity_setting_switch);
		checkBox.setOnClickListener(this);

		// The hint is the fixed text followed by the checker's version string. INVISIBLE keeps the
		// hint's space in the layout when there is no update.
		if (UpdateChecker.getInstance().hasUpdate()) {
			updateText.setVisibility(View.VISIBLE);
			updateText
					.setText(getString(R.string.setting_about_update_hint_haveupdate)
							+ UpdateChecker.getInstance().getVersion());
		} else {
			updateText.setVisibility(View.INVISIBLE);
		}

		titleView.setOnTitleClickListener(new SettingBackListener(this));

		// The saved state is applied before the change listener is attached, so setting it here
		// does not fire the listener.
		checkBox.setChecked(NotifySettings.getInstance().isNotifyEnabled());
		checkBox.setOnCheckedChangeListener(new SettingSwitchListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (LogFlags.infoEnabled) {
			LogFlags.logInfo();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		DeviceManager.getInstance().removeListener(this.devStateListener);
		if (LogFlags.infoEnabled) {
			LogFlags.logInfo();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Added here and removed in onPause, so state changes arrive only while this screen is in
		// front.
		DeviceManager.getInstance().addListener(this.devStateListener);
		// Read on every resume, so a newly saved name shows on return; an empty value shows the
		// not-set text instead.
		String ssid = getSharedPreferences("config", MODE_PRIVATE).getString("wlan_connect_ssid", "");
		wlanSsidText.setText(TextUtils.isEmpty(ssid) ? getString(R.string.setting_wlan_ssid_not_setto) : ssid);
		if (LogFlags.infoEnabled) {
			LogFlags.logInfo();
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		if (LogFlags.infoEnabled) {
			LogFlags.logInfo();
		}
	}

	@Override
	protected void onStop() {
		super.onStop();
		if (LogFlags.infoEnabled) {
			LogFlags.logInfo();
		}
	}

}
