/*
 * Calls DevManager's device operations the way the screens do. First, connect() writes
 * device.properties for the power bank that Stands runs, starts DeviceManager's session and
 * reports WiFi up. Each call gets a Reply that records its callbacks; done() polls the main looper
 * until a completion arrives, and ok() or failure() then assert which kind it was. Results are
 * checked against the files the test wrote into the bank's disk folder, or against the properties
 * the bank saved back. The managers are singletons that outlive a test, so tearDown removes this
 * test's listeners and clears the transfer rate.
 */
package com.jd.battery.dev;

import static android.os.Looper.getMainLooper;
import static com.jd.battery.host.Stands.await;
import static com.jd.battery.host.Stands.device;
import static com.jd.battery.host.Stands.props;
import static com.jd.battery.host.Stands.wifi;
import static com.jd.battery.host.Stands.write;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;

import com.jd.battery.dev.batt.BattInfoListener;
import com.jd.battery.dev.batt.BattInfoManager;
import com.jd.battery.dev.batt.JDBattInfo;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.dev.batt.JDevChargeInfo.ChargeState;
import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.file.JFile;
import com.jd.battery.file.JLocalFile;
import com.jd.battery.host.Stands;
import com.wd.jnibean.receivestruct.receivesystemstruct.DevInfo;
import com.wd.jnibean.receivestruct.receivesystemstruct.UpdatePartinfo;
import com.wd.jnibean.receivestruct.receivewifinetstruct.ApInfo;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiApList;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The device operations as the screens call them, against the stand-in power bank on a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class DevManagerTest {

    /**
     * A fixed time in epoch milliseconds; file times are set relative to it so listing order and
     * reported times can be asserted exactly.
     */
    static final long T0 = 1700000000000L;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private final DevManager dev = DevManager.getInstance();
    /**
     * Filled by told with every state DeviceManager reports, in order.
     */
    private final List<DevState> states = new ArrayList<>();
    private final StateListener told = states::add;
    /**
     * Copy-on-write because readings may be added from another thread while the test reads them; a
     * null entry marks the reading cleared when WiFi drops.
     */
    private final List<JDBattInfo> infos = new CopyOnWriteArrayList<>();
    private final BattInfoListener battListener = infos::add;
    private File disk;
    private File phone;

    @Before
    public void setUp() throws Exception {
        System.setProperty("wd.device.http.port", "0");
        disk = Stands.start(tmp.getRoot());
        phone = tmp.newFolder("phone");
    }

    @After
    public void tearDown() {
        BattInfoManager.getInstance().removeListener(battListener);
        DeviceManager.getInstance().removeListener(told);
        System.clearProperty("wd.device.rate");
        Stands.stop();
    }

    /** Starts the app's device session (as HomeActivity does), reports WiFi up and waits for the login's outcome. */
    private DevState connect(String... props) throws Exception {
        // The bank's settings are written first so the login sees them; with no props the login
        // succeeds.
        device(disk, props);
        DeviceManager.getInstance().init(app);
        DeviceManager.getInstance().addListener(told);
        wifi(true);
        // More than two states are needed because NO_WIFI and CONNECTING come first; the wait ends
        // at the first outcome, which is LOGINED, LOGIN_FAIL or NO_DEV.
        await(0, () -> states.size() > 2 && (last(states) == DevState.LOGINED || last(states) == DevState.LOGIN_FAIL
                || last(states) == DevState.NO_DEV));
        return last(states);
    }

    private static <T> T last(List<T> list) {
        return list.get(list.size() - 1);
    }

    /** Records what a DevCallback is told; progress comes on the device's thread, the rest on the main looper. */
    static final class Reply implements DevCallback {
        /**
         * progress is copy-on-write and the other fields are volatile because onProgress runs on
         * the device's thread while the test thread polls.
         */
        final List<Integer> progress = new CopyOnWriteArrayList<>();
        volatile boolean done;
        volatile Object result;
        volatile Integer fail;
        /**
         * Stays -1 until completion, then holds how many progress reports had arrived by then, so
         * reports that come later can be detected.
         */
        volatile int progressAtEnd = -1;

        public void onSuccess(Object r) {
            result = r;
            end();
        }

        public void onFail(int code) {
            fail = code;
            end();
        }

        public void onException(Exception e) {
            // An exception is recorded as failure code Integer.MIN_VALUE, so ok() and failure()
            // treat it like onFail.
            fail = Integer.MIN_VALUE;
            end();
        }

        public void onProgress(int percent, int speed) {
            progress.add(percent);
        }

        private void end() {
            // Written before done is set, so a poller that sees done through the volatile read
            // also sees this count.
            progressAtEnd = progress.size();
            done = true;
        }
    }

    private static Reply done(Reply r) throws InterruptedException {
        await(0, () -> r.done);
        return r;
    }

    @SuppressWarnings("unchecked")
    private static <T> T ok(Reply r) throws InterruptedException {
        // Any failure, an exception included, stops the test with "failed"; the result is cast
        // unchecked to whatever type the caller assigns it to.
        assertNull("failed", done(r).fail);
        return (T) r.result;
    }

    private static int failure(Reply r) throws InterruptedException {
        assertNotNull("should fail", done(r).fail);
        return r.fail;
    }

    /** Progress in percent, rising to 100, all of it before the completion. */
    private static void assertProgressThenDone(Reply r) {
        assertFalse(r.progress.isEmpty());
        // Equal counts mean no progress arrived after the completion. The last report must be 100
        // and each must exceed the one before: 20, 55, 100 passes, while 20, 20, 100 does not.
        assertEquals(r.progress.size(), r.progressAtEnd);
        assertEquals(100, (int) last(r.progress));
        for (int i = 1; i < r.progress.size(); i++) {
            assertTrue(r.progress.get(i) > r.progress.get(i - 1));
        }
    }

    private static Reply start(DevTask task) {
        Reply r = new Reply();
        // The listener is attached before start, so no early callback is missed.
        task.addListener(r);
        task.start();
        return r;
    }

    private List<JFile> list(String dir, int pageSize, int pageNo) throws Exception {
        Reply r = new Reply();
        // pageNo counts from zero, so listFolder(dir, 2, 2) asks for the third page.
        dev.listFolder(app, dir, pageSize, pageNo, r);
        return ok(r);
    }

    private JDBattInfo reading() throws Exception {
        Reply r = new Reply();
        dev.getBatteryInfo(app, r);
        return ok(r);
    }

    @Test
    public void wifiUpSearchesLogsInAndTellsListeners() throws Exception {
        assertEquals(DevState.LOGINED, connect());
        assertEquals(DevState.NO_WIFI, states.get(0));
        assertEquals(DevState.CONNECTING, states.get(1));
        assertEquals(DevState.LOGINED, DeviceManager.getInstance().getState());
        // The bank answers on the loopback address under its own name, and the share root is the
        // device path that the file paths below start with.
        assertEquals("PB-S1-000001", DeviceManager.getInstance().getDevice().getName());
        assertEquals("127.0.0.1", DeviceManager.getInstance().getDevice().getAddress());
        assertEquals("/data/UsbDisk1/Volume1/Share/", dev.getShareRoot());
    }

    @Test
    public void wrongDevicePasswordFailsTheLogin() throws Exception {
        // A password that differs from the bank's fails the login, with no LOGINED state before
        // it.
        assertEquals(DevState.LOGIN_FAIL, connect("user.password=secret"));
        assertEquals(DevState.LOGIN_FAIL, DeviceManager.getInstance().getState());
        assertFalse(states.contains(DevState.LOGINED));
        retriedAfterFiveSeconds();
    }

    @Test
    public void noDeviceIsReportedAndSearchedAgain() throws Exception {
        assertEquals(DevState.NO_DEV, connect("power=off"));
        retriedAfterFiveSeconds();
    }

    private void retriedAfterFiveSeconds() throws Exception {
        // Emptying device.properties removes the wrong password or power=off, so the retry that
        // comes 5 s after a failure can succeed; the looper clock is stepped 100 ms at a time to
        // reach it.
        Files.write(new File(disk, "device.properties").toPath(), new byte[0]);
        await(100, () -> last(states) == DevState.LOGINED); // the retry comes 5 s after the failure
    }

    @Test
    public void listsAFolderPageByPage() throws Exception {
        connect();
        File videos = new File(disk, "Share/Videos");
        new File(videos, "Trips").mkdirs();
        // Trips has the oldest time, T0, yet is listed first, so folders come before files. The
        // files follow newest first: z.avi at T0+180 s, my clip+1.mp4 at T0+120 s, x.mp4 at T0+60
        // s.
        new File(videos, "Trips").setLastModified(T0);
        write(videos, "x.mp4", 10, T0 + 60000);
        // The space and plus in the name check that names pass to and from the device unchanged.
        write(videos, "my clip+1.mp4", 20, T0 + 120000);
        write(videos, "z.avi", 30, T0 + 180000);
        // Share folder 1 is Share/Videos, as the expected path of z.avi shows.
        String dir = dev.getShareFolder(1);

        List<JFile> first = list(dir, 2, 0);
        List<JFile> second = list(dir, 2, 1);
        assertEquals(2, first.size());
        assertEquals(2, second.size());
        // Four entries in pages of two: pages 0 and 1 are full and page 2 is empty.
        assertTrue(list(dir, 2, 2).isEmpty());

        JFile trips = first.get(0), z = first.get(1), clip = second.get(0), x = second.get(1);
        assertEquals("Trips", trips.getName());
        assertTrue(trips.isDir());
        // A folder reports size 0.
        assertEquals(0, trips.getSize());
        assertEquals("z.avi", z.getName());
        assertEquals("my clip+1.mp4", clip.getName());
        assertEquals("x.mp4", x.getName());
        assertFalse(clip.isDir());
        assertEquals(20, clip.getSize());
        assertEquals(30, z.getSize());
        assertEquals(T0 + 120000, clip.getTime());
        assertEquals(T0 + 60000, x.getTime());
        assertEquals("/data/UsbDisk1/Volume1/Share/Videos/z.avi", z.getPath());
    }

    @Test
    public void listsTheDevicePicturesByCategory() throws Exception {
        connect();
        write(disk, "Share/Pictures/b.jpg", 11, T0);
        write(disk, "Share/Pictures/notes.txt", 5, T0);
        write(disk, "Share/Documents/scan.png", 12, T0);
        write(disk, "Share/Pictures/a.png", 13, T0);

        Reply first = new Reply(), second = new Reply();
        // Type 2 selects pictures from any folder, as scan.png in Documents shows, and notes.txt
        // is left out; with a page size of 2, the pages hold 2 entries and then 1.
        dev.listFilesByType(app, 2, 2, 0, first);
        List<JFile> page1 = ok(first);
        dev.listFilesByType(app, 2, 2, 1, second);
        List<JFile> page2 = ok(second);
        assertEquals(2, page1.size());
        assertEquals(1, page2.size());
        assertEquals("a.png", page1.get(0).getName());
        assertEquals(13, page1.get(0).getSize());
        assertEquals(T0, page1.get(0).getTime());
        assertEquals("/data/UsbDisk1/Volume1/Share/Pictures/a.png", page1.get(0).getPath());
        assertEquals("b.jpg", page1.get(1).getName());
        assertEquals("scan.png", page2.get(0).getName());
    }

    @Test
    public void uploadsAPhoneFileAfterTheOverwriteCheckAndRefusesOneOver4GiB() throws Exception {
        connect();
        File song = write(phone, "song.mp3", 200000, T0);
        JFile file = new JLocalFile(song);
        Reply absent = new Reply();
        // Before the upload, findFile fails because the file is not on the bank yet.
        dev.findFile(file, absent);
        failure(absent);

        Reply up = start(file.upload());
        ok(up);
        assertProgressThenDone(up);
        // The upload is placed by file type, so an mp3 lands in Share/Music.
        File stored = new File(disk, "Share/Music/song.mp3");
        assertArrayEquals(Files.readAllBytes(song.toPath()), Files.readAllBytes(stored.toPath()));

        Reply exists = new Reply();
        dev.findFile(file, exists);
        ok(exists);

        JFile huge = new JLocalFile(write(phone, "huge.mp4", 10, T0)) {
            @Override
            public long getSize() {
                // Only the reported size changes; the file on disk is 10 bytes.
                return 4187593114L;
            }
        };
        Reply refused = start(huge.upload());
        // fail is read without waiting, so the refusal with -100 has been reported before start
        // returns.
        assertEquals(Integer.valueOf(-100), refused.fail);
        // The sleep and a looper run give any stray transfer time to show up before the test
        // checks that nothing was written or reported.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertFalse(new File(disk, "Share/Videos/huge.mp4").exists());
        assertTrue(refused.progress.isEmpty());
    }

    @Test
    public void downloadsADeviceFileIntoTheDataFolderAndStopCancelsOne() throws Exception {
        connect();
        File src = write(disk, "Share/Videos/clip.mp4", 300000, T0);
        JFile file = list(dev.getShareFolder(1), 20, 0).get(0);

        Reply down = start(file.download());
        ok(down);
        assertProgressThenDone(down);
        // getDataDir() ends with a separator, as this plain concatenation needs.
        File saved = new File(dev.getDataDir() + "clip.mp4");
        assertArrayEquals(Files.readAllBytes(src.toPath()), Files.readAllBytes(saved.toPath()));

        saved.delete();
        // Slows the transfer so it is still running when stop is called; tearDown clears the
        // property.
        System.setProperty("wd.device.rate", "40000");
        DevTask slow = file.download();
        Reply cancelled = start(slow);
        // stop comes after the first progress report, so the transfer had really started.
        await(0, () -> !cancelled.progress.isEmpty());
        slow.stop();
        // A stopped download ends in onFail with 20000015, short of 100 percent, and the partly
        // written file is gone.
        assertEquals(20000015, failure(cancelled));
        assertTrue(last(cancelled.progress) < 100);
        assertFalse(saved.exists());
    }

    @Test
    public void deletesADeviceFileAndAnswersAnErrorForAMissingOne() throws Exception {
        connect();
        File old = write(disk, "Share/Documents/old.txt", 4, T0);
        // Share folder 4 is Share/Documents, which holds only old.txt.
        JFile file = list(dev.getShareFolder(4), 20, 0).get(0);
        Reply del = new Reply();
        assertTrue(file.del(del));
        ok(del);
        assertFalse(old.exists());

        Reply again = new Reply();
        file.del(again);
        // A second delete of the now missing file fails with 404.
        assertEquals(404, failure(again));
    }

    @Test
    public void reportsDiskTotalAndUsed() throws Exception {
        connect("disk.capacity.mb=1000");
        // 2,031,616 bytes are written, yet the used space is expected to be 2,097,152, exactly 2
        // MiB; the total is the configured 1000 times 1024 times 1024.
        write(disk, "Share/Videos/big.mp4", 2 * 1024 * 1024 - 65536, T0);
        Reply r = new Reply();
        dev.queryDiskSpace(app, r);
        DiskSpace space = ok(r);
        assertEquals(1000L * 1024 * 1024, space.getTotal());
        assertEquals(2L * 1024 * 1024, space.getUsed());
    }

    @Test
    public void batteryReadingsReachListenersWhileLoggedInAndHistoryIsRecorded() throws Exception {
        // With battery.capacity=0, the reading gives 5000 for capacity, and 55 percent arrives as
        // the fraction 0.55.
        connect("battery.percent=55", "battery.charging=1", "battery.capacity=0", "usb.state=1", "charge.mode=slow");
        BattInfoManager.getInstance().addListener(battListener);
        // Null readings may be delivered, so the wait is for a latest reading that is not null.
        await(0, () -> !infos.isEmpty() && last(infos) != null);
        JDBattInfo info = last(infos);
        assertEquals(5000, info.getCapacity());
        assertEquals(0.55f, info.getChargeInfo().getBatteryQuantity(), 0.001f);
        assertEquals(ChargeState.CHARGING, info.getChargeInfo().getChargeState());
        assertEquals(UsbState.SLOW, info.getChargeInfo().getUsbState());

        Reply r = new Reply();
        dev.getChargeHistory(app, r);
        List<JDevChargeInfo> history = ok(r);
        JDevChargeInfo now = last(history);
        assertEquals(0.55f, now.getBatteryQuantity(), 0.001f);
        assertEquals(UsbState.SLOW, now.getUsbState());
        // The newest history entry is expected to be about 30 s old, give or take 5 s.
        assertEquals(System.currentTimeMillis() - 30000, now.getTime(), 5000);

        // Dropping WiFi gives listeners a null reading and sets the state to NO_WIFI.
        wifi(false);
        await(0, () -> last(infos) == null);
        assertEquals(DevState.NO_WIFI, last(states));
    }

    @Test
    public void quickChargeShowsInTheNextReading() throws Exception {
        connect("charge.mode=slow");
        // reading() fetches a fresh battery reading, so the USB state is seen both before and
        // after setUsbState.
        assertEquals(UsbState.SLOW, reading().getChargeInfo().getUsbState());
        Reply r = new Reply();
        dev.setUsbState(app, UsbState.QUICK, r);
        ok(r);
        assertEquals(UsbState.QUICK, reading().getChargeInfo().getUsbState());
    }

    @Test
    public void deviceInfoFirmwareUpdateInfoUploadAndFlash() throws Exception {
        // The version and update path are written as the bank's settings, and getDevInfo and
        // getUpdatePartInfo report them back.
        connect("version=2.000.070", "update.path=/fw/2.000.071");
        Reply info = new Reply(), update = new Reply();
        dev.getDevInfo(info);
        DevInfo devInfo = ok(info);
        assertEquals("S1", devInfo.getName());
        assertEquals("2.000.070", devInfo.getVersion());
        dev.getUpdatePartInfo(update);
        assertEquals("/fw/2.000.071", ((UpdatePartinfo) ok(update)).mPath);

        Reply early = new Reply();
        // Flashing fails while no firmware image has been uploaded.
        dev.flashFirmware(early);
        failure(early);

        File fw = write(phone, "fw-7688-SD-EleCloud-S1-2.000.068", 100000, T0);
        Reply up = new Reply();
        // upgrade() copies the image into .vst/upgrade under its own name; after that, flashing
        // succeeds.
        new JLocalFile(fw).upgrade(up).start();
        ok(up);
        assertProgressThenDone(up);
        assertArrayEquals(Files.readAllBytes(fw.toPath()),
                Files.readAllBytes(new File(disk, ".vst/upgrade/" + fw.getName()).toPath()));

        Reply flash = new Reply();
        dev.flashFirmware(flash);
        ok(flash);
    }

    @Test
    public void listsTheNetworksTheDeviceSeesAndJoinsOne() throws Exception {
        connect();
        Reply scan = new Reply();
        dev.scanAps(scan);
        List<ApInfo> aps = ((WifiApList) ok(scan)).getApInfoList();
        // Three networks: HomeWiFi comes first with default 1, Office second with 0.
        assertEquals(3, aps.size());
        assertEquals("HomeWiFi", aps.get(0).getWifiInfo().getSSID());
        assertEquals(1, aps.get(0).getDefault());
        assertEquals("Office", aps.get(1).getWifiInfo().getSSID());
        assertEquals(0, aps.get(1).getDefault());

        ApInfo office = aps.get(1);
        // The password is set on the scanned entry itself before that entry goes to connectAp.
        office.getWifiInfo().setPasswd("officepass");
        Reply join = new Reply();
        dev.connectAp(office, join);
        // The reply is the refreshed list: Office now has default 1 and HomeWiFi 0, and the bank
        // stores Office as ap.current.
        List<ApInfo> after = ((WifiApList) ok(join)).getApInfoList();
        assertEquals(1, after.get(1).getDefault());
        assertEquals(0, after.get(0).getDefault());
        assertEquals("Office", props(disk).getProperty("ap.current"));
    }

    @Test
    public void changesTheHotspotButRefusesAnUnchangedOne() throws Exception {
        connect("wifi.ssid=PowerBank-S1", "wifi.password=12345678");
        Reply same = new Reply();
        dev.setWifiSettings(app, "PowerBank-S1", "12345678", same);
        // An SSID and password equal to the current ones fail with code 1; new values are then
        // saved into the bank's properties.
        assertEquals(1, failure(same));

        Reply change = new Reply();
        dev.setWifiSettings(app, "MyBank", "secret99", change);
        ok(change);
        assertEquals("MyBank", props(disk).getProperty("wifi.ssid"));
        assertEquals("secret99", props(disk).getProperty("wifi.password"));
    }
}
