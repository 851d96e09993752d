/*
 * Shows the files of one cloud album in a grid, with a list view kept as a second layout, and lets
 * the user select files and delete them. onCreate takes the album id from "openAlbum", looks up
 * its name in HttpTransmissionService.cloudFileList for the title, binds the views and calls
 * loadFiles, which creates or reuses a FileListLoader. A long press enters select mode; from then
 * on taps toggle selection, and the select-all, title and delete labels follow selectedFiles,
 * which is handed to the loader after each change. Back or the back area leaves select mode first;
 * when the photo viewer flags a return, onStart clears the selection and reloads.
 */
package com.jd.battery.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.FileListLoader;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.json.DataMap;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.DialogUtils;
import com.jd.battery.utils.ToastUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StartPhotoActivity extends JDBaseActivity implements
		ViewPager.OnPageChangeListener, View.OnClickListener, AdapterView.OnItemClickListener,
        AdapterView.OnItemLongClickListener {
    /**
     * viewMode is compared against these two values; only gridMode is assigned in this class.
     */
    private final int listMode = 0;
    private final int gridMode = 1;
	private int viewMode = gridMode;
    private LinearLayout actionBar;
    private LinearLayout backArea;
    TextView deleteText;
    private ImageButton settingsButton;
	private ListView listView;
    private RelativeLayout selectBar;

	public FileListLoader photoList;
    long openAlbumId;
    private TextView titleText;
    private GridView gridView;
	private ArrayList<JDFile> allFiles = new ArrayList<JDFile>();
    /**
     * Owned by this activity and handed to photoList through setSelectedFiles after each change.
     */
    ArrayList<JDFile> selectedFiles = new ArrayList<JDFile>();

    /**
     * Parallel arrays from cloudFileList: index i holds the id and name of the same album.
     */
    private long[] fileIds = null;
    private String[] fileNames = null;

    private String albumName = null;

    RelativeLayout contentLayout;

    /**
	 * 更新视图模式选择
	 */
    final void updateViewMode() {
		// Shows exactly one of the two views and hides the other.
		if (gridMode == viewMode) {
			listView.setVisibility(View.GONE);
			gridView.setVisibility(View.VISIBLE);
		} else {
			listView.setVisibility(View.VISIBLE);
			gridView.setVisibility(View.GONE);
		}
	}

	Button selectAllButton;

	/**
	 * 进入选择模式
	 */
    final void enterSelectMode() {

        // Resets the counters to zero and takes the click listener off the path bar;
        // onItemLongClick adds the pressed file right after calling this.
        settingsButton.setVisibility(View.GONE);
        selectAllButton.setVisibility(View.VISIBLE);
        deleteText.setVisibility(View.VISIBLE);
        actionBar.setVisibility(View.VISIBLE);
        selectBar.setOnClickListener(null);
        titleText.setText("已选择0个");
        deleteText.setText("删除(0)");
        photoList.setSelectMode(true);
        photoList.notifyDataSetChanged();
        selectAllButton.setText(R.string.selectall);
    }

	/**
	 * 退出选择模式
	 */
	final void exitSelectMode() {
		// Undoes enterSelectMode, restores the album name and empties selectedFiles before the
		// loader redraws.
		selectAllButton.setVisibility(View.GONE);
		deleteText.setVisibility(View.GONE);
		actionBar.setVisibility(View.GONE);
		settingsButton.setVisibility(View.VISIBLE);
		titleText.setText(albumName);
        selectBar.setOnClickListener(this);
		selectedFiles.clear();
		photoList.setSelectMode(false);
		photoList.notifyDataSetChanged();
	}

	/**
	 * The parentId request field is sent to the loader; the first call creates the loader with
	 * both views, and later calls cancel its running load and swap in the new parameters.
	 */
	private void loadFiles(long parentId) {
		DataMap sendMap = new DataMap();
		try {
			sendMap.put("parentId", parentId);
		} catch (JSONException e) {
			if (LogFlags.errorEnabled) {e.printStackTrace();}
		}
		if (photoList == null) {
			photoList = new FileListLoader(
                    StartPhotoActivity.this,
					listView,
                    gridView,
					"http://cloud.example/s2c/getFileList.html", sendMap);
		} else {
			// 销毁旧线程，重新启动
			photoList.cancel();
			photoList.setParams(sendMap);
		}
		photoList.load();
		photoList.setOnLoadListener(new PhotoLoadListener(this));
	}

    /**
     * Builds {"deleteList":[{fileId, parentId, fileName, type}, ...]} with one entry per selected
     * file and asks for confirmation; DeleteConfirmListener receives the JSON. With nothing
     * selected only a toast appears, and with no loader nothing happens.
     */
    private void deleteSelected() {
        if (photoList != null) {
            if (selectedFiles != null && selectedFiles.size() > 0) {
                JSONObject sendJSON = new JSONObject();
                JSONArray flies;
                try {
                    flies = new JSONArray();
                    for (JDFile file : selectedFiles) {
                        JSONObject deleteJSONObject = new JSONObject();
                        deleteJSONObject.put("fileId",
                                file.getFileId());
                        deleteJSONObject.put("parentId",
                                file.getParentId());
                        deleteJSONObject.put(
                                "fileName",
                                file.getFileName());
                        deleteJSONObject.put("type",
                                file.getType());
                        flies.put(deleteJSONObject);
                    }
                    sendJSON.put("deleteList", flies);
                } catch (Exception exc) {
                    if (LogFlags.errorEnabled) {
                        exc.printStackTrace();
                    }
                }

                DialogUtils.showConfirm(StartPhotoActivity.this,
                        StartPhotoActivity.this.getString(R.string.promptctem),
                        new DeleteConfirmListener(StartPhotoActivity.this,
                                sendJSON));

            } else {
                ToastUtils.show2("请选择需要删除的文件");
            }
        }
    }

	/**
	 * 点击返回
	 */
	@Override
	public final boolean isBackIntercepted() {
		// In select mode, back only leaves select mode and counts as handled; otherwise the base
		// class decides.
		if (photoList != null && photoList.isSelectMode()) {
			// 退出选择模式
			if (LogFlags.debugEnabled) {
				new StringBuilder("onback..").append(photoList.isSelectMode());
				LogFlags.logDebug();
			}
			exitSelectMode();
			return true;
		}
		return super.isBackIntercepted();
	}

	/**
	 * 绑定事件
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		// Same as back while selecting; otherwise the screen finishes directly.
		case R.id.TitleBar_BackArea:
			if (photoList != null && photoList.isSelectMode()) {
				// 退出选择模式
				if (LogFlags.debugEnabled) {
					new StringBuilder("onback..").append(photoList.isSelectMode());
					LogFlags.logDebug();
				}
				exitSelectMode();
			} else {
				finish();
			}
			break;
		case R.id.StartPhotoDelete:
			// 删除
			deleteSelected();
			break;
		case R.id.StartPhotoAll: // 全部选择
			// The label tells which way to toggle: if it reads select-all, every loaded file is
			// selected, so with 5 files the title becomes "已选择5个" and the delete label "删除(5)";
			// otherwise every loaded file is taken out of the selection.
			String text = selectAllButton.getText().toString();
			if (photoList != null) {
				allFiles = photoList.getFiles();
                if (getString(R.string.selectall)
						.equals(text)) {
					// 全部选择
					selectAllButton.setText(R.string.disallselect);
					selectedFiles.clear();
					if (allFiles != null) {
						selectedFiles.addAll(allFiles);
					}
					photoList.setSelectedFiles(selectedFiles);
				} else {
					// 取消全部选择
					selectAllButton.setText(R.string.selectall);
					selectedFiles.removeAll(allFiles);
					photoList.setSelectedFiles(selectedFiles);
				}
				photoList.notifyDataSetChanged();

				StringBuffer titlebarbuf = new StringBuffer();
				titlebarbuf.append("已选择").append(selectedFiles.size())
						.append("个");
				titleText.setText(titlebarbuf);

				StringBuffer deltextbuf = new StringBuffer();
				deltextbuf.append("删除(").append(selectedFiles.size()).append(")");
				deleteText.setText(deltextbuf);
			}
			break;
        case R.id.TitleBar_BtnSettings:
            startActivity(new Intent(StartPhotoActivity.this, SettingActivity.class));
            break;
        default:
			break;
		}
	}

	/**
	 * 初始化页面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.startphoto);
		titleText = (TextView) findViewById(R.id.TitleBar_Titles);
		// 0 is used when the intent carries no album id.
		openAlbumId = this.getIntent().getLongExtra("openAlbum", 0);
		// If no entry has the album's id, albumName stays null and the title is left as the layout
		// set it.
		if (HttpTransmissionService.cloudFileList != null) {
            int size = HttpTransmissionService.cloudFileList.size();
            fileIds = new long[size];
            fileNames = new String[size];
			for (int i = 0; i < size; i++) {
				DataMap temp = HttpTransmissionService.cloudFileList.get(i);
				fileIds[i] = temp.getLongValue("fileId");
				fileNames[i] = temp.getStringValue("fileName");
				if (openAlbumId == fileIds[i]) {
					albumName = fileNames[i];
					titleText.setText(albumName);
				}
			}
		}
        selectBar = (RelativeLayout) findViewById(R.id.CommanPath_Select);
		selectBar.setOnClickListener(this);

        backArea = (LinearLayout) findViewById(R.id.TitleBar_BackArea);
		deleteText = (TextView) findViewById(R.id.StartPhotoDelete);
        settingsButton = (ImageButton) findViewById(R.id.TitleBar_BtnSettings);
		actionBar = (LinearLayout) findViewById(R.id.StartPhotoActionBar);
		contentLayout = (RelativeLayout) findViewById(R.id.StartPhotoContent);
		// 返回上级目录

		backArea.setOnClickListener(this);
		settingsButton.setOnClickListener(this);
		deleteText.setOnClickListener(this);

		selectAllButton = (Button) findViewById(R.id.StartPhotoAll);
		selectAllButton.setOnClickListener(this);

		gridView = (GridView) findViewById(R.id.StartPhotoGridView);
		gridView.setOnItemClickListener(this);
        gridView.setOnItemLongClickListener(this);
		listView = (ListView) findViewById(R.id.StartPhotoList);
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);

		// Called before loadFiles so the grid is already the visible view when rows arrive.
		updateViewMode();

		loadFiles(openAlbumId);

	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int index, long id) {
		if (photoList != null) {
			// In select mode a tap toggles the file in selectedFiles and refreshes both counters;
			// otherwise it opens DisplayPhotoActivity with type 3, the tapped index and the
			// loader's file list.
			JDFile jdFile = photoList.getFile(index);
		new StringBuilder("onItemClick file=").append(jdFile);
		LogFlags.logDebug();
			if (jdFile != null) {
				// 判断是否处于选择状态
				if (photoList.isSelectMode()) {
					if(selectedFiles.contains(jdFile)) {
						selectedFiles.remove(jdFile);
					}else{
						selectedFiles.add(jdFile);
					}
					StringBuffer titlebarbuf = new StringBuffer();
					titlebarbuf.append("已选择").append(selectedFiles.size())
							.append("个");
					titleText.setText(titlebarbuf);

					StringBuffer deltextbuf = new StringBuffer();
					deltextbuf.append("删除(").append(selectedFiles.size()).append(")");
					deleteText.setText(deltextbuf);
				} else {
					ArrayList<JDFile> fileListCopy = photoList.getFiles();
					Intent photoIntent = new Intent();
					photoIntent.putExtra("type", 3);
					photoIntent.putExtra("photoPosition", index);
					photoIntent.putExtra("photolist", fileListCopy);
					photoIntent.setClass(this, DisplayPhotoActivity.class);
					startActivity(photoIntent);
				}
				// The select-all label flips to deselect-all only when every row is selected, e.g.
				// 3 rows and 3 selected files.
				if (photoList.getCount() == selectedFiles.size()) {
					// 全部选择
					selectAllButton.setText(R.string.disallselect);
				} else {
					selectAllButton.setText(R.string.selectall);
				}
				photoList.setSelectedFiles(selectedFiles);
				photoList.notifyDataSetChanged();
			}
		}
	}

    /**
     * Page-change callbacks are registered only through the interface and do nothing here.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {

    }

	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onStart() {
		super.onStart();
        // DisplayPhotoActivity.isActive is a static flag; when set, the selection is cleared and
        // the album reloaded, then the flag is reset so this runs once per return. photoList
        // exists by now because onCreate's loadFiles creates it.
        if (DisplayPhotoActivity.isActive) {
            selectedFiles.clear();
            photoList.notifyDataSetChanged();
            loadFiles(openAlbumId);
            DisplayPhotoActivity.isActive = false;
        }
	}

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
            int position, long id) {
        // Acts only on a file not yet selected: enters select mode if needed, adds the file and
        // updates the labels. Returning true marks the long press as consumed, so no item click
        // follows; an already selected file returns false.
        boolean result = false;
        if (photoList != null) {
            JDFile jdFile = photoList.getFile(position);
        new StringBuilder("onItemClick file=").append(jdFile);
        LogFlags.logDebug();
            if (jdFile != null && !selectedFiles.contains(jdFile)) {
                // 判断是否处于选择状态
                if (!photoList.isSelectMode()){
                    enterSelectMode();
                }
                selectedFiles.add(jdFile);
                StringBuffer titlebarbuf = new StringBuffer();
                titlebarbuf.append("已选择").append(selectedFiles.size())
                        .append("个");
                titleText.setText(titlebarbuf);

                StringBuffer deltextbuf = new StringBuffer();
                deltextbuf.append("删除(").append(selectedFiles.size()).append(")");
                deleteText.setText(deltextbuf);

                if (photoList.getCount() == selectedFiles.size()) {
                    // 全部选择
                    selectAllButton.setText(R.string.disallselect);
                } else {
                    selectAllButton.setText(R.string.selectall);
                }
                photoList.setSelectedFiles(selectedFiles);
                photoList.notifyDataSetChanged();
                result = true;

            }


        }
        return result;
    }
}
