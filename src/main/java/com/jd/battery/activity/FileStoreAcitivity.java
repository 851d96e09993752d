/*
 * Shows the user's remote file store as a browsable list, with tabs for all files and two type
 * filters, an edit mode for selecting, deleting and downloading many files, and a dialog for
 * fetching one file. Folder navigation keeps a stack in dirHistory, with the newest folder first.
 * loadDirectory fills the shared FileListAdapter2 from FileCache or has the adapter load from the
 * server, while reloadFilter points the same adapter at a filter request instead. Transfer
 * callbacks are turned into uiHandler messages 100, 101 and 102. The adapter is created by the
 * first load, which onCreate triggers, and the edit-mode methods dereference it without a null
 * check.
 */
package com.jd.battery.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.FileListAdapter2;
import com.jd.battery.adapters.FileListListener;
import com.jd.battery.domain.CachedFileList;
import com.jd.battery.domain.DomainListener;
import com.jd.battery.domain.FileCache;
import com.jd.battery.domain.JDFile;
import com.jd.battery.json.DataMap;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.http.TransferCallback;
import com.jd.battery.localfilemgr.LocalFileManagerActivity;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.ActivityNavigator;
import com.jd.battery.utils.DialogUtils;
import com.jd.battery.utils.FileSizeFormatter;
import com.jd.battery.utils.FileTypeUtils;
import com.jd.battery.utils.NetworkUtils;
import com.jd.battery.utils.StorageUtils;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.FileActionListener;
import com.jd.battery.view.FileListDialog;
import com.jd.battery.view.PathChangeListener;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own listener for list and grid taps, tab and toolbar buttons, transfer events and
 * path changes; the helper listener classes receive this instance so they can call back into it.
 */
public class FileStoreAcitivity extends JDBaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener,
		TransferCallback, DialogInterface.OnDismissListener,
		View.OnClickListener, FileActionListener, PathChangeListener {

	/**
	 * Stack of entered folders with the current one at index 0; empty means root. onItemClick
	 * pushes, isBackIntercepted pops, and showListForMode clears it when a filter tab is shown.
	 */
	public ArrayList<JDFile> dirHistory = new ArrayList<JDFile>();

	private TextView settingsButton;// 设置

	TextView downloadText;// 下载按钮
	TextView deleteText; // 删除按钮
	private TextView tabAll;// 全部
	private TextView tabFilterOne;
	private TextView tabFilterTwo;

	private LinearLayout editBar;// 底部编辑栏
	RelativeLayout emptyLayout;// 空页面
	Button selectAllButton;// 全选

	private ListView listPane;// 列表部分
	private GridView photoPane;// 相册模式

	/**
	 * One adapter serves both folder listings and filter results; after it is first created, each
	 * load resets it and gives it new params and a new request target.
	 */
	FileListAdapter2 fileAdapter;

	/**
	 * 列表加载更多
	 */
	View loadingView;
	
	/**
	 * Static, so every instance of this activity shares it; 0 is MODE_ALL, and onCreate sets it
	 * back to 0 before the first load.
	 */
	public static int currentMode = 0;
	private static final int MODE_ALL = 0;
	private static final int FILTER_ONE = 1;
	private static final int FILTER_TWO = 2;
	
	/**
	 * Folder being shown; it is replaced when a folder is entered, on back, and on a path change.
	 */
	public JDFile currentDir = JDFile.getRootJDFile();

	private HttpTransmissionService transmissionService;

	private Button pickImageButton;// 选取图片
	int[] filterTypes = new int[] { 1, 2, 3, 5, 0 };

	TextView titleText;// 导航条中间的标题
	/**
	 * Folder loads attach fileListener, but reloadFilter swaps in a FilterResultListener, and the
	 * next folder load puts fileListener back.
	 */
	FileListListener fileListener = new DefaultFileListListener(this);
	DomainListener domainListener = new DefaultDomainListener(this);
	/**
	 * True when an entered folder also exists as a local directory; this decides between opening
	 * the local file manager while offline and recording a local parent path.
	 */
	private boolean directoryExists;
	// 当前选择的文件、或需要直接点击

	JDFile selectedFile;
	/**
	 * Built fresh by each showDownloadDialog call, together with loadProgress and the dialog's
	 * text views.
	 */
	Dialog loadingDialog;
	ProgressBar loadProgress;
	private TextView dialogFileName;
	TextView dialogStatusText;
	private TextView dialogHintText;

	/**
	 * Transfer events, and the what 4 signal sent after a cached list is shown, go through this
	 * handler instead of touching views from the callback directly.
	 */
	Handler uiHandler = new UiHandler(this);

	private ImageView backImage;

	private RelativeLayout headerLayout;

	/**
	 * Registers domainListener with FileCache (removed again in onDestroy), wires every tab,
	 * toolbar and list click to this activity, and installs a TransmissionListener through a
	 * static call. Setting currentMode to 0 before reloadFilter makes the first load take the
	 * all-files path, which creates fileAdapter.
	 */
	@Override
	protected void onCreate(Bundle saved) {
		super.onCreate(saved);
		setContentView(R.layout.activity_files);
		FileCache.addListener(domainListener);

		titleText = (TextView) findViewById(R.id.activity_title);
		titleText.setText(R.string.pan_name);

		headerLayout = (RelativeLayout) findViewById(R.id.header_relative);
		settingsButton = (TextView) findViewById(R.id.settings_btn);
		settingsButton.setVisibility(View.VISIBLE);
		backImage = (ImageView) findViewById(R.id.back_button);

		tabAll = (TextView) findViewById(R.id.tab_all);
		tabFilterOne = (TextView) findViewById(R.id.drive_tab);
		tabFilterTwo = (TextView) findViewById(R.id.addressbook_tab);
		tabAll.setSelected(true);
		tabAll.setOnClickListener(this);
		tabFilterOne.setOnClickListener(this);
		tabFilterTwo.setOnClickListener(this);
		// 主体部分
		listPane = (ListView) findViewById(R.id.file_browser);
		selectAllButton = (Button) findViewById(R.id.btn_select_all);
		deleteText = (TextView) findViewById(R.id.funion_delete);
		downloadText = (TextView) findViewById(R.id.funion_download);
		// 空页面
		emptyLayout = (RelativeLayout) findViewById(R.id.list_empty);

		backImage.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		deleteText.setOnClickListener(this);
		downloadText.setOnClickListener(this);
		selectAllButton.setOnClickListener(this);
		findViewById(R.id.btn_directory_picker).setOnClickListener(this);

		photoPane = (GridView) findViewById(R.id.photo_browser);

		loadingView = (View) findViewById(R.id.loading_more);

		editBar = (LinearLayout) findViewById(R.id.editfunion);// 底部

		listPane.setOnItemClickListener(this);
		listPane.setOnItemLongClickListener(this);
		photoPane.setOnItemClickListener(this);
		photoPane.setOnItemLongClickListener(this);

		transmissionService = JDBaseActivity.getTransmissionService();
		HttpTransmissionService.setCallback(new TransmissionListener(this));

		currentMode = 0;
		reloadFilter();
	}

	@Override
	protected void onDestroy() {
		// Unregisters the listener added in onCreate so FileCache no longer holds this activity's
		// listener.
		FileCache.removeListener(domainListener);
		super.onDestroy();
	}
	
	@Override
	protected void onStart() {
		LogFlags.logInfo();
		super.onStart();
		// Reattaches this activity as the transfer listener each time it starts; the null check
		// covers JDBaseActivity returning no service.
		if (transmissionService != null) {
			transmissionService.setListener(this);
		}
	}

	/**
	 * Forces all-files mode, then shows the folder from FileCache when there is an entry that does
	 * not need a reload; otherwise it falls through to loadFileList for a server load. The cached
	 * list is cloned, so adding or removing entries in the adapter leaves the cached list
	 * unchanged. The adapter also receives the cache's last modified id together with parentId.
	 */
	private void loadDirectory(Long parentId) {
		new StringBuilder("initFileList parentId = ").append(parentId);
		LogFlags.logInfo();
		currentMode = 0;
		showListForMode();
		if (FileCache.contains(parentId)) {
			// 当前文件夹文件列表已缓存，直接使用
			CachedFileList cachedFileList = FileCache.get(parentId);
			boolean needReloadPage1 = cachedFileList.needsReload();
			ArrayList<JDFile> files = (ArrayList<JDFile>) cachedFileList.getFiles().clone();
			int lastModifiedId = cachedFileList.getLastModifiedId();
			new StringBuilder("initFileList containsKey files size = ")
					.append(files.size());
			LogFlags.logInfo();
			if (needReloadPage1) {
				// 缓存需要刷新时重新加载列表
				loadFileList(parentId);
			} else {
				// 显示缓存的文件列表
				LogFlags.logInfo();
				DataMap filterFiles = new DataMap();
				try {
					filterFiles.put("parentId", parentId);
				} catch (JSONException e) {
					if (LogFlags.errorEnabled) e.printStackTrace();
				}
				// 初始化 fileListAdapter
				if (fileAdapter == null) {
					String urlString = "http://files.example/s2c/getFileList.html";
					fileAdapter = new FileListAdapter2(this, listPane, photoPane,
							urlString, filterFiles);
					fileAdapter.setLoadingView(loadingView);
				} else {
					fileAdapter.reset();
					fileAdapter.setParams(filterFiles);
					fileAdapter
							.setUrl("http://files.example/s2c/getFileList.html");
				}
				fileAdapter.setFiles(files);
				fileAdapter.setLastModifiedId(lastModifiedId, parentId);
				
				fileAdapter.notifyDataSetChanged();
				// List and grid share this one adapter, though showListForMode only ever makes the
				// list visible.
				listPane.setAdapter(fileAdapter);
				photoPane.setAdapter(fileAdapter);
				fileAdapter.setFileListListener(fileListener);
				// Message 4 tells uiHandler the cached list is now in place.
				uiHandler .sendEmptyMessage(4);
			}

		} else {
			loadFileList(parentId);
		}
	}
	
	/**
	 * Points the adapter at the file-list request for parentId and starts a load. The page size
	 * used for this load is the adapter's file count at that moment; 18 is then set for any later
	 * loads.
	 */
	private void loadFileList(Long parentId) {
		DataMap filterFiles = new DataMap();
		try {
			filterFiles.put("parentId", parentId);
		} catch (JSONException e) {
			if (LogFlags.errorEnabled) e.printStackTrace();
		}

		if (fileAdapter == null) {
			String urlString = "http://files.example/s2c/getFileList.html";
			fileAdapter = new FileListAdapter2(this, listPane, photoPane,
					urlString, filterFiles);
			fileAdapter.setLoadingView(loadingView);
		} else {
			fileAdapter.reset();
			fileAdapter.setParams(filterFiles);
			fileAdapter.setUrl("http://files.example/s2c/getFileList.html");
		}
		fileAdapter.setPageSize(fileAdapter.getFileCount());
		fileAdapter.load();
		fileAdapter.setPageSize(18);

		fileAdapter.setFileListListener(fileListener);
	}
	
	/**
	 * Builds a JSON body that names every checked file (id, parent id, name and type) under
	 * deleteList, with clientName android, and then asks for confirmation; DeleteConfirmListener
	 * carries both the body and the checked list. If building the JSON throws, the confirm dialog
	 * is still shown with whatever had been put so far. With nothing checked, a toast asks the
	 * user to choose files.
	 */
	private void deleteSelected() {
		if (fileAdapter == null) {
			return;
		}
		final ArrayList<JDFile> checkedFiles = fileAdapter.getCheckedFiles();
		if (checkedFiles != null && checkedFiles.size() > 0) {
			final JSONObject deleteJsonDate = new JSONObject();
			try {
				JSONArray jsonArray = new JSONArray();
				for (JDFile f : checkedFiles) {
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("fileId", f.getFileId());
					jsonObject.put("parentId", f.getParentId());
					jsonObject.put("fileName", f.getFileName());
					jsonObject.put("type", f.getType());
					jsonArray.put(jsonObject);
				}
				deleteJsonDate.put("clientName", "android");
				deleteJsonDate.put("deleteList", jsonArray);
			} catch (Exception e) {
				if (LogFlags.errorEnabled) e.printStackTrace();
			}
			DialogUtils.showConfirm(this, getString(R.string.confirm_delete_files),
					new DeleteConfirmListener(this, deleteJsonDate,
							checkedFiles));
		} else {
			ToastUtils.show2("请选择需要删除的文件");
		}
	}
	
	/**
	 * Checks external storage, then login, before queuing anything. Each checked file whose saved
	 * local copy already matches the remote length is skipped with a toast. For example, a 1,024
	 * byte file with a 1,024 byte local copy is reported as downloaded, while a 512 byte partial
	 * copy is queued again. Transfer state is refreshed only if something was queued, but once
	 * past the login check the selection and edit mode are always cleared.
	 */
	private void downloadSelected() {
		if (fileAdapter == null) {
			return;
		}

		ArrayList<JDFile> checkedFiles = fileAdapter.getCheckedFiles();
		ArrayList<JDFile> acceptedFiles = new ArrayList<JDFile>();

		if (checkedFiles != null && checkedFiles.size() > 0) {

			if (!StorageUtils.isExternalStorageAvailable()) {
				ToastUtils.show2(getString(R.string.external_storage_unavaliable));

			} else {
				// When login is needed, the confirm dialog leads to SettingActivity, and nothing
				// is queued or cleared.
				if (NetworkUtils.needsLogin()) {// 网络未登陆
					final Intent intent = new Intent(this, SettingActivity.class);
					String message = getString(R.string.tips_not_login);
					LoginRedirectListener ll = new LoginRedirectListener(
							this, intent);
					DialogUtils.showConfirm(this, message, ll);
				} else {
					for (int i = 0; i < checkedFiles.size(); i++) {
						JDFile selectedFile2 = checkedFiles.get(i);
						if (selectedFile2 == null) {
							continue;
						}

						File file = selectedFile2.getSaveFile();
						// A zero-length local file counts as not downloaded, even when the remote
						// length is also 0.
						if (file != null && file.length() > 0
								&& (file.length() - selectedFile2.getFileLength() == 0)) {
							ToastUtils.show2(selectedFile2.getFileName()
									+ getString(R.string.has_downloaded));
							continue;
						} else {
							acceptedFiles.add(selectedFile2);
						}
					}

					if (!acceptedFiles.isEmpty()) {
						HttpTransmissionService.enqueueFiles(acceptedFiles);
						refreshTransferState(true);
					}
					fileAdapter.clearChecked();
					fileAdapter.notifyDataSetChanged();
					exitEditMode();
				}
			}
		} else {
			ToastUtils.show2("请选择需要下载的文件");
		}
	}
	
	/**
	 * Swaps the settings button for the edit bar and the select-all button, and saves the current
	 * title in the title view's tag so exitEditMode can restore it. Delete and download start
	 * disabled because nothing is selected yet, and select-all is enabled only when the adapter
	 * has rows. EditModeSelectionListener is installed so that selection changes reach this
	 * activity.
	 */
	private void enterEditMode() {
		settingsButton.setVisibility(View.INVISIBLE);
		editBar.setVisibility(View.VISIBLE);
		selectAllButton.setVisibility(View.VISIBLE);
		
		titleText.setTag(titleText.getText());
		titleText.setText("已选定" + 0 + "个");

		deleteText.setText(R.string.strDelete);

		fileAdapter.setEditView(true);
		fileAdapter.clearChecked();
		int total = fileAdapter.getCount();

		if (total > 0) {
			selectAllButton.setEnabled(true);
		} else {
			selectAllButton.setEnabled(false);
		}
		downloadText.setEnabled(false);
		deleteText.setEnabled(false);

		fileAdapter.selectionListener = new EditModeSelectionListener(this);
		fileAdapter.notifyDataSetChanged();
		selectAllButton.setText(getString(R.string.chooseall));
	}

	/**
	 * Requires enterEditMode to have run first, because the title is restored from the tag it
	 * saved.
	 */
	final void exitEditMode() {
		fileAdapter.setEditView(false);
		fileAdapter.clearChecked();
		fileAdapter.notifyDataSetChanged();

		settingsButton.setVisibility(View.VISIBLE);
		editBar.setVisibility(View.GONE);
		selectAllButton.setVisibility(View.GONE);

		fileAdapter.selectionListener = null;
		titleText.setText(titleText.getTag().toString());
	}

	/**
	 * Hides the list, the grid and the empty page, then shows the list in every known mode. The
	 * filter modes also clear dirHistory, so switching back to the all-files tab starts at root.
	 */
	private void showListForMode() {

		listPane.setVisibility(View.GONE);
		photoPane.setVisibility(View.GONE);
		emptyLayout.setVisibility(View.GONE);// 隐藏空页面
		switch (currentMode) {
		case MODE_ALL:
			listPane.setVisibility(View.VISIBLE);// 加载默认模式
			break;
		case FILTER_ONE:
		case FILTER_TWO:
			dirHistory.clear();
			listPane.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}

	/**
	 * Builds a dialog for selectedFile and starts HttpTransmissionService with action
	 * _add_emergency_task and the file as an extra. Types 1 to 4 show a progress drawable while
	 * that file is already transferring and the file's dir icon otherwise; every other type gets
	 * its icon from the adapter's icon loader. Does nothing when selectedFile is null.
	 */
	final void showDownloadDialog() {
		if (selectedFile == null) {
			return;
		}
		// 下载文件
		loadingDialog = new Dialog(this, R.style.Theme_Dialog);
		LayoutInflater layoutInflater = getLayoutInflater();
		View inflate = layoutInflater.inflate(R.layout.download_dialog, null);

		loadingDialog.setContentView(inflate);
		loadingDialog.setCancelable(true);

		Button cancleBtn = (Button) inflate.findViewById(R.id.button1);
		ImageView imageView = (ImageView) inflate.findViewById(R.id.fileIcon);
		switch (selectedFile.getType()) {
		case 1:
		case 2:
		case 3:
		case 4:
			if (HttpTransmissionService.isTransferring(selectedFile.getFileId())) {
				imageView.setImageResource(R.drawable.ic_download_xml_progress);
			} else {
				imageView.setImageResource(selectedFile.getDirIcon());
			}
			break;
		default:
			fileAdapter.iconLoader.displayIcon(imageView, selectedFile, 0);
			break;
		}
		cancleBtn.setOnClickListener(new DialogButtonClickListener(this));
		loadProgress = (ProgressBar) inflate
				.findViewById(R.id.dowload_progress);

		dialogFileName = (TextView) inflate.findViewById(R.id.textView2);
		dialogStatusText = (TextView) inflate
				.findViewById(R.id.dialogStatusText);
		dialogHintText = (TextView) inflate.findViewById(R.id.dialogHintText);
		dialogHintText.setVisibility(View.GONE);
		loadingDialog.show();
		dialogFileName.setText(selectedFile.getFileName());
		dialogStatusText.setText("正在加载 ("
				+ FileSizeFormatter.formatSize(selectedFile.getFileLength()) + ")");

		Intent intent = new Intent(this, HttpTransmissionService.class);
		intent.setAction("_add_emergency_task");
		intent.putExtra("transmission_file", selectedFile);
		startService(intent);

		loadingDialog.setOnDismissListener(new DialogDismissListener(this));
		loadingDialog.setCanceledOnTouchOutside(false);
	}

	/**
	 * Transfer callbacks only wrap the file in a message (101 added, 100 failed, 102 finished) and
	 * leave the view work to UiHandler.
	 */
	@Override
	public final void onTransferAdded(JDFile file) {
		Message msg = new Message();
		msg.what = 101;
		msg.obj = file;
		uiHandler.sendMessage(msg);
	}

	@Override
	public final void onTransferFailed(JDFile file, int errorCode,
			String failedReason) {
		// The error code and failure reason are not passed on; only the file reaches the handler.
		Message msg = new Message();
		msg.what = 100;
		msg.obj = file;
		uiHandler.sendMessage(msg);
	}

	@Override
	public final void onTransferFinished(JDFile file) {
		// 完成时刷新状态
		Message msg = new Message();
		msg.what = 102;
		msg.obj = file;
		uiHandler.sendMessage(msg);

	}

	/**
	 * These four FileActionListener events are ignored by this activity.
	 */
	@Override
	public final void onFileSelected(JDFile file) {
	}

	@Override
	public final void onFileDeselected(JDFile file) {

	}

	@Override
	public final void onFileRemoved(JDFile file) {

	}

	@Override
	public final void onListRefreshed() {
	}

	/**
	 * A tap is handled in order. If an item menu is open, the tap closes it and does nothing else.
	 * In edit mode the tap toggles the file in the checked list. Otherwise folders are entered and
	 * files are opened or downloaded. Positions at or past getCount are ignored.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		if (fileAdapter != null) {
			LinearLayout linearLayout = fileAdapter.getMenuLayout();
			if (linearLayout != null
					&& linearLayout.getVisibility() == View.VISIBLE) {
				linearLayout.setVisibility(View.GONE);
			} else {
				if (fileAdapter.isEditView()) {
					// 编辑
					new StringBuilder("onItemClick adapter.isEditView() adapter.getCount() ")
							.append(fileAdapter.getCount());
					LogFlags.logInfo();
					if (position < fileAdapter.getCount()) {
						JDFile file = fileAdapter.getFile(position);
						if (file == null) {
							return;
						}
						file.getFileId();
						ArrayList<JDFile> checkedFiles = fileAdapter.getCheckedFiles();
						// The adapter's checked list is changed in place. The select-all label
						// switches to cancel once every file is checked, for example 5 of 5.
						if (checkedFiles.contains(file)) {
							// 移除
							checkedFiles.remove(file);
						} else {
							checkedFiles.add(file);
						}
						if (fileAdapter.getFileCount() == checkedFiles.size()) {
							selectAllButton.setText(R.string.chooseaacancle);
						} else {
							selectAllButton
									.setText(getString(R.string.chooseall));
						}
						if (fileAdapter.selectionListener != null) {
							fileAdapter.selectionListener.onSelectionChanged(checkedFiles);
						}
						fileAdapter.notifyDataSetChanged();
					}
				} else {
					if (position < fileAdapter.getCount()) {// 包含加载更多部分数据判断
						JDFile file = fileAdapter.getFile(position);
						if (file == null) {
							return;
						}
						if (file.isDir()) {
							currentDir = file;
							// 列表项是目录，进入该目录
							titleText.setText(currentDir
									.getFileName());
							
							new StringBuilder("onItemClick LocalParentPath()=")
									.append(currentDir.getLocalParentPath());
							LogFlags.logInfo();
							File saveFile = currentDir.getSaveFile();
							directoryExists = saveFile.exists() && saveFile.isDirectory();
							new StringBuilder("onItemClick isDirectoryExsist=")
									.append(directoryExists);
							LogFlags.logInfo();
							
							// When offline and a local copy exists, the folder opens in
							// LocalFileManagerActivity, and dirHistory and the listing stay
							// unchanged.
							if (directoryExists && !NetworkUtils.isNetworkAvailable()) {
								directoryExists = false;
								// 跳转到本地文件界面
								Intent intent = new Intent();
								intent.putExtra("LocalFile", currentDir);
								intent.setClass(this,
										LocalFileManagerActivity.class);
								startActivity(intent);
							} else {
								// The local parent path joins the folder's existing local path and
								// its name, so a path of docs and a name of work give docs/work. A
								// folder with no local copy gets an empty path.
								String localParentPath = "";
								if (directoryExists) {
									if (TextUtils.isEmpty(currentDir.getLocalParentPath())) {
										localParentPath = currentDir.getFileName();
									} else {
										localParentPath = currentDir.getLocalParentPath() + "/"
												+ currentDir.getFileName();
									}
					                LogFlags.logInfo();
					                currentDir.setLocalParentPath(localParentPath);
								} else {
									currentDir.setLocalParentPath("");
								}
								
								// Pushed at index 0 before the load, so the next back press
								// returns to the previous folder.
								dirHistory.add(0, currentDir);
								loadDirectory(file.getFileId());
							}
						} else {// 不是文件目录...
							// Images open in DisplayPhotoActivity along with the adapter's full
							// file list. Other files open directly when the local copy matches the
							// remote length; otherwise, after network, storage and login checks,
							// they are downloaded.
							selectedFile = file;
							// 图片浏览
							if (fileAdapter.iconLoader.isImage(file)) {
								ArrayList<JDFile> fileList = fileAdapter.getFiles();
								Intent intent = new Intent();
								intent.putExtra("type", -1);
								intent.putExtra("openfile", file);
								intent.putExtra("filelist", fileList);
								intent.setClass(this, DisplayPhotoActivity.class);
								startActivity(intent);
							} else {
								File file2 = file.getSaveFile();
								if (file2.exists()
										&& file2.length() == file
												.getFileLength()) {
									// 本地已有完整文件，直接查看
									Intent intent = new Intent();
									intent.setDataAndType(
											Uri.fromFile(file2),
											FileTypeUtils.getMimeType(file
													.getFileName()));
									intent.setAction(Intent.ACTION_VIEW);
									startActivity(Intent.createChooser(
											intent, null));
								} else {
									if (!NetworkUtils.isNetworkAvailable()) {
										ToastUtils.show2(getString(R.string.wan_not_available));
									} else if (!StorageUtils.isExternalStorageAvailable()) {
										ToastUtils.show2(getString(R.string.external_storage_unavaliable));
									} else {
										if (NetworkUtils.needsLogin()) {// 网络未登陆
											final Intent intent = new Intent(
													this, SettingActivity.class);
											LoginRedirectListener okListener = new LoginRedirectListener(
													this, intent);
											DialogUtils
													.showConfirm(
															this,
															getString(R.string.tips_not_login),
															okListener);
										} else {
											// 非 WiFi 网络下文件超过2M时，先弹出对话框确认是否继续下载。
											if (!NetworkUtils.isWifi()
													&& selectedFile
															.getFileLength() > (2 * 1024 * 1024)) {
												// The limit 2 * 1024 * 1024 is 2,097,152 bytes. Off
												// WiFi, a 3,000,000 byte file gets this warning,
												// while a 2,000,000 byte one goes straight to
												// showDownloadDialog.
												String msg = getString(R.string.download_large_file_notice);
												NegativeClickListener cancleListener = new NegativeClickListener(this);
												PositiveClickListener okListener = new PositiveClickListener(this);
												new AlertDialog.Builder(this)
														.setTitle(getString(R.string.warn))
														.setMessage(
																msg)
														.setIcon(
																android.R.drawable.ic_dialog_info)
														.setPositiveButton(
																getString(R.string.confirm),
																okListener)
														.setNegativeButton(
																getString(R.string.cancel),
																cancleListener)
														.show();
											} else {
												showDownloadDialog();
											}
										}
									}
								}
							}
						}
					}
				}
			}

		}
	}

	/**
	 * Outside edit mode, this enters it with the pressed file already checked and closes any open
	 * item menu. Returns true in every case, so the press is consumed and no click follows; a null
	 * file consumes it without changing anything.
	 */
	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		// 进入编辑模式
		if (!fileAdapter.isEditView()) {
			JDFile file = this.fileAdapter.getFile(position);
			if (file == null) {
				return true;
			}
			file.getFileId().longValue();

			enterEditMode();
			this.fileAdapter.check(file);
			if (fileAdapter.getFileCount() == this.fileAdapter.getCheckedFiles().size()) {
				selectAllButton.setText(R.string.chooseaacancle);
			} else {
				selectAllButton.setText(getString(R.string.chooseall));
			}
			LinearLayout linearLayout = fileAdapter.getMenuLayout();
			if (linearLayout != null) {
				linearLayout.setVisibility(View.GONE);
			}

		}
		return true;
	}

	@Override
	protected void onResume() {
		LogFlags.logInfo();
		super.onResume();
	}

	/**
	 * For request code 2, when the result is RESULT_OK, the file at StorageUtils.getCameraImageUri
	 * is queued as an upload into the folder stored under image_dir_id, which defaults to root. In
	 * edit mode the pick button is reshown only for code 2. super is called only for RESULT_OK.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		if (fileAdapter != null && fileAdapter.isEditView() && pickImageButton != null) {
			// 编辑模式
			if (requestCode == 2) {
				pickImageButton.setText(R.string.shangchuan);
				pickImageButton.setVisibility(View.VISIBLE);
			} else {
				pickImageButton.setVisibility(View.INVISIBLE);
			}
		}
		if (resultCode == RESULT_OK) {
			// 文件选择模式..
			String filePath = "";
			switch (requestCode) {
			case 2:
				Uri imageUri = StorageUtils.getCameraImageUri();
				if (imageUri != null) {
					filePath = imageUri.getPath();
				}
				break;
			}
			if (!TextUtils.isEmpty(filePath)) {
				File file = new File(filePath);
				if (file.exists()) {
					Long fileid = getSharedPrefs().getLong("image_dir_id",
							JDFile.ROOT_FILE_ID);
					if (fileid != null) {
						JDFile jdFile = JDFile.getUploadJdFile(
								file.getPath(), fileid);
						ArrayList<JDFile> jdFiles = new ArrayList<JDFile>();
						jdFiles.add(jdFile);
						HttpTransmissionService.enqueueFiles(jdFiles);
						refreshTransferState(true);
					}
				}
			}

			super.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onDismiss(DialogInterface dialog) {

	}

	/**
	 * Dispatches by view id. Download and delete are reachable from both the edit-bar ids and the
	 * btn_download and btn_delete ids. A tab click sets currentMode, reloads through reloadFilter
	 * and marks only the pressed tab as selected.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.settings_btn:
			final Intent intent = new Intent(this, SettingActivity.class);
			startActivity(intent);
			break;
		case R.id.back_button:
			LogFlags.logInfo();
			if (!isBackIntercepted()) {
				finish();
			}
			break;
		case R.id.btn_select_all:
			String text = selectAllButton.getText().toString();
			// The button's own text decides the action: if it reads chooseall, every file is
			// checked; otherwise every file is unchecked.
			if (getString(R.string.chooseall).equals(text)) {
				LogFlags.logInfo();
				// 全选
				selectAllButton.setText(R.string.chooseaacancle);
				fileAdapter.checkAll();
			} else {
				LogFlags.logInfo();
				selectAllButton.setText(getString(R.string.chooseall));
				fileAdapter.uncheckAll();
			}
			fileAdapter.notifyDataSetChanged();
			break;
		case R.id.funion_download:
			downloadSelected();
			break;
		case R.string.btn_download:
			downloadSelected();
			break;
		case R.string.btn_delete:
			deleteSelected();
			break;
		case R.id.funion_delete:
			deleteSelected();
			break;

		case R.id.editor_menu:// 编辑菜单
			// In edit mode this navigates back through ActivityNavigator rather than calling
			// exitEditMode.
			if (fileAdapter != null && fileAdapter.isEditView()) {
				ActivityNavigator.back(this);
			} else {
				enterEditMode();
			}
			break;
		// Each tab shows its list: all files, or a filter by type.
		case R.id.tab_all:
			currentMode = MODE_ALL;
			reloadFilter();
			tabAll.setSelected(true);
			tabFilterOne.setSelected(false);
			tabFilterTwo.setSelected(false);
			break;
		case R.id.drive_tab:
			currentMode = FILTER_ONE;
			reloadFilter();
			tabAll.setSelected(false);
			tabFilterOne.setSelected(true);
			tabFilterTwo.setSelected(false);
			break;
		case R.id.addressbook_tab:
			currentMode = FILTER_TWO;
			reloadFilter();
			tabAll.setSelected(false);
			tabFilterOne.setSelected(false);
			tabFilterTwo.setSelected(true);
			break;
		case R.id.btn_directory_picker:
			FileListDialog fileListDialog = new FileListDialog(this);
			// The picker receives the checked files. This activity is its dismiss listener, and
			// its onDismiss does nothing.
			fileListDialog.setFiles(this.fileAdapter.getCheckedFiles());
			fileListDialog
					.setOnDirectorySelectedListener(new DirectorySelectListener(this));
			fileListDialog.setOnDismissListener(this);
			fileListDialog.show();

			break;

		}

	}

	/**
	 * Reloads the folder at the top of dirHistory, or root when the history is empty; the label
	 * plays no part in what is loaded.
	 */
	@Override
	public void onPathChanged(String label) {// 根据dirHistory的情况来加载文件.
		new StringBuilder("onClickChange(").append(label).append(") ");
		LogFlags.logInfo();
		if (dirHistory.size() == 0) {
			currentDir = JDFile.getRootJDFile();
			loadDirectory(JDFile.ROOT_FILE_ID);
		} else {
			currentDir = dirHistory.get(0);
			new StringBuilder("onClickChange() currentDir=").append(currentDir);
			LogFlags.logInfo();
			if (currentDir != null) {
				loadDirectory(currentDir.getFileId());
			}
		}
	}
	
	/**
	 * Handles back in priority order and returns true when it consumed the press: leave edit mode,
	 * else close an open item menu, else pop one folder and load the new top or root. For example,
	 * with history [b, a], back shows a titled a, and with [a], back shows root titled pan_name.
	 * Returns false only when none of these apply.
	 */
	@Override
	public final boolean isBackIntercepted() {
		LogFlags.logInfo();
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		if (fileAdapter != null && fileAdapter.isEditView()) {
			if (LogFlags.debugEnabled) {
				new StringBuilder("onback..").append(fileAdapter).append(":")
						.append(fileAdapter.isEditView());
				LogFlags.logInfo();
			}
			// 响应返回
			exitEditMode();
			return true;
		}
		
		// 直接隐藏菜单
		if (fileAdapter != null) {
			LinearLayout editLinearLayout = fileAdapter.getMenuLayout();
			if (editLinearLayout != null
					&& editLinearLayout.getVisibility() == View.VISIBLE) {
				editLinearLayout.setVisibility(View.GONE);
				return true;
			}
		}
		
		// 返回上一级目录
		if (dirHistory.size() != 0) {
			dirHistory.remove(0);
			if (dirHistory.isEmpty()) {
				currentDir = JDFile.getRootJDFile();
			} else {
				currentDir = dirHistory.get(0);
			}
			new StringBuilder("backParentItem() currentDir=").append(currentDir);
			LogFlags.logInfo();

			if (currentDir.isRootFile()) {
				titleText.setText(R.string.pan_name);
			} else {
				titleText.setText(currentDir.getFileName());
			}
			loadDirectory(currentDir.getFileId());
			return true;
		}
		return false;
	}
	
	// 顶部过滤栏
	public final void reloadFilter() {
		// Hides the loading-more row before any new load.
		if (loadingView != null) {
			loadingView.setVisibility(View.GONE);
		}
		// All-files mode reloads the folder at the top of dirHistory, or root. Filter modes send
		// filterKey as currentMode, an empty keyword and the root file id to the filter request,
		// and attach a FilterResultListener.
		if (currentMode == MODE_ALL) {
			if (dirHistory.size() == 0) {
				loadDirectory(JDFile.getRootJDFile().getFileId());
			} else {
				currentDir = dirHistory.get(0);
				loadDirectory(currentDir.getFileId());
			}
		} else {
			// The edit state is read before the adapter is repointed and applied again before
			// load.
			boolean isEditview = fileAdapter.isEditView();
			showListForMode();

			DataMap dataMap = new DataMap();
			try {
				dataMap.put("filterKey", currentMode);
				dataMap.put("keyword", "");
				dataMap.put("fileId", JDFile.getRootJDFile().getFileId());
			} catch (JSONException e) {
				e.printStackTrace();
			}
			if (fileAdapter == null) {// 初始化 fileListAdapter
				String urlString = "http://files.example/s2c/filterFile.html";
				fileAdapter = new FileListAdapter2(this, listPane, photoPane,
						urlString, dataMap);
				fileAdapter.setLoadingView(loadingView);
			} else {
				fileAdapter.reset();
				fileAdapter.setParams(dataMap);
				fileAdapter.setUrl("http://files.example/s2c/filterFile.html");
			}
			fileAdapter.setEditView(isEditview);
			fileAdapter.load();
			fileAdapter.setFileListListener(new FilterResultListener(this));
		}
	}

	/**
	 * The header's left button always goes back through ActivityNavigator, whereas the back image
	 * first gives isBackIntercepted a chance.
	 */
	@Override
	public void onLeftBtnClick(View view) {
		ActivityNavigator.back(this);
	}

	@Override
	public void onRightBtnClick(View view) {

	}
}
