/*
 * Browses a local folder in a list and a grid that share one FileBrowserAdapter, and queues the
 * chosen files or camera photos for upload into the cloud folder given as currentFile. onCreate
 * reads the "LocalFile" extra and binds the views and listeners, then showFolder loads that file's
 * save directory. Tapping a directory goes one level down and sets inSubFolder, which both back
 * paths use to return to the top folder. Edit mode swaps the toolbar for select-all and bottom-bar
 * controls, while the selection itself lives in the adapter. Photo uploads keep the chosen folder
 * id in shared preferences, open the camera, and onActivityResult enqueues the captured image with
 * HttpTransmissionService.
 */
package com.jd.battery.localfilemgr;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.utils.ActivityNavigator;
import com.jd.battery.utils.DialogUtils;
import com.jd.battery.utils.FileTypeUtils;
import com.jd.battery.utils.StorageUtils;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.ActionPopup;
import com.jd.battery.view.FileActionListener;
import com.jd.battery.view.FileBottomRelativeLayout;

import java.io.File;
import java.util.ArrayList;

public class LocalFileManagerActivity extends JDBaseActivity
        implements View.OnClickListener, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener, FileActionListener {

    /**
     * Only one level is tracked, so from any depth a single back press returns to currentFile's
     * save folder and consumes the event. Otherwise the base class decides.
     */
    @Override
    public final boolean isBackIntercepted() {
        if (inSubFolder && fileAdapter != null) {
            showFolder(currentFile.getSaveFile());
            titleView.setText(currentFile.getFileName());
            inSubFolder = false;
            return true;
        }
        return super.isBackIntercepted();
    }

    @Override
    public final void onFileSelected(JDFile file) {
    }

    // Switches the folder between the list and the grid presentation.
    static void switchDisplayMode(LocalFileManagerActivity activity) {
        // Mode 0 shows the list and mode 1 the grid, matching the 0 that showFolder sets on
        // creation. The outgoing view is gone before the incoming one animates in.
        if (activity.fileAdapter.isListMode()) {
            activity.listView.setVisibility(View.GONE);
            activity.fileAdapter.setDisplayMode(1);
            activity.gridView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.grid_list_switch));
            activity.gridView.setVisibility(View.VISIBLE);
        } else {
            activity.gridView.setVisibility(View.GONE);
            activity.fileAdapter.setDisplayMode(0);
            activity.listView.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.grid_list_switch));
            activity.listView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both views always get the same adapter, so the data survives a switch. The mode is set to 0
     * only when the adapter is created. The empty layout shows only for a non-null, empty file list; a null list hides
     * it.
     */
    private void showFolder(File root) {
        if (fileAdapter == null) {
            fileAdapter = new FileBrowserAdapter(this);
            this.fileAdapter.setDisplayMode(0);
        }
        listView.setAdapter(this.fileAdapter);
        gridView.setAdapter(this.fileAdapter);
        // The folder is loaded before the empty check, so the check sees the new folder's contents
        // and not the previous ones.
        this.fileAdapter.loadFolder(root);
        if (fileAdapter.getFiles() != null && fileAdapter.getFiles().size() == 0) {
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            emptyLayout.setVisibility(View.GONE);
        }
    }

    // Takes a photo for upload once an upload folder has been chosen, otherwise asks for the folder first.
    static void takePhotoForUpload(LocalFileManagerActivity activity) {
        SharedPreferences preferences = getSharedPrefs();
        preferences.getLong("image_dir_id", JDFile.ROOT_FILE_ID);
        // The flag becomes true only through OK in showUploadFolderDialog, so the first photo
        // upload always asks. After that the camera opens directly, and the photo goes to the
        // stored folder id even when another folder is on screen.
        if (preferences.getBoolean("image_dir_checked", false)) {
            ActivityNavigator.openCamera(activity);
        } else {
            activity.showUploadFolderDialog(activity);
        }
    }

    /** Asks to upload photos into this folder; on OK it is kept as the photo folder and the camera opens. */
    final void showUploadFolderDialog(final LocalFileManagerActivity activity) {
        // The message and the stored id both come from currentFile, the top folder of this screen,
        // not from a subfolder being viewed.
        DialogUtils.showConfirm(activity, "拍照上传至：" + currentFile.getFileName(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // commit writes synchronously, so the id and the flag are stored before the camera
                // is launched.
                getSharedPrefs().edit().putLong("image_dir_id", currentFile.getFileId())
                        .putBoolean("image_dir_checked", true).commit();
                ActivityNavigator.openCamera(activity);
            }
        });
    }

    /** Queues the selected files as uploads into this cloud folder. */
    final void uploadSelected() {
        ArrayList<JDFile> files = new ArrayList<JDFile>();
        for (JDFile file : fileAdapter.getSelectedFiles()) {
            // Directories in the selection are skipped, so a selection of folders alone ends in
            // the toast and nothing is queued. Each upload targets currentFile's id, even when the
            // files were picked inside a subfolder.
            if (file.isFile()) {
                files.add(JDFile.getUploadJdFile(file.getUrl(), currentFile.getFileId()));
            }
        }
        if (files.isEmpty()) {
            ToastUtils.show2("请选择上传文件");
            return;
        }
        HttpTransmissionService.enqueueFiles(files);
        // The selection is cleared only on this path; the empty case returns early and keeps it.
        refreshTransferState(true);
        fileAdapter.clearSelection();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        if (resultCode == Activity.RESULT_OK) {
            String path = "";
            switch (requestCode) {
                // Request code 2 takes its path from StorageUtils.getCameraImageUri. Any other
                // code leaves path empty, so nothing is uploaded.
                case 2:
                    Uri imageFileUri = StorageUtils.getCameraImageUri();
                    if (imageFileUri != null) {
                        path = imageFileUri.getPath();
                    }
                    break;
                default:
                    break;
            }
            if (!TextUtils.isEmpty(path)) {
                File file = new File(path);
                if (file.exists()) {
                    // With no folder stored yet, the photo goes to JDFile.ROOT_FILE_ID. This is
                    // the case when the camera was opened through onLeftBtnClick.
                    Long image_dir_id = getSharedPrefs().getLong("image_dir_id", JDFile.ROOT_FILE_ID);
                    if (image_dir_id != null) {
                        JDFile uploadJdFile = JDFile.getUploadJdFile(file.getPath(), image_dir_id);
                        ArrayList<JDFile> files = new ArrayList<JDFile>();
                        files.add(uploadJdFile);
                        HttpTransmissionService.enqueueFiles(files);
                        refreshTransferState(true);
                    }

                }
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // This mirrors isBackIntercepted, but finishes the activity at the top level.
            case R.id.layout_back:
                if (inSubFolder && fileAdapter != null) {
                    showFolder(currentFile.getSaveFile());
                    titleView.setText(currentFile.getFileName());
                    inSubFolder = false;
                } else {
                    finish();
                }
                break;
            case R.id.btn_menu:
                // The popup is 120 dp wide, converted to pixels for the screen. At a density of
                // 2.0, for example, that is 240 px.
                Resources res = getResources();
                int width = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, res.getDisplayMetrics());
                final ActionPopup actionPopup;
                // In list mode the popup offers thumbMenuItems, otherwise listMenuItems. Both are
                // paired with the same three menuIconIds, and SortMenuClickListener receives the
                // popup.
                if (fileAdapter.isListMode()) {
                    actionPopup = new ActionPopup(LocalFileManagerActivity.this, thumbMenuItems, menuIconIds, width);
                } else {
                    actionPopup = new ActionPopup(LocalFileManagerActivity.this, listMenuItems, menuIconIds, width);
                }
                actionPopup.showBelow(findViewById(R.id.btn_menu), 0, 0);
                actionPopup.setMenuClickListener(new SortMenuClickListener(this, actionPopup));
                break;
            case R.id.layout_right:
                // The upload popup is 200 dp wide, has the arrow background and is aligned to the
                // upload button that opened it.
                int uploadPopWidth = (int) TypedValue
                        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200, getResources().getDisplayMetrics());
                ActionPopup uploadPopup = new ActionPopup(this, uploadMenuItems, uploadPopWidth);
                uploadPopup.setPopupBackground(getResources().getDrawable(R.drawable.arrow_up));
                uploadPopup.showAligned(findViewById(R.id.layout_right), Gravity.CENTER_VERTICAL);
                uploadPopup.setMenuClickListener(new UploadMenuClickListener(this, uploadPopup));
                break;
            case R.id.layout_select:
                // The label text itself is the select state. Here the label flips, the selection
                // follows it and the rows are redrawn.
                String text = selectModeText.getText().toString();
                if (getString(R.string.page_file_mgr_select_all).equals(text)) {
                    selectModeText.setText(R.string.page_file_mgr_unselect_all);
                    fileAdapter.clearSelection();
                    if (fileAdapter.getFiles() != null) {
                        fileAdapter.getSelectedFiles().addAll(fileAdapter.getFiles());
                    }
                } else {
                    selectModeText.setText(getString(R.string.page_file_mgr_select_all));
                    fileAdapter.clearSelection();
                }
                fileAdapter.notifyDataSetChanged();
                break;
            case R.id.layout_edit:
                // In edit mode back and sort stop reacting to clicks. text_cancel gives the click
                // listener back to backLayout only.
                backLayout.setOnClickListener(null);
                sortLayout.setOnClickListener(null);
                checkedIconView.setVisibility(View.INVISIBLE);
                uncheckedIconView.setVisibility(View.INVISIBLE);

                thumbIconView.setVisibility(View.INVISIBLE);
                editButton.setVisibility(View.INVISIBLE);
                menuButton.setVisibility(View.INVISIBLE);
                uploadButton.setVisibility(View.INVISIBLE);

                editBottomBar.setVisibility(View.VISIBLE);
                selectLayout.setVisibility(View.VISIBLE);
                editLayout.setVisibility(View.VISIBLE);
                // The rows are redrawn so the adapter can draw them in edit state. The label is
                // reset to the select-all text, which by the layout_select rule means nothing is
                // selected.
                fileAdapter.notifyDataSetChanged();
                selectModeText.setText(getString(R.string.page_file_mgr_select_all));
                break;
            case R.id.text_cancel:
                // Leaves edit mode: the controls hidden above come back.
                backLayout.setOnClickListener(this);
                checkedIconView.setVisibility(View.VISIBLE);
                uncheckedIconView.setVisibility(View.VISIBLE);
                editButton.setVisibility(View.VISIBLE);
                menuButton.setVisibility(View.VISIBLE);
                uploadButton.setVisibility(View.VISIBLE);
                editBottomBar.setVisibility(View.GONE);
                selectLayout.setVisibility(View.GONE);
                editLayout.setVisibility(View.GONE);
                fileAdapter.clearSelection();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_file_browser);
        // The intent must carry a JDFile under "LocalFile", because its name and save file are
        // used right away.
        currentFile = (JDFile) getIntent().getSerializableExtra("LocalFile");
        emptyLayout = (RelativeLayout) findViewById(R.id.empty_layout);
        titleView = (TextView) findViewById(R.id.text_title);
        titleView.setText(currentFile.getFileName());
        sortLayout = (RelativeLayout) findViewById(R.id.layout_sort);
        menuButton = (ImageButton) findViewById(R.id.btn_menu);
        backLayout = (LinearLayout) findViewById(R.id.layout_back);
        editButton = (ImageButton) findViewById(R.id.layout_edit);
        uploadButton = (ImageButton) findViewById(R.id.layout_right);
        listView = (ListView) findViewById(R.id.list_view);
        cancelTextView = (TextView) findViewById(R.id.text_cancel);
        thumbTextView = (TextView) findViewById(R.id.text_all);
        selectLayout = (RelativeLayout) findViewById(R.id.layout_select);
        selectModeText = (TextView) findViewById(R.id.text_select_mode);
        editLayout = (RelativeLayout) findViewById(R.id.layout_order);
        bottomLayout = (FileBottomRelativeLayout) findViewById(R.id.bottom_bar);
        thumbIconView = (ImageView) findViewById(R.id.img_thumb);
        thumbIconView.setVisibility(View.GONE);
        checkedIconView = (ImageView) findViewById(R.id.img_checked);
        uncheckedIconView = (ImageView) findViewById(R.id.img_unchecked);
        backLayout.setOnClickListener(this);
        menuButton.setOnClickListener(this);
        editButton.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        cancelTextView.setOnClickListener(this);
        thumbTextView.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        editLayout.setOnClickListener(this);
        gridView = (GridView) findViewById(R.id.grid_view);
        editBottomBar = (LinearLayout) findViewById(R.id.order_bottom_bar);
        listView.setOnItemClickListener(this);
        gridView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        gridView.setOnItemLongClickListener(this);
        // showFolder runs last because it sets the adapter on both views, which must already be
        // found.
        showFolder(currentFile.getSaveFile());
    }

    /**
     * These are package-private so the static helpers and the menu listener classes built with
     * this activity can reach them.
     */
    ListView listView;
    GridView gridView;
    FileBrowserAdapter fileAdapter;

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (fileAdapter != null) {
            // Positions at or past getCount are ignored. A valid tap on a file or folder first
            // clears any selection.
            if (position < fileAdapter.getCount()) {
                JDFile file = fileAdapter.getFile(position);
                if (file != null) {
                    fileAdapter.clearSelection();
                    // A directory replaces the shown contents and the title but does not change
                    // currentFile, so uploads still target the top folder.
                    if (file.isDir()) {
                        inSubFolder = true;
                        titleView.setText(file.getFileName());
                        showFolder(new File(file.getUrl()));
                    } else {
                        File openFile = new File(file.getUrl());
                        // A file opens only if it still exists on disk, through a chooser, with
                        // the MIME type derived from its name.
                        if (openFile.exists()) {
                            Intent intent = new Intent();
                            intent.setDataAndType(Uri.fromFile(openFile), FileTypeUtils.getMimeType(file.getFileName()));
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            startActivity(Intent.createChooser(intent, null));
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions past the adapter count are consumed without selecting anything. A valid position
     * selects the file and consumes the press.
     */
    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        if (position >= fileAdapter.getCount()) {
            return true;
        }
        JDFile file = fileAdapter.getFile(position);
        fileAdapter.selectFile(file);
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onLeftBtnClick(View view) {
        // This opens the camera without the upload-folder check in takePhotoForUpload. The photo
        // then goes to the stored id or to the root default.
        ActivityNavigator.openCamera(this);
    }

    @Override
    public void onRightBtnClick(View view) {

    }

    /**
     * Each menu has three labels, matched by index with the three icons in menuIconIds.
     */
    private String[] thumbMenuItems = new String[]{"传输状态", "缩略图", "设置"};
    private String[] listMenuItems = new String[]{"传输状态", "列表", "设置"};
    private String[] uploadMenuItems = new String[]{" 本地上传", " 拍照上传"};
    private JDFile currentFile;
    private RelativeLayout emptyLayout;
    private TextView titleView;
    private RelativeLayout sortLayout;
    private ImageButton menuButton;
    private LinearLayout backLayout;
    private ImageButton editButton;
    private ImageButton uploadButton;
    private RelativeLayout selectLayout;
    private TextView selectModeText;
    private RelativeLayout editLayout;
    private LinearLayout editBottomBar;
    private ImageView checkedIconView;
    private ImageView uncheckedIconView;
    private ImageView thumbIconView;
    private FileBottomRelativeLayout bottomLayout;
    private TextView cancelTextView;
    private TextView thumbTextView;

    /**
     * True only while a folder opened from the list is shown. No stack is kept, so it records just
     * whether the top folder is on screen.
     */
    private boolean inSubFolder;

    int[] fileTypeFilters = {-1, 1, 2, 3, 5, 0};

    ArrayList<Object> selectedFiles = new ArrayList<Object>();
    ArrayList<Object> allFiles = new ArrayList<Object>();

    private int[] menuIconIds = new int[]{
            R.drawable.fb_state_icon, R.drawable.ic_index_list_normal, R.drawable.fb_setting_icon};
}
