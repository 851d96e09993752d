/*
 * Runs the home screen: a pager of fragments, a battery section, a storage section and three file
 * shortcuts. In onCreate it registers with the device manager and the battery info manager, then
 * redraws the battery section on every device state change. On login it also asks the device for
 * disk space, update info and version info, through callbacks that receive this activity. Battery
 * info arrives through onInfoChanged and is kept in battInfo for the static helpers. Storage usage
 * is computed once, at creation.
 */
package com.jd.battery.activity;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.StateListener;
import com.jd.battery.dev.batt.BattInfoListener;
import com.jd.battery.dev.batt.BattInfoManager;
import com.jd.battery.dev.batt.JDBattInfo;
import com.jd.battery.fragment.MobileBatteryFragment;
import com.jd.battery.guide.GuideDialog;
import com.jd.battery.utils.FileSizeFormatter;
import com.jd.battery.utils.NotifySettings;
import com.jd.battery.utils.UpdateChecker;
import com.jd.battery.view.HomeSectionView;
import com.jd.battery.view.TitleView;
import com.jd.battery.view.WrapContentHeightViewPager;

import java.io.File;

public class HomeActivity extends JDBaseActivity implements View.OnClickListener,
		BattInfoListener, StateListener {

	private ViewPager viewPager;
	private TitleView titleView;

	private PullToRefreshScrollView refreshView;

	private RelativeLayout batteryFileLayout;

	private ImageView batteryFileIcon;

	private RelativeLayout phoneFileLayout;

	private ImageView fromBatteryIcon;

	private RelativeLayout fromBatteryLayout;

	private ImageView phoneFileIcon;

	HomeSectionView batterySection;

	private HomeSectionView storageSection;

	private GuideDialog guideDialog;

	DeviceConnectDialog helper;

	MobileBatteryFragment mobileBatteryFragment;

	/**
	 * Latest battery info from the battery info manager; it is null until the first update, and
	 * checkBatteryLevel does nothing while it is null.
	 */
	JDBattInfo battInfo;

	public HomeActivity() {
		super();
		mobileBatteryFragment = new MobileBatteryFragment();
		battInfo = null;
	}

	/**
	 * Asks the device for its battery info; the reply goes to a callback that holds this activity.
	 */
	static void requestDevStatus(HomeActivity activity) {
		DevManager.getInstance().getBatteryInfo(activity, new HomeStatusCallback(activity));
	}

	/**
	 * Shows "used/total" as formatted sizes and the used fraction as the bar value. For example,
	 * 3,072,000 used of 4,096,000 bytes gives a bar value of 0.75.
	 */
	static void showStorageCapacity(HomeSectionView storageSection,
			long used, long toatal) {
		String str2 = FileSizeFormatter.formatSize(used);
		String str1 = FileSizeFormatter.formatSize(toatal);
		storageSection.setCapacityStr(str2 + "/" + str1);
		float userPercentage = (float) used / (float) toatal;
		storageSection.setCapacityValue(userPercentage);
	}

	/**
	 * The quantity is treated as a fraction. A quantity of 0.5 gives 50.0, which is not below 50,
	 * so the task is posted. A quantity of 0.49 gives 49.0, so nothing happens. Notifications must
	 * also be enabled in NotifySettings.
	 */
	static void checkBatteryLevel(HomeActivity activity) {
		// only when the battery level is at least 50%
		if (NotifySettings.getInstance().isNotifyEnabled() && activity.battInfo != null
				&& activity.battInfo.getChargeInfo() != null
				&& !(activity.battInfo.getChargeInfo().getBatteryQuantity() * 100.0F < 50.0F)) {
			postRunnable(new HomeBatteryTask(activity));
		}
	}

	/**
	 * Requests the charge history; the result goes to a data callback that holds this activity.
	 */
	static void requestDevData(HomeActivity activity) {
		DevManager.getInstance().getChargeHistory(activity, new HomeDataCallback(activity));
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void refreshDeviceState() {

		// 电量显示
		DeviceManager.getInstance().getDevice();
		// Only LOGINED counts as connected. Every other state dims the battery section and the
		// file shortcut to 60 percent opacity and clears the capacity text and bar, so no stale
		// reading stays visible.
		if (DeviceManager.getInstance().getState() == DevState.LOGINED) {

			mobileBatteryFragment.setConnected(true);
			batterySection.setAlpha(1F);
			batteryFileLayout.setAlpha(1F);
			batterySection.setCapacityVisibility(View.VISIBLE);
		} else {

			mobileBatteryFragment.setConnected(false);
			batterySection.setAlpha(0.6f);
			batteryFileLayout.setAlpha(0.6f);
			batterySection.setCapacityStr("");
			batterySection.setCapacityValue(0F);
			batterySection.setCapacityVisibility(View.INVISIBLE);

			// The guide opens by itself at most once, because the flag in the "launcher"
			// preferences is written right after the first showing. Tapping the battery file
			// shortcut can still show it on demand.
			SharedPreferences launchPref = getSharedPreferences("launcher",
					Context.MODE_PRIVATE);
			boolean isGuideShown = launchPref.getBoolean("guide_shown", false);
			if (!isGuideShown) {

				showGuide();

				SharedPreferences.Editor e = launchPref.edit();
				e.putBoolean("guide_shown", true);
				e.commit();
			}
		}
	}

	/**
	 * Creates the dialog on first use and reuses it afterwards.
	 */
	private void showGuide() {
		if (guideDialog == null) {
			guideDialog = new GuideDialog(HomeActivity.this);
		}
		guideDialog.show();
	}

	@Override
	public final void onStateChanged(DevState state) {
		// Every state redraws the battery section. Only LOGINED also starts the three device
		// queries, whose callbacks report back to this activity.
		switch (state) {
		case NO_WIFI:
		case LOS_CONNECT:
			refreshDeviceState();
			break;
		case NO_DEV:
			refreshDeviceState();
			break;
		case LOGINED:
			refreshDeviceState();
			DevManager.getInstance().queryDiskSpace(HomeActivity.this,
					new DiskSpaceCallback(HomeActivity.this));
			DevManager.getInstance().getUpdatePartInfo(new UpdateCheckCallback(HomeActivity.this));
			DevManager.getInstance().getDevInfo(new DevVersionCallback(HomeActivity.this));
			break;
		case LOGIN_FAIL:
			refreshDeviceState();
			break;
		}
	}

	final void setDeviceName() {
		titleView.setTitleString(DeviceManager.getInstance().getDevice().getModel());
	}

	final void showForcedUpgradeDialog() {
		postRunnable(new ShowDialogRunnable(this));
	}

	final void showForcedUpgradeDevDialog() {
		postRunnable(new ShowDialogRunnable(this));
	}

	@Override
	public final void onInfoChanged(JDBattInfo info) {
		this.battInfo = info;
	}

	/**
	 * Unregisters from the device manager and releases it before finishing; onDestroy removes the
	 * listener again, along with the battery info listener.
	 */
	@Override
	public void finish() {
		DeviceManager.getInstance().removeListener(this);
		DeviceManager.getInstance().release();
		super.finish();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.home_section_phone_file:
			Intent intent = new Intent(this, PhoneFileActivity.class);
			intent.putExtra("type", "phone");
			startActivity(intent);
			break;
		case R.id.home_section_battery_file:
			// Browsing files on the device needs a logged-in connection; otherwise the guide is
			// shown instead of the file list.
			if (DeviceManager.getInstance().getState() != DevState.LOGINED) {
				showGuide();
				return;
			}
			Intent batteryFileIntent = new Intent(this, BatteryFileActivity.class);
			startActivity(batteryFileIntent);
			break;
		case R.id.home_section_from_battery:
			Intent fromBatteryIntent = new Intent(this, FromBatteryActivity.class);
			startActivity(fromBatteryIntent);
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_activity_home);

		refreshView = (PullToRefreshScrollView) findViewById(R.id.home_pulltofresh_ptrsv);
		batteryFileLayout = (RelativeLayout) findViewById(R.id.home_section_battery_file);
		batteryFileIcon = (ImageView) findViewById(R.id.home_file_battery_icon_imv);
		batterySection = (HomeSectionView) findViewById(R.id.home_section_battery);
		phoneFileLayout = (RelativeLayout) findViewById(R.id.home_section_phone_file);
		fromBatteryIcon = (ImageView) findViewById(R.id.home_file_phone_icon_imv);
		fromBatteryLayout = (RelativeLayout) findViewById(R.id.home_section_from_battery);
		phoneFileIcon = (ImageView) findViewById(R.id.home_file_sd_icon_imv);
		storageSection = (HomeSectionView) findViewById(R.id.home_section_storage);
		viewPager = (WrapContentHeightViewPager) findViewById(R.id.viewpager);
		titleView = (TitleView) findViewById(R.id.titlebar);

		fromBatteryLayout.setOnClickListener(this);
		phoneFileLayout.setOnClickListener(this);
		batteryFileLayout.setOnClickListener(this);

		FragmentManager fm = getSupportFragmentManager();

		viewPager.setAdapter(new HomePagerAdapter(this, fm));
		viewPager.setCurrentItem(0);
		storageSection.setSectionName(this.getString(R.string.home_section_storage));
		batterySection.setSectionName(this.getString(R.string.home_section_battery));
		titleView.setOnTitleClickListener(new HomeSettingsListener(this));
		titleView.setTitleBackground(android.R.color.white);
		titleView.setTitleTextColor(this.getResources().getColor(android.R.color.black));

		// 下拉刷新
		refreshView.setMode(Mode.PULL_FROM_END);
		// Pulling from the end triggers the refresh. All labels and the loading drawable are
		// cleared, so the pull shows no text or icon.
		refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(null);
		refreshView.getLoadingLayoutProxy().setPullLabel(null);
		refreshView.getLoadingLayoutProxy().setRefreshingLabel(null);
		refreshView.getLoadingLayoutProxy().setReleaseLabel(null);
		refreshView.getLoadingLayoutProxy().setLoadingDrawable(null);
		((ScrollView) refreshView.getRefreshableView())
				.setVerticalFadingEdgeEnabled(false);
		((ScrollView) refreshView.getRefreshableView())
				.setScrollbarFadingEnabled(false);
		((ScrollView) refreshView.getRefreshableView())
				.setVerticalScrollBarEnabled(false);

		// The manager is initialised before the listener is added and the state is read;
		// refreshDeviceState then draws the starting state before any change event arrives.
		DeviceManager.getInstance().init(this);
		DeviceManager.getInstance().addListener(this);
		BattInfoManager.getInstance().addListener(this);
		refreshDeviceState();

		UpdateChecker.getInstance().checkForUpdate(this);

		// 显示容量
		File pathFile0 = Environment.getExternalStorageDirectory();
		StatFs statfs = new StatFs(pathFile0.getPath());
		long nBlockSize = statfs.getBlockSize();
		long nBlocCout = statfs.getBlockCount();
		// Total bytes are block count times block size, and used bytes are total minus available
		// blocks times block size. With 4096-byte blocks, 1000 blocks and 250 available, total is
		// 4,096,000, free is 1,024,000 and used is 3,072,000.
		long totleSize = nBlocCout * nBlockSize;

		File path = Environment.getExternalStorageDirectory();
		StatFs stat = new StatFs(path.getPath());
		long blockSize = stat.getBlockSize();
		long availableBlocks = stat.getAvailableBlocks();

		long toltal = totleSize;
		long free = availableBlocks * blockSize;
		long used = toltal - free;
		showStorageCapacity(storageSection, used, toltal);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		BattInfoManager.getInstance().removeListener(this);
		DeviceManager.getInstance().removeListener(this);
	}

}
