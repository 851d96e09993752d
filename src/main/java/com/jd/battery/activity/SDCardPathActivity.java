/*
 * Lets the user walk down from a starting folder, passed as a File in the intent extra "file", and
 * save the chosen folder under "download_path" in the app preferences. onCreate binds the views,
 * takes the prompt from the confirm button's own text and calls loadFolder on the starting path.
 * loadFolder fills the shared subFolders list with readable and writable subdirectories, shows
 * either that list or the empty view, and appends the path to history. Tapping a row goes one
 * level down through loadFolder, back steps up through history, and the path bar opens a popup
 * listing history for jumps. currentPath always holds the folder last loaded and is what the
 * confirm button saves.
 */
package com.jd.battery.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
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

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.log.LogFlags;
import com.jd.battery.view.DropListView;
import com.jd.battery.view.InputDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 存储路径选择
 */
public class SDCardPathActivity extends JDBaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener {

    // 已浏览过的文件夹路径
    List<String> history = new ArrayList<String>();

    // 选择文件夹路径按钮
    Button pathButton;

    private ListView folderList;

    private LinearLayout backButton;

    ImageView titleIcon;

    TextView pathText;

    // 把当前要显示的文件名称，及完整路径填入

    List<String> subFolders = new ArrayList<String>();

    /**
     * 刷新显示指定文件夹
     */
    final void loadFolder(String path) {
        // For any folder other than the starting one the button first falls back to the bare
        // prompt; the last step of this method sets prompt plus folder name anyway.
        if (!path.equals(initialPath)) {
            pathButton.setText(promptText);
        }
        // getWidth is 0 until layout has run, so the call made from onCreate always sets the 100
        // px minimum.
        int pathBarWidth = pathBar.getWidth();
        if (pathBarWidth < 100) {
            pathBar.setMinimumWidth(100);
        }
        // A path is appended only if it is not already in history, so revisiting a folder keeps
        // its earlier slot: with [A, A/B], loading A leaves history unchanged.
        if (!history.contains(path)) {
            history.add(path);
        }
        // subFolders is the list held by the adapter, so it is emptied and refilled in place
        // rather than replaced.
        if (subFolders.size() != 0) {
            subFolders.clear();
        }
        File folder = new File(path);
        pathText.setText(folder.getName());
        // listFiles gives null when the path is not a directory or cannot be read; the loop is
        // skipped and the empty view is shown.
        File[] subPaths = folder.listFiles();
        if (subPaths != null) {
            for (int i = 0; i < subPaths.length; i++) {
                if (subPaths[i].isDirectory()) {
                    // Only folders that are both readable and writable are listed, so any folder
                    // picked here can be written to later.
                    if (subPaths[i].canRead() && subPaths[i].canWrite()) {
                        subFolders.add(subPaths[i].getAbsolutePath());
                    }
                }
            }
        }
        // 显示空文件夹提示和列表
        if (subFolders.size() == 0) {
            listContainer.setVisibility(View.GONE);
            emptyView.setVisibility(View.VISIBLE);
        } else {
            // The sort runs before the adapter sees the list, so row positions match subFolders
            // indices, which onItemClick relies on.
            Collections.sort(subFolders, new FolderComparator(this));
            listContainer.setVisibility(View.VISIBLE);
            emptyView.setVisibility(View.GONE);

            // The adapter is created once; later loads hand it the refilled list.
            if (folderAdapter == null) {
                folderAdapter = new FolderAdapter(this,
                        SDCardPathActivity.this, subFolders);
            } else {
                folderAdapter.setFolders(subFolders);
            }
            folderList.setAdapter(folderAdapter);
        }
        // Runs in the empty case too, so an existing adapter drops the rows of the previous
        // folder.
        if (folderAdapter != null) {
            folderAdapter.notifyDataSetChanged();
        }
        // This is the value the confirm button stores as "download_path".
        currentPath = path;

        // The label is prompt plus the last path segment: loading /sdcard/DCIM shows the prompt
        // followed by "DCIM".
        StringBuffer sb = new StringBuffer();
        sb.append(promptText).append(new File(path).getName());
        pathButton.setText(sb);
    }

    FolderAdapter folderAdapter;

    /**
     * 返回上一层文件夹
     */
    @Override
    public final boolean isBackIntercepted() {
        // Back with fewer than two history entries closes the screen; otherwise the newest entry
        // is dropped and the one before it is loaded. With [/sdcard, /sdcard/DCIM,
        // /sdcard/DCIM/Camera], history becomes the first two and /sdcard/DCIM is shown. Both
        // branches report back as handled.
        if (history.size() < 2) {
            finish();
        } else {
            int lastIndex = history.size() - 1;
            String parentPath = history.get(lastIndex - 1);
            int newIndex = lastIndex - 1;
            // The new list keeps entries 0 through newIndex; since parentPath is already in it,
            // loadFolder does not add it again.
            List<String> newList = new ArrayList<String>();
            for (int i = 0; i <= newIndex; i++) {
                newList.add(history.get(i));
            }
            history = newList;
            loadFolder(parentPath);
        }
        return true;
    }

    // 控制无子目录时显示的提示信息
    private RelativeLayout emptyView = null;
    // 控制列表的显示
    private LinearLayout listContainer = null;

    /** 当前显示的路径 */
    String currentPath = null;

    /** 初始路径 */
    private String initialPath = null;

    private RelativeLayout pathBar = null;
    private Button newFolderButton = null;

    @Override
    public void onClick(View view) {
        // Handles the back area, the path bar, the confirm button and, after the switch, the
        // new-folder button, which is told apart by its tag.
        switch (view.getId()) {
        case R.id.TitleBar_BackArea: // 返回
            finish();
            break;
        case R.id.CommanPath_Select:
            // The popup is built once on the first tap and reused; the final true makes it
            // focusable, so it receives touches and can be dismissed.
            if (dropPopup == null) {

                LayoutInflater inflater = LayoutInflater.from(this);
                View popupView = inflater.inflate(R.layout.path_popup_list,
                        null);
                dropList = (DropListView) popupView
                        .findViewById(R.id.Pathpopup_List);
                dropList.setItemsCanFocus(false);
                dropPopup = new PopupWindow(popupView,
                        LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                        true);
                dropPopup.setBackgroundDrawable(getResources().getDrawable(
                        R.drawable.popup_window_bg));
            }

            // The list is filled from the current history each time it opens, so it lists every
            // folder visited on the way to the current one.
            dropList.addDataList(null, history);
            dropList.setOnItemClickListener(new DropItemClickListener(this));
            // Showing the popup is skipped while the activity is finishing.
            if (!isFinishing()) {
                dropPopup.showAsDropDown(findViewById(R.id.CommanPath_Select));
            }

            break;

        case R.id.CommanPath_Button:
            // The folder shown now is saved; a failed write is only logged and the screen closes
            // either way.
            String downloadPath = currentPath;
            try {
                SharedPreferences.Editor editor = JDApplication.getAppPrefs().edit();
                editor.putString("download_path", downloadPath);
                editor.commit();
            } catch (Exception e) {
                if (LogFlags.errorEnabled) {
                    e.printStackTrace();
                }
            }
            finish();
            break;
        default:
            break;
        }
        // This check runs after the switch for every clicked view; only the new-folder button gets
        // this tag in onCreate.
        if (view.getTag() == "新建文件夹") {
            InputDialog.showInputDialog(this, getString(R.string.new_folder), true, new NewFolderDialog(this));
        }
    }

    DropListView dropList;
    PopupWindow dropPopup;

    // 選択フォルダ表示の文字列
    String promptText = "您选择文件夹：";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.startphoto_path);
        emptyView = (RelativeLayout) this.findViewById(R.id.Empty);
        emptyView.setVisibility(View.GONE);
        listContainer = (LinearLayout) findViewById(R.id.StartPhoto_Path_LisstCentent);
        pathText = (TextView) findViewById(R.id.TitleBar_Titles);
        // Caps the title at 200 px so long folder names do not push into the title bar's other
        // controls.
        pathText.setMaxWidth(200);
        pathText.setText(initialPath);
        titleIcon = (ImageView) findViewById(R.id.TitleBar_Icon);
        ImageButton cloudFiles = (ImageButton) findViewById(R.id.TitleBar_BtnCloudFiles);
        cloudFiles.setVisibility(View.GONE);
        ImageButton sort = (ImageButton) findViewById(R.id.TitleBar_BtnSortByOther);
        sort.setVisibility(View.GONE);
        ImageButton settings = (ImageButton) findViewById(R.id.TitleBar_BtnSettings);
        settings.setVisibility(View.GONE);

        newFolderButton = (Button) findViewById(R.id.TitleBar_TextBtn);
        newFolderButton.setVisibility(View.VISIBLE);
        newFolderButton.setTag("新建文件夹");
        newFolderButton.setOnClickListener(SDCardPathActivity.this);

        folderList = (ListView) findViewById(R.id.StartPhoto_list);
        folderList.setOnItemClickListener(this);

        backButton = (LinearLayout) findViewById(R.id.TitleBar_BackArea);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        pathBar = (RelativeLayout) findViewById(R.id.CommanPath_Select);
        pathBar.setOnClickListener(this);
        pathButton = (Button) findViewById(R.id.CommanPath_Button);
        pathButton.setOnClickListener(this);
        // From here on the prompt is the button's layout text, so the field's initial string is
        // only a default.
        promptText = (String) pathButton.getText();

        // The launching intent must carry a File under "file"; without extras this line throws
        // before any folder is loaded.
        initialPath = ((File) this.getIntent().getExtras().get("file"))
                .getAbsolutePath();

        loadFolder(initialPath);

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // position indexes subFolders, the same sorted list the adapter shows.
        loadFolder(subFolders.get(position));
    }
}
