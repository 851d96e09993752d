/*
 * End-to-end Robolectric tests of the cloud-drive screens. setUp writes a small tree under
 * web/cloud in a temporary folder, starts Stands on that root, points phone storage at the
 * emulated external directory, reports a connected Wi-Fi network, clears preferences, transfers
 * and cached folder listings, and logs in. Each test then opens a screen with the intent it reads
 * and drives it through clicks, long presses, dialogs and touches. Background work is waited for
 * with await, which idles the main looper until a condition holds or 20 s pass, and results are
 * checked both on screen and in the files on disk.
 */
package com.jd.battery.activity;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.domain.FileCache;
import com.jd.battery.domain.JDFile;
import com.jd.battery.host.Stands;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.http.transfer.TransmissionManager;
import com.jd.battery.json.DataMap;
import com.jd.battery.localfilemgr.LocalFileManagerActivity;
import com.jd.battery.utils.StorageLocator;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

/** The cloud-drive client's screens, each started with the intent it reads, against the cloud-drive stand-in. */
@RunWith(RobolectricTestRunner.class)
public class CloudScreensTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Root of the cloud files; tests compare what the screens show and do against its contents.
     */
    private File cloud;
    /**
     * The phone's external storage directory, the only storage root the screens are given.
     */
    private File phone;
    /**
     * Created but never started in setUp; the open-document step hands it its start intent by
     * hand.
     */
    private ServiceController<HttpTransmissionService> service;

    @Before
    public void setUp() throws Exception {
        cloud = new File(tmp.getRoot(), "web/cloud");
        // Sizes let later checks tell a finished copy by its length; a.pdf is 300 KiB, and the
        // photos' 40000 bytes are awaited in the album test.
        write(cloud, "docs/a.pdf", 300 * 1024);
        write(cloud, "docs/b.txt", 2000);
        for (String photo : new String[] {"p1.jpg", "p2.jpg", "p3.jpg"}) {
            write(cloud, "album/" + photo, 40000);
        }
        write(cloud, "song.mp3", 100);
        write(cloud, "trash.txt", 10);
        // Folder ids: docs is 1 and album 2, matching the album test's openAlbum 2 and the local
        // file manager's docs JDFile with id 1.
        Files.write(new File(cloud, ".cloud-ids").toPath(), "1=docs\n2=album\nnext=3\n".getBytes());
        Stands.start(tmp.getRoot());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        phone = Environment.getExternalStorageDirectory();
        // A single root, which is why the download-path screen lists exactly one entry.
        StorageLocator.storageDirs = new ArrayList<>(Collections.singletonList(phone));
        // A connected Wi-Fi network, reported to any screen that asks the ConnectivityManager.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // Clears download_path and any other saved choices left by an earlier test.
        JDBaseActivity.getSharedPrefs().edit().clear().commit();
        JDBaseActivity.dismissProgressDialog();
        // The download test waits for TransmissionManager's list to be empty, so it starts
        // cleared.
        TransmissionManager.clearAll();
        // Folder listings are cached statically: none is left from an earlier test.
        for (long id = -1; id < 20; id++) {
            FileCache.remove(id);
        }
        // Signed in to the cloud (the stand-in keeps the session cookie).
        JsonHttpClient.send("POST", "http://cloud-api.example/lg/login.html", new JSONObject().put("loginName", "u"), null);
        service = Robolectric.buildService(HttpTransmissionService.class).create();
    }

    @After
    public void tearDown() {
        service.destroy();
        HttpTransmissionService.setCallback(null);
        // The album test adds to this static list; clearing it keeps later tests from seeing that
        // entry.
        HttpTransmissionService.cloudFileList.clear();
        JDApplication.currentActivity = null;
        Stands.stop();
    }

    @Test
    public void cloudFilesBrowseFilterSelectDeleteOpenAndMakeFolders() throws Exception {
        FileStoreAcitivity store = open(FileStoreAcitivity.class, new Intent());
        ListView list = store.findViewById(R.id.file_browser);
        // The root shows the two folders and two loose files; sorted makes the check independent
        // of list order.
        await(() -> sorted(store.fileAdapter.getFiles()).equals(Arrays.asList("album", "docs", "song.mp3", "trash.txt")));

        // Into a folder and back.
        list.performItemClick(null, at(store.fileAdapter.getFiles(), "docs"), 0);
        await(() -> sorted(store.fileAdapter.getFiles()).equals(Arrays.asList("a.pdf", "b.txt")));
        assertEquals("docs", text(store, R.id.activity_title));
        // The back key returns to the parent listing rather than closing the screen.
        back(store);
        await(() -> names(store.fileAdapter.getFiles()).contains("trash.txt"));
        assertEquals(store.getString(R.string.pan_name), text(store, R.id.activity_title));

        // The type tabs: pictures anywhere, then music, then all again.
        store.findViewById(R.id.drive_tab).performClick();
        // The pictures tab finds the three photos inside album from the root, so its results are
        // not limited to the root's own files.
        await(() -> sorted(store.fileAdapter.getFiles()).equals(Arrays.asList("p1.jpg", "p2.jpg", "p3.jpg")));
        assertTrue(store.findViewById(R.id.drive_tab).isSelected());
        store.findViewById(R.id.addressbook_tab).performClick();
        await(() -> sorted(store.fileAdapter.getFiles()).equals(Arrays.asList("song.mp3")));
        store.findViewById(R.id.tab_all).performClick();
        await(() -> names(store.fileAdapter.getFiles()).size() == 4);

        // A long press selects; taps add and remove; delete asks first.
        longPress(list, at(store.fileAdapter.getFiles(), "trash.txt"));
        // A long press enters selection mode and selects the pressed item, shown by the edit bar.
        assertEquals(View.VISIBLE, store.findViewById(R.id.editfunion).getVisibility());
        list.performItemClick(null, at(store.fileAdapter.getFiles(), "song.mp3"), 0);
        // The title shows the selection count: trash.txt and song.mp3.
        assertEquals("已选定2个", text(store, R.id.activity_title));
        list.performItemClick(null, at(store.fileAdapter.getFiles(), "song.mp3"), 0);
        // Tapping a selected item again removes it, back to one.
        assertEquals("已选定1个", text(store, R.id.activity_title));
        store.findViewById(R.id.funion_delete).performClick();
        // Nothing is deleted before the dialog is confirmed.
        assertTrue(new File(cloud, "trash.txt").exists());
        confirm();
        // Waits for both the file on disk and the list entry to go, leaving three entries.
        await(() -> !new File(cloud, "trash.txt").exists() && !names(store.fileAdapter.getFiles()).contains("trash.txt")
                && names(store.fileAdapter.getFiles()).size() == 3);
        assertEquals(View.GONE, store.findViewById(R.id.editfunion).getVisibility());
        // song.mp3 survives because it was deselected before the delete.
        assertTrue(new File(cloud, "song.mp3").exists());

        // A new folder made in the folder picker, then the selection moved into it.
        longPress(list, at(store.fileAdapter.getFiles(), "song.mp3"));
        store.findViewById(R.id.btn_directory_picker).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        ListView folders = picker.findViewById(R.id.folder_picker_list);
        // The picker lists only folders: album and docs.
        await(() -> folders.getAdapter().getCount() == 2);
        picker.findViewById(R.id.folder_picker_new).performClick();
        input("music");
        // The new folder shows in the picker and exists on disk.
        await(() -> folders.getAdapter().getCount() == 3);
        assertTrue(new File(cloud, "music").isDirectory());
        folders.performItemClick(null, at(files(folders), "music"), 0);
        // Entering the empty music folder leaves the picker with no subfolders.
        await(() -> folders.getAdapter().getCount() == 0);
        picker.findViewById(R.id.folder_picker_ok).performClick();
        // OK moves the selected song.mp3 into music, and the root list refreshes to the three
        // folders.
        await(() -> new File(cloud, "music/song.mp3").exists() && sorted(store.fileAdapter.getFiles()).equals(Arrays.asList("album", "docs", "music")));

        // A document opens after it is fetched to the phone (the emergency task), then shows in a viewer.
        list.performItemClick(null, at(store.fileAdapter.getFiles(), "docs"), 0);
        await(() -> names(store.fileAdapter.getFiles()).contains("b.txt"));
        list.performItemClick(null, at(store.fileAdapter.getFiles(), "b.txt"), 0);
        Intent task;
        // Skips started-service intents with no action until the task request appears.
        do {
            task = shadowOf(app).getNextStartedService();
        } while (task.getAction() == null);
        assertEquals(HttpTransmissionService.ACTION_ADD_EMERGENCY_TASK, task.getAction());
        // The service is only created, so the intent is delivered to it by hand.
        service.withIntent(task).startCommand(0, 1);
        // The viewer is started through a chooser wrapping the ACTION_VIEW intent.
        Intent chooser = awaitStarted();
        Intent view = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        // The file the viewer gets holds exactly the cloud file's bytes.
        assertArrayEquals(Files.readAllBytes(new File(cloud, "docs/b.txt").toPath()), Files.readAllBytes(new File(view.getData().getPath()).toPath()));
    }

    @Test
    public void downloadPathScreensSaveTheFolderCloudDownloadsGoTo() throws Exception {
        // Download is the folder chosen below; Music only adds a second row to the list.
        new File(phone, "Download").mkdirs();
        new File(phone, "Music").mkdirs();
        ChooseDownLoadPathActivity roots = open(ChooseDownLoadPathActivity.class, new Intent());
        ListView rootList = roots.findViewById(R.id.path_list_view);
        assertEquals(1, rootList.getAdapter().getCount());
        rootList.performItemClick(null, 0, 0);
        Intent next = shadowOf(app).getNextStartedActivity();
        // Picking a root opens the folder screen and closes this one.
        assertTrue(roots.isFinishing());
        SDCardPathActivity picker = Robolectric.buildActivity(SDCardPathActivity.class, next).setup().get();
        ListView folders = picker.findViewById(R.id.StartPhoto_list);
        // subFolders holds absolute paths, so rows are found by path.
        assertTrue(picker.subFolders.contains(new File(phone, "Download").getAbsolutePath()));
        folders.performItemClick(null, picker.subFolders.indexOf(new File(phone, "Download").getAbsolutePath()), 0);
        assertEquals("Download", text(picker, R.id.TitleBar_Titles));
        // Download has no subfolder yet, so the empty view shows.
        assertEquals(View.VISIBLE, picker.findViewById(R.id.Empty).getVisibility());
        picker.findViewById(R.id.TitleBar_TextBtn).performClick();
        input("cloud");
        File chosen = new File(phone, "Download/cloud");
        assertTrue(chosen.isDirectory());
        // The new folder is made inside the shown one and becomes its only row.
        assertEquals(Collections.singletonList(chosen.getAbsolutePath()), picker.subFolders);
        folders.performItemClick(null, 0, 0);
        picker.findViewById(R.id.CommanPath_Button).performClick();
        // The chosen path is saved as download_path, which the cloud screen below uses for
        // downloads.
        assertEquals(chosen.getAbsolutePath(), JDBaseActivity.getSharedPrefs().getString("download_path", null));
        assertTrue(picker.isFinishing());

        // Cloud files downloads the selection into that folder.
        FileStoreAcitivity store = open(FileStoreAcitivity.class, new Intent());
        ListView list = store.findViewById(R.id.file_browser);
        await(() -> names(store.fileAdapter.getFiles()).contains("docs"));
        list.performItemClick(null, at(store.fileAdapter.getFiles(), "docs"), 0);
        await(() -> names(store.fileAdapter.getFiles()).contains("a.pdf"));
        // The long press selects a.pdf, then a tap adds b.txt.
        longPress(list, at(store.fileAdapter.getFiles(), "a.pdf"));
        list.performItemClick(null, at(store.fileAdapter.getFiles(), "b.txt"), 0);
        store.findViewById(R.id.funion_download).performClick();
        // Done when both files sit in the chosen folder, no transfer is queued and each saved copy
        // has the length the listing reports.
        await(() -> chosen.list().length == 2 && TransmissionManager.getTransmissionFiles().isEmpty()
                && store.fileAdapter.getFiles().stream().allMatch(f -> f.getSaveFile().length() == f.getFileLength()));
        for (JDFile f : store.fileAdapter.getFiles()) {
            // Each file's save location resolves to the chosen folder.
            assertEquals(chosen, f.getSaveFile().getParentFile());
            assertArrayEquals(Files.readAllBytes(new File(cloud, "docs/" + f.getFileName()).toPath()), Files.readAllBytes(f.getSaveFile().toPath()));
        }
        assertEquals(View.GONE, store.findViewById(R.id.editfunion).getVisibility());
    }

    @Test
    public void albumOpensTheGalleryWhichSwipesDeletesAndSends() throws Exception {
        // Puts album, id 2, in the static cloud list before the screen opens with that id.
        HttpTransmissionService.cloudFileList.add(new DataMap(new JSONObject().put("fileId", 2).put("fileName", "album").toString()));
        ActivityController<StartPhotoActivity> albumScreen = Robolectric.buildActivity(StartPhotoActivity.class,
                new Intent(app, StartPhotoActivity.class).putExtra("openAlbum", 2L)).setup();
        StartPhotoActivity album = albumScreen.get();
        await(() -> sorted(album.photoList.getFiles()).equals(Arrays.asList("p1.jpg", "p2.jpg", "p3.jpg")));
        assertEquals("album", text(album, R.id.TitleBar_Titles));
        AdapterView<?> grid = album.findViewById(R.id.StartPhotoGridView);
        assertEquals(View.VISIBLE, grid.getVisibility());
        grid.performItemClick(null, 0, 0);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(DisplayPhotoActivity.class.getName(), opened.getComponent().getClassName());

        // Full screen: the photo is fetched to the phone; a swipe shows a next one.
        List<String> order = names(album.photoList.getFiles());
        // Pausing and stopping the album mirrors leaving it for the gallery, so it can be
        // restarted later.
        albumScreen.pause().stop();
        DisplayPhotoActivity gallery = Robolectric.buildActivity(DisplayPhotoActivity.class, opened).setup().get();
        assertEquals(order.get(0), gallery.fileNameView.getText().toString());
        File first = gallery.photoList.get(0).getSaveFile();
        // 40000 bytes is the full photo, so the first one has finished downloading.
        await(() -> first.length() == 40000);
        // A 240-pixel drag to the left from x 300 to 60, then held, so the gallery moves on to
        // another photo.
        touch(gallery.gallery, 300, 180, 60, 60, 60, 60);
        await(() -> !order.get(0).equals(gallery.fileNameView.getText().toString()));
        String shown = gallery.currentFile.getFileName();
        // The shown name matches the album entry at the gallery's new position.
        assertEquals(order.get(gallery.gallery.getSelectedItemPosition()), shown);
        // A tap shows the tool bar.
        assertEquals(View.GONE, gallery.findViewById(R.id.photooperationbar).getVisibility());
        // A single x is a tap, which shows the bar that was gone.
        touch(gallery.gallery, 150);
        assertEquals(View.VISIBLE, gallery.findViewById(R.id.photooperationbar).getVisibility());
        File second = gallery.currentFile.getSaveFile();
        // The photo now on screen is fetched in full too, since it is the file sent below.
        await(() -> second.length() == 40000);

        // Send: the share chooser lists the apps (not this app's upload) and starts the chosen one.
        gallery.findViewById(R.id.photooperationsendto).performClick();
        Intent share = shadowOf(app).getNextStartedActivity();
        assertEquals(ShareDialogActivity.class.getName(), share.getComponent().getClassName());
        ComponentName mail = new ComponentName("com.example.mail", "com.example.mail.Send");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mail);
        IntentFilter filter = new IntentFilter(Intent.ACTION_SEND);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataType("image/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mail, filter);
        ShareDialogActivity chooser = Robolectric.buildActivity(ShareDialogActivity.class, share).setup().get();
        ListView apps = chooser.findViewById(R.id.ShareDialog_List_App);
        assertEquals(1, apps.getAdapter().getCount());
        apps.performItemClick(null, 0, 0);
        Intent sent = shadowOf(app).getNextStartedActivity();
        assertEquals(mail, sent.getComponent());
        // The share carries the shown photo's local file as EXTRA_STREAM.
        assertEquals(Uri.fromFile(second), sent.getParcelableExtra(Intent.EXTRA_STREAM));
        assertTrue(chooser.isFinishing());

        // Delete the photo on screen: asked first, gone from the cloud and the gallery.
        gallery.findViewById(R.id.photooperationdelete).performClick();
        confirm();
        // Confirming removes the photo from the cloud folder and from the gallery's list, leaving
        // two.
        await(() -> !new File(cloud, "album/" + shown).exists() && gallery.photoList.size() == 2);
        // The gallery is still active after the delete rather than closing.
        assertTrue(DisplayPhotoActivity.isActive);
        gallery.finish();

        // Back in the album, which reloads: select by long press, select all, delete.
        albumScreen.restart().resume();
        List<String> left = new ArrayList<>(order);
        left.remove(shown);
        // The remaining two photos, in album order.
        await(() -> names(album.photoList.getFiles()).equals(left));
        longPress(grid, 0);
        assertEquals("已选择1个", text(album, R.id.TitleBar_Titles));
        album.findViewById(R.id.StartPhotoAll).performClick();
        // Select-all turns the one selected into two, shown on the delete button.
        assertEquals("删除(2)", text(album, R.id.StartPhotoDelete));
        album.findViewById(R.id.StartPhotoDelete).performClick();
        confirm();
        await(() -> album.photoList.getFiles().isEmpty());
        // Both photos are gone from disk, though the album folder itself stays.
        assertEquals(0, new File(cloud, "album").list().length);
        // The title returns to the album name when selection ends.
        assertEquals("album", text(album, R.id.TitleBar_Titles));
    }

    @Test
    public void uploadFolderChoiceBrowsesCreatesAndUploadsThere() throws Exception {
        // A 3000-byte file on the phone to upload.
        File local = write(phone, "notes/plan.txt", 3000);
        ChooseUploadPathActivity choose = open(ChooseUploadPathActivity.class,
                new Intent().putExtra("choosefiles", new String[] {local.getPath()}));
        ListView list = choose.findViewById(R.id.file_list_view);
        // The upload target list shows folders only: song.mp3 and trash.txt are left out.
        await(() -> sorted(choose.fileLoader.getFiles()).equals(Arrays.asList("album", "docs")));
        list.performItemClick(null, at(choose.fileLoader.getFiles(), "docs"), 0);
        // docs has no subfolders, so the list empties and the title names docs.
        await(() -> choose.fileLoader.getFiles().isEmpty() && "docs".equals(text(choose, R.id.title_bar_text)));
        choose.findViewById(R.id.create_folder_button).performClick();
        input("inbox");
        await(() -> sorted(choose.fileLoader.getFiles()).equals(Collections.singletonList("inbox")));
        // Created in the cloud inside docs.
        assertTrue(new File(cloud, "docs/inbox").isDirectory());
        list.performItemClick(null, 0, 0);
        // The path label names the chosen target folder.
        await(() -> "上传至:inbox".equals(text(choose, R.id.path_text_view)));
        // Tapping the path label starts the upload into inbox.
        choose.findViewById(R.id.path_text_view).performClick();
        File landed = new File(cloud, "docs/inbox/plan.txt");
        // Full length means the upload finished; the bytes are then compared.
        await(() -> landed.length() == 3000);
        assertArrayEquals(Files.readAllBytes(local.toPath()), Files.readAllBytes(landed.toPath()));
    }

    @Test
    public void localFileManagerBrowsesSwitchesToGridAndUploadsTheSelection() throws Exception {
        // A docs folder entry with id 1, matching the docs id in .cloud-ids, and an empty local
        // parent path.
        JDFile docs = new JDFile(1L, JDFile.COMMON_DIR);
        docs.setFileName("docs");
        docs.setLocalParentPath("");
        // Its local copy folder, filled below with a subfolder and two files.
        File copy = docs.getSaveFile();
        write(copy, "sub/c.txt", 10);
        File x = write(copy, "x.txt", 500);
        write(copy, "y.txt", 700);
        LocalFileManagerActivity manager = open(LocalFileManagerActivity.class, new Intent().putExtra("LocalFile", docs));
        ListView list = manager.findViewById(R.id.list_view);
        AbsListView grid = manager.findViewById(R.id.grid_view);
        assertEquals(Arrays.asList("sub", "x.txt", "y.txt"), names(files(list)));
        assertEquals("docs", text(manager, R.id.text_title));

        // Row 0 is sub; opening it lists c.txt and puts sub in the title.
        list.performItemClick(null, 0, 0);
        assertEquals(Collections.singletonList("c.txt"), names(files(list)));
        assertEquals("sub", text(manager, R.id.text_title));
        list.performItemClick(null, 0, 0); // c.txt opens in another app; back still leaves the subfolder
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(app).getNextStartedActivity().getAction());
        manager.findViewById(R.id.layout_back).performClick();
        // layout_back returns to docs with its three rows.
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("docs", text(manager, R.id.text_title));

        manager.findViewById(R.id.btn_menu).performClick();
        // Menu item 1 switches from the list to the grid.
        popupItem(1);
        assertEquals(View.VISIBLE, grid.getVisibility());
        assertEquals(View.GONE, list.getVisibility());

        // A long press on row 1, x.txt, selects it in the grid.
        grid.getOnItemLongClickListener().onItemLongClick(grid, null, 1, 0);
        manager.findViewById(R.id.layout_right).performClick();
        // Item 0 of the layout_right menu uploads the selection into the cloud's docs folder.
        popupItem(0);
        File landed = new File(cloud, "docs/x.txt");
        await(() -> landed.length() == 500);
        assertArrayEquals(Files.readAllBytes(x.toPath()), Files.readAllBytes(landed.toPath()));
        // Only the selected file is uploaded.
        assertFalse(new File(cloud, "docs/y.txt").exists());

        manager.findViewById(R.id.layout_edit).performClick();
        // Edit mode, then select-all, checks every item.
        manager.findViewById(R.id.layout_select).performClick();
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            // A fresh row view from the adapter reflects each item's checked state.
            assertTrue(((CheckBox) grid.getAdapter().getView(i, null, grid).findViewById(R.id.cloud_item_check)).isChecked());
        }
    }

    // ---- helpers ----

    private static File write(File dir, String path, int size) throws Exception {
        File f = new File(dir, path);
        // Parent folders are created, so nested paths such as docs/a.pdf work.
        f.getParentFile().mkdirs();
        byte[] data = new byte[size];
        // Seeded by the size, so content is repeatable and files of equal size get the same bytes,
        // as the three 40000-byte photos do.
        new Random(size).nextBytes(data);
        Files.write(f.toPath(), data);
        return f;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass aims the given intent at the screen while keeping its extras; setup brings the
        // screen to resumed and visible.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    private static List<String> names(List<JDFile> files) {
        List<String> out = new ArrayList<>();
        for (JDFile f : files) {
            out.add(f.getFileName());
        }
        return out;
    }

    /** The names in alphabetical order. */
    private static List<String> sorted(List<JDFile> files) {
        List<String> out = names(files);
        Collections.sort(out);
        return out;
    }

    private static List<JDFile> files(AdapterView<?> view) {
        // Casts each adapter item to JDFile, so only adapters holding JDFile items fit.
        List<JDFile> out = new ArrayList<>();
        for (int i = 0; i < view.getAdapter().getCount(); i++) {
            out.add((JDFile) view.getAdapter().getItem(i));
        }
        return out;
    }

    private static int at(List<JDFile> files, String name) {
        // -1 when the name is missing.
        return names(files).indexOf(name);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static void longPress(AdapterView<?> view, int position) {
        // Calls the listener directly with a null view, skipping the touch path.
        view.getOnItemLongClickListener().onItemLongClick(view, null, position, 0);
    }

    private static void back(Activity screen) {
        // Sends only the key-down event, straight to onKeyDown.
        screen.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** A finger down at the first x, moved through the others, held still and lifted (a tap with one x). */
    private static void touch(View view, int... xs) {
        // Events share the down time t and step 40 ms apart, all at y 200.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, xs[0], 200, 0));
        for (int i = 1; i < xs.length; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * i, MotionEvent.ACTION_MOVE, xs[i], 200, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40 * xs.length, MotionEvent.ACTION_UP, xs[xs.length - 1], 200, 0));
        // The gallery's fling re-posts itself at once: step the clock while it runs.
        for (int i = 0; i < 150; i++) {
            // 150 steps of 10 ms give 1.5 s of clock for the fling to settle.
            ShadowSystemClock.advanceBy(Duration.ofMillis(10));
            shadowOf(getMainLooper()).runOneTask();
        }
    }

    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idles so the work the confirm posts runs before the test continues.
        shadowOf(getMainLooper()).idle();
    }

    private static void input(String name) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_dialog_input)).setText(name);
        dialog.findViewById(R.id.btn_decide).performClick();
        // Runs the tasks the decide button posts before returning.
        shadowOf(getMainLooper()).idle();
    }

    private void popupItem(int position) {
        // Menu rows live in the latest popup's upload_path_list.
        ListView items = shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.upload_path_list);
        items.performItemClick(null, position, 0);
    }

    private Intent awaitStarted() throws Exception {
        // A one-slot array, since the lambda cannot assign a local variable.
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
        return started[0];
    }

    /** Idles the main looper until done, at most 20 s. */
    private static void await(BooleanSupplier done) throws InterruptedException {
        // A wall-clock limit; background threads keep running during the sleeps between idles.
        long end = System.currentTimeMillis() + 20000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            // Fails with this message once 20 s have passed without the condition.
            assertTrue("not done in 20 s", System.currentTimeMillis() < end);
            // A short real pause lets background threads progress before the next idle.
            Thread.sleep(20);
        }
    }
}
