/*
 * Lets the user browse remote folders and pick one as the target for uploading the local files
 * named in the intent. showFolder is the central step: it records the folder in pathFiles, reloads
 * the FileLoader with that folder's id as parentId, and updates the title and the path button
 * text. pathFiles holds the chain of folders from the root down to the current one. Back
 * navigation trims that chain, and the path popup lists it. Tapping the path button starts an
 * UploadThread for currentFile. The static helpers take the activity as an argument, so code
 * outside it can start an upload, create a folder or open one.
 */
package com.jd.battery.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.FileLoader;
import com.jd.battery.adapters.OnLoadListener;
import com.jd.battery.json.DataMap;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.api.ApiClient;
import com.jd.battery.view.InputDialog;
import com.jd.battery.view.DropListView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * 根目录浏览 Activity
 * 
 */
public class ChooseUploadPathActivity extends JDBaseActivity implements View.OnClickListener,
		AdapterView.OnItemClickListener {

	/**
	 * 标题显示
	 */
	private TextView titleView;
	/**
	 * 包含文件列表的 ListView
	 */
	private ListView fileListView;
	/**
	 * 新建文件夹按钮
	 */
	private Button newFolderButton;
	/**
	 * 该 Activity 中的文件列表
	 */
	FileLoader fileLoader = null;
	/**
	 * 返回上级图标
	 */
	private ImageView backImage = null;
	/**
	 * 路径显示窗
	 */
	private RelativeLayout pathLayout = null;
	/**
	 * 传入的文件列表
	 */
	private ArrayList<JDFile> parentFiles = null;
	/**
	 * 当前路径上的各级目录
	 */
	List<JDFile> pathFiles = new ArrayList<JDFile>();
	/**
	 * 当前显示的目录
	 */
	JDFile currentFile = null;

	/**
	 * 加载 的进度条
	 */
	RelativeLayout progressLayout;

	/**
	 * Both are built when the fields initialise and hold this activity. startUpload sends to
	 * handler, and showFolder re-registers loadListener on every load.
	 */
	Handler handler = new UploadPathHandler(this);
	OnLoadListener loadListener = new UploadPathLoadListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_choose_upload_folder);
		titleView = (TextView) findViewById(R.id.title_bar_text);
		titleView.setMaxWidth(ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(85.0F)
				- ScreenUtil.dpToPx(35.0F) - ScreenUtil.dpToPx(30.0F));
		titleView.setText((R.string.label_choose_upload));

		progressLayout = (RelativeLayout) findViewById(R.id.loading_panel_layout);

		backImage = (ImageView) findViewById(R.id.upload_icon_indicator);
		backImage.setVisibility(View.GONE);

		ImageButton toolButton1 = (ImageButton) findViewById(R.id.tooltbarbutton1);
		toolButton1.setVisibility(View.GONE);

		toolButton1 = (ImageButton) findViewById(R.id.tooltbarbutton2);
		toolButton1.setVisibility(View.GONE);

		toolButton1 = (ImageButton) findViewById(R.id.tooltbarbutton3);
		toolButton1.setVisibility(View.GONE);

		newFolderButton = (Button) findViewById(R.id.create_folder_button);
		newFolderButton.setVisibility(View.VISIBLE);
		newFolderButton.setOnClickListener(this);

		ImageView imageView = (ImageView) findViewById(R.id.tooltbartag1);
		imageView.setVisibility(View.GONE);
		imageView = (ImageView) findViewById(R.id.tooltbartag2);
		imageView.setVisibility(View.GONE);
		TextView textView = (TextView) findViewById(R.id.tooltbarnumber);
		textView.setVisibility(View.GONE);

		// 初始化列表和列表的监听器
		fileListView = (ListView) findViewById(R.id.file_list_view);
		fileListView.setOnItemClickListener(this);

		LinearLayout linearLayout = (LinearLayout) findViewById(R.id.leftButton);
		linearLayout.setOnClickListener(this);
		pathButton = (Button) findViewById(R.id.path_text_view);
		pathButton.setEnabled(true);
		pathButton.setOnClickListener(this);
		pathLayout = (RelativeLayout) findViewById(R.id.path_layout);
		pathLayout.setOnClickListener(this);
		// The intent must carry extras, because getExtras() is dereferenced directly. parentFiles
		// arrives with the current folder first, since currentFile takes index 0. Inserting each
		// entry at the front reverses the order, and the root is prepended last. For example,
		// extras [C, B, A] give pathFiles [root, A, B, C] with currentFile C.
		parentFiles = (ArrayList<JDFile>) getIntent().getExtras().get("parentFiles");
		if (parentFiles != null && parentFiles.size() > 0) {
			currentFile = parentFiles.get(0);
			for (JDFile jdFile : parentFiles) {
				pathFiles.add(0, jdFile);
			}
			pathFiles.add(0, JDFile.getRootJDFile());
		} else {
			currentFile = JDFile.getRootJDFile();
		}
		showFolder(currentFile);
	}

	private Button pathButton = null;
	private String textPrefix = "上传至:";

	/**
	 * 点击进入文件夹后显示文件列表
	 */
	private void showFolder(JDFile f) {
		progressLayout.setVisibility(View.GONE);
		if (f.isRootFile()) {
			titleView.setText(R.string.my_container_text);
		} else {
			titleView.setText(f.getFileName());
		}
		backImage.setVisibility(View.VISIBLE);
		if (pathLayout.getWidth() < 100) {
			pathLayout.setMinimumWidth(100);
		}

		// The folder is appended only when absent, so reopening a folder already on the path
		// leaves the list unchanged. contains relies on JDFile equality.
		if (!pathFiles.contains(f)) {
			pathFiles.add(f);
		}
		DataMap params = new DataMap();
		try {
			params.put("parentId", f.getFileId());
			params.put("allowFile", false);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		currentFile = f;
		// The first call creates the loader bound to the list view. Later calls reuse it, clearing
		// the old rows before swapping in the new parentId.
		if (fileLoader == null) {
			fileLoader = new FileLoader(this, fileListView,
					"http://cloudbox.example/s2c/getFileList.html", params);
		} else {
			fileLoader.clear();
			fileLoader.setParams(params);
		}
		fileLoader.setContext(this);
		fileLoader.load();
		fileLoader.setOnLoadListener(loadListener);
		StringBuffer buffer = new StringBuffer();
		// The path button reads the prefix followed by the current folder's name, or the container
		// label at the root.
		if (currentFile.isRootFile()) {
			buffer.append(textPrefix).append(getResources().getString(R.string.my_container_text));
		} else {
			buffer.append(textPrefix).append(currentFile.getFileName());
		}

		pathButton.setText(buffer.toString());
	}

	/**
	 * 将选中的本地文件上传到指定目录，没有选中文件时结束等待
	 */
	static void startUpload(ChooseUploadPathActivity activity, JDFile file) {
		String[] chooseFiles = activity.getIntent().getStringArrayExtra("choosefiles");
		// An empty "choosefiles" array closes the progress dialog and sends message 2 to handler
		// instead of uploading.
		if (chooseFiles.length <= 0) {
			dismissProgressDialog();
			activity.handler.sendEmptyMessage(2);
		} else {
			activity.uploadFiles(file, chooseFiles);
		}
	}

	/**
	 * 在当前目录下新建文件夹
	 */
	static void createFolder(ChooseUploadPathActivity activity, String folderName) {
		// A null or empty name does nothing. Otherwise the save-directory request carries the
		// current folder's id as parentId, and SaveDirHandler receives the response along with the
		// folder name.
		if (!TextUtils.isEmpty(folderName)) {
			DataMap params = new DataMap();
			try {
				params.put("parentId", activity.currentFile.getFileId());
				params.put("fileName", folderName);
			} catch (JSONException e) {
				if (LogFlags.debugEnabled) {
					e.printStackTrace();
				}
			}
			JsonHttpClient.post("http://cloudbox.example/s2c/saveDir.html", params,
					new SaveDirHandler(activity, folderName), ApiClient.requestMode);
		}
	}

	static void openFolder(ChooseUploadPathActivity activity, JDFile file) {
		activity.showFolder(file);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.leftButton :
				finish();
				break;
			case R.id.path_layout :
				// The popup is created once and reused. Each opening refills dropListView with the
				// current pathFiles and attaches a fresh PathItemClickListener.
				if (popupWindow == null) {
					LayoutInflater layoutInflater = LayoutInflater.from(this);
					View menuView = layoutInflater.inflate(R.layout.activity_listview, null);
					dropListView = (DropListView) menuView.findViewById(R.id.history_drop_list);
					dropListView.setItemsCanFocus(false);
					popupWindow = new PopupWindow(menuView, LayoutParams.WRAP_CONTENT,
							LayoutParams.WRAP_CONTENT, true);
					popupWindow
							.setBackgroundDrawable(getResources().getDrawable(R.drawable.pop_bg));
				}

				dropListView.addDataList(pathFiles, null);

				dropListView.setOnItemClickListener(new PathItemClickListener(this));
				popupWindow.showAsDropDown(findViewById(R.id.path_layout));
				break;
			case R.id.create_folder_button :
				InputDialog.showInputDialog(this, getString(R.string.new_folder), true, new CreateFolderCallback(this));
				break;
			case R.id.path_text_view :
				// The target is whichever folder is open when the button is tapped. The loading
				// view appears first, and the request runs on a background thread at minimum
				// priority.
				final JDFile uploadFile = currentFile;
				showLoading(this);
				Thread httpRequestThread = new UploadThread(this, uploadFile);
				httpRequestThread.setPriority(Thread.MIN_PRIORITY);
				httpRequestThread.start();
				break;

		}
	}

	/** 历史目录弹窗 */
	PopupWindow popupWindow;
	DropListView dropListView;

	/**
	 * 处理返回按钮被点击
	 */
	@Override
	public final boolean isBackIntercepted() {
		// With fewer than two entries, back closes the screen. Otherwise pathFiles is cut to end
		// at the parent, which showFolder then opens without adding it again. For example, [root,
		// A, B] becomes [root, A] and A is shown. The method returns true in both cases.
		if (pathFiles.size() < 2) {
			finish();
		} else {
			int count = pathFiles.size();
			JDFile parentFile = pathFiles.get(count - 2);
			int countIndex = count - 2;
			List<JDFile> jdFiles = new ArrayList<JDFile>();
			for (int i = 0; i <= countIndex; i++) {
				jdFiles.add(pathFiles.get(i));
			}
			pathFiles = jdFiles;
			showFolder(parentFile);
		}
		return true;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Row positions index fileLoader.files, the list the loader filled, so the tapped row's
		// folder is opened.
		showFolder(fileLoader.files.get(position));
	}

}
