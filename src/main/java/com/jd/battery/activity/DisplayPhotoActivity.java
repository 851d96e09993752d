/*
 * Shows photos full-screen in a swipeable gallery, with a bar to delete the current photo or share
 * it. onCreate fills photoList from the intent in one of two ways. With type 3 it takes the passed
 * list and start position. With type -1 it starts from the single opened file and starts a
 * PhotoScanThread. fetchImage downloads through FileDownloader only when bitmapCache holds no live
 * bitmap for the file id. queueImageLoad places tasks on loadQueue and wakes a waiting thread.
 * onDestroy sets destroyed and pushes a null entry onto that queue.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.download.FileDownloader;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.DialogUtils;
import com.jd.battery.utils.StorageUtils;
import com.jd.battery.view.MyGallery;
import com.jd.battery.view.MyImageView;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 相册查看大图
 */
public class DisplayPhotoActivity extends JDBaseActivity implements View.OnClickListener {
	/**
	 * 返回按钮
	 */
	private LinearLayout backLayout;
	/**
	 * 顶部标题栏
	 */
	private RelativeLayout topBar;
	private ImageButton downloadButton;
	private ImageButton secondToolButton;
	private ImageButton firstToolButton;
	private ImageButton fourthToolButton;
	/**
	 * 图片名称显示控件
	 */
	TextView fileNameView;
	/**
	 * 删除按钮
	 */
	private TextView deleteView;
	/**
	 * 发送至按钮
	 */
	private TextView sendToView;
	/**
	 * Static, so the flag outlives this instance. removeCurrentPhoto sets it to true after a
	 * delete.
	 */
	public static boolean isActive = false;

	ImageView imageView;
	private ImageView uploadIndicator;
	/**
	 * 当前显示的相片
	 */
	JDFile currentFile;
	private TextView titleView;

	/**
	 * isImageFile compares these extensions ignoring case.
	 */
	private final String[] imageExtensions = {"jpg", "jpeg", "bmp", "png", "gif"};
	LinearLayout bottomLayout;
	private LinearLayout toolbar;
	int position;
	private int type;
	/**
	 * 选中的位置
	 */
	private int currentPosition;
	Handler loadHandler = new PhotoHandler(this);
	/**
	 * 绑定至主线程的 Handler
	 */
	Handler mainHandler = new Handler();

	boolean destroyed = false;

	int pendingCount = 0;

	Bitmap bitmap;
	/**
	 * 相片列表
	 */
	ArrayList<JDFile> photoList = (ArrayList<JDFile>) new ArrayList<JDFile>();
	ArrayList<JDFile> tempFiles = new ArrayList<JDFile>();
	ArrayList<JDFile> fileList = null;

	List<ImageLoadTask> loadQueue = new ArrayList<ImageLoadTask>();
	/**
	 * Bitmaps are keyed by file id and held through soft references, so the runtime may clear them
	 * under memory pressure. fetchImage treats a cleared reference the same as a missing entry.
	 */
	Map<Long, SoftReference<Bitmap>> bitmapCache = new HashMap<Long, SoftReference<Bitmap>>();
	List<Long> cachedIds = new ArrayList<Long>();

	MyGallery gallery = null;
	PhotoGalleryAdapter galleryAdapter = null;

	/**
	 * mainHandler was created on the main thread when the fields initialised, so callers on other
	 * threads can use this to run the refresh there.
	 */
	static void postRefresh(DisplayPhotoActivity activity) {
		activity.mainHandler.post(new PhotoRefreshRunnable(activity));
	}

	/**
	 * 请求文件下载的具体方法
	 */
	protected final synchronized void fetchImage(JDFile photoFile) {
		// Synchronized on the activity. A download starts only when there is no entry or its
		// bitmap has been reclaimed; otherwise nothing happens.
		if (bitmapCache.get(photoFile.getFileId()) == null
				|| bitmapCache.get(photoFile.getFileId()).get() == null) {
			new FileDownloader().download(photoFile, new PhotoDownloadHandler(this));
		}
	}

	/**
	 * 将相片加入加载队列并唤醒加载线程
	 */
	public final void queueImageLoad(JDFile photoFile2, MyImageView imageView2) {
		// notify() must be called while holding loadQueue's lock, or it throws
		// IllegalMonitorStateException. It wakes one thread waiting on the queue.
		synchronized (loadQueue) {
			ImageLoadTask imageLoad = new ImageLoadTask(this);
			imageLoad.file = photoFile2;
			imageLoad.imageView = imageView2;
			loadQueue.add(imageLoad);
			loadQueue.notify();
		}
	}

	/**
	 * 根据文件后缀判断是否为图片类型文件
	 */
	public final boolean isImageFile(JDFile file) {
		boolean isImageFile = false;
		String fileName = file.getFileName();
		// lastIndexOf gives -1 when there is no dot, so the whole name is compared. For example,
		// "photo.JPG" yields "JPG", which matches "jpg".
		String suffix = fileName.substring(fileName.lastIndexOf(".") + 1);
		for (String extension : imageExtensions) {
			if (extension.equalsIgnoreCase(suffix)) {
				isImageFile = true;
				break;
			}
		}
		return isImageFile;
	}

	@Override
	public final boolean isBackIntercepted() {
		// Hides the toolbar and top bar if they are shown, then returns whatever the base class
		// decides.
		if (toolbar.getVisibility() == View.VISIBLE) {
			toolbar.setVisibility(View.GONE);
		}
		if (topBar.getVisibility() == View.VISIBLE) {
			topBar.setVisibility(View.GONE);
		}
		return super.isBackIntercepted();
	}

	/** After a delete: the photo leaves the gallery; the album reloads when shown again. */
	final void removeCurrentPhoto() {
		// If no photos remain, the screen closes. Otherwise the selection is clamped to the last
		// index. For example, with five photos and position 4, removing one leaves four and the
		// selection moves to index 3.
		isActive = true;
		photoList.remove(currentFile);
		if (photoList.isEmpty()) {
			finish();
			return;
		}
		galleryAdapter.notifyDataSetChanged();
		gallery.setSelection(Math.min(position, photoList.size() - 1));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leftButton :
				finish();
				break;
			case R.id.photooperationdelete :
				// The request body is built before the user confirms. It is a deleteList array
				// with one entry describing currentFile. A failure while building is only printed,
				// and the confirm dialog still opens with whatever the object holds.
				JSONObject object = new JSONObject();
				String message = getString(R.string.label_deleting);
				try {
					JSONArray array = new JSONArray();
					JSONObject file = new JSONObject();
					file.put("fileId", currentFile.getFileId());
					file.put("parentId", currentFile.getParentId());
					file.put("fileName", currentFile.getFileName());
					file.put("type", currentFile.getType());
					array.put(file);
					object.put("deleteList", array);
				} catch (Exception e) {
					if (LogFlags.debugEnabled) {
						e.printStackTrace();
					}
				}
				DialogUtils.showConfirmDialog(DisplayPhotoActivity.this, message,
						new DeleteConfirmListener(this, object));
				break;
			case R.id.photooperationsendto :
				String string = getResources().getString(R.string.label_share_label);
				String titleString = getResources().getString(R.string.label_share_message_label);
				String path = currentFile.getSavePath();
				// The share intent is not started directly. It is wrapped in the "intent.extra"
				// extra for ShareDialogActivity, and it points at the photo's save path as a file
				// Uri.
				Intent intent = new Intent("android.intent.action.SEND");
				intent.setType("image/*");
				intent.putExtra("android.intent.extra.SUBJECT", string);
				intent.putExtra("android.intent.extra.TEXT", titleString);
				intent.putExtra("android.intent.extra.STREAM", Uri.fromFile(new File(path)));
				Intent intent2 = new Intent(this, ShareDialogActivity.class);
				intent2.putExtra("intent.extra", intent);
				startActivity(intent2);
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		setContentView(R.layout.activity_photo_display);
		// The "type" extra is unboxed directly, so the intent must carry it.
		type = (Integer) getIntent().getExtras().get("type");
		if (type == 3) {
			photoList = (ArrayList<JDFile>) getIntent().getExtras().get("photolist");
			// currentPosition must be a valid index into the passed list.
			currentPosition = (Integer) getIntent().getExtras().get("photoPosition");
			currentFile = photoList.get(currentPosition);
		} else if (type == -1) {
			fileList = (ArrayList<JDFile>) getIntent().getExtras().get("filelist");
			currentFile = (JDFile) getIntent().getExtras().get("openfile");
			// Here the gallery starts with only the opened file, and currentPosition stays 0.
			photoList.add(currentFile);
			new PhotoScanThread(this).start();
		}
		gallery = (MyGallery) findViewById(R.id.gallery);
		gallery.setVerticalFadingEdgeEnabled(false);
		gallery.setHorizontalFadingEdgeEnabled(false);

		sendToView = (TextView) findViewById(R.id.photooperationsendto);
		sendToView.setText("发送至");
		deleteView = (TextView) findViewById(R.id.photooperationdelete);

		sendToView.setOnClickListener(this);
		deleteView.setOnClickListener(this);

		toolbar = (LinearLayout) findViewById(R.id.photooperationbar);
		toolbar.setVisibility(View.GONE);

		topBar = (RelativeLayout) findViewById(R.id.rl_wd_topbar);
		topBar.setVisibility(View.GONE);
		titleView = (TextView) findViewById(R.id.title_bar_text);

		firstToolButton = (ImageButton) findViewById(R.id.tooltbarbutton1);
		downloadButton = (ImageButton) findViewById(R.id.tooltbarbutton4);
		secondToolButton = (ImageButton) findViewById(R.id.tooltbarbutton3);
		fourthToolButton = (ImageButton) findViewById(R.id.tooltbarbutton2);

		toolbar = (LinearLayout) findViewById(R.id.photooperationbar);
		uploadIndicator = (ImageView) findViewById(R.id.upload_icon_indicator);
		uploadIndicator.setVisibility(View.GONE);
		titleView.setVisibility(View.GONE);
		firstToolButton.setVisibility(View.GONE);
		downloadButton.setVisibility(View.GONE);
		secondToolButton.setVisibility(View.GONE);
		fourthToolButton.setVisibility(View.GONE);
		toolbar.setVisibility(View.GONE);
		fileNameView = (TextView) findViewById(R.id.upload_operation_text_view);
		fileNameView.setVisibility(View.VISIBLE);
		fileNameView.setText(currentFile.getFileName());
		backLayout = (LinearLayout) findViewById(R.id.leftButton);
		backLayout.setOnClickListener(this);
		// Without external storage, the gallery gets no adapter and only a message is shown.
		if (!StorageUtils.isSdCardAvailable()) {
			showMessage(getString(R.string.dialog_no_externalstorage));
		} else {
			gallery.setVisibility(View.VISIBLE);
			gallery.setView(topBar, toolbar);
			// The adapter shares photoList, so removals made by removeCurrentPhoto appear after
			// notifyDataSetChanged.
			galleryAdapter = new PhotoGalleryAdapter(this, this, photoList);
			if (galleryAdapter != null) {
				gallery.setAdapter(galleryAdapter);
				gallery.setSelection(currentPosition);
				gallery.setSpacing(10);
			}
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		destroyed = true;
		synchronized (loadQueue) {
			// Adding null and notifying wakes a thread waiting on loadQueue, which can then see
			// the null entry or the destroyed flag.
			loadQueue.add(null);
			loadQueue.notify();
		}
		if (bitmap != null) {
			// Recycling frees the pixel memory now. Clearing the field keeps the recycled bitmap
			// from being used again.
			bitmap.recycle();
			bitmap = null;
		}
	}
}
