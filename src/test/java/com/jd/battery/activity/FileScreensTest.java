/*
 * Robolectric tests that drive the device-file, downloaded-file and phone-file screens against the
 * device host that Stands.start runs on a temporary folder. setUp starts that host, points
 * external storage at a temporary sdcard folder, starts DeviceManager, switches wifi on and waits
 * for LOGINED. tearDown pauses each screen still open, releases DeviceManager and stops the host.
 * Each test writes files with Stands.write (path, size, modification time), starts a screen
 * through start(), then taps rows, title-bar buttons and alert buttons. Between steps it uses
 * await, because listing and transfers finish in the background. Results are checked through the
 * loaders' file lists, the transfer dialog's views and the bytes on both sides.
 */
package com.jd.battery.activity;

import static android.os.Looper.getMainLooper;
import static com.jd.battery.host.Stands.await;
import static com.jd.battery.host.Stands.wifi;
import static com.jd.battery.host.Stands.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.album.AlbumFragment;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.file.BaseFileSetFragment;
import com.jd.battery.file.FileListLoader;
import com.jd.battery.file.FileTransDialog;
import com.jd.battery.file.JFile;
import com.jd.battery.host.Stands;

import java.io.File;
import java.io.RandomAccessFile;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowEnvironment;

/** The file screens as Home starts them, against the stand-in power bank on a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class FileScreensTest {

    /**
     * Fixed epoch-millisecond base for modification times; tests add offsets (T0 + 1000, T0 + i *
     * 60000) so the newest-first order of each listing is known in advance.
     */
    static final long T0 = 1700000000000L;

    /**
     * A fresh folder for each test; it holds the device's disk, the sdcard folder and, in the card
     * test, the card folder, so no files carry over between tests.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every controller made by start(), kept so tearDown can pause the screens that are still
     * open.
     */
    private final List<ActivityController<?>> open = new ArrayList<>();
    /**
     * Root returned by Stands.start; tests place device files under it (Share/...) and look there
     * for uploaded copies.
     */
    private File disk;
    /**
     * Folder that the shadow environment reports as external storage; the phone-file test lists it
     * as the first storage root.
     */
    private File sdcard;

    @Before
    public void setUp() throws Exception {
        // Set before Stands.start and DeviceManager.init so that both see it when they start.
        System.setProperty("wd.device.http.port", "0");
        disk = Stands.start(tmp.getRoot());
        sdcard = tmp.newFolder("sdcard");
        // Both the directory and the mounted state are set; the card test also relies on this root
        // being reported as mounted.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        JDBaseActivity.dismissProgressDialog();
        DeviceManager.getInstance().init(app);
        wifi(true);
        // Every test starts from a logged-in device; batteryFiles() asserts this again, because
        // the device's files are only reachable once logged in.
        await(() -> DeviceManager.getInstance().getState() == DevState.LOGINED);
    }

    @After
    public void tearDown() {
        // Screens already finishing, after back or a close button, are left alone; only live ones
        // are paused.
        for (ActivityController<?> c : open) {
            if (!c.get().isFinishing()) {
                c.pause();
            }
        }
        DeviceManager.getInstance().release();
        // Cleared because the transfer test sets it to slow the copy; otherwise the next test in
        // the JVM would inherit it.
        System.clearProperty("wd.device.rate");
        Stands.stop();
    }

    // ---------------------------------------------------------------- shared steps

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass fills in the component on the given intent, so an intent recorded from a tap
        // can be passed in directly. setup() runs the screen through create, start and resume
        // before it is returned.
        ActivityController<T> c = Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup();
        open.add(c);
        return c.get();
    }

    /** The screens as Home's rows start them (the power bank's files only once logged in). */
    private BatteryFileActivity batteryFiles() {
        assertEquals(DevState.LOGINED, DeviceManager.getInstance().getState());
        return start(BatteryFileActivity.class, new Intent());
    }

    private FromBatteryActivity fromBattery() {
        return start(FromBatteryActivity.class, new Intent());
    }

    private PhoneFileActivity phoneFiles() {
        return start(PhoneFileActivity.class, new Intent().putExtra("type", "phone"));
    }

    private Intent started(Class<?> cls) {
        // Takes the next start recorded by the shadow application, so each call consumes one
        // start. It fails unless that start targets cls; the intent is returned so it can be
        // launched with start().
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    private static void assertSameBytes(File expected, File actual) throws Exception {
        assertArrayEquals(Files.readAllBytes(expected.toPath()), Files.readAllBytes(actual.toPath()));
    }

    /**
     * Keeps list order, so tests can compare the exact newest-first or folder-first order with one
     * equals.
     */
    static List<String> names(List<JFile> files) {
        List<String> names = new ArrayList<>();
        for (JFile f : files) {
            names.add(f.getName());
        }
        return names;
    }

    /** Waits until the file set's loader has finished with n files. */
    private static FileListLoader loaded(BaseFileSetFragment set, int n) throws InterruptedException {
        // The loader can be null before the fragment makes one and is busy while a page loads, so
        // all three conditions are checked. For example, after scrolling to row 9 the share
        // listing grows from 10 to 13 and only then does this return.
        await(() -> set.getLoader() != null && !set.getLoader().isBusy() && set.getLoader().getFiles().size() == n);
        return set.getLoader();
    }

    /** Views are looked up inside the current page (each pager page sits in its own frame). */
    @SuppressWarnings("unchecked")
    private static <V extends View> V inPage(BaseFileSetFragment set, int id) {
        // Looks the id up inside the fragment's own view, because the same id appears on every
        // pager page and a search from the activity could find another page's list.
        return (V) set.getView().findViewById(id);
    }

    /**
     * Matches by the adapter item's name rather than by position, builds that row's view and
     * clicks it as the list would. A name that is not listed fails the test with an
     * AssertionError.
     */
    private static void tap(AbsListView list, String name) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (name.equals(((JFile) list.getAdapter().getItem(i)).getName())) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError(name + " not listed");
    }

    private static void back(Activity a) {
        // Sends both a down and an up event, so a screen that reacts to either sees a complete
        // press.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    /** The title bar's right buttons (0 = select/transfer, 1 = delete) and its title (select all/none). */
    private static void right(Activity a, int n) {
        // Any n other than 0 presses the delete button. Idling the main looper runs the work the
        // click posts, so its dialogs and state are visible on return.
        a.findViewById(n == 0 ? R.id.lyRight : R.id.btnRightSub2).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Returns the title as it reads after the tap; the tests use this to check the select-all
     * label and the selection it causes.
     */
    private static String titleTap(Activity a) {
        TextView title = a.findViewById(R.id.tvTitle);
        title.performClick();
        return title.getText().toString();
    }

    private static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    /**
     * The progress bar is the weight of the done part in its LinearLayout; the tests read 0 for
     * nothing sent and 1 for a full bar.
     */
    private static float done(FileTransDialog d) {
        return ((LinearLayout.LayoutParams) d.findViewById(R.id.tv_progress_done).getLayoutParams()).weight;
    }

    /** Waits for the batch to end: final title, close label, full bar. */
    private void awaitFinished(FileTransDialog d, String title) throws InterruptedException {
        // The hint text changes first, so the wait is on that; the close label is checked only
        // afterwards.
        await(() -> title.equals(text(d, R.id.tv_hint)));
        assertEquals(app.getString(R.string.trans_close), text(d, R.id.btn_left));
    }

    private static String alertShown() {
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        // Null when no alert has been shown or the latest one has been dismissed, so a wait on a
        // message also waits for the previous alert to go away.
        return d != null && d.isShowing() ? shadowOf(d).getMessage().toString() : null;
    }

    /** Waits for an alert with this message and answers it. */
    private static void answer(String message, int button) throws InterruptedException {
        // Waits for the exact message, so an earlier alert still showing is not answered by
        // mistake; the looper is idled so the button's handler runs before the caller checks.
        await(() -> message.equals(alertShown()));
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(getMainLooper()).idle();
    }

    /** Answers the two overwrite prompts in the order they come: yes for one file, no for the other. */
    private void overwrite(String yes, String no) throws InterruptedException {
        // Maps each expected prompt text to its button. The loop answers whichever prompt appears
        // first and removes it, so the test does not depend on the order in which the batch
        // reaches the two files. A prompt that never shows makes await fail.
        Map<String, Integer> asks = new HashMap<>();
        asks.put(app.getString(R.string.trans_file_exists, yes), DialogInterface.BUTTON_POSITIVE);
        asks.put(app.getString(R.string.trans_file_exists, no), DialogInterface.BUTTON_NEGATIVE);
        while (!asks.isEmpty()) {
            await(() -> asks.containsKey(alertShown()));
            String asked = alertShown();
            answer(asked, asks.remove(asked));
        }
    }

    /**
     * Depth-first walk that collects every TextView's text, including TextView subclasses such as
     * buttons.
     */
    private static void collectTexts(View v, List<String> out) {
        if (v instanceof TextView) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collectTexts(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /**
     * Returns the first item, in depth-first order, whose icon's parent is visible. That parent is
     * what takes the click, and hidden items in the grid are skipped.
     */
    private static View shownAlbumItem(View v) {
        if (v.getId() == R.id.album_grid_item_icon && ((View) v.getParent()).getVisibility() == View.VISIBLE) {
            return (View) v.getParent();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = shownAlbumItem(((ViewGroup) v).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Opens the device's files, then switches to the list tab; the tests that use it then load the
     * Videos folder.
     */
    private BatteryFileActivity batteryFilesOnList() throws InterruptedException {
        BatteryFileActivity a = batteryFiles();
        a.findViewById(R.id.tab_list).performClick();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    // ---------------------------------------------------------------- power bank files

    @Test
    public void batteryFilesBrowseTheSharePageByPageAndASubFolder() throws Exception {
        // Eight files one minute apart plus a Trips folder, so the share root has 8 files and 5
        // folders: 13 rows, more than the first page of 10.
        File share = new File(disk, "Share");
        for (int i = 0; i < 8; i++) {
            write(share, "f" + i + ".txt", 10 + i, T0 + i * 60000);
        }
        write(share, "Trips/day1.jpg", 5, T0);
        write(share, "Trips/day2.jpg", 6, T0 + 1000);

        BatteryFileActivity a = batteryFiles();
        BaseFileSetFragment files = a.currentFileSet;
        FileListLoader root = loaded(files, 10);
        assertFalse(root.isLastPage());

        AbsListView list = inPage(files, R.id.list);
        assertEquals(10, list.getAdapter().getCount());
        // Selecting the last row of page one makes the loader fetch the next page; 10 + 3 = 13 and
        // the loader then reports its last page.
        list.setSelection(9);
        loaded(files, 13);
        assertTrue(root.isLastPage());
        List<String> shown = names(root.getFiles());
        // Folders come first (rows 0 to 4, in no checked order), then files newest first: f7 at T0
        // + 7 minutes down to f0 at T0.
        assertEquals(Arrays.asList("f7.txt", "f6.txt", "f5.txt", "f4.txt", "f3.txt", "f2.txt", "f1.txt", "f0.txt"),
                shown.subList(5, 13));
        assertTrue(shown.subList(0, 5).containsAll(Arrays.asList("Videos", "Pictures", "Music", "Documents", "Trips")));

        tap(inPage(files, R.id.list), "Trips");
        // Opening a folder replaces the fragment's loader, so the wait is for a different loader
        // object before its two files are counted.
        await(() -> files.getLoader() != root);
        FileListLoader trips = loaded(files, 2);
        // day2.jpg is 1000 ms newer than day1.jpg, so it comes first.
        assertEquals(Arrays.asList("day2.jpg", "day1.jpg"), names(trips.getFiles()));
        assertEquals(2, ((AbsListView) inPage(files, R.id.list)).getAdapter().getCount());

        // The first back returns to the same root loader object instead of reloading and keeps the
        // screen open; only a back at the root finishes it.
        back(a);
        shadowOf(getMainLooper()).idle();
        assertEquals(root, files.getLoader());
        assertFalse(a.isFinishing());
        back(a);
        assertTrue(a.isFinishing());
    }

    @Test
    public void batteryFilesAlbumOpensAPictureInTheSwipeableViewer() throws Exception {
        // Two pictures are dated now and one at T0 in another folder; the video is left out of the
        // album, so it holds 3 pictures, newest first.
        long now = System.currentTimeMillis();
        write(disk, "Share/Pictures/a.jpg", 10, now);
        write(disk, "Share/Pictures/b.png", 11, now - 1000);
        write(disk, "Share/Trips/c.jpg", 12, T0);
        write(disk, "Share/Videos/v.mp4", 13, now);

        BatteryFileActivity a = batteryFiles();
        a.findViewById(R.id.tab_album).performClick();
        assertTrue(a.currentFileSet instanceof AlbumFragment);
        FileListLoader pictures = loaded(a.currentFileSet, 3);
        assertEquals(Arrays.asList("a.jpg", "b.png", "c.jpg"), names(pictures.getFiles()));
        View album = inPage(a.currentFileSet, R.id.album_list);
        List<String> texts = new ArrayList<>();
        await(() -> {
            texts.clear();
            collectTexts(album, texts);
            // The label checked here is the section header that the album shows for the files
            // dated now; the wait also needs an item on screen to tap.
            return texts.contains("今") && shownAlbumItem(album) != null;
        });

        // The click only records the viewer's start; the tapped file is read from the static
        // currentFile before the viewer is launched with the recorded intent.
        shownAlbumItem(album).performClick();
        Intent viewerIntent = started(ImageViewActivity.class);
        JFile tapped = ImageViewActivity.currentFile;
        ImageViewActivity viewer = start(ImageViewActivity.class, viewerIntent);
        assertEquals(names(pictures.getFiles()), names(viewer.images));
        ViewPager pager = viewer.findViewById(R.id.viewpager);
        int at = viewer.images.indexOf(tapped);
        assertEquals(at, pager.getCurrentItem());
        assertEquals(tapped.getName(), viewer.titleView.getTitleValue());

        // Wraps round, so if the tapped picture is the last one (at = 2) the next page is 0 and
        // setCurrentItem stays in range.
        int next = (at + 1) % 3;
        pager.setCurrentItem(next);
        shadowOf(getMainLooper()).idle();
        // Changing the page updates the static currentFile and the title; idling the looper lets
        // the page-change callback run first.
        assertEquals(viewer.images.get(next), ImageViewActivity.currentFile);
        assertEquals(viewer.images.get(next).getName(), viewer.titleView.getTitleValue());

        viewer.findViewById(R.id.ly_left_1).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void batteryFilesSelectDownloadWithProgressAndDeleteOnTheDeviceAfterConfirm() throws Exception {
        // Sizes in the hundreds of thousands of bytes, with a newer than b, so the list reads
        // a.mp4, b.mp4.
        File a1 = write(disk, "Share/Videos/a.mp4", 300000, T0 + 1000);
        File b1 = write(disk, "Share/Videos/b.mp4", 200000, T0);
        BatteryFileActivity a = batteryFilesOnList();
        FileListLoader videos = loaded(a.currentFileSet, 2);

        // The first press turns on selection mode; the second press with nothing selected must not
        // open a transfer dialog.
        right(a, 0);
        assertTrue(a.fileSetController.isSelectionMode());
        right(a, 0);
        assertNull("nothing selected: nothing starts", a.transferDialog);
        tap(inPage(a.currentFileSet, R.id.list), "b.mp4");
        assertEquals(app.getString(R.string.dev_selected), a.titleView.getTitleValue());
        assertEquals(Arrays.asList("b.mp4"), names(a.fileSetController.getSelectedFiles()));
        // Tapping the title while it reads as shown here selects every listed file, in list order.
        assertEquals(app.getString(R.string.select_all), titleTap(a));
        assertEquals(Arrays.asList("a.mp4", "b.mp4"), names(a.fileSetController.getSelectedFiles()));

        right(a, 0);
        FileTransDialog d = a.transferDialog;
        assertEquals(FileTransDialog.ActionType.DOWNLOAD, d.actionType);
        awaitFinished(d, app.getString(R.string.trans_done));
        // After the batch: both files counted, bar full, the copies in the data folder byte for
        // byte the same, and selection mode left.
        assertEquals("2/2", text(d, R.id.tv_multimedia_count));
        assertEquals(1f, done(d), 0f);
        String data = DevManager.getInstance().getDataDir();
        assertSameBytes(a1, new File(data, "a.mp4"));
        assertSameBytes(b1, new File(data, "b.mp4"));
        assertFalse(a.fileSetController.isSelectionMode());
        d.findViewById(R.id.btn_left).performClick();
        assertFalse(d.isShowing());

        // Delete needs selection mode and a confirmed alert; afterwards only the device copy of b
        // is gone and the loader's list has dropped it.
        right(a, 0);
        tap(inPage(a.currentFileSet, R.id.list), "b.mp4");
        right(a, 1);
        answer(app.getString(R.string.trans_delete_confirm), DialogInterface.BUTTON_POSITIVE);
        await(() -> names(videos.getFiles()).equals(Arrays.asList("a.mp4")));
        assertFalse(b1.exists());
        assertTrue(a1.exists());
        assertEquals(1, ((AbsListView) inPage(a.currentFileSet, R.id.list)).getAdapter().getCount());
    }

    // ---------------------------------------------------------------- downloaded files

    @Test
    public void fromBatteryShowsTheDownloadsAsFileAlbumVideoAndListTabs() throws Exception {
        // Files are placed in the download folder: a picture in a sub-folder, a video, an audio
        // file, a text file and a dot-named picture.
        File data = new File(DevManager.getInstance().getDataDir());
        write(data, "p1.jpg", 10, T0 + 3000);
        write(data, "Trip/p2.png", 11, T0 + 5000);
        write(data, "clip.mp4", 12, T0 + 2000);
        write(data, "song.mp3", 13, T0);
        write(data, "notes.txt", 14, T0 + 1000);
        write(data, ".hidden.jpg", 15, T0);

        FromBatteryActivity a = fromBattery();
        // The file tab lists folders first, then files newest first by the T0 offsets; the
        // dot-named file is not shown.
        assertEquals(Arrays.asList("Trip", "p1.jpg", "clip.mp4", "notes.txt", "song.mp3"),
                names(loaded(a.currentFileSet, 5).getFiles()));

        a.findViewById(R.id.tab_album).performClick();
        // The album gathers pictures from sub-folders too: p2 (T0 + 5000) before p1 (T0 + 3000).
        assertEquals(Arrays.asList("p2.png", "p1.jpg"), names(loaded(a.currentFileSet, 2).getFiles()));

        a.findViewById(R.id.tab_video).performClick();
        assertEquals(Arrays.asList("clip.mp4"), names(loaded(a.currentFileSet, 1).getFiles()));
        AbsListView grid = inPage(a.currentFileSet, R.id.gv_file_image);
        assertEquals(1, grid.getAdapter().getCount());

        a.findViewById(R.id.tab_list).performClick();
        // The list tab shows only the files that are neither pictures nor videos, newest first.
        assertEquals(Arrays.asList("notes.txt", "song.mp3"), names(loaded(a.currentFileSet, 2).getFiles()));
        assertEquals(2, ((AbsListView) inPage(a.currentFileSet, R.id.list)).getAdapter().getCount());
    }

    @Test
    public void fromBatteryUploadsIntoTheTypeFoldersAskingBeforeOverwriteAndDeletesLocally() throws Exception {
        // Three local files, newest first photo, song, notes. The device already has a photo.jpg
        // and a song.mp3 in their type folders, so uploading both raises two overwrite prompts.
        File data = new File(DevManager.getInstance().getDataDir());
        File photo = write(data, "photo.jpg", 5000, T0 + 2000);
        File song = write(data, "song.mp3", 6000, T0 + 1000);
        File notes = write(data, "notes.txt", 700, T0);
        File there = write(disk, "Share/Pictures/photo.jpg", 10, T0);
        File oldSong = write(disk, "Share/Music/song.mp3", 20, T0);
        byte[] keptSong = Files.readAllBytes(oldSong.toPath());

        FromBatteryActivity a = fromBattery();
        FileListLoader files = loaded(a.currentFileSet, 3);
        right(a, 0);
        assertEquals(app.getString(R.string.select_all), titleTap(a));
        right(a, 0);
        FileTransDialog d = a.transDialog;
        assertEquals(FileTransDialog.ActionType.UPLOAD, d.actionType);
        // Yes for the photo, no for the song. The photo on the device takes the local bytes, the
        // device's song keeps its old bytes and the local song stays. notes.txt, which had no copy
        // on the device, lands in Share/Documents.
        overwrite("photo.jpg", "song.mp3");
        awaitFinished(d, app.getString(R.string.trans_done));
        assertSameBytes(photo, there);
        assertArrayEquals(keptSong, Files.readAllBytes(oldSong.toPath()));
        assertTrue(song.exists());
        assertSameBytes(notes, new File(disk, "Share/Documents/notes.txt"));
        d.findViewById(R.id.btn_left).performClick();

        // Deleting on this screen removes the local file; the loader then lists only the two files
        // left.
        right(a, 0);
        tap(inPage(a.currentFileSet, R.id.list), "notes.txt");
        right(a, 1);
        answer(app.getString(R.string.trans_delete_confirm), DialogInterface.BUTTON_POSITIVE);
        await(() -> names(files.getFiles()).equals(Arrays.asList("photo.jpg", "song.mp3")));
        assertFalse(notes.exists());
        assertTrue(photo.exists());
    }

    // ---------------------------------------------------------------- phone files

    /** A phone with a removable card: the system lists a second external files folder, on the card. */
    @Implements(className = "android.app.ContextImpl")
    public static class WithCard extends ShadowContextImpl {
        /**
         * Static, because the shadow instance is made by Robolectric; the test sets it before the
         * screen starts.
         */
        static File cardFiles;

        @Implementation
        @Override
        protected File[] getExternalFilesDirs(String type) {
            // First the usual files folder on the primary storage, then the card's folder, so the
            // screen sees two storage roots.
            return new File[] {getExternalFilesDir(type), cardFiles};
        }
    }

    @Test
    @Config(shadows = WithCard.class)
    public void phoneFilesBrowseFromTheStorageRootsUploadAndDeleteLocally() throws Exception {
        // A folder laid out as an app's files folder on a card, under the test's temporary folder,
        // and reported as mounted so that it counts as a root.
        WithCard.cardFiles = new File(tmp.newFolder("card"), "Android/data/com.jd.battery/files");
        ShadowEnvironment.setExternalStorageState(WithCard.cardFiles, Environment.MEDIA_MOUNTED);
        File memo = write(sdcard, "memo.txt", 900, T0 + 1000);
        write(sdcard, "DCIM/cam.jpg", 10, T0);

        PhoneFileActivity a = phoneFiles();
        // The two root labels are shown in the order that getExternalFilesDirs returns the
        // folders.
        assertEquals(Arrays.asList("手机内存", "SD卡"), names(loaded(a.fileFragment, 2).getFiles()));
        FileListLoader roots = a.fileFragment.getLoader();
        tap(inPage(a.fileFragment, R.id.list), "手机内存");
        await(() -> a.fileFragment.getLoader() != roots);
        FileListLoader phone = loaded(a.fileFragment, 2);
        // The primary root lists the sdcard folder: the DCIM folder first, then memo.txt.
        assertEquals(Arrays.asList("DCIM", "memo.txt"), names(phone.getFiles()));

        right(a, 0);
        tap(inPage(a.fileFragment, R.id.list), "memo.txt");
        right(a, 0);
        FileTransDialog d = a.transDialog;
        awaitFinished(d, app.getString(R.string.trans_done));
        // A text file uploaded from the phone goes into Share/Documents on the device, as on the
        // download-folder screen.
        assertSameBytes(memo, new File(disk, "Share/Documents/memo.txt"));
        d.findViewById(R.id.btn_left).performClick();

        right(a, 0);
        tap(inPage(a.fileFragment, R.id.list), "memo.txt");
        right(a, 1);
        answer(app.getString(R.string.trans_delete_confirm), DialogInterface.BUTTON_POSITIVE);
        await(() -> names(phone.getFiles()).equals(Arrays.asList("DCIM")));
        assertFalse(memo.exists());

        // Back from inside a root returns to the roots loader itself, not to a new listing.
        back(a);
        assertEquals(roots, a.fileFragment.getLoader());
    }

    // ---------------------------------------------------------------- the transfer dialog

    @Test
    public void transferShowsProgressAndStopsOnlyAfterTheConfirm() throws Exception {
        write(disk, "Share/Videos/big.mp4", 400000, T0);
        // Slows the device's transfer so the 400000-byte copy is still running when the progress
        // is checked; tearDown clears it.
        System.setProperty("wd.device.rate", "40000");
        BatteryFileActivity a = batteryFilesOnList();
        loaded(a.currentFileSet, 1);
        right(a, 0);
        tap(inPage(a.currentFileSet, R.id.list), "big.mp4");
        right(a, 0);
        FileTransDialog d = a.transferDialog;
        // The bar must have moved but not be full, so the hint, the 1/1 count and the two-part
        // size text are read mid-transfer.
        await(() -> done(d) > 0);
        assertTrue(done(d) < 1);
        assertEquals(app.getString(R.string.trans_downloading), text(d, R.id.tv_hint));
        assertEquals("1/1", text(d, R.id.tv_multimedia_count));
        assertTrue(text(d, R.id.tv_multimedia_size).matches(".+/.+"));

        View button = d.findViewById(R.id.btn_left);
        assertEquals(app.getString(R.string.trans_stop), text(d, R.id.btn_left));
        // Stop asks first; answering no keeps the button's stop label, and the bar must keep
        // growing afterwards.
        button.performClick();
        answer(app.getString(R.string.trans_stop_confirm), DialogInterface.BUTTON_NEGATIVE);
        assertEquals(app.getString(R.string.trans_stop), text(d, R.id.btn_left));
        float before = done(d);
        await(() -> done(d) > before);

        button.performClick();
        // Answering yes stops at once: the stopped hint and close label show, the partial file is
        // removed and selection mode ends. One more press closes the dialog.
        answer(app.getString(R.string.trans_stop_confirm), DialogInterface.BUTTON_POSITIVE);
        assertEquals(app.getString(R.string.trans_stopped), text(d, R.id.tv_hint));
        assertEquals(app.getString(R.string.trans_close), text(d, R.id.btn_left));
        File saved = new File(DevManager.getInstance().getDataDir(), "big.mp4");
        await(() -> !saved.exists() && !a.fileSetController.isSelectionMode());
        button.performClick();
        assertFalse(d.isShowing());
    }

    @Test
    public void downloadOverAnExistingCopyAsksThenOverwritesOrSkips() throws Exception {
        // Local copies of both files already exist in the download folder, so downloading both
        // asks twice.
        File a1 = write(disk, "Share/Videos/a.mp4", 3000, T0 + 1000);
        write(disk, "Share/Videos/b.mp4", 2000, T0);
        File data = new File(DevManager.getInstance().getDataDir());
        File oldA = write(data, "a.mp4", 10, T0);
        File oldB = write(data, "b.mp4", 20, T0);
        byte[] keptB = Files.readAllBytes(oldB.toPath());
        BatteryFileActivity a = batteryFilesOnList();
        loaded(a.currentFileSet, 2);
        right(a, 0);
        titleTap(a);
        right(a, 0);
        FileTransDialog d = a.transferDialog;
        overwrite("a.mp4", "b.mp4");
        awaitFinished(d, app.getString(R.string.trans_done));
        // Yes replaced the local a.mp4 with the device's bytes; no left b.mp4 as it was.
        assertSameBytes(a1, oldA);
        assertArrayEquals(keptB, Files.readAllBytes(oldB.toPath()));
        d.findViewById(R.id.btn_left).performClick();
    }

    @Test
    public void uploadWaitsWhileTheDeviceIsLostAndResumesOnLogin() throws Exception {
        File song = write(new File(DevManager.getInstance().getDataDir()), "song.mp3", 5000, T0);
        FromBatteryActivity a = fromBattery();
        loaded(a.currentFileSet, 1);
        // The device is lost before the batch starts, so the dialog must wait with the bar at 0
        // and nothing on the device.
        wifi(false);
        await(() -> DeviceManager.getInstance().getState() == DevState.NO_WIFI);

        right(a, 0);
        titleTap(a);
        right(a, 0);
        FileTransDialog d = a.transDialog;
        await(() -> app.getString(R.string.trans_wait_device).equals(text(d, R.id.tv_hint)));
        assertEquals(0f, done(d), 0f);
        File stored = new File(disk, "Share/Music/song.mp3");
        assertFalse(stored.exists());

        // When the device is back and logged in, the waiting batch runs to the end and the song
        // lands in Share/Music.
        wifi(true);
        awaitFinished(d, app.getString(R.string.trans_done));
        assertSameBytes(song, stored);

        // a later login leaves the finished batch alone
        wifi(false);
        await(() -> DeviceManager.getInstance().getState() == DevState.NO_WIFI);
        wifi(true);
        await(() -> DeviceManager.getInstance().getState() == DevState.LOGINED);
        shadowOf(getMainLooper()).idle();
        assertEquals(app.getString(R.string.trans_done), text(d, R.id.tv_hint));
        d.findViewById(R.id.btn_left).performClick();
        assertNotEquals(DevState.NO_WIFI, DeviceManager.getInstance().getState());
    }

    @Test
    public void uploadLeavesOutFilesOver4GBAndAnEmptyBatchClosesAtOnce() throws Exception {
        File huge = new File(DevManager.getInstance().getDataDir(), "huge.bin");
        // setLength makes a file of that length without writing data to it, so the test does not
        // have to write the content.
        try (RandomAccessFile sparse = new RandomAccessFile(huge, "rw")) {
            sparse.setLength(4187593114L);
        }
        FromBatteryActivity a = fromBattery();
        loaded(a.currentFileSet, 1);
        right(a, 0);
        titleTap(a);
        right(a, 0);
        // The only selected file is too big, so the batch has nothing left; after the count
        // message is answered the dialog is already closed and nothing is uploaded.
        answer("选择的文件中有1个文件过大（大于4G），请使用其他设备进行传输:)", DialogInterface.BUTTON_POSITIVE);
        assertFalse(a.transDialog.isShowing());
        assertFalse(new File(disk, "Share/huge.bin").exists());
    }
}
