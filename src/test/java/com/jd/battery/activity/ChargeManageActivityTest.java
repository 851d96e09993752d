/*
 * Robolectric tests of ChargeManageActivity. Each integration test writes device properties, sets
 * the phone's battery level and plug type, starts Home, waits for login and then opens the screen,
 * waiting with HomeTest.await until the shown text or state matches. They check how stored and
 * live samples split into mode segments, the chart's time ratio and the usage times, the switch's
 * request-and-confirm cycle with its two-minute timeout, and the status text as USB output, plug
 * and Wi-Fi change. The last test calls buildSegments directly on an activity made with plain new.
 */
package com.jd.battery.activity;

import static android.os.Looper.getMainLooper;
import static com.jd.battery.activity.HomeTest.await;
import static com.jd.battery.activity.HomeTest.phone;
import static com.jd.battery.activity.HomeTest.started;
import static com.jd.battery.host.Stands.device;
import static com.jd.battery.host.Stands.wifi;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.BatteryManager;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.db.ChargeHistoryDao;
import com.jd.battery.dev.ChargeSample;
import com.jd.battery.dev.ChargeSession;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.host.Stands;
import com.jd.battery.power.BatteryReceiverTest;
import com.jd.battery.view.LoadingView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Charge management as Home's battery page opens it, against the stand-in power bank. */
@RunWith(RobolectricTestRunner.class)
public class ChargeManageActivityTest {

    /**
     * One minute in milliseconds, for placing stored samples in the past.
     */
    static final long MIN = 60000;

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Folder returned by Stands.start; the switch test reads its device.properties file.
     */
    private File disk;
    /**
     * Both controllers stay null in tests that never build that screen, and tearDown checks before
     * destroying.
     */
    private ActivityController<HomeActivity> homeController;
    private ActivityController<ChargeManageActivity> controller;
    private ChargeManageActivity charge;

    @Before
    public void setUp() throws Exception {
        System.setProperty("wd.device.http.port", "0");
        disk = Stands.start(tmp.getRoot());
        // Phone storage points at an empty folder under tmp and reports mounted, so no files carry
        // over between tests.
        ShadowEnvironment.setExternalStorageDirectory(tmp.newFolder("sdcard").toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        BatteryReceiverTest.freshProcess();
        // the battery page's pulse and ring animations restart themselves: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // The charge screen goes first, then Home, which is finished before its lifecycle is wound
        // down.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        if (homeController != null) {
            homeController.get().finish();
            homeController.pause().stop().destroy();
        }
        Stands.stop();
        // The paused flag is static, so it is restored for whatever runs next.
        ShadowChoreographer.setPaused(false);
    }

    /** Home, logged in, with the phone charging from the power bank; its battery page's button opens charge management. */
    private void open(String... deviceProps) throws Exception {
        // The properties are in place before Home starts, so the first device reading already
        // carries them.
        device(disk, deviceProps);
        phone(app, 50, BatteryManager.BATTERY_PLUGGED_AC);
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = homeController.get();
        wifi(true);
        await(() -> DeviceManager.getInstance().getState() == DevState.LOGINED);
        TextView button = home.mobileBatteryFragment.getView().findViewById(R.id.btn);
        // Drains the activities Home started on launch, so the queue holds nothing older than the
        // click below.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        // performClick runs only once the button is visible, and the wait ends on the first click
        // that a listener handles.
        await(() -> button.getVisibility() == View.VISIBLE && button.performClick()); // it opens once it shows the phone's time
        // The screen is built from the intent the click started, so it receives whatever extras
        // Home passes.
        controller = Robolectric.buildActivity(ChargeManageActivity.class, started(app, ChargeManageActivity.class)).setup();
        charge = controller.get();
    }

    private String text(int id) {
        return ((TextView) charge.findViewById(id)).getText().toString();
    }

    /**
     * Quantities of a segment's samples, in stored order.
     */
    private static List<Float> quantities(ChargeSession s) {
        List<Float> q = new ArrayList<>();
        for (ChargeSample sample : s.getSamples()) {
            q.add(sample.getQuantity());
        }
        return q;
    }

    @Test
    public void showsThePhoneChargeTheTwoHourChartAndUsageTimes() throws Exception {
        long now = System.currentTimeMillis();
        // Two stored samples 100 and 60 minutes old, with status 1 then 0, both older than the
        // live readings.
        ChargeHistoryDao.insertRecord(sample(40, now - 100 * MIN, 1));
        ChargeHistoryDao.insertRecord(sample(45, now - 60 * MIN, 0));
        open("battery.percent=60", "usb.state=1", "usb.current=800", "charge.mode=slow");
        // 122 minutes is 2 h 2 min, hence the arguments 2 and 2.
        String slowTime = charge.getString(R.string.charge_format, 2, 2); // 50 % at 800 mA: 122 min
        // Two segments: the stored history and the live slow charge.
        await(() -> charge.segments.size() == 2 && text(R.id.charge_status).equals(slowTime));

        assertEquals("50%", text(R.id.charge_status_text_left));
        assertTrue(charge.chargeSwitch.isChecked()); // slow
        // stored samples before the device's history have no known mode; the newest ones are the current slow charge
        assertSame(charge.segments, charge.chartView.getList());
        assertEquals(UsbState.NONE, charge.segments.get(0).getUsbState());
        assertEquals(Arrays.asList(40f, 45f), quantities(charge.segments.get(0)));
        assertEquals(UsbState.SLOW, charge.segments.get(1).getUsbState());
        assertEquals(50f, charge.segments.get(1).getFirstSample().getQuantity(), 0.001f);
        // two hours of history beside the 122 minutes still to go
        assertEquals(120f / 242f, charge.chartView.getxRatio(), 0.001f);
        // 50 % of 2500 mAh at the fallback draws: 200 mA WiFi and radio, 10 mA audio, 50 mA video
        assertEquals(charge.getString(R.string.time_format2, 6, 15), text(R.id.charge_wifi));
        // 1250 mAh (50 % of 2500) over 200 mA is 6.25 h, so this, the WiFi and the second radio
        // field read 6 h 15 min; 1250 over 10 mA gives 125 h for audio and over 50 mA 25 h for
        // video.
        assertEquals(charge.getString(R.string.time_format2, 6, 15), text(R.id.charge_radio));
        assertEquals(charge.getString(R.string.time_format2, 6, 15), text(R.id.charge_radio2));
        assertEquals(charge.getString(R.string.time_format2, 125, 0), text(R.id.charge_audio));
        assertEquals(charge.getString(R.string.time_format2, 25, 0), text(R.id.charge_video));

        // a new phone sample extends the newest segment
        phone(app, 53, BatteryManager.BATTERY_PLUGGED_AC);
        // No wait is needed: the new reading is shown by the time phone returns.
        assertEquals("53%", text(R.id.charge_status_text_left));
        assertEquals(53f, charge.segments.get(1).getLastSample().getQuantity(), 0.001f);

        // the power bank's USB output off: a new segment, and the status says so
        device(disk, "battery.percent=60", "usb.state=0");
        await(() -> text(R.id.charge_status).equals(charge.getString(R.string.msg_disconnect)));
        // The third segment starts at the switch-off rather than extending the slow one.
        assertEquals(3, charge.segments.size());
        assertEquals(UsbState.NONE, charge.segments.get(2).getUsbState());

        // Plug type 0 means the phone is no longer plugged in; the status then reads the
        // charge-full message.
        phone(app, 53, 0);
        assertEquals(charge.getString(R.string.msg_charge_full), text(R.id.charge_status));
        wifi(false);
        // Turning Wi-Fi off brings the status back to waiting for a connection.
        await(() -> text(R.id.charge_status).equals(charge.getString(R.string.msg_wait_connect)));
    }

    @Test
    public void theSwitchAsksTheDeviceAndSettlesOnTheModeTheNextReadingConfirms() throws Exception {
        open("usb.state=1", "usb.current=800", "charge.mode=slow");
        // A checked switch stands for slow mode.
        await(() -> charge.chargeSwitch.isChecked());
        LoadingView loading = charge.findViewById(R.id.loading);

        charge.chargeSwitch.performClick();
        // Loading shows at once, before any reply.
        assertEquals(LoadingView.STATE_LOADING, loading.getState());
        await(() -> charge.pendingUsbState == UsbState.QUICK);
        // The device's property file now asks for quick mode.
        assertTrue(new String(Files.readAllBytes(new File(disk, "device.properties").toPath()), UTF_8).contains("charge.mode=quick"));

        // Here the next readings confirm quick, so the pending state clears and the switch turns
        // unchecked.
        await(() -> charge.pendingUsbState == null && !charge.chargeSwitch.isChecked());
        assertEquals(charge.getString(R.string.charge_sttate_change, charge.getString(R.string.charge_quick)),
                ShadowToast.getTextOfLatestToast());
        assertEquals(LoadingView.STATE_CONTENT, loading.getState());
        // No message with what 1 is left queued once the mode is confirmed.
        assertFalse(charge.handler.hasMessages(1));
    }

    @Test
    public void aModeTheDeviceDoesNotConfirmTimesOutAfterTwoMinutes() throws Exception {
        // Zero output current is what keeps the request unconfirmed here.
        open("usb.state=1", "usb.current=0", "charge.mode=slow");
        await(() -> charge.chargeSwitch.isChecked());
        LoadingView loading = charge.findViewById(R.id.loading);
        charge.chargeSwitch.performClick();
        await(() -> charge.pendingUsbState == UsbState.QUICK);

        // 110 s of looper time is under two minutes, so the request stays pending.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(110)); // readings say quick, but with no current
        assertEquals(UsbState.QUICK, charge.pendingUsbState);
        assertEquals(LoadingView.STATE_LOADING, loading.getState());
        // 110 + 11 = 121 s passes the two-minute mark, so the request is dropped with the timeout
        // toast.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(11));
        assertNull(charge.pendingUsbState);
        assertEquals(LoadingView.STATE_CONTENT, loading.getState());
        assertEquals(charge.getString(R.string.reset_timeout, charge.getString(R.string.charge_quick)),
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensLoggedInBeforeThePhonesFirstReadingAndShowsItWhenItComes() throws Exception {
        device(disk, "usb.state=1", "usb.current=800", "charge.mode=slow");
        homeController = Robolectric.buildActivity(HomeActivity.class).setup();
        wifi(true);
        await(() -> DeviceManager.getInstance().getState() == DevState.LOGINED);
        // Built without an intent from Home and before the phone has any battery reading.
        controller = Robolectric.buildActivity(ChargeManageActivity.class).setup();
        charge = controller.get();
        phone(app, 50, BatteryManager.BATTERY_PLUGGED_AC);
        // The first reading appears without a wait.
        assertEquals("50%", text(R.id.charge_status_text_left));
    }

    @Test
    public void samplesAreSplitIntoSegmentsByTheModeOfTheDeviceReadingBeforeThem() {
        // Made with new, outside Robolectric's lifecycle, so only its lists and buildSegments are
        // used.
        ChargeManageActivity a = new ChargeManageActivity();
        a.chargeInfos.addAll(Arrays.asList(info(10, UsbState.QUICK), info(20, UsbState.SLOW), info(30, UsbState.NONE),
                info(40, UsbState.QUICK)));
        // Each sample's quantity equals its time, so the quantities show where each time landed.
        for (long t : new long[] {5, 12, 15, 30, 35, 45}) {
            a.samples.add(sample(t, t, 0));
        }
        // Trace: 5 precedes the first reading and gets NONE; 12 and 15 follow the QUICK reading at
        // 10; 30 and 35 fall under the NONE reading at 30; 45 follows the QUICK reading at 40.
        ChargeManageActivity.buildSegments(a);

        // nothing between 20 and 30: no segment for it; a sample at a reading's time starts that reading's span
        assertEquals(4, a.segments.size());
        UsbState[] modes = {UsbState.NONE, UsbState.QUICK, UsbState.NONE, UsbState.QUICK};
        List<List<Float>> samples = Arrays.asList(Arrays.asList(5f), Arrays.asList(12f, 15f), Arrays.asList(30f, 35f),
                Arrays.asList(45f));
        for (int i = 0; i < 4; i++) {
            assertEquals(modes[i], a.segments.get(i).getUsbState());
            assertEquals(samples.get(i), quantities(a.segments.get(i)));
        }
    }

    /**
     * A device reading with only its time and USB mode set.
     */
    private static JDevChargeInfo info(long time, UsbState mode) {
        JDevChargeInfo c = new JDevChargeInfo();
        c.setTime(time);
        c.setUsbState(mode);
        return c;
    }

    /**
     * A phone sample: percent becomes the quantity, and status is stored as given.
     */
    private static ChargeSample sample(float percent, long time, int status) {
        ChargeSample s = new ChargeSample();
        s.setQuantity(percent);
        s.setTime(time);
        s.setStatus(status);
        return s;
    }
}
