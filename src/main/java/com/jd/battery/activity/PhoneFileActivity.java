/*
 * Browses files in a file fragment rooted at a folder chosen by the "type" intent extra. It starts
 * transfer actions on the selected files through a dialog. The title bar and the fragment's file
 * set controller report to listener objects that hold this activity. Back presses go to the
 * fragment first.
 */
package com.jd.battery.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.file.FileFragment;
import com.jd.battery.file.FileTransDialog;
import com.jd.battery.utils.StoragePaths;
import com.jd.battery.view.TitleView2;

import java.io.File;
import java.util.Map;

public class PhoneFileActivity extends JDBaseActivity implements View.OnClickListener {

	FileFragment fileFragment;

	FileTransDialog transDialog;

	private FrameLayout fragmentContainer;

	TitleView2 titleView;

	private String fileType;

	/**
	 * Creates the dialog once and reuses it. Each call refreshes the selected files and the action
	 * type before confirmAndStart, so the dialog acts on the current selection.
	 */
	static void showTransDialog(PhoneFileActivity activity,
			FileTransDialog.ActionType actionType) {
		if (activity.transDialog == null) {
			activity.transDialog = new FileTransDialog(activity);
			activity.transDialog.setOwnerActivity(activity);
			activity.transDialog.setListener(new PhoneFileUiCallback(activity));
		}
		activity.transDialog.setFiles(activity.fileFragment.getFileSetController().getSelectedFiles());
		activity.transDialog.actionType = actionType;
		activity.transDialog.confirmAndStart();
	}

	@Override
	public final boolean isBackIntercepted() {
		// The fragment gets the back press first; only when it declines does the base activity
		// decide.
		if (fileFragment.handleBackPressed()) {
			return true;
		}
		return super.isBackIntercepted();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		}
	}

	String titleLabel;

	@TargetApi(Build.VERSION_CODES.FROYO)
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_activity_phonefile);

		fragmentContainer = (FrameLayout) findViewById(R.id.activity_phonefile_fragment);
		titleView = (TitleView2) findViewById(R.id.titlebar);

		fileType = getIntent().getStringExtra("type");

		// An unknown or missing type leaves both root and titleLabel null.
		String root = null;
		if ("phone".equals(fileType)) {
			titleLabel = getString(R.string.phone_file);

			Map<String, File> storagePaths = StoragePaths.getStoragePaths();
			boolean hasExternalSd = storagePaths.get("externalSdCard") != null;
			if (hasExternalSd) {
				root = "***//***";
			} else {
				// Without an external card, the internal "sdCard" entry is used; if that is absent
				// too, root stays null.
				Map<String, File> map = StoragePaths.getStoragePaths();

				File sdCardFile = map.get("sdCard");
				if (sdCardFile != null) {
					root = sdCardFile.getAbsolutePath();
				} else {
					root = null;
				}
			}
		} else if ("sd".equals(fileType)) {

			titleLabel = "SD卡文件";

			root = Environment.getExternalStorageDirectory().getAbsolutePath();

		} else if ("album".equals(fileType)) {
			titleLabel = getString(R.string.phone_file);
			String dcim = Environment.DIRECTORY_DCIM;
			File dcimDir = Environment.getExternalStoragePublicDirectory(dcim);
			root = dcimDir.getAbsolutePath();
		}

		FragmentManager fm = getSupportFragmentManager();
		// Looking the fragment up first reuses one restored by the fragment manager instead of
		// adding a second copy to the container.
		fileFragment = (FileFragment) fm.findFragmentById(R.id.activity_phonefile_fragment);
		if (fileFragment == null) {
			fileFragment = new FileFragment();

			FragmentTransaction fmta = fm.beginTransaction();
			fmta.add(R.id.activity_phonefile_fragment, fileFragment);
			fmta.commit();
		}
		// The path is set on both new and reused fragments, so the root follows the current
		// intent.
		fileFragment.setPath(root);

		titleView.setTypeSelGone();
		titleView.setListener(new PhoneFileBarListener(this));
		fileFragment.getFileSetController().addListener(
				new PhoneFileStateListener(this));
	}

}
