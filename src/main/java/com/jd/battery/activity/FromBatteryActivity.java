/*
 * Browses files under the device's data directory in four tabs: files, album, video and a plain
 * list. Each tab's fragment is created lazily and owns a FileSetController. switchFileSet moves
 * one shared listener onto the active tab's controller and fires it, so the listener always
 * follows the visible tab. Transfers use one reused FileTransDialog fed with the active tab's
 * selected files, and finish cancels the loaders of the album, video and list tabs that were
 * created.
 */
package com.jd.battery.activity;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapter.FileAdapter;
import com.jd.battery.album.AlbumFragment;
import com.jd.battery.dev.DevManager;
import com.jd.battery.file.BaseFileSetFragment;
import com.jd.battery.file.FileFragment;
import com.jd.battery.file.FileListAdapter;
import com.jd.battery.file.FileListFragment;
import com.jd.battery.file.FileListLoader;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.FileSetFragment;
import com.jd.battery.file.FileSorter;
import com.jd.battery.file.FileTransDialog;
import com.jd.battery.file.OnControllerReadyListener;
import com.jd.battery.file.ScanLoader;
import com.jd.battery.file.VideoGridFragment;
import com.jd.battery.view.CustomViewPager;
import com.jd.battery.view.TitleView2;

public class FromBatteryActivity extends JDBaseActivity implements
		OnClickListener {
	private TextView fileTab;
	private TextView albumTab;
	private TextView videoTab;
	private TextView listTab;
	private FileSetFragment albumFragment;
	private FileFragment fileFragment;
	private VideoGridFragment videoFragment;
	private FileListFragment listFragment;
	CustomViewPager pager;
	private String rootPath;
	/**
	 * The active tab's controller and fragment; switchFileSet keeps them in step, and
	 * showTransDialog reads the selection through currentFileSet.
	 */
	FileSetController fileSetController;
	BaseFileSetFragment currentFileSet;
	TitleView2 titleView;
	FileTransDialog transDialog;
	/**
	 * The single listener that is moved between controllers, so only the active tab's controller
	 * reports to it.
	 */
	private OnControllerReadyListener fileSetListener = new FromBatteryStateListener(
			this);

	void selectTab(int i) {
		// Tab changes are ignored while the pager has scrolling disabled.
		if (!pager.isCanScroll())
			return;
		switch (i) {
		case 0:
			fileTab.setSelected(true);
			albumTab.setSelected(false);
			videoTab.setSelected(false);
			listTab.setSelected(false);
			fileFragment = getFileFragment();
			switchFileSet(fileFragment);
			break;
		case 1:
			fileTab.setSelected(false);
			albumTab.setSelected(true);
			videoTab.setSelected(false);
			listTab.setSelected(false);
			albumFragment = getAlbumFragment();
			switchFileSet(albumFragment);
			break;
		case 2:
			fileTab.setSelected(false);
			albumTab.setSelected(false);
			videoTab.setSelected(true);
			listTab.setSelected(false);
			videoFragment = getVideoFragment();
			switchFileSet(videoFragment);
			break;
		case 3:
			fileTab.setSelected(false);
			albumTab.setSelected(false);
			videoTab.setSelected(false);
			listTab.setSelected(true);
			listFragment = getListFragment();
			switchFileSet(listFragment);
			break;
		// Any other index selects the file tab, but the pager is still moved to that index below.
		default:
			fileTab.setSelected(true);
			albumTab.setSelected(false);
			videoTab.setSelected(false);
			listTab.setSelected(false);
			fileFragment = getFileFragment();
			switchFileSet(fileFragment);
			break;
		}
		// Skips moving the pager when it already shows this page; the jump is not animated.
		if (i != pager.getCurrentItem())
			pager.setCurrentItem(i, false);

	}

	static void showTransDialog(FromBatteryActivity activity,
			FileTransDialog.ActionType type) {
		// Created once and reused; later calls only replace its files and action type.
		if (activity.transDialog == null) {
			activity.transDialog = new FileTransDialog(activity);
			activity.transDialog.setOwnerActivity(activity);
			activity.transDialog.setListener(new FromBatteryEventListener(
					activity));
		}
		activity.transDialog.setFiles(activity.currentFileSet.getFileSetController()
				.getSelectedFiles());
		activity.transDialog.actionType = type;
		activity.transDialog.confirmAndStart();
	}

	private void switchFileSet(BaseFileSetFragment fileSet) {
		currentFileSet = fileSet;
		// Detaching from the previous controller first means one listener never hears two tabs;
		// notifyListeners then pushes the new tab's state at once.
		if (fileSetController != null)
			fileSetController.removeListener(fileSetListener);
		fileSetController = fileSet.getFileSetController();
		fileSetController.addListener(fileSetListener);
		fileSetController.notifyListeners();
	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	final FileFragment getFileFragment() {
		if (fileFragment == null) {
			fileFragment = new FileFragment();
			fileFragment.setPath(rootPath);
		}
		return fileFragment;

	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	final FileSetFragment getAlbumFragment() {
		if (albumFragment == null) {
			String dcimPath = Environment
					.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_DCIM).getAbsolutePath();
			// Directories and images under rootPath, sorted by time; the adapter provider listens
			// to the loader for results.
			String albumPath = rootPath;
			FileListLoader scanLoader = new ScanLoader(albumPath,
					new DirectoryOrImageFilter(this), FileSorter.byTime);
			FileSetController albumController = new FileSetController(this,
					scanLoader);
			FileSetAdapterProvider holder = new FileSetAdapterProvider(this,
					this, albumController);
			scanLoader.addListener(holder);
			albumFragment = new AlbumFragment(scanLoader, holder,
					albumController);
		}
		return albumFragment;

	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	final VideoGridFragment getVideoFragment() {
		if (videoFragment == null) {
			String dcimPath = Environment
					.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_DCIM).getAbsolutePath();
			String videoPath = rootPath;
			// Same structure as the album tab, with a video filter and no sorter given.
			ScanLoader scanLoader = new ScanLoader(videoPath,
					new DirectoryOrVideoFilter(this));
			FileSetController videoController = new FileSetController(this,
					scanLoader);
			videoFragment = new VideoGridFragment(scanLoader, new FileAdapter(
					this, scanLoader, videoController), videoController);
		}
		return videoFragment;

	}

	@TargetApi(Build.VERSION_CODES.FROYO)
	final FileListFragment getListFragment() {
		if (listFragment == null) {
			String dcimPath = Environment
					.getExternalStoragePublicDirectory(
							Environment.DIRECTORY_DCIM).getAbsolutePath();
			String listPath = rootPath;
			ScanLoader scanLoader = new ScanLoader(listPath,
					new DirectoryOrNonMediaFilter(this));
			FileSetController listController = new FileSetController(this,
					scanLoader);
			listFragment = new FileListFragment(scanLoader,
					new FileListAdapter(this, scanLoader, listController),
					listController);
		}
		return listFragment;

	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// On each touch down, titleView.onBack() gets first chance; when it returns true the event
		// is consumed and the views below never receive it.
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			if (titleView.onBack()) {
				return true;
			}
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public final boolean isBackIntercepted() {
		// The active tab's fragment handles back first; only if it declines does the base class
		// decide.
		if (currentFileSet.handleBackPressed())
			return true;
		else
			return super.isBackIntercepted();
	}

	@Override
	public void finish() {
		// Only tabs that were created have loaders to cancel; the file tab is not touched here.
		if (albumFragment != null)
			albumFragment.getLoader().cancel();
		if (videoFragment != null)
			videoFragment.getLoader().cancel();
		if (listFragment != null)
			listFragment.getLoader().cancel();
		super.finish();

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tab_file:
			selectTab(0);
			break;
		case R.id.tab_album:
			selectTab(1);
			break;
		case R.id.tab_video:
			selectTab(2);
			break;
		case R.id.tab_list:
			selectTab(3);
			break;
		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_file_list);
		pager = (CustomViewPager) findViewById(R.id.file_pager);
		listTab = (TextView) findViewById(R.id.tab_list);
		videoTab = (TextView) findViewById(R.id.tab_video);
		albumTab = (TextView) findViewById(R.id.tab_album);
		fileTab = (TextView) findViewById(R.id.tab_file);
		titleView = (TitleView2) findViewById(R.id.title);
		// Falls back to external storage when the device reports no data directory.
		rootPath = DevManager.getInstance().getDataDir();
		if (TextUtils.isEmpty(rootPath)) {
			rootPath = Environment.getExternalStorageDirectory()
					.getAbsolutePath();
		}
		fileTab.setOnClickListener(this);
		albumTab.setOnClickListener(this);
		videoTab.setOnClickListener(this);
		listTab.setOnClickListener(this);
		// The pager adapter and listeners must be set up before selectTab(0), which reads and
		// moves the pager.
		pager.setAdapter(new FromBatteryPagerAdapter(this,
				getSupportFragmentManager()));
		pager.setOnPageChangeListener(new FromBatteryPageListener(this));
		titleView.setListener(new FromBatteryToolbarListener(this));
		titleView.setTypeSelGone();
		selectTab(0);
	}
}
