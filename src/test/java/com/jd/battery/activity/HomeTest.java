/*
 * Drives HomeActivity under Robolectric against the power bank that Stands serves from a temporary
 * folder. It checks the home rows, the first-run guide, the firmware-update prompt and the battery
 * page as the bank's readings change. A test sets readings with device(...), starts Home and calls
 * login() to bring WiFi up and wait for DeviceManager to report LOGINED. It then polls the main
 * looper through await until the views catch up. setUp prepares Stands and the phone's external
 * storage before any activity exists, and tearDown destroys the activity before stopping Stands.
 */
package com.jd.battery.activity;

import static android.os.Looper.getMainLooper;
import static com.jd.battery.host.Stands.device;
import static com.jd.battery.host.Stands.wifi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Environment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.domain.HelpEntity;
import com.jd.battery.guide.GuideDialog;
import com.jd.battery.host.Stands;
import com.jd.battery.view.ChargeDialView;
import com.jd.battery.view.HomeSectionView;
import com.jd.battery.view.QuantityTextView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/** Home and its battery page as the app starts them, against the stand-in power bank on a temporary folder. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Root for both the bank's disk from Stands.start and the phone's sdcard folder; JUnit deletes
     * it after each test.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Passed to device(...) to set the bank's readings; files written under it count as the bank's
     * used storage, as the 2.0M case shows.
     */
    private File disk;
    /**
     * Stays null until startHome runs, which is how tearDown knows whether an activity needs
     * closing.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        System.setProperty("wd.device.http.port", "0");
        disk = Stands.start(tmp.getRoot());
        File sdcard = tmp.newFolder("sdcard");
        // The phone-storage row reads this folder: 4 MB total minus 1 MB free gives 3 MB used,
        // which the logged-in test expects as "3.0M/4.0M" and 0.75.
        ShadowEnvironment.setExternalStorageDirectory(sdcard.toPath());
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(sdcard, 1024, 256, 256); // 4 MB, 1 MB free
        // the battery page's pulse and ring animations restart themselves: frames come only as the clock moves
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void tearDown() {
        // Finishing before pause, stop and destroy is the same sequence the guide test uses to
        // restart Home.
        if (controller != null) {
            home.finish();
            controller.pause().stop().destroy();
        }
        // The activity is gone before Stands stops. The choreographer flag is static and is reset
        // so later tests get frames again.
        Stands.stop();
        ShadowChoreographer.setPaused(false);
    }

    // ---------------------------------------------------------------- shared steps (also for ChargeManageActivityTest)

    /** The phone's own battery, as the system's sticky broadcast reports it. */
    static void phone(Application app, int level, int plugged) {
        // Level is out of a scale of 100, so it reads as a percent. A non-zero plugged value also
        // sets the status to charging, so phone(app, 50, BATTERY_PLUGGED_AC) means 50 % and
        // charging. Because the broadcast is sticky, a receiver registered later still gets it.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", level)
                .putExtra("scale", 100).putExtra("plugged", plugged)
                .putExtra("status", plugged != 0 ? BatteryManager.BATTERY_STATUS_CHARGING : BatteryManager.BATTERY_STATUS_DISCHARGING));
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // past the next frame, which lifts a pending layout's barrier
    }

    /** Runs the main looper (100 ms of its time a step) until done; device replies come on other threads. */
    static void await(BooleanSupplier done) throws InterruptedException {
        Stands.await(100, done);
    }

    static Intent started(Application app, Class<?> cls) {
        // Each call takes the next queued start off the queue. A null result fails with the
        // expected class's simple name.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertNotNull(cls.getSimpleName() + " not started", intent);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /**
     * A dialog shown more than once is added only once, so size() counts distinct dialogs; the
     * restart check in the guide test relies on this.
     */
    static <T extends Dialog> List<T> shown(Class<T> cls) {
        List<T> found = new ArrayList<>();
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (cls.isInstance(d) && !found.contains(d)) {
                found.add(cls.cast(d));
            }
        }
        return found;
    }

    private void startHome() {
        // setup() takes Home through create, start, resume and visible.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100)); // a frame lays out the pager's page
    }

    private void login() throws InterruptedException {
        wifi(true);
        // The device connects only once WiFi is reported up; its reply comes on another thread, so
        // the state is polled.
        await(() -> DeviceManager.getInstance().getState() == DevState.LOGINED);
    }

    private <V extends View> V page(int id) {
        // Looks only inside the battery fragment's view, so ids such as btn and status resolve to
        // the battery page and not to other parts of Home.
        return home.mobileBatteryFragment.getView().findViewById(id);
    }

    private String button() {
        return this.<Button>page(R.id.btn).getText().toString();
    }

    private <V extends View> V guide(GuideDialog g, int id) {
        return g.findViewById(id);
    }

    // ---------------------------------------------------------------- Home

    @Test
    public void withoutTheDeviceTheBatteryRowsAreDimmedAndAskForWifiThroughTheGuide() throws Exception {
        // Neither device(...) nor login() is called, so Home runs with no bank connected.
        startHome();
        HomeSectionView battery = home.findViewById(R.id.home_section_battery);
        // Alpha 0.6 is the dimmed look for both bank rows; once logged in the same rows read 1.
        assertEquals(0.6f, battery.getAlpha(), 0.001f);
        assertEquals(0.6f, home.findViewById(R.id.home_section_battery_file).getAlpha(), 0.001f);
        assertEquals("", battery.getCapacityStr());
        assertEquals(View.GONE, page(R.id.btn).getVisibility());
        assertEquals(View.VISIBLE, page(R.id.info_layout).getVisibility());
        assertEquals(home.getString(R.string.mobile_off), this.<TextView>page(R.id.status).getText().toString());

        // the first refresh without a device shows the guide once
        GuideDialog g = shown(GuideDialog.class).get(0);
        assertTrue(g.isShowing());
        ViewPager pager = guide(g, R.id.guide_view_pager);
        // The guide has three pages and opens on the first; Next is shown until the last page,
        // where the done layout replaces it.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        assertEquals(View.VISIBLE, guide(g, R.id.guide_next_btn).getVisibility());
        assertEquals(View.GONE, guide(g, R.id.guide_done_layout).getVisibility());
        // Two Next clicks go 0 to 1 to 2; idling lets the pager settle before its position is
        // read.
        guide(g, R.id.guide_next_btn).performClick();
        guide(g, R.id.guide_next_btn).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        assertEquals(View.GONE, guide(g, R.id.guide_next_btn).getVisibility());
        assertEquals(View.VISIBLE, guide(g, R.id.guide_done_layout).getVisibility());
        // On the last page the settings button opens WiFi settings and closes the guide.
        guide(g, R.id.guide_settings_btn).performClick();
        assertEquals("android.settings.WIFI_SETTINGS", shadowOf(app).getNextStartedActivity().getAction());
        assertFalse(g.isShowing());

        // the battery-files row opens no screen, it shows the guide again from its first page
        home.findViewById(R.id.home_section_battery_file).performClick();
        shadowOf(getMainLooper()).idle();
        // The row started nothing: the queue is empty after the settings intent was taken above.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(g.isShowing());
        // Reopening resets the pager to its first page.
        assertEquals(0, pager.getCurrentItem());
        ((ViewGroup) pager.getChildAt(0)).findViewById(R.id.guide_close_btn).performClick();
        assertFalse(g.isShowing());
        home.findViewById(R.id.home_section_battery_file).performClick();
        guide(g, R.id.guide_next_btn).performClick();
        guide(g, R.id.guide_next_btn).performClick();
        // Done closes the guide without starting any screen.
        guide(g, R.id.guide_done_btn).performClick();
        assertFalse(g.isShowing());
        assertNull(shadowOf(app).getNextStartedActivity());

        // a later start of Home does not show it by itself again
        home.finish();
        controller.pause().stop().destroy();
        startHome();
        // The list still holds only the first guide, so the restarted Home showed no new one.
        assertEquals(1, shown(GuideDialog.class).size());
    }

    @Test
    public void aBankWithoutADiskShowsNoStorageAndItsName() throws Exception {
        // A disk capacity of zero shows as "0.0B/0.0B", not in megabytes.
        device(disk, "name=S2", "disk.capacity.mb=0");
        startHome();
        login();
        HomeSectionView battery = home.findViewById(R.id.home_section_battery);
        // The capacity string stays empty until the bank's reply reaches the main thread.
        await(() -> !battery.getCapacityStr().isEmpty());
        assertEquals("0.0B/0.0B", battery.getCapacityStr());
        assertEquals("S2", ((TextView) home.findViewById(R.id.titlebar).findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void loggedInHomeShowsTheDeviceAndBothStoragesAndOpensItsScreens() throws Exception {
        device(disk, "name=S1", "disk.capacity.mb=1000");
        // A file just under 2 MB in the bank's video share shows as "2.0M". With 1000 MB of
        // capacity that is 2 / 1000 = 0.002.
        Files.write(new File(disk, "Share/Videos/big.mp4").toPath(), new byte[2 * 1024 * 1024 - 65536]);
        startHome();
        HomeSectionView storage = home.findViewById(R.id.home_section_storage);
        // The phone-storage row is filled before login, since it reads only the phone's own
        // storage.
        assertEquals("3.0M/4.0M", storage.getCapacityStr());
        assertEquals(0.75f, storage.getCapacityValue(), 0.001f);

        login();
        HomeSectionView battery = home.findViewById(R.id.home_section_battery);
        await(() -> !battery.getCapacityStr().isEmpty());
        assertEquals("2.0M/1000.0M", battery.getCapacityStr());
        assertEquals(0.002f, battery.getCapacityValue(), 0.0001f);
        assertEquals(1f, battery.getAlpha(), 0.001f);
        assertEquals(1f, home.findViewById(R.id.home_section_battery_file).getAlpha(), 0.001f);
        assertEquals("S1", ((TextView) home.findViewById(R.id.titlebar).findViewById(R.id.tvTitle)).getText().toString());
        assertTrue(shown(DeviceConnectDialog.class).isEmpty()); // current firmware, no update

        // Drains any start queued earlier, so each started() below sees only the intent of the
        // click just made.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        home.findViewById(R.id.home_section_battery_file).performClick();
        started(app, BatteryFileActivity.class);
        home.findViewById(R.id.home_section_phone_file).performClick();
        assertEquals("phone", started(app, PhoneFileActivity.class).getStringExtra("type"));
        home.findViewById(R.id.home_section_from_battery).performClick();
        started(app, FromBatteryActivity.class);
        // The settings button is found by its text; the click goes to that view's parent, which is
        // what handles it.
        ArrayList<View> titleButton = new ArrayList<>();
        home.findViewById(R.id.titlebar).findViewsWithText(titleButton, home.getString(R.string.start_settings),
                View.FIND_VIEWS_WITH_TEXT);
        ((View) titleButton.get(0).getParent()).performClick();
        started(app, SettingActivity.class);
    }

    @Test
    public void oldDeviceFirmwareAsksForTheUpdate() throws Exception {
        // Both this test and the next reach the same details prompt, one through the version
        // reading and one through an update path.
        device(disk, "name=S1", "version=2.000.001");
        startHome();
        login();
        await(() -> !shown(DeviceConnectDialog.class).isEmpty());
        assertDetailsPrompt(shown(DeviceConnectDialog.class).get(0));
    }

    @Test
    public void aFirmwareUpdatePathAsksForTheUpdate() throws Exception {
        device(disk, "update.path=/fw/2.000.071");
        startHome();
        login();
        await(() -> !shown(DeviceConnectDialog.class).isEmpty());
        assertDetailsPrompt(shown(DeviceConnectDialog.class).get(0));
    }

    /**
     * The update prompt is mode 1: the details area is shown and the connect start-mode area is
     * hidden.
     */
    private static void assertDetailsPrompt(DeviceConnectDialog d) {
        assertTrue(d.isShowing());
        assertEquals(1, d.mode);
        assertEquals(View.VISIBLE, d.findViewById(R.id.detail_linear).getVisibility());
        assertEquals(View.GONE, d.findViewById(R.id.connect_startmode).getVisibility());
    }

    // ---------------------------------------------------------------- battery page

    @Test
    public void batteryPageFollowsTheDeviceReadings() throws Exception {
        // The bank is at 80 % and nothing is charging; the phone is at 30 % and unplugged.
        device(disk, "battery.percent=80", "battery.capacity=1", "battery.charging=0", "usb.state=0");
        phone(app, 30, 0);
        startHome();
        login();
        ChargeDialView dial = page(R.id.dial);
        QuantityTextView mah = page(R.id.quantity);

        // nothing charging: how many phone charges are left (8000 mAh / 2500 mAh × 0.7, up to a half)
        await(() -> button().equals(home.getString(R.string.mobile_dev_can_chg, "2.5")) && mah.getQuantity() == 8000
                && dial.getVisibility() == View.VISIBLE);
        // The dial takes a fraction, so 80 % reads 0.8.
        assertEquals(0.8f, dial.getQuantity(), 0.001f);
        assertEquals("8000", mah.getText().toString());
        // Once connected, the not-connected info block is hidden.
        assertEquals(View.GONE, page(R.id.info_layout).getVisibility());
        // performClick returns false because no click listener is set on the button in this state.
        assertFalse(page(R.id.btn).performClick());

        // the power bank charging: its own time to full, (10000 - 5000) mAh / 2000 mA
        device(disk, "battery.percent=50", "battery.capacity=1", "battery.charging=1", "battery.current=2000", "usb.state=0");
        // Five hours' worth at 2000 mA is 2.5 h, passed to the string as 2 hours and 30 minutes.
        await(() -> button().equals(home.getString(R.string.mobile_dev_charging, 2, 30)) && mah.getQuantity() == 5000);
        assertEquals(0.5f, dial.getQuantity(), 0.001f);
        // Only the bank charging itself sets the dial's charging flag; the next step clears it.
        assertTrue(dial.isDevCharging());

        // the phone charging from the power bank: the phone's time to full (50 % at 1000 mA: 105 min), and the button opens charge management
        device(disk, "battery.percent=50", "battery.capacity=0", "usb.state=1", "usb.current=1000", "charge.mode=quick");
        // The phone must report charging for the page to switch to the phone's time to full.
        phone(app, 50, BatteryManager.BATTERY_PLUGGED_AC);
        // The 105 minutes are split into 1 hour and 45 minutes for the string.
        await(() -> button().equals(home.getString(R.string.reserv_phone_time, 1, 45)) && mah.getQuantity() == 2500);
        assertFalse(dial.isDevCharging());
        // Drains earlier starts so started() checks only the button's intent.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        page(R.id.btn).performClick();
        started(app, ChargeManageActivity.class);

        page(R.id.help).performClick();
        // The help screen receives a HelpEntity in its extras whose title is the forgot-pattern
        // string.
        HelpEntity help = (HelpEntity) started(app, HelpDetailActivity.class).getExtras().get("help");
        assertEquals(home.getString(R.string.forgot_pattern), help.getTitle());

        // WiFi gone: the page's own not-connected look
        wifi(false);
        // The button hides only once the disconnect reaches the page, so the test waits for it.
        await(() -> page(R.id.btn).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, page(R.id.info_layout).getVisibility());
        assertEquals(home.getString(R.string.mobile_off), this.<TextView>page(R.id.status).getText().toString());
    }
}
