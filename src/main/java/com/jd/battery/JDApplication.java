/*
 * Process-wide state and startup for the app: the singleton reference, the list of live
 * JDBaseActivity objects, the exiting and running flags, and the view mode. onCreate sets screen
 * density and storage, configures Universal Image Loader, reads view_mode, installs CrashHandler
 * and registers the battery receiver. exit sets the exiting flag before finishing activities.
 * FinishAwareHandler and JDBaseActivity.onCreate read that flag to drop queued work and close new
 * screens. CrashHandler also calls finishAllActivities before it shows the error screen.
 */
package com.jd.battery;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.util.DisplayMetrics;

import com.a.a.c.f;
import com.jd.battery.image.BitmapCache;
import com.jd.battery.image.ImageOptions;
import com.jd.battery.log.LogFlags;
import com.jd.battery.power.BatteryReceiver;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.utils.StorageLocator;
import com.nostra13.universalimageloader.cache.disc.impl.ext.LruDiskCache;
import com.nostra13.universalimageloader.cache.memory.impl.LRULimitedMemoryCache;
import com.nostra13.universalimageloader.core.DefaultConfigurationFactory;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.utils.StorageUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class JDApplication extends Application {

	private static final Object instanceLock = new Object();
	public static int viewMode = 0; // view mode flag
	/**
	 * Set by JDBaseActivity in onCreate and onResume. getPreferences returns null while this is
	 * null.
	 */
	public static JDBaseActivity currentActivity = null;
	/**
	 * Assigned in the constructor and again in onCreate, so getInstance returns the
	 * framework-created object.
	 */
	private static JDApplication instance;
	private List<JDBaseActivity> activities = new ArrayList<JDBaseActivity>();
	/**
	 * Set only by exit and never cleared in this class.
	 */
	private boolean exiting = false;
	private boolean running = true;
	private BroadcastReceiver batteryReceiver = new BatteryReceiver();

	public JDApplication() {
		super();
		instance = this;
	}

	public static JDApplication getInstance() {
		synchronized (instanceLock) {
			if (instance == null) {
				instance = new JDApplication();
			}
			return instance;
		}
	}

	public static SharedPreferences getPreferences() {
		// getAppPrefs returns the same file even when no activity is current.
		if (currentActivity != null) {
			return JDBaseActivity.getSharedPrefs();
		} else {

			return null;
		}
	}

	/**
	 * The same "jcloud" file, also when no activity exists (the transfer service uses it).
	 */
	public static SharedPreferences getAppPrefs() {
		return JDBaseActivity.getSharedPrefs();
	}

	/**
	 * Frees the image memory cache when the transfer service ends.
	 */
	public final void release() {
		BitmapCache.releaseCache();
	}

	public final void addActivity(JDBaseActivity activity) {
		if (activities == null) {
			activities = new ArrayList<JDBaseActivity>();
		}

		if (null != activity) {

			// The same activity added twice is stored twice, and removeActivity drops only one
			// occurrence per call.
			activities.add(activity);
			new StringBuilder().append(activity.toString()).append(" added to activity list");
			LogFlags.logInfo();
		}

	}

	public final void removeActivity(JDBaseActivity activity) {
		if (activities == null) {
			activities = new ArrayList<JDBaseActivity>();
		}

		if (null != activity) {
			activities.remove(activity);
			new StringBuilder().append(activity.toString()).append(" removed from activity list");
			LogFlags.logInfo();
		}

	}

	public final boolean isExiting() {
		return exiting;
	}

	public final void exit() {
		LogFlags.logWarn();

		// Set before finishing so that any activity created during teardown finishes itself and
		// any queued handler message is dropped.
		exiting = true;
		finishAllActivities();
		Intent intent = new Intent();
	}

	/**
	 * 完成所有activity
	 */
	public final void finishAllActivities() {
		for (JDBaseActivity activity : activities) {
			// Entries that are null or already finishing are only logged. The list itself is not
			// emptied here.
			if (null != activity && !activity.isFinishing()) {
				new StringBuilder().append(activity.toString()).append(" finish");
				LogFlags.logInfo();
				activity.finish();
			} else {
				LogFlags.logInfo();
			}

		}

		// Cache release and storage clearing happen on every exit path, including a crash.
		BitmapCache.releaseCache();
		StorageLocator.clear();
	}

	/**
	 * 停止运行
	 */
	public final void stopRunning() {

		// Nothing in this class sets running back to true.
		running = false;
	}

	/**
	 * 判断程序是否还在运行
	 * 
	 * @return
	 */
	public final boolean isRunning() {

		return running;
	}

	/**
	 * app create时创建
	 */
	@Override
	public void onCreate() {
		new StringBuilder("application create -->> Process.myPid() ").append(android.os.Process.myPid());
		LogFlags.logInfo();

		super.onCreate();
		instance = this;

		// 屏幕适配
		DisplayMetrics dm = getResources().getDisplayMetrics();
		float density = dm.density;
		ScreenUtil.setDensity(density);
		StorageLocator.refresh();

		// 初始化异步加载图片
		ImageOptions.defaultOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.default_image).showImageForEmptyUri(R.mipmap.default_image).showImageOnFail(R.mipmap.default_image).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
		// The four option sets differ only in placeholders. messageOptions shows default_message
		// while loading but default_deal for an empty or failed image. All of them use EXACTLY
		// scaling and both caches.
		ImageOptions.storeOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_store).showImageForEmptyUri(R.drawable.default_store).showImageOnFail(R.drawable.default_store).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
		ImageOptions.messageOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_message).showImageForEmptyUri(R.drawable.default_deal).showImageOnFail(R.drawable.default_deal).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
		ImageOptions.dealOptions = new DisplayImageOptions.Builder().showImageOnLoading(R.drawable.default_deal).showImageForEmptyUri(R.drawable.default_deal).showImageOnFail(R.drawable.default_deal).imageScaleType(ImageScaleType.EXACTLY).cacheInMemory(true).cacheOnDisk(true).build();
		// 得到缓存的地址
		int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 16);
		// One sixteenth of the heap limit, capped at 8 MiB. A 64 MiB heap gives 4 MiB, and a 256
		// MiB heap gives 16 MiB, which is capped to 8.
		int memoryCacheSize = Math.min(maxMemory, 8 * 1024 * 1024);
		File cacheDir = StorageUtils.getCacheDirectory(this);
		// Twice the processor count, so four cores give eight threads. These run at NORM_PRIORITY
		// - 2 and take tasks in FIFO order.
		int threadPoolSize = Runtime.getRuntime().availableProcessors() * 2;
		ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(this).threadPriority(Thread.NORM_PRIORITY - 2).memoryCache(new LRULimitedMemoryCache(memoryCacheSize)).tasksProcessingOrder(QueueProcessingType.FIFO).threadPoolSize(threadPoolSize);
		try {
			// A 100 MiB disk cache. If it cannot be created, the stack is printed and the
			// configuration is built without it.
			config.diskCache(new LruDiskCache(cacheDir, DefaultConfigurationFactory.createFileNameGenerator(), 100 * 1024 * 1024));
		} catch (IOException e) {
			e.printStackTrace();
		}
		// Initialized once, before any activity can request an image.
		ImageLoader.getInstance().init(config.build());

		// The same "jcloud" file that JDBaseActivity.getSharedPrefs opens.
		SharedPreferences sp = getApplicationContext().getSharedPreferences("jcloud", MODE_PRIVATE);
		viewMode = sp.getInt("view_mode", 0);
		// The argument is evaluated first, so CrashHandler records the previous default handler
		// before it replaces it.
		Thread.setDefaultUncaughtExceptionHandler(new CrashHandler(this));

		// 注册广播，监听电量
		registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

		f.a(); 
		com.a.a.d.a.n = true;
		com.a.a.d.a.j = true;

	}

	@Override
	public void onLowMemory() {

		LogFlags.logDebug();

		super.onLowMemory();
	}

	@Override
	public void onTerminate() {
		LogFlags.logDebug();
		// Termination goes through exit, so the exiting flag is set and activities are finished
		// before super runs.
		exit();
		super.onTerminate();
	}

}
