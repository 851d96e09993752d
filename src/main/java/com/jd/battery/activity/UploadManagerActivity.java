/*
 * Lets the user pick local files and queue them for upload into the current remote folder. A popup
 * under the title switches between five categories: the storage browser, images, audio and video
 * read from MediaStore, and a phone-wide media scan run on FolderScanThread. The title text
 * doubles as the category state, and onItemClick, onStart and isBackIntercepted all branch on it.
 * Opening a folder pushes it onto pathFolders and the FolderPathView, and back steps up through
 * them. The upload button checks the network and the transfer setting, then starts
 * PermissionCheckThread. The static uploadSelectedFiles turns the adapter's selection into JDFile
 * entries, enqueues them with HttpTransmissionService and finishes the screen.
 */
package com.jd.battery.activity;

import android.content.ContentResolver;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.adapters.FileBrowserAdapter;
import com.jd.battery.adapters.OnAdapterChangeListener;
import com.jd.battery.domain.JDFile;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.log.LogFlags;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.utils.FileTypeUtils;
import com.jd.battery.utils.NetworkUtils;
import com.jd.battery.utils.DialogUtils;
import com.jd.battery.utils.StorageUtils;
import com.jd.battery.view.ActionPopup;
import com.jd.battery.view.FolderPathView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadManagerActivity extends JDBaseActivity implements DialogInterface.OnDismissListener, View.OnClickListener, AdapterView.OnItemClickListener {
    /**
     * Remote parent folder; its file id becomes the target folder id of every JDFile built in
     * uploadSelectedFiles and of each path entry added when a folder is opened.
     */
    JDFile currentFolder = JDFile.getRootJDFile(); // 当前文件夹


    private TextView titleText; // 标题文字
    private RelativeLayout sortLayout; // 排序
    TextView uploadButton; // 上传按钮
    private LinearLayout backButton;
    /**
     * Its displayed text doubles as the select-all toggle state: onClick compares it with the
     * upload_title_select string to decide between selectAll and clearSelection.
     */
    TextView selectText;
    private ImageView selectIcon;
    ListView listView; // 文件列表
    FileBrowserAdapter adapter; // 文件列表适配器
    private RelativeLayout selectLayout; // 全选
    public FolderPathView folderPath;
    /**
     * Kept deepest-first by inserting at index 0 in onItemClick. The same list is handed to
     * folderPath in onCreate, so both see the same entries. It is cleared when the browser
     * category is reapplied or when the single storage root is reopened.
     */
    ArrayList<JDFile> pathFolders = new ArrayList<JDFile>(); // 路径栏上各级文件夹，最深的在前

    /**
     * Set in onCreate from 120dp before the first applyMenuState call, because every popup is
     * built with it; at a display density of 2.0 it is 240 pixels.
     */
    private int popupWidth; // 选择框的宽度值

    /**
     * Rebuilt on every applyMenuState call; onClick shows it and a pick in its list dismisses it.
     */
    private ActionPopup actionPopup;

    /**
     * Each branch of applyMenuState fills it with four entries: the five categories minus the one
     * now shown.
     */
    private String[] menuItems; // 出现的下拉菜单

    HorizontalScrollView pathScroll;

    RelativeLayout emptyLayout;

    private static final long rootFileId = JDFile.ROOT_FILE_ID;

    Html.ImageGetter imageGetter = new FileImageGetter(this);

    /**
     * Attached to the adapter in onCreate, before the adapter is set on the list view.
     */
    private OnAdapterChangeListener adapterListener = new FileAdapterListener(this);

    /**
     * state is the string resource id of a category title. It picks the other four categories for
     * the popup and shows the path bar only for the browser category. Ids outside the five cases
     * keep the previous menuItems, but the popup is still rebuilt.
     */
    private void applyMenuState(int state){
        switch (state)
        {
            case R.string.upload_title:
                menuItems = new String[] {getString(R.string.path_picture),
                        getString(R.string.path_audio),
                        getString(R.string.path_phone),
                        getString(R.string.path_video)
                };
                pathScroll.setVisibility(View.VISIBLE);
                // 单个存储直接显示根目录
                int storageCount = StorageUtils.getStorageRoots().size();
                LogFlags.logDebug();
                pathFolders.clear();
                // The single-root branch reads get(0), so it expects at least one storage root.
                if (storageCount <= 1) {
                    File file = StorageUtils.getStorageRoots().get(0);
                    folderPath.addFolderPathView(file.getPath(), file.getName(), true, false);
                } else{
                    folderPath.addFolderPathView("-1", "手机", true, false);
                }
                break;
            case R.string.path_picture:
                menuItems = new String[] {getString(R.string.upload_title),
                        getString(R.string.path_audio),
                        getString(R.string.path_phone),
                        getString(R.string.path_video)
                };
                pathScroll.setVisibility(View.GONE);
                break;
            case R.string.path_audio:
                menuItems = new String[] {getString(R.string.upload_title),
                        getString(R.string.path_picture),
                        getString(R.string.path_phone),
                        getString(R.string.path_video)
                };
                pathScroll.setVisibility(View.GONE);
                break;
            case R.string.path_phone:
                menuItems = new String[] {getString(R.string.upload_title),
                        getString(R.string.path_picture),
                        getString(R.string.path_audio),
                        getString(R.string.path_video)
                };
                pathScroll.setVisibility(View.GONE);
                break;
            case R.string.path_video:
                menuItems = new String[] {getString(R.string.upload_title),
                        getString(R.string.path_picture),
                        getString(R.string.path_audio),
                        getString(R.string.path_phone)
                };
                pathScroll.setVisibility(View.GONE);
                break;
            default:
                break;
        }
        // Built after the switch so the new popup carries the menuItems just chosen; the previous
        // popup object is dropped.
        actionPopup = new ActionPopup(this, menuItems, popupWidth);
        actionPopup.setOnItemClickListener(this);
    }


    /**
     * Depth-first walk that appends every media file under rootFile into the shared list. One
     * MediaScanCallback is posted through handler for each file found, each holding the same
     * growing list.
     */
    private void collectMediaFiles(File rootFile, ArrayList<File> mediaFiles) {
        // 只有存储卡可用时才扫描
        if (!StorageUtils.isSdMounted()) {
            return;
        }
        // 是目录，遍历目录下文件
        if (rootFile.isDirectory()) {
            // listFiles returns null for unreadable directories or on I/O error; the next check
            // skips those, as well as empty ones.
            File[] files = rootFile.listFiles();
            // 遍历结果
            if ((files != null) && (files.length > 0)) {
                // 循环遍历每个文件
                for (File file : files) {
                    collectMediaFiles(file, mediaFiles);
                }
            }
            // 是文件，验证类型
        } else if (rootFile.isFile()) {
            // 是图片、视频、音频等文件，添加
            if (FileTypeUtils.isMediaType(FileTypeUtils.getFileType(rootFile.getPath()))) {
                mediaFiles.add(rootFile);
                handler.post(new MediaScanCallback(this, mediaFiles));
            }
        }
    }

    // 上传所有选中的文件到当前文件夹
    static void uploadSelectedFiles(UploadManagerActivity activity) {
        ArrayList<JDFile> uploadList = new ArrayList<JDFile>();
        List selectedFiles = activity.adapter.getSelectedFiles();
        if (selectedFiles.isEmpty()) {
            dismissProgressDialog();
            activity.handler.sendEmptyMessage(2);
        } else {
            for (int i = 0; i < selectedFiles.size(); i++) {
                // Selected items are cast to File; null entries are logged and skipped, so the
                // list can be shorter than the selection.
                File file = (File) selectedFiles.get(i);
                if (file == null) {
                    LogFlags.logWarn();
                } else {
                    JDFile uploadFile = JDFile.getUploadJdFile(file.getPath(), activity.currentFolder.getFileId());
                    if (file.isDirectory()) {
                        uploadFile.setType(1);
                    } else {
                        uploadFile.setType(0);
                    }
                    uploadList.add(uploadFile);
                }
            }
            // Only with storage mounted are the entries enqueued, the transfer state refreshed and
            // the screen finished. Otherwise only the dialog is dismissed and the screen stays
            // open with its selection.
            if (StorageUtils.isSdMounted()) {
                HttpTransmissionService.enqueueFiles(uploadList);
                activity.refreshTransferState(true);
                new StringBuilder("mPendingUploadFiles == ").append(uploadList.size());
                LogFlags.logDebug();
                dismissProgressDialog();
                activity.finish();
            } else {
                dismissProgressDialog();
            }
        }
    }

    //得到全部图片
    private ArrayList<File> queryImageFiles(){
        ArrayList<File> files = new ArrayList<File>();
        ContentResolver cr = getContentResolver();
        Cursor c = cr.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.TITLE, MediaStore.Images.Media.DATA},
                null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME);
        if (c == null) {
            return null;
        }
        String name;
        String path;
        while (c.moveToNext()) {
            name = c.getString(c.getColumnIndex(MediaStore.Images.Media.TITLE));
            path = c.getString(c.getColumnIndex(MediaStore.Images.Media.DATA));
            new StringBuilder("name = ").append(name).append(" path = ").append(path);
            LogFlags.logDebug();
            File file = new File(path);
            files.add(file);
        }
        c.close();
        return files;
    }
    // 得到全部音频文件
    private ArrayList<File> queryAudioFiles(){
        ArrayList<File> files = new ArrayList<File>();
        ContentResolver cr = getContentResolver();
        Cursor c = cr.query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DATA},
                null, null, MediaStore.Audio.Media.TITLE_KEY);
        if (c == null) {
            return null;
        }
        String name;
        String path;
        while (c.moveToNext()) {
            name = c.getString(c.getColumnIndex(MediaStore.Audio.Media.TITLE));
            path = c.getString(c.getColumnIndex(MediaStore.Audio.Media.DATA));
            new StringBuilder("name = ").append(name).append(" path = ").append(path);
            LogFlags.logDebug();
            File file = new File(path);
            files.add(file);
        }
        c.close();
        return files;
    }

    // 扫描视频文件
    private ArrayList<File> queryVideoFiles() {
        ArrayList<File> files = new ArrayList<File>();
        ContentResolver cr = getContentResolver();
        Cursor c = cr.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA},
                null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
        if (c == null) {
            return null;
        }
        String name;
        String path;
        while (c.moveToNext()) {
            name = c.getString(c.getColumnIndex(MediaStore.Video.Media.TITLE));
            path = c.getString(c.getColumnIndex(MediaStore.Video.Media.DATA));
            new StringBuilder("name = ").append(name).append(" path = ").append(path);
            LogFlags.logDebug();
            File file = new File(path);
            files.add(file);
        }
        c.close();
        return files;
    }

    /**
     * Receives the launch intent as message 0 from onCreate and message 2 for an empty selection.
     * It also runs the scan callbacks and delayed scroll tasks posted to it.
     */
    Handler handler = new UploadMessageHandler(this);
    // 活动创建时调用
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 设置标题栏视图
        setContentView(R.layout.upload);

        // 计算出现的选择框宽度
        popupWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 120, getResources().getDisplayMetrics());

        titleText = (TextView) findViewById(R.id.navi_title_text);
        titleText.setText(R.string.upload_title);
        sortLayout = (RelativeLayout) findViewById(R.id.upload_sort_layout);
        uploadButton = (TextView) findViewById(R.id.upload_button);
        // Starts the upload count at zero.
        uploadButton.setText(getResources().getString(R.string.upload_file_count, 0));
        backButton = (LinearLayout) findViewById(R.id.navi_back_layout);
        listView = (ListView) findViewById(R.id.upload_list_listview);
        selectLayout = (RelativeLayout) findViewById(R.id.upload_select_layout);
        selectText = (TextView) findViewById(R.id.upload_title_select);
        selectIcon = (ImageView) findViewById(R.id.upload_select_icon);
        selectIcon.setImageResource(R.drawable.upload_select_box);
        folderPath = (FolderPathView) findViewById(R.id.upload_folder_path_linear);
        adapter = new FileBrowserAdapter(this);
        pathScroll = (HorizontalScrollView) findViewById(R.id.upload_path_scroll);
        emptyLayout = (RelativeLayout) findViewById(R.id.upload_empty_layout);

        selectLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.navi_upload_button).setVisibility(View.GONE);
        findViewById(R.id.navi_search_button).setVisibility(View.GONE);
        findViewById(R.id.navi_refresh_button).setVisibility(View.GONE);

        // 设置标题栏
        applyMenuState(R.string.upload_title);
        // 绑定事件
        sortLayout.setOnClickListener(this);
        backButton.setOnClickListener(this);
        selectLayout.setOnClickListener(this);
        uploadButton.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        adapter.setChangeListener(adapterListener);
        listView.setAdapter(adapter);

        folderPath.setClickStateChangeListener(new PathClickListener(this));
        folderPath.setParentFiles(pathFolders);
        adapter.setSelectListener(new ItemSelectListener(this));

        // The launch intent goes through the handler queue as message 0, so it is handled only
        // after onCreate returns and the views are wired.
        Message msg = handler.obtainMessage();
        msg.obj = getIntent();
        msg.what = 0;
        handler.sendMessage(msg);

        super.onCreate(savedInstanceState);
    }

    /**
     * Walks every storage root that exists and is a directory, feeding one shared list so the
     * posted callbacks see a running total. With a single root, a null or non-directory root ends
     * the scan at once.
     */
    public final void scanStorageRoots(){
        ArrayList<File> mediaFiles = new ArrayList<File>();
        int storageCount = StorageUtils.getStorageRoots().size();
        LogFlags.logDebug();
        if (storageCount <= 1) {
            File rootFile = StorageUtils.getStorageRoots().get(0);
            if ((rootFile == null) || !rootFile.isDirectory()) {
                return;
            }
            collectMediaFiles(rootFile, mediaFiles);
            // 多个存储，逐个扫描
        } else {
            for (int i = 0; i < storageCount; i++) {
                File rootFile = StorageUtils.getStorageRoots().get(i);
                if ((rootFile == null) || !rootFile.isDirectory()) {
                    continue;
                }
                // 递归遍历文件树
                collectMediaFiles(rootFile, mediaFiles);
            }
        }

    }
    //点击事件
    @Override
    public void onClick(View view) {
        // Dispatches the four controls wired in onCreate; other ids fall through untouched.
        switch (view.getId()) {
        // 排序
        case R.id.upload_sort_layout:
            // The popup is anchored to the title, offset 3dp downward.
            actionPopup.setPosition(titleText, 0, ScreenUtil.dpToPx(3.0F));
            actionPopup.show(titleText, Gravity.LEFT | Gravity.TOP);
            break;
        case R.id.navi_back_layout:
            // 结束本页面
            finish();
            break;
        // 全选
        case R.id.upload_select_layout:
            if (getString(R.string.upload_title_select).equals(selectText.getText())) {
                // 更改全选按钮文字
                selectText.setText(R.string.upload_title_unselect);
                // 全选
                adapter.selectAll();
                adapter.notifyDataSetChanged();
            } else {
                selectText.setText(R.string.upload_title_select);
                // 取消全选
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
            }
            break;
        // 上传
        case R.id.upload_button:
            // 执行上传列表
            if (!NetworkUtils.isNetworkAvailable()) {
                ToastUtils.show2(getString(R.string.notify_downlaod_network));
            } else if (!NetworkUtils.needsTransferSetting()) {
            	showLoading(this);
            	Thread permissionThread = new PermissionCheckThread(this);
            	permissionThread.setPriority(Thread.MIN_PRIORITY);
            	permissionThread.start();

            } else {
            	// 跳转到设置中心
                String message = getString(R.string.dialog_transfer_setting_server);
                Intent intent = new Intent(this, SettingActivity.class);
                DialogUtils.showConfirmDialog(this, message, new LoginRedirectListener(this, intent));
            }
            break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Serves two lists: the category popup (upload_path_list) and the file list.
        new StringBuilder("parent = ").append(parent.toString()).
        append("view = ").append(view.toString()).
        append(" position = ").append(position).append(" id = ").append(id);
        LogFlags.logDebug();
        switch (parent.getId()) {
        // 选择显示的文件分类
        case R.id.upload_path_list:
            actionPopup.dismissPopup();
            // 获得按下列表项上的文字
            String text = ((ListView) parent).getAdapter().getItem(position).toString();
            if (text == null) {
                LogFlags.logInfo();
                return;
            }
            // 判断是否当前视图，跳过
            if (text.equals(titleText.getText().toString())) {
                LogFlags.logInfo();
                return;
            }
            // 更改全选按钮文字
            selectText.setText(R.string.upload_title_select);
            // 取消全选
            adapter.clearSelection();

            LogFlags.logInfo();
            // 判断是否为全部视图
            if (text.equals(getString(R.string.upload_title))) {
                int storageCount = StorageUtils.getStorageRoots().size();
                LogFlags.logDebug();
                File[] rootFiles;
                // One root lists that root's children, while several roots list the roots
                // themselves. rootFiles can be null when the single root is missing or unreadable.
                if (storageCount <= 1) {
                    File rootFile = StorageUtils.getStorageRoots().get(0);
                    rootFiles = rootFile != null ? rootFile.listFiles() : null;
                } else {
                    rootFiles = StorageUtils.getStorageRoots().toArray(new File[0]);
                }
                adapter.setFileArray(rootFiles);
                adapter.notifyDataSetChanged();
                titleText.setText(R.string.upload_title);
                applyMenuState(R.string.upload_title);

                // 判断是否为图片视图
            } else if (text.equals(getString(R.string.path_picture))) {
                ArrayList<File> fileList = queryImageFiles();
                adapter.setFileList(fileList);
                titleText.setText(R.string.path_picture);
                applyMenuState(R.string.path_picture);
                // 判断是否音频视图
            } else if(text.equals(getString(R.string.path_audio))){
                ArrayList<File> fileList = queryAudioFiles();
                adapter.setFileList(fileList);
                titleText.setText(R.string.path_audio);
                applyMenuState(R.string.path_audio);
            }else if (text.equals(getString(R.string.path_phone))) {
                titleText.setText(R.string.path_phone);
                applyMenuState(R.string.path_phone);
                // The phone category fills the list asynchronously: a loading dialog shows while
                // FolderScanThread runs.
                showLoading(this);
                new FolderScanThread(this).start();
            } else if (text.equals(getString(R.string.path_video))) {
                titleText.setText(R.string.path_video);
                applyMenuState(R.string.path_video);

                ArrayList<File> fileList = queryVideoFiles();
                adapter.setFileList(fileList);
            }
            break;
        case R.id.upload_list_listview:
            if(adapter != null){
                File file = adapter.getFileAt(position);
                if(file != null){
                    if(file.isDirectory()){
                        // Tapping the folder already open does nothing.
                        if(adapter.isCurrentFolder(file)){
                            LogFlags.logDebug();
                            return;
                        }

                        adapter.openFolder(file);
                        pathScroll.setVisibility(View.VISIBLE);
                        // The width is read before the new path segment is added below; the scroll
                        // runs 300 ms later.
                        int width = folderPath.getWidth();
                        handler.postDelayed(new DelayedScrollTask(this, width), 300);
                        // 单个存储直接显示根目录
                        int storageCount = StorageUtils.getStorageRoots().size();
                        LogFlags.logDebug();
                        // Inserted at index 0 to keep the deepest folder first, with
                        // currentFolder's id as parent.
                        pathFolders.add(0, JDFile.getUploadJdFile(file.getPath(), currentFolder.getFileId()));
                        if (storageCount <= 1) {
                            // Reopening the single storage root resets pathFolders and adds the
                            // segment flagged as root, as applyMenuState does.
                            if (StorageUtils.getStorageRoots().get(0).getPath().equals(file.getPath())) {
                                pathFolders.clear();
                                folderPath.addFolderPathView(file.getPath(), file.getName(), true, false);
                            } else {
                                folderPath.addFolderPathView(file.getPath(), file.getName(), false, false);
                            }
                        } else {
                            folderPath.addFolderPathView(file.getPath(), file.getName(), false, false);
                        }
                    }else{
                        // Plain files are opened for viewing through a chooser, with the MIME type
                        // derived from the file name.
                        Intent intent = new Intent();
                        intent.setDataAndType(Uri.fromFile(file), FileTypeUtils.getMimeType(file.getName()));
                        intent.setAction(Intent.ACTION_VIEW);
                        startActivity(Intent.createChooser(intent, null));
                    }
                }
            }
            break;
        }
    }

    // 按返回键时调用
    @Override
    public final boolean isBackIntercepted() {
        // 判断当前视图是否是所有文件
        if (!titleText.getText().toString().equals(getString(R.string.upload_title))) {
            titleText.setText(R.string.upload_title);
            folderPath.clearAllCache();
            // 文件路径
            applyMenuState(R.string.upload_title);
            // 刷新列表
            adapter.refresh();

            return true;
        }
        // 判断文件夹路径界面是否到底，不能返回上级目录
        int count = folderPath.getChildCount();
        if (count >= 3) {
            folderPath.getChildAt(count - 3).performClick();
            return true;
        }
        return super.isBackIntercepted();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only RESULT_OK is passed on to the base class; cancelled and other results are dropped.
        switch (resultCode) {
        case RESULT_OK:
            // 执行父级文件方法
            super.onActivityResult(requestCode, resultCode, data);
            break;
        case RESULT_CANCELED:
            break;
        default:
            break;
        }
    }

    // 活动开始的时候执行
    @Override
    protected void onStart() {
        // Reloads the current category each time the screen becomes visible. The phone category
        // rescans through FolderScanThread, as on selection.
        adapter.refreshSelection();

        // The current category is read back from the title, so the reload matches what the user
        // last picked.
        String title = titleText.getText().toString();
        if (title.equals(getString(R.string.upload_title))) {
            adapter.refresh();
        } else if (title.equals(getString(R.string.path_picture))) {
            ArrayList<File> fileList = queryImageFiles();
            adapter.setFileList(fileList);
        }else if(title.equals(getString(R.string.path_audio))){
            ArrayList<File> fileList = queryAudioFiles();
            adapter.setFileList(fileList);
        }else if (title.equals(getString(R.string.path_phone))) {
            showLoading(this);
            new FolderScanThread(this).start();
        } else if (title.equals(getString(R.string.path_video))) {
            ArrayList<File> fileList = queryVideoFiles();
            adapter.setFileList(fileList);
        }
        // One notify covers every branch, including a list the adapter already refreshed.
        adapter.notifyDataSetChanged();

        super.onStart();
    }

    // 活动停止时调用
    @Override
    protected void onStop() {
        super.onStop();
    }

}
