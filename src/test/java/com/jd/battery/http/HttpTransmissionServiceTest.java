/*
 * Drives HttpTransmissionService the way the app does, through the static enqueue and callback
 * hooks, service commands and system broadcasts, against the cloud service the Stands class runs
 * in a temporary folder. Uploaded files are checked byte for byte in web/cloud and downloads in
 * the phone's storage. setUp resets the static queues, preferences and callback before each test
 * so that no test sees another's state. The helpers await and settled poll shared state while
 * idling the main looper, because the transfers run on other threads.
 */
package com.jd.battery.http;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.db.FileStateStore;
import com.jd.battery.db.UploadHistory;
import com.jd.battery.domain.JDFile;
import com.jd.battery.domain.UploadFileDetail;
import com.jd.battery.host.Stands;
import com.jd.battery.http.transfer.TransmissionCallback;
import com.jd.battery.http.transfer.TransmissionManager;
import com.jd.battery.json.DataMap;
import com.jd.battery.utils.DeviceInfo2;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;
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
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

/** The cloud transfer service, driven as its senders drive it, against the cloud-drive stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HttpTransmissionServiceTest {

    /**
     * The temporary root holds the stands' folders; files uploaded to the cloud appear under
     * web/cloud inside it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File cloud;
    private ServiceController<HttpTransmissionService> svc;
    /**
     * Progress callbacks can arrive from transfer threads while the test thread reads the list, so
     * a copy-on-write list is used.
     */
    private final List<JDFile> progress = new CopyOnWriteArrayList<>();

    /**
     * The stands are started before anything else because the service reaches them as soon as it
     * is created. The static queue, cloud list and preferences are cleared, because they outlive a
     * single test.
     */
    @Before
    public void setUp() throws Exception {
        Stands.start(tmp.getRoot());
        cloud = new File(tmp.getRoot(), "web/cloud");
        JDBaseActivity.getSharedPrefs().edit().clear().commit();
        TransmissionManager.clearAll();
        HttpTransmissionService.cloudFileList.clear();
        // Storage is marked mounted so that the service sees external storage as usable from the
        // start.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        HttpTransmissionService.setCallback(new TransmissionCallback() {
            @Override
            public void onProgress(JDFile file) {
                progress.add(file);
            }

            @Override
            public void onTransmissionStateChanged(boolean transferring) {
            }
        });
        // The callback is registered before create, so progress from the very first transfer is
        // recorded.
        svc = Robolectric.buildService(HttpTransmissionService.class).create();
    }

    /**
     * The callback and the current activity are static, so they are cleared here to keep them from
     * leaking into the next test.
     */
    @After
    public void tearDown() {
        HttpTransmissionService.setCallback(null);
        JDApplication.currentActivity = null;
        // The logout test already destroys the service itself; instance is then null, so it is not
        // destroyed a second time.
        if (HttpTransmissionService.instance != null) {
            svc.destroy();
        }
        TransmissionManager.clearAll();
        Stands.stop();
    }

    @Test
    public void queuedUploadsLandInTheCloudFolderWithProgressAndState() throws Exception {
        byte[] big = bytes(1300 * 1024);
        byte[] small = bytes(5000);
        JDFile a = JDFile.getUploadJdFile(local("a.bin", big).getPath(), -1L);
        JDFile b = JDFile.getUploadJdFile(local("b.txt", small).getPath(), -1L);
        HttpTransmissionService.enqueueFiles(new ArrayList<>(Arrays.asList(a, b)));
        await(() -> a.getIsFinished() == JDFile.TRANS_COMPLETE && b.getIsFinished() == JDFile.TRANS_COMPLETE);
        assertArrayEquals(big, Files.readAllBytes(new File(cloud, "a.bin").toPath()));
        assertArrayEquals(small, Files.readAllBytes(new File(cloud, "b.txt").toPath()));
        assertEquals(big.length, a.getUploadedLength());
        assertEquals(JDFile.TRANS_UPLOAD, a.getOperateType());
        assertTrue("progress reported while sending", progress.stream().filter(f -> f == a).count() >= 2);
        assertTrue(FileStateStore.loadUnfinished().isEmpty());
        assertTrue(TransmissionManager.getTransmissionFiles().isEmpty());
    }

    @Test
    public void aSuffixRangeAsksForTheLastBytesOfTheFile() {
        JDFile file = new JDFile();
        file.setFileLength(1000L);
        UploadFileDetail detail = new UploadFileDetail(file, new DataMap("{\"status\":1,\"Range\":\"-100\"}"));
        assertEquals(900L, (long) detail.getStartPosition());
        assertEquals(100L, (long) detail.getBolockSize());
    }

    @Test
    public void emergencyTaskDownloadsACloudFileToThePhone() throws Exception {
        new File(cloud, "docs").mkdirs();
        byte[] data = bytes(700 * 1024);
        Files.write(new File(cloud, "docs/x.pdf").toPath(), data);
        JDFile file = new JDFile(cloudList().getArray("list").get(0));
        List<JDFile> finished = new CopyOnWriteArrayList<>();
        svc.get().setListener(new TransferCallback() {
            public void onTransferAdded(JDFile f) {
            }

            public void onTransferFailed(JDFile f, int code, String reason) {
            }

            public void onTransferFinished(JDFile f) {
                finished.add(f);
            }
        });
        svc.withIntent(new Intent(app, HttpTransmissionService.class).setAction(HttpTransmissionService.ACTION_ADD_EMERGENCY_TASK)
                .putExtra("transmission_file", file)).startCommand(0, 1);
        await(() -> !finished.isEmpty());
        File saved = finished.get(0).getSaveFile();
        assertTrue(saved.getPath(), saved.getPath().startsWith(new File(Environment.getExternalStorageDirectory(), "cloud").getPath()));
        assertArrayEquals(data, Files.readAllBytes(saved.toPath()));
        assertEquals(JDFile.TRANS_DOWNLOAD, finished.get(0).getOperateType());
    }

    @Test
    public void pauseResumeAndCancel() throws Exception {
        byte[] data = bytes(8 * 1024 * 1024);
        HttpTransmissionService service = svc.get();
        JDFile one = JDFile.getUploadJdFile(local("big.bin", data).getPath(), -1L);
        HttpTransmissionService.enqueueFiles(new ArrayList<>(Arrays.asList(one)));
        await(() -> one.getUploadedLength() > 0);
        service.pauseTransmission(one);
        assertEquals(JDFile.PAUSE_STATE, one.getTransmissionState());
        long at = settled(one);
        assertTrue(at < data.length);
        assertFalse(new File(cloud, "big.bin").exists());
        service.resumeAll();
        await(() -> one.getIsFinished() == JDFile.TRANS_COMPLETE);
        assertArrayEquals(data, Files.readAllBytes(new File(cloud, "big.bin").toPath()));

        JDFile two = JDFile.getUploadJdFile(local("big2.bin", data).getPath(), -1L);
        HttpTransmissionService.enqueueFiles(new ArrayList<>(Arrays.asList(two)));
        await(() -> two.getUploadedLength() > 0);
        // Cancelling must also drop the file from the queue and from the stored unfinished state.
        service.removeFile(two);
        settled(two);
        assertFalse(new File(cloud, "big2.bin").exists());
        assertTrue(TransmissionManager.getTransmissionFiles().isEmpty());
        assertTrue(FileStateStore.loadUnfinished().isEmpty());
    }

    @Test
    public void loginFetchesTheAlbumAndBacksUpCameraPhotosLogoutClearsTheQueue() throws Exception {
        // The sign-in happens on a screen: the device id is read through it.
        JDApplication.currentActivity = Robolectric.buildActivity(JDBaseActivity.class).get();
        String uuid = DeviceInfo2.getUuid();
        JsonHttpClient.send("POST", "http://cloud-api.example/lg/login.html", new JSONObject().put("loginName", "u").put("uuId", uuid), null);
        JDBaseActivity.getSharedPrefs().edit().putBoolean("later_to_say", false).commit();
        ((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(true);
        File photo = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/p.jpg");
        File other = new File(Environment.getExternalStorageDirectory(), "Download/q.jpg");
        photo.getParentFile().mkdirs();
        other.getParentFile().mkdirs();
        Files.write(photo.toPath(), bytes(90000));
        Files.write(other.toPath(), bytes(100));
        // Registering under the "media" authority makes the service's media-store query return
        // exactly these two rows, whatever query it sends.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() {
                return true;
            }

            public Cursor query(Uri u, String[] p, String s, String[] a, String o) {
                MatrixCursor c = new MatrixCursor(new String[] {"_id", "_data", "datetaken"});
                c.addRow(new Object[] {1, photo.getPath(), System.currentTimeMillis()});
                c.addRow(new Object[] {2, other.getPath(), System.currentTimeMillis()});
                return c;
            }

            public String getType(Uri u) {
                return null;
            }

            public Uri insert(Uri u, ContentValues v) {
                return null;
            }

            public int delete(Uri u, String s, String[] a) {
                return 0;
            }

            public int update(Uri u, ContentValues v, String s, String[] a) {
                return 0;
            }
        });
        // Each command gets its own start id (2 here, 3 at logout), as the system would give.
        svc.withIntent(new Intent(app, HttpTransmissionService.class).setAction(HttpTransmissionService.ACTION_LOGIN_SUCCESSFULLY_TASK)).startCommand(0, 2);
        File backed = new File(cloud, "手机相册/p.jpg");
        await(() -> backed.length() == 90000);
        assertEquals(uuid, HttpTransmissionService.cloudFileList.get(0).getString("uuId"));
        assertTrue(HttpTransmissionService.isFileInCloudAlbum(HttpTransmissionService.cloudFileList.get(0).getLong("fileId")));
        assertFalse(new File(cloud, "手机相册/q.jpg").exists());
        // The upload history keys the backed-up photo by the digest JDFile computes and by its
        // path.
        await(() -> UploadHistory.isUploaded(new JDFile(photo.getPath(), 1L).getUploadFileJmd(), photo.getPath()));

        JDFile queued = JDFile.getUploadJdFile(local("later.bin", bytes(8 * 1024 * 1024)).getPath(), -1L);
        HttpTransmissionService.enqueueFiles(new ArrayList<>(Arrays.asList(queued)));
        await(() -> queued.getUploadedLength() > 0);
        svc.withIntent(new Intent(app, HttpTransmissionService.class).setAction(HttpTransmissionService.ACTION_LOGOUT_SUCCESSFULLY_TASK)).startCommand(0, 3);
        assertTrue(TransmissionManager.getTransmissionFiles().isEmpty());
        assertEquals("", JDApplication.getAppPrefs().getString("cloud_flag", null));
        assertTrue(shadowOf(svc.get()).isStoppedBySelf());
        svc.destroy();
        assertTrue(settled(queued) < 8 * 1024 * 1024);
        assertFalse(new File(cloud, "later.bin").exists());
    }

    @Test
    public void mediaAndConnectivityReceiversPauseAndWakeTheWork() throws Exception {
        byte[] data = bytes(8 * 1024 * 1024);
        JDFile one = JDFile.getUploadJdFile(local("m.bin", data).getPath(), -1L);
        HttpTransmissionService.enqueueFiles(new ArrayList<>(Arrays.asList(one)));
        await(() -> one.getUploadedLength() > 0);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_UNMOUNTED, Uri.parse("file:///sdcard")));
        assertTrue(settled(one) < data.length);
        app.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED, Uri.parse("file:///sdcard")));
        await(() -> one.getIsFinished() == JDFile.TRANS_COMPLETE);
        assertArrayEquals(data, Files.readAllBytes(new File(cloud, "m.bin").toPath()));

        JDFile two = JDFile.getUploadJdFile(local("n.bin", data).getPath(), -1L);
        HttpTransmissionService.enqueueFiles(new ArrayList<>(Arrays.asList(two)));
        await(() -> two.getUploadedLength() > 0);
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = cm.getActiveNetworkInfo();
        // A null active network is what a device without a connection reports; the original info
        // is kept so it can be restored.
        shadowOf(cm).setActiveNetworkInfo(null);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        assertTrue(settled(two) < data.length);
        shadowOf(cm).setActiveNetworkInfo(network);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        await(() -> two.getIsFinished() == JDFile.TRANS_COMPLETE);
        assertArrayEquals(data, Files.readAllBytes(new File(cloud, "n.bin").toPath()));
    }

    private static byte[] bytes(int n) {
        // Seeding Random with the length makes the content repeatable: two calls with the same n
        // give the same bytes.
        byte[] b = new byte[n];
        new Random(n).nextBytes(b);
        return b;
    }

    private static File local(String name, byte[] data) throws Exception {
        // Local files go under t/ in the phone's external storage, which is where the service
        // reads uploads from.
        File f = new File(Environment.getExternalStorageDirectory(), "t/" + name);
        f.getParentFile().mkdirs();
        Files.write(f.toPath(), data);
        return f;
    }

    /** The documents the stand-in finds, as the cloud-files screen asks for them. */
    private static DataMap cloudList() throws Exception {
        // The one-element array lets the callback hand its result out of the anonymous class. It
        // is read right after send returns, so the value is there only if the callback has already
        // run; an error reply fails the test at once.
        DataMap[] out = new DataMap[1];
        JsonHttpClient.send("POST", "http://files.example/s2c/filterFile.html", new JSONObject().put("filterKey", 3).put("keyword", ""), new JsonCallback() {
            public void onSuccess(DataMap result) {
                out[0] = result;
            }

            public void onError(int code, String info) {
                throw new AssertionError(info);
            }
        });
        return out[0];
    }

    /** Waits until the file's uploaded length stands still for half a second and returns it. */
    private static long settled(JDFile f) throws Exception {
        // last[0] holds the last length seen and last[1] the time it changed. Starting at -1 makes
        // the first reading always count as a change. For example, with lengths 0, 4096, 4096 and
        // so on, the method returns 4096 once it has stayed the same for more than 500 ms.
        long[] last = {-1, 0};
        await(() -> {
            long now = f.getUploadedLength();
            if (now != last[0]) {
                last[0] = now;
                last[1] = System.currentTimeMillis();
                return false;
            }
            return System.currentTimeMillis() - last[1] > 500;
        });
        return last[0];
    }

    /** Idles the main looper until done, at most 30 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        // Each round runs the tasks posted to the main looper, because results from worker threads
        // are delivered there. It sleeps 20 ms so the workers can progress, and fails with "not
        // done in 30 s" once the deadline passes.
        long end = System.currentTimeMillis() + 30000;
        while (true) {
            shadowOf(getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("not done in 30 s", System.currentTimeMillis() < end);
            Thread.sleep(20);
        }
    }
}
