/*
 * Device Wi-Fi network list screen. onCreate records the phone's current connection, sets up a
 * loading dialog that touches outside do not dismiss, attaches the list adapter, then starts a
 * scan. Scanning, switching Wi-Fi mode and connecting to an access point all report to the shared
 * scanCallback. scanState is set before each request to record which one was issued.
 */
package com.jd.battery.activity;

import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapter.WifiListAdapter;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;
import com.jd.battery.view.InputCallback;
import com.jd.battery.view.PlainAlertDialog;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;

import java.util.ArrayList;
import java.util.List;

public class WlanSettingActivity extends JDBaseActivity {

	private ListView listView;

	private ImageView backButton;

	TextView titleText;

	WifiListAdapter wifiAdapter;

	PlainAlertDialog loadingDialog;

	WifiInfo selectedWifi;

	List<WifiInfo> wifiList = new ArrayList<WifiInfo>();

	WifiManager wifiManager;

	int selectedIndex = -1;

	android.net.wifi.WifiInfo currentConnection;

	InputCallback dialogListener = new WlanPasswordCallback(this);

	/**
	 * -1 before any request; startScan sets 0, refreshWifiStatus 1 and connectToAp 2.
	 */
	int scanState = -1;

	boolean connecting;

	CountDownTimer countdownTimer = new WifiConnectTimer(this);

	final void startScan() {
		titleText.setVisibility(View.GONE);
		scanState = 0;
		// The check avoids calling show again while the dialog is still up from an earlier
		// request.
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		DevManager.getInstance().scanAps(scanCallback);
	}

	void connectToAp(ApInfo info) {
		scanState = 2;
		DevManager.getInstance().connectAp(info, scanCallback);
	}

	void refreshWifiStatus() {
		scanState = 1;
		if (!loadingDialog.isShowing()) {
			loadingDialog.show();
		}
		DevManager.getInstance().setWifiMode(scanCallback);
	}

	// Re-enables the network the phone was connected to when the screen opened.
	void restorePhoneWifi() {
		if (currentConnection != null) {
			// enableNetwork with true also disables the other configured networks, so the phone
			// tries this one.
			wifiManager.enableNetwork(currentConnection.getNetworkId(), true);
		}
	}

	/**
	 * Field initializers run in declaration order during construction, so this callback exists
	 * before onCreate can start a scan.
	 */
	DevCallback scanCallback = new WlanConnectCallback(this);

	boolean scanning = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wlan_list);
		wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
		// Captured before any device request, so restorePhoneWifi can later re-enable the same
		// network id.
		currentConnection = wifiManager.getConnectionInfo();
		loadingDialog = new PlainAlertDialog(this);
		loadingDialog.setCanceledOnTouchOutside(false);
		// A null window background leaves only the dialog's own layout drawn.
		loadingDialog.getWindow().setBackgroundDrawable(null);
		titleText = (TextView) findViewById(R.id.title_text);
		backButton = (ImageView) findViewById(R.id.side_button);
		listView = (ListView) findViewById(R.id.wlan_list_view);
		wifiAdapter = new WifiListAdapter(this, wifiList);
		listView.setAdapter(wifiAdapter);
		listView.setOnItemClickListener(new WlanItemClickListener(this));
		backButton.setOnClickListener(new WlanBackClickListener(this));
		// Must come last: startScan uses titleText and loadingDialog, which are only assigned
		// above.
		startScan();
	}
}
