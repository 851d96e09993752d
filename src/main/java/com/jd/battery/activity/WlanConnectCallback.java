/*
 * Shared callback for the activity's Wi-Fi requests, which branches on activity.scanState. In
 * state 0 a success is parsed as an AP list, in state 1 it triggers connectToAp, and in state 2 it
 * starts the countdown timer. It updates the loading dialog, the title text, toasts, the adapter's
 * selected position, and the SSID saved under wlan_connect_ssid in the config preferences. onFail
 * and onException both end by calling restorePhoneWifi.
 */
package com.jd.battery.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.view.View;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.utils.ToastUtils;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiApList;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiWanIP;

import java.util.List;

final class WlanConnectCallback implements DevCallback {

	final WlanSettingActivity activity;

	WlanConnectCallback(final WlanSettingActivity act) {
		activity = act;
	}

	@Override
	public final void onFail(final int errCode) {
		System.out.println("testdemo --> linkAP --> errCode="+errCode+", actionTag = "+activity.scanState);
		if (activity.scanState == 0) {
			activity.loadingDialog.dismiss();
			activity.titleText.setVisibility(View.VISIBLE);
			// In state 0, a failure while connecting clears the saved SSID and sets the selection
			// to -1, meaning no row. Otherwise it only shows a toast.
			if (activity.connecting) {
				final SharedPreferences pref = activity.getSharedPreferences(
						"config", Context.MODE_PRIVATE);
				Editor editor = pref.edit();
				editor.putString("wlan_connect_ssid", "");
				editor.commit();
				activity.selectedIndex = -1;
				activity.wifiAdapter.setSelectedPosition(activity.selectedIndex);
				activity.wifiAdapter.notifyDataSetChanged();
				ToastUtils.show2(activity.getString(R.string.wlan_connect_failed));
			} else {
				ToastUtils.show2(activity.getString(R.string.connect_failed));
			}
		} else if (activity.scanState == 1) {
			// State 1 always shows a connection failure, but clears the saved SSID and the
			// selection only when a row was selected.
			activity.loadingDialog.dismiss();
			ToastUtils.show2(activity.getString(R.string.wlan_connect_failed));
			if (activity.selectedIndex != -1) {
				final SharedPreferences pref = activity.getSharedPreferences(
						"config", Context.MODE_PRIVATE);
				Editor editor = pref.edit();
				editor.putString("wlan_connect_ssid", "");
				editor.commit();
				activity.selectedIndex = -1;
				activity.wifiAdapter.setSelectedPosition(activity.selectedIndex);
				activity.wifiAdapter.notifyDataSetChanged();
			}
			activity.connecting = false;
		} else if (activity.scanState == 2) { // 计时器
			// State 2 does not report an error here. It marks the request as connecting and starts
			// the countdown timer, whose 12-second tick later checks the phone's SSID.
			activity.connecting = true;
			activity.countdownTimer.start();
			System.out.println("tinyfool --> onError:actionTag="+2);
		}
		activity.restorePhoneWifi();
	}

	@Override
	public final void onProgress(final int max, final int pos) {
		// Only makes sure the loading dialog is visible; the max and pos values are not used.
		if (!activity.loadingDialog.isShowing()) {
			activity.loadingDialog.show();
		}
	}

	@Override
	public final void onException(final Exception exception) {
		activity.loadingDialog.dismiss();
		if (activity.scanState == 0) {
			activity.titleText.setVisibility(View.VISIBLE);
			if (activity.connecting) {
				ToastUtils.show2(activity.getString(R.string.wlan_connect_failed));
			} else {
				ToastUtils.show2(activity.getString(R.string.scan_failed));
			}
		} else if (activity.scanState == 1 || activity.scanState == 2) {
			System.out.println();
			ToastUtils.show2(activity.getString(R.string.wlan_connect_failed));
		}
		activity.restorePhoneWifi();
		// connecting is cleared whatever the state, unlike onFail, where state 2 sets it.
		activity.connecting = false;
	}

	@Override
	public final void onSuccess(final Object obj) {
		activity.titleText.setVisibility(View.GONE);
		if (activity.scanState == 0) {
			activity.loadingDialog.dismiss();
			// While connecting, the list and selection are reset, so the loop must find the chosen
			// network again. If it does not, the index stays -1 and the failure branch after the
			// loop runs.
			if (activity.connecting) {
				activity.selectedIndex = -1;
				activity.wifiList.clear();
			}
			if (obj != null
					&& (WifiApList) obj != null) {
				final WifiApList apList = (WifiApList) obj;
				final List<ApInfo> apInfos = apList.getApInfoList();
				// When not connecting, a missing or empty AP list returns here. Selection, the
				// connecting flag and the adapter stay as they were.
				if ((apInfos == null || apInfos.isEmpty()) && !activity.connecting){
					return;
				}
				for (int i=0; apInfos != null && i<apInfos.size(); i++) {
					final ApInfo info = apInfos.get(i);
					final WifiInfo wifiInfo = info.getWifiInfo();
					if ( wifiInfo!=null) {
						activity.wifiList.add(wifiInfo);
						final SharedPreferences pref = activity .getSharedPreferences("config", Context.MODE_PRIVATE);
						final Editor editor = pref.edit();
						final String ssid = wifiInfo.getSSID();
						 // An AP flagged default (getDefault() == 1) marks the network in use.
						 // Outside a connect it becomes the selection, and its SSID is saved only
						 // if it differs from the stored one. During a connect it counts only if
						 // its SSID matches selectedWifi; then its SSID is saved and a success
						 // toast is shown.
						 if (info.getDefault() == 1 && !activity.connecting) {
								activity.selectedIndex = i;
								if (!ssid.equals(pref.getString("wlan_connect_ssid", ""))) {
									editor.putString("wlan_connect_ssid", ssid);
									editor.commit();
								}
							} else if (info.getDefault() == 1
									&& activity.connecting
									&& activity.selectedWifi.getSSID().equals(wifiInfo.getSSID())) {
								activity.selectedIndex = i;
								editor.putString("wlan_connect_ssid", ssid);
								editor.commit();
								ToastUtils.show2(activity .getString(R.string.wlan_connect_success));
							}
					}
				}
				// A connect that found no matching default AP clears the saved SSID and reports
				// failure.
				if (activity.selectedIndex == -1
						&& activity.connecting) {
					final SharedPreferences pref = activity.getSharedPreferences("config", Context.MODE_PRIVATE);
					Editor editor = pref.edit();
					editor.putString("wlan_connect_ssid", "");
					editor.commit();
					ToastUtils.show2(activity .getString(R.string.wlan_connect_failed));
				}
				// This reset and the adapter refresh happen only when obj is non-null; a null
				// result leaves both unchanged.
				activity.connecting = false;
				activity.wifiAdapter.setSelectedPosition(activity.selectedIndex);
				activity.wifiAdapter.notifyDataSetChanged();
			}
		} else if (activity.scanState == 1) {
                    // State 1 success builds an ApInfo for selectedWifi with DHCP status 1 and an
                    // empty WifiWanIP, then asks the activity to connect to it.
                    final ApInfo apInfo = new ApInfo();
                    apInfo.setDhcpStatus(1);
                    apInfo.setWanIP(new WifiWanIP());
                    apInfo.setWifiInfo(activity.selectedWifi);
                    activity.connectToAp(apInfo);
		} else if (activity.scanState == 2) {
			final WifiApList apList = (WifiApList)obj;
			// State 2 reports failure on a null list. Otherwise it does not use the list's
			// contents: it marks connecting, starts the countdown and restores the phone's Wi-Fi.
			if (apList == null) {
				ToastUtils.show2(activity.getString(R.string.wlan_connect_failed));
			} else {
				apList.getApInfoList();
				activity.connecting = true;
				activity.countdownTimer.start();
				activity.restorePhoneWifi();
			}
		}
	}

}
