/*
 * Runs the upload pickers end to end on Robolectric. setUp makes a phone folder the only storage
 * root and answers MediaStore queries for it through the Media provider. It also reports WiFi
 * connected, creates HttpTransmissionService, and lays out cloud folders on disk whose ids are
 * listed in .cloud-ids. Each test opens a screen with a target folder id, selects files and taps
 * upload. It then polls the matching cloud folder until it holds exactly the expected names. The
 * static storage roots are restored after each test, and the Media rows are overwritten in every
 * setUp.
 */
package com.jd.battery.activity;

import static com.jd.battery.host.Stands.await;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Adapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.adapters.FileSelectAdapter;
import com.jd.battery.domain.JDFile;
import com.jd.battery.domain.UploadItem;
import com.jd.battery.host.Stands;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.utils.FileTypeUtils;
import com.jd.battery.utils.StorageLocator;
import com.jd.battery.view.UploadDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/** The older version's upload screens: local files picked, queued in the transfer service, found in the cloud stand-in. */
@RunWith(RobolectricTestRunner.class)
public class UploadPickersTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    final Application app = RuntimeEnvironment.getApplication();
    File phone;
    File cloud;
    ServiceController<HttpTransmissionService> service;
    /**
     * Read when the test instance is built, before setUp replaces the static list, so tearDown can
     * put the original roots back.
     */
    List<File> storageRoots = StorageLocator.storageDirs;

    /** MediaStore: one row per file of the kind ("images", "video", "audio"); date taken = last modified. */
    public static class Media extends ContentProvider {
        /**
         * Static so the provider instance Robolectric creates can read what setUp fills in; keyed
         * by the MediaStore kind segment, and each setUp replaces all three entries.
         */
        static final Map<String, List<File>> rows = new HashMap<>();

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // A null projection falls back to the three columns this provider knows how to fill.
            String[] cols = projection != null ? projection : new String[] {"_data", "datetaken", "title"};
            MatrixCursor c = new MatrixCursor(cols);
            for (File f : rows.getOrDefault(uri.getPathSegments().get(1), Collections.emptyList())) {
                Object[] row = new Object[cols.length];
                for (int i = 0; i < cols.length; i++) {
                    // _data gets the path, datetaken the modification time in ms, and every other
                    // column, title included, the file name.
                    row[i] = cols[i].equals("_data") ? f.getPath() : cols[i].equals("datetaken") ? f.lastModified() : f.getName();
                }
                c.addRow(row);
            }
            return c;
        }

        @Override public boolean onCreate() { return true; }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    /** The share screen, noting when it asks for the cloud sign-in. */
    public static class SignInShare extends UploadShareFileActivity {
        /**
         * Counts sign-in requests so the share test can assert there was exactly one.
         */
        int signIns;

        @Override
        public void runWithLogin(Runnable task) {
            // Counts the request and then still runs the screen's own sign-in, so the upload goes
            // ahead as usual.
            signIns++;
            super.runWithLogin(task);
        }
    }

    @Before
    public void setUp() throws Exception {
        // The cloud folders are laid out before Stands.start is handed the same temporary root.
        cloud = new File(tmp.getRoot(), "web/cloud");
        for (String dir : new String[] {"pictures", "music", "files", "all", "manager", "videos"}) {
            new File(cloud, dir).mkdirs();
        }
        // Ids 1 to 5 name the folders that into() targets: 1 pictures, 2 music, 3 files, 4 all, 5
        // manager. videos has no id and is reached by its name through the folder chooser.
        Files.write(new File(cloud, ".cloud-ids").toPath(), "1=pictures\n2=music\n3=files\n4=all\n5=manager\nnext=6\n".getBytes());
        Stands.start(tmp.getRoot());
        phone = tmp.newFolder("phone");
        File old = file("DCIM/old.png");
        // Dated 200 days back so old.png falls under a different date header from the two new
        // pictures.
        old.setLastModified(System.currentTimeMillis() - 200L * 24 * 3600 * 1000);
        // The Media rows list only the picture, video and audio files; n.txt and other.bin exist
        // only on disk and can be found only by walking the folder.
        Media.rows.put("images", Arrays.asList(file("DCIM/a.jpg"), file("DCIM/b.jpg"), old));
        Media.rows.put("video", Arrays.asList(file("Movies/v1.mp4"), file("Movies/v2.3gp")));
        Media.rows.put("audio", Arrays.asList(file("Music/s.mp3")));
        file("Documents/n.txt");
        file("other.bin");
        // A new mutable list with the phone folder as its only root, so file walks see exactly the
        // files written here.
        StorageLocator.storageDirs = new ArrayList<>(Collections.singletonList(phone));
        Robolectric.setupContentProvider(Media.class, "media");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The active network is a connected WiFi network, for any code that checks connectivity
        // before a transfer.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                        NetworkInfo.State.CONNECTED));
        // The transfer service is only created, not started, so it exists for the screens to queue
        // uploads into; tearDown destroys it.
        service = Robolectric.buildService(HttpTransmissionService.class).create();
    }

    @After
    public void tearDown() {
        service.destroy();
        Stands.stop();
        StorageLocator.storageDirs = storageRoots;
    }

    private File file(String path) throws Exception {
        File f = new File(phone, path);
        f.getParentFile().mkdirs();
        // Each file's content is its relative path, so every file is non-empty and distinct.
        Files.write(f.toPath(), path.getBytes());
        return f;
    }

    private <T extends Activity> T open(Class<T> screen, Intent intent) {
        // setClass replaces any component in the intent, so into() and plain intents work for any
        // screen.
        return Robolectric.buildActivity(screen, intent.setClass(app, screen)).setup().get();
    }

    /** A launch intent with a cloud folder (its stand-in id) as the upload target. */
    private static Intent into(long folderId) {
        // folderId picks the cloud folder through the .cloud-ids table, e.g. into(1) uploads into
        // pictures.
        return new Intent().putExtra("targetFile", new JDFile(folderId, 1));
    }

    private static int at(Adapter adapter, String name) {
        // Linear search by name. Items are JDFile in cloud listings and File in local ones, and -1
        // means no match, which the common-files check relies on.
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            if (name.equals(item instanceof JDFile ? ((JDFile) item).getFileName() : ((File) item).getName())) {
                return i;
            }
        }
        return -1;
    }

    /** Waits until the cloud folder holds exactly these files (sorted names). */
    private void awaitCloud(String folder, String... names) throws Exception {
        File dir = new File(cloud, folder);
        await(() -> {
            // Dot files such as .cloud-ids are ignored. The sorted listing must equal the given
            // names exactly, so a missing or extra file keeps the wait going until Stands.await
            // gives up.
            String[] found = dir.list((d, n) -> !n.startsWith("."));
            Arrays.sort(found);
            return Arrays.asList(names).equals(Arrays.asList(found));
        });
    }

    private String uploadCount(int n) {
        // Formats the upload_file_count resource with n, which is the text expected on the upload
        // buttons.
        return app.getString(R.string.upload_file_count, n);
    }

    @Test
    public void pickersUploadTheChosenFilesIntoTheCloudFolder() throws Exception {
        // Pictures: a grid under date headers; select all shows the count; uploaded into the target.
        UploadFromPictureActivity pictures = open(UploadFromPictureActivity.class, into(1));
        // Five items: a date header, a.jpg and b.jpg, a second header, then old.png, so indexes 0
        // and 3 are the headers.
        await(() -> pictures.pictureAdapter.getCount() == 5);
        assertEquals("今天", ((UploadItem) pictures.pictureAdapter.getItem(0)).getLabel());
        assertEquals("三个月前", ((UploadItem) pictures.pictureAdapter.getItem(3)).getLabel());
        pictures.findViewById(R.id.global_delete_left_btn).performClick();
        // Select all picks the three pictures but not the headers, and the title shows that count.
        assertEquals("已选择3个", ((TextView) pictures.findViewById(R.id.actionbar_title)).getText().toString());
        pictures.findViewById(R.id.global_delete_right_btn).performClick();
        awaitCloud("pictures", "a.jpg", "b.jpg", "old.png");
        // After the upload, the picker has finished itself.
        assertTrue(pictures.isFinishing());

        // Videos, no target: the folder chooser takes the paths; a folder picked there receives them.
        UploadFromVideoActivity videos = open(UploadFromVideoActivity.class, new Intent());
        await(() -> videos.videoAdapter.getCount() == 2);
        videos.findViewById(R.id.global_delete_left_btn).performClick();
        videos.findViewById(R.id.global_delete_right_btn).performClick();
        // With no target, the picker starts the folder chooser instead of uploading.
        Intent choose = shadowOf(app).getNextStartedActivity();
        assertEquals(ChooseUploadPathActivity.class.getName(), choose.getComponent().getClassName());
        ChooseUploadPathActivity chooser = Robolectric.buildActivity(ChooseUploadPathActivity.class, choose).setup().get();
        // The chooser fills its listing later, so the test waits for the videos entry to appear
        // before using its position.
        await(() -> at(chooser.fileLoader, "videos") >= 0);
        ((ListView) chooser.findViewById(R.id.file_list_view)).performItemClick(null, at(chooser.fileLoader, "videos"), 0);
        // Tapping the path text sends the selected paths into the folder opened above.
        chooser.findViewById(R.id.path_text_view).performClick();
        awaitCloud("videos", "v1.mp4", "v2.3gp");

        // Music: select all, the count on the button.
        UploadFromMusicActivity music = open(UploadFromMusicActivity.class, into(2));
        await(() -> music.adapter.getCount() == 1);
        // In both the music and the common-files screens, top_actionbar_select selects everything
        // and menu_update starts the upload.
        music.findViewById(R.id.top_actionbar_select).performClick();
        await(() -> uploadCount(1).equals(music.uploadButton.getText().toString()));
        music.findViewById(R.id.menu_update).performClick();
        awaitCloud("music", "s.mp3");

        // Common files, found by walking the storage root (other.bin is not one).
        UploadFromFilesActivity common = open(UploadFromFilesActivity.class, into(3));
        // Seven common files: the three pictures, two videos, the song and n.txt; other.bin is
        // typed OTHER and left out.
        await(() -> common.adapter.getCount() == 7);
        common.findViewById(R.id.top_actionbar_select).performClick();
        common.findViewById(R.id.menu_update).performClick();
        awaitCloud("files", "a.jpg", "b.jpg", "n.txt", "old.png", "s.mp3", "v1.mp4", "v2.3gp");
        assertEquals(-1, at(common.adapter, "other.bin"));

        // Anything: browse from "/" down to the folder, tap a file.
        UploadFromAllActivity all = open(UploadFromAllActivity.class, into(4));
        ListView list = (ListView) all.findViewById(R.id.file_list);
        List<File> chain = new ArrayList<>();
        // Lists every ancestor of phone/Documents from the top down, stopping short of the
        // filesystem root. For /t/phone/Documents the chain is /t, /t/phone, /t/phone/Documents.
        // Each one is tapped once the screen's listing contains it.
        for (File f = new File(phone, "Documents"); f.getParentFile() != null; f = f.getParentFile()) {
            chain.add(0, f);
        }
        for (File dir : chain) {
            await(() -> all.files.contains(dir));
            list.performItemClick(null, all.files.indexOf(dir), 0);
        }
        // Inside Documents only n.txt is left, and the title shows the folder's name.
        await(() -> all.files.size() == 1);
        assertEquals("Documents", all.pathTitle.getText().toString());
        // A real click on the row selects the file; the button then shows a count of 1.
        click(list, 0);
        await(() -> uploadCount(1).equals(all.uploadButton.getText().toString()));
        all.findViewById(R.id.menu_update).performClick();
        awaitCloud("all", "n.txt");
    }

    private static void click(ListView list, int position) {
        // A row view from the adapter is passed instead of null, so any item-click handler that
        // uses the clicked view gets one.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, 0);
    }

    private void category(UploadManagerActivity screen, int label) {
        // Opens the category popup, then clicks the first entry whose text equals the string
        // resource; if none matches, the test fails instead of staying on the current category.
        screen.findViewById(R.id.upload_sort_layout).performClick();
        ListView menu = (ListView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.upload_path_list);
        for (int i = 0; i < menu.getCount(); i++) {
            if (screen.getString(label).equals(menu.getItemAtPosition(i))) {
                click(menu, i);
                return;
            }
        }
        fail("no menu item " + screen.getString(label));
    }

    @Test
    public void uploadManagerShowsEachKindAndQueuesTheChosenFiles() throws Exception {
        UploadManagerActivity manager = open(UploadManagerActivity.class, into(5));
        // The root holds DCIM, Movies, Music, Documents and other.bin.
        assertEquals(5, manager.adapter.getCount()); // the one storage root's content
        category(manager, R.string.path_picture);
        // The picture, audio and video counts match the Media rows: 3, 1 and 2.
        assertEquals(3, manager.adapter.getCount());
        category(manager, R.string.path_audio);
        assertEquals(1, manager.adapter.getCount());
        category(manager, R.string.path_video);
        assertEquals(2, manager.adapter.getCount());
        category(manager, R.string.path_phone);
        // The phone category fills later, so its count is awaited rather than read at once.
        await(() -> manager.adapter.getCount() == 6);
        category(manager, R.string.upload_title);
        assertEquals(5, manager.adapter.getCount());

        // Breadcrumb: a folder adds a segment; the root segment goes back.
        click(manager.listView, at(manager.adapter, "DCIM"));
        // Entering DCIM shows its three pictures and extends the breadcrumb; tapping the
        // breadcrumb's first child returns to the root and leaves a single child.
        assertEquals(3, manager.adapter.getCount());
        assertEquals(3, manager.folderPath.getChildCount());
        manager.folderPath.getChildAt(0).performClick();
        assertEquals(5, manager.adapter.getCount());
        assertEquals(1, manager.folderPath.getChildCount());

        click(manager.listView, at(manager.adapter, "DCIM"));
        // The select bar picks all three files in DCIM.
        manager.findViewById(R.id.upload_select_layout).performClick();
        assertEquals(uploadCount(3), manager.uploadButton.getText().toString());
        manager.findViewById(R.id.upload_button).performClick();
        awaitCloud("manager", "a.jpg", "b.jpg", "old.png");
        assertTrue(manager.isFinishing());
    }

    @Test
    public void sharedFileIsUploadedAfterSignInAndNoStreamClosesWithAToast() throws Exception {
        File shared = new File(phone, "Documents/n.txt");
        SignInShare share = Robolectric.buildActivity(SignInShare.class, new Intent(app, SignInShare.class)
                .setAction(Intent.ACTION_SEND).putExtra(Intent.EXTRA_STREAM, Uri.fromFile(shared))).setup().get();
        // The share screen asks for confirmation in an UploadDialog, and its positive button
        // starts the upload.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog instanceof UploadDialog && dialog.isShowing());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // With no target, the shared file lands directly under the cloud folder; the wait ends
        // once its full length has arrived.
        await(() -> new File(cloud, "n.txt").length() == shared.length());
        assertEquals(1, share.signIns);
        assertTrue(share.isFinishing());

        UploadShareFileActivity photo = open(UploadShareFileActivity.class, new Intent(Intent.ACTION_SEND)
                .putExtra(Intent.EXTRA_STREAM, Uri.parse("content://media/external/images/media/1")));
        // The content URI is resolved through the Media provider to the _data path of the first
        // images row, a.jpg.
        assertEquals(new File(phone, "DCIM/a.jpg").getPath(), photo.sharedFilePath);

        // With no EXTRA_STREAM, the screen finishes at once and shows the share-failed toast.
        UploadShareFileActivity none = open(UploadShareFileActivity.class, new Intent(Intent.ACTION_SEND));
        assertTrue(none.isFinishing());
        assertEquals(app.getString(R.string.upload_share_failed), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void typeFiltersGoBySuffix() {
        // Suffixes match regardless of case, so A.JPG is an image, and 3gp counts as video.
        assertEquals(FileTypeUtils.IMAGE, FileTypeUtils.getFileType("/DCIM/A.JPG"));
        assertEquals(FileTypeUtils.VIDEO, FileTypeUtils.getFileType("v2.3gp"));
        assertEquals(FileTypeUtils.AUDIO, FileTypeUtils.getFileType("s.mp3"));
        assertEquals(FileTypeUtils.DOCUMENT, FileTypeUtils.getFileType("n.txt"));
        assertEquals(FileTypeUtils.OTHER, FileTypeUtils.getFileType("other.bin"));
        // A dot in a folder name is not a suffix: /a.b/README has none, so it is OTHER.
        assertEquals(FileTypeUtils.OTHER, FileTypeUtils.getFileType("/a.b/README"));
        assertTrue(FileTypeUtils.isMediaType(FileTypeUtils.AUDIO));
        assertFalse(FileTypeUtils.isMediaType(FileTypeUtils.DOCUMENT));
        assertTrue(FileTypeUtils.isCommonType(FileTypeUtils.DOCUMENT));
        assertFalse(FileTypeUtils.isCommonType(FileTypeUtils.OTHER));
        assertEquals("image/jpeg", FileTypeUtils.getMimeType("a.JPG"));
        assertEquals("*/*", FileTypeUtils.getMimeType("notes.unknownext"));
    }

    @Test
    public void selectAllTakesFilesNotFoldersAndEveryChangeIsHeard() {
        File folder = new File(phone, "DCIM");
        File bin = new File(phone, "other.bin");
        File txt = new File(phone, "Documents/n.txt");
        FileSelectAdapter adapter = new FileSelectAdapter(app, new ArrayList<>(Arrays.asList(folder, bin, txt)));
        int[] heard = {0};
        adapter.setSelectionChangeListener(() -> heard[0]++);
        // Select all skips the folder and takes both files, whatever their type.
        adapter.selectAll();
        assertEquals(Arrays.asList(bin, txt), adapter.getSelectedFiles());
        FrameLayout parent = new FrameLayout(app);
        // The folder row hides its checkbox, so it offers no way to pick it.
        assertEquals(View.GONE, adapter.getView(0, null, parent).findViewById(R.id.checkbox).getVisibility());
        CheckBox box = (CheckBox) adapter.getView(1, null, parent).findViewById(R.id.checkbox);
        assertTrue(box.isChecked());
        box.performClick();
        assertEquals(Collections.singletonList(txt), adapter.getSelectedFiles());
        adapter.deselectAll();
        assertTrue(adapter.getSelectedFiles().isEmpty());
        // Three notifications: one each for selectAll, the checkbox click and deselectAll.
        assertEquals(3, heard[0]);
    }
}
