/*
 * Screen for entering a Wi-Fi name and password and sending them to the device. onCreate wires the
 * views, fills the name from the phone's current network, and registers with DeviceManager so
 * later state changes can refill an empty name field; onDestroy unregisters. The password toggle
 * flips passwordVisible and reapplies the input type. The connect button checks that both fields
 * are filled before showing the loading view and calling DevManager.setWifiSettings with a
 * WifiConnectCallback.
 */
package com.jd.battery.activity;

import android.graphics.Color;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;
import com.jd.battery.view.LoadingView;
import com.jd.battery.view.TitleView;

public class WifiSettingActivity extends JDBaseActivity implements View.OnClickListener, StateListener {

	private ImageView clearButton, passwordToggle;

	private EditText ssidEdit, passwordEdit;

	View connectPanel, passwordPanel;

	Button connectButton;

	LoadingView loadingView;

	private TitleView titleView;

	private boolean passwordVisible = false;

	/**
	 * Replaces only the height in the view's current layout params and sets them back, which
	 * requests a new layout; the view must already have params.
	 */
	static void setViewHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		params.height = height;
		view.setLayoutParams(params);
	}

	/**
	 * Colours the whole error text black with a span from 0 to its length, so setError messages
	 * keep that colour.
	 */
	private static CharSequence toBlackSpannable(String content) {
		ForegroundColorSpan blueSpan = new ForegroundColorSpan(Color.parseColor("#000000"));
		Spannable span = new SpannableString(content);
		span.setSpan(blueSpan, 0, content.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
		return span;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_device);
		connectPanel = findViewById(R.id.connect_panel);
		passwordPanel = findViewById(R.id.password_panel);
		loadingView = (LoadingView) findViewById(R.id.loading);
		connectButton = (Button) findViewById(R.id.connect_connect);
		passwordToggle = (ImageView) findViewById(R.id.password_toggle);
		passwordEdit = (EditText) findViewById(R.id.connect_password);
		clearButton = (ImageView) findViewById(R.id.ssid_clear);
		ssidEdit = (EditText) findViewById(R.id.connect_ssid);
		titleView = (TitleView) findViewById(R.id.title_view);
		clearButton.setOnClickListener(this);
		passwordToggle.setOnClickListener(this);
		connectButton.setOnClickListener(this);
		// Runs while passwordVisible is still false, so the field starts masked and shows the show
		// icon.
		togglePasswordVisibility();
		fillCurrentSsid();
		ssidEdit.setOnFocusChangeListener(new WifiNameFocusListener(this));
		passwordEdit.setOnFocusChangeListener(new WifiPasswordFocusListener(this));
		connectButton.setEnabled(false);
		passwordEdit.addTextChangedListener(new WifiPasswordWatcher(this));
		titleView.setOnTitleClickListener(new WifiBackListener(this));
		// This registration has to be undone in onDestroy, or the manager keeps calling back into
		// a finished activity.
		DeviceManager.getInstance().addListener(this);
	}

	private void togglePasswordVisibility() {
		// The selection is captured before setInputType and reapplied after it, so the cursor
		// stays where the user left it.
		int start = passwordEdit.getSelectionStart();
		int end = passwordEdit.getSelectionEnd();
		int resId;
		int inputType;
		if (passwordVisible) {
			resId = R.drawable.ic_set_wifi_hide;
			inputType = InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
		} else {
			resId = R.drawable.ic_set_wifi_show;
			// Masked: the icon offers show, and the text class combined with the password
			// variation hides the characters.
			inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_CLASS_TEXT;
		}
		passwordToggle.setImageResource(resId);
		passwordEdit.setInputType(inputType);
		passwordEdit.setSelection(start, end);
	}

	private void fillCurrentSsid() {
		WifiManager manager = (WifiManager) getSystemService(WIFI_SERVICE);
		int wifiState = manager.getWifiState();
		if (wifiState == WifiManager.WIFI_STATE_ENABLED) {
			WifiInfo connectionInfo = manager.getConnectionInfo();
			String ssid = connectionInfo.getSSID();
			// Android reports a UTF-8 SSID wrapped in quotes; for example "HomeNet" becomes
			// HomeNet once the first and last characters are trimmed.
			if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
				ssid = ssid.substring(1, ssid.length() - 1);
			}
			// <unknown ssid> is what the platform returns when no network name is available, so it
			// is not copied into the field.
			if (!TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid)) {
				ssidEdit.setText(ssid);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		DeviceManager.getInstance().removeListener(this);
	}

	@Override
	public final void onStateChanged(DevState state) {
		// Refills only when the field is empty, so a name the user typed is not overwritten.
		if (state != DevState.NO_WIFI) {
			String ssid = ssidEdit.getText().toString();
			if (TextUtils.isEmpty(ssid)) {
				fillCurrentSsid();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.password_toggle:
				passwordVisible = !passwordVisible;
				togglePasswordVisibility();
				break;
			case R.id.ssid_clear:
				ssidEdit.setText("");
				break;
			case R.id.connect_connect:
				String ssid = ssidEdit.getText().toString();
				String password = passwordEdit.getText().toString();
				// These flags record whether each field is non-empty.
				boolean ssidVisible, passwordVisibile;
				if (TextUtils.isEmpty(ssid)) {
					ssidVisible = false;
					ssidEdit.setError(toBlackSpannable(getString(R.string.setting_wifi_name_empty)));
				} else {
					ssidVisible = true;
				}
				if (TextUtils.isEmpty(password)) {
					passwordVisibile = false;
					passwordEdit.setError(toBlackSpannable(getString(R.string.setting_wifi_password_empty)));
				} else {
					passwordVisibile = true;
				}
				// Focus is requested for the name first, then for the password, so when both are
				// empty the password field ends up focused.
				if (!ssidVisible) {
					ssidEdit.requestFocus();
				}
				if (!passwordVisibile) {
					passwordEdit.requestFocus();
				}
				// The request goes out only when both fields are filled, and the loading view is
				// shown before it is sent.
				if (ssidVisible && passwordVisibile) {
					loadingView.switchToLoading();
					DevManager.getInstance().setWifiSettings(this, ssid, password, new WifiConnectCallback(this));
				}
				break;

		}
	}
}
