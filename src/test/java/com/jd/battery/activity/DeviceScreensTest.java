/*
 * Robolectric tests drive the power bank's hotspot, WLAN, About and firmware-upgrade screens, each
 * opened from the Settings screen. Each test logs in through the fixture, sometimes passing device
 * properties, then presses views and waits on the main looper. It checks the results through
 * toasts, the device properties on disk, saved config and the messages recorded per command number
 * on `wire`. Adding a number to `wire.refused` or `wire.muted` must happen before the press that
 * sends that command. Tests that change the scan list do so by rewriting `device.properties` in
 * `disk` before confirming a join.
 */
package com.jd.battery.activity;

import static android.os.Looper.getMainLooper;
import static java.util.Arrays.asList;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.dev.DevState;
import com.jd.battery.host.Stands;
import com.jd.battery.utils.UpdateChecker;
import com.jd.battery.view.InputDialog;
import com.jd.battery.view.LoadingView;
import com.wd.jnibean.sendstruct.sendsystemstruct.SetCkcrcUpfirm;
import com.wd.jnibean.sendstruct.sendwifinetstruct.SetCurAp;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

/** The power bank's screens, opened from Settings' rows, and its firmware upgrade, against the stand-in bank. */
@RunWith(RobolectricTestRunner.class)
public class DeviceScreensTest extends ScreenFixture {

    /**
     * Asset name of the firmware image: the upgrade test compares its bytes with the file written
     * under `.vst/upgrade/` in `disk`, and expects this name behind the `/data/UsbDisk1/Volume1`
     * path in the 196 message.
     */
    static final String FIRMWARE = "fw-7688-SD-EleCloud-S1-2.000.068";

    /**
     * `ShadowToast.showedToast` matches any toast shown since the last reset, not only the latest
     * one, so a toast from an earlier step in the same test can still satisfy it.
     */
    private boolean toasted(int id) {
        return ShadowToast.showedToast(app.getString(id));
    }

    /** Each row: its SSID, " *" when marked as the uplink, " locked" when the network is secured. */
    private static List<String> rows(ListView list) {
        // Each row is built by the adapter with no recycled view, so the strings reflect the
        // adapter's current data rather than what is on screen.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            // A row reads as, for example, "HomeWiFi * locked" when it is both marked as the
            // uplink and secured, or just "Cafe" when neither.
            rows.add(((TextView) row.findViewById(R.id.wlan_row_ssid)).getText()
                    + (row.findViewById(R.id.wlan_row_selected).getVisibility() == View.VISIBLE ? " *" : "")
                    + (row.findViewById(R.id.wlan_row_lock).getVisibility() == View.VISIBLE ? " locked" : ""));
        }
        return rows;
    }

    /** Moves the main looper's clock on in steps (one idleFor jumps the clock, and runs each timer once). */
    private static void clock(int steps, long ms) {
        // One step per tick keeps repeating timers firing once per interval; clock(30, 1000) gives
        // thirty one-second ticks and moves 30 s in total.
        for (int i = 0; i < steps; i++) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(ms));
        }
    }

    /** Taps a network and returns the dialog that asks for its password (or to confirm an open one). */
    private static InputDialog tap(ListView list, int position) {
        // Runs the list's item-click listener for that position as if tapped; the dialog it raises
        // is taken as the newest `InputDialog`.
        shadowOf(list).performItemClick(position);
        return latest(InputDialog.class);
    }

    private WlanSettingActivity wlan(SettingActivity settings, int networks) throws Exception {
        WlanSettingActivity wlan = open(settings, R.id.activity_setting_wlan_section, WlanSettingActivity.class);
        ListView list = wlan.findViewById(R.id.wlan_list_view);
        // The screen scans when it opens, so the list holds the expected count only after the scan
        // result has arrived.
        await(() -> list.getAdapter().getCount() == networks);
        return wlan;
    }

    /** The bank's join is followed by the 30 s wait; then a single rescan confirms (or not) the new uplink. */
    private void waitForTheRescan(WlanSettingActivity wlan) throws Exception {
        // The baseline count is taken only once `connecting` is set, so scans made before the join
        // do not change the expected total of baseline plus one.
        await(() -> wlan.connecting);
        int scans = wire.sent(2213).size();
        clock(30, 1000);
        await(() -> !wlan.connecting);
        assertEquals(scans + 1, wire.sent(2213).size());
    }

    @Test
    public void hotspotChangesTheBanksSsidAndPassword() throws Exception {
        // The phone is given the same SSID as the bank's `wifi.ssid` property, so it appears to be
        // on the bank's hotspot when the screen opens.
        WifiInfo phone = ShadowWifiInfo.newInstance();
        shadowOf(phone).setSSID("PowerBank-S1");
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(phone);
        login("wifi.ssid=PowerBank-S1", "wifi.password=12345678");
        WifiSettingActivity hotspot = open(settings(), R.id.activity_setting_wifi, WifiSettingActivity.class);
        EditText ssid = hotspot.findViewById(R.id.connect_ssid);
        EditText password = hotspot.findViewById(R.id.connect_password);
        View connect = hotspot.findViewById(R.id.connect_connect);
        View toggle = hotspot.findViewById(R.id.password_toggle);
        LoadingView loading = hotspot.findViewById(R.id.loading);
        assertEquals("PowerBank-S1", ssid.getText().toString());

        // The connect button stays disabled below eight password characters: seven leaves it off,
        // eight turns it on.
        assertFalse(connect.isEnabled());
        password.setText("1234567");
        assertFalse(connect.isEnabled());
        password.setText("12345678");
        assertTrue(connect.isEnabled());
        // Masked input is the text class with the password variation; the toggle switches to the
        // visible-password variation alone, and a second press restores the masked value.
        int masked = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
        assertEquals(masked, password.getInputType());
        toggle.performClick();
        assertEquals(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD, password.getInputType());
        toggle.performClick();
        assertEquals(masked, password.getInputType());

        // With the bank's current name and password unchanged, the press is turned away with a
        // toast and the loading state never appears.
        connect.performClick();
        await(() -> toasted(R.string.zdy_connect_not_allowed));
        assertEquals(LoadingView.STATE_CONTENT, loading.getState());

        // An emptied name is caught on the field itself as an error, and again the screen does not
        // enter loading.
        hotspot.findViewById(R.id.ssid_clear).performClick();
        assertEquals("", ssid.getText().toString());
        connect.performClick();
        assertEquals(app.getString(R.string.setting_wifi_name_empty), ssid.getError().toString());
        assertEquals(LoadingView.STATE_CONTENT, loading.getState());

        ssid.setText("MyBank");
        password.setText("secret99");
        // 2204 is refused before the press, so this attempt fails: loading shows, then content
        // returns, the screen stays open and the saved SSID is unchanged.
        wire.refused.add(2204);
        connect.performClick();
        assertEquals(LoadingView.STATE_LOADING, loading.getState());
        await(() -> toasted(R.string.zdy_wifi_connect_failed));
        assertEquals(LoadingView.STATE_CONTENT, loading.getState());
        assertFalse(hotspot.isFinishing());
        assertEquals("PowerBank-S1", props().getProperty("wifi.ssid"));

        // The same values pressed again succeed; the screen finishes and the new name and password
        // reach the device properties.
        connect.performClick();
        await(hotspot::isFinishing);
        assertEquals(app.getString(R.string.zdy_wifi_connect_success), ShadowToast.getTextOfLatestToast());
        assertEquals("MyBank", props().getProperty("wifi.ssid"));
        assertEquals("secret99", props().getProperty("wifi.password"));
    }

    @Test
    public void wlanListsTheBanksNetworksAndJoinsOneWithItsPassword() throws Exception {
        login();
        WlanSettingActivity wlan = wlan(settings(), 3);
        ListView list = wlan.findViewById(R.id.wlan_list_view);
        // Of the three networks, only HomeWiFi carries the uplink mark and it is also the SSID
        // saved in config; the empty-list hint stays hidden while rows exist.
        assertEquals(asList("HomeWiFi * locked", "Office locked", "Cafe"), rows(list));
        assertEquals(View.GONE, wlan.findViewById(R.id.title_text).getVisibility());
        assertEquals("HomeWiFi", config().getString("wlan_connect_ssid", null));

        InputDialog ask = tap(list, 1);
        assertEquals("Office", text(ask, R.id.tv_dialog_title));
        // Confirming a secured network with an empty password only shows a prompt toast and leaves
        // the dialog open.
        ask.findViewById(R.id.btn_decide).performClick();
        assertEquals(app.getString(R.string.input_prompt), ShadowToast.getTextOfLatestToast());
        ((EditText) ask.findViewById(R.id.et_dialog_input)).setText("officepass");
        ask.findViewById(R.id.btn_decide).performClick();
        assertFalse(ask.isShowing());

        // The join sends a `SetCurAp` carrying the typed password; after the rescan the mark moves
        // to Office and config follows.
        await(() -> "Office".equals(props().getProperty("ap.current")));
        SetCurAp join = (SetCurAp) wire.sent(2214).get(0);
        assertEquals("officepass", join.getApInfo().getWifiInfo().getPasswd());
        waitForTheRescan(wlan);
        assertTrue(toasted(R.string.wlan_connect_success));
        assertEquals(asList("HomeWiFi locked", "Office * locked", "Cafe"), rows(list));
        assertEquals("Office", config().getString("wlan_connect_ssid", null));
    }

    @Test
    public void wlanFailuresByScanState() throws Exception {
        login();
        SettingActivity settings = settings();
        // 0: the scan fails: the empty-list hint shows.
        wire.refused.add(2213);
        WlanSettingActivity failed = open(settings, R.id.activity_setting_wlan_section, WlanSettingActivity.class);
        await(() -> toasted(R.string.connect_failed));
        assertEquals(View.VISIBLE, failed.findViewById(R.id.title_text).getVisibility());
        assertEquals(0, ((ListView) failed.findViewById(R.id.wlan_list_view)).getCount());
        // After the failed scan the list is empty, the hint shows and the loading dialog is
        // closed.
        assertFalse(failed.loadingDialog.isShowing());

        // 1: an open network needs only a confirmation; the bank's WiFi-mode step fails: the uplink is forgotten.
        WlanSettingActivity wlan = wlan(settings, 3);
        ListView list = wlan.findViewById(R.id.wlan_list_view);
        InputDialog ask = tap(list, 2);
        // Cafe is open, so the dialog hides the password field and asks for confirmation with the
        // SSID appended to the prompt.
        assertEquals(View.GONE, ask.findViewById(R.id.et_dialog_input).getVisibility());
        assertEquals(app.getString(R.string.localization_sure) + " Cafe", text(ask, R.id.tv_dialog_content));
        // With 2202 refused the attempt stops before any join message on 2214, clears the saved
        // SSID to "" and drops the uplink mark from every row.
        wire.refused.add(2202);
        ask.findViewById(R.id.btn_decide).performClick();
        await(() -> toasted(R.string.wlan_connect_failed));
        assertEquals(asList("HomeWiFi locked", "Office locked", "Cafe"), rows(list));
        assertEquals("", config().getString("wlan_connect_ssid", null));
        assertTrue(wire.sent(2214).isEmpty());

        // 2: the network is gone when the bank is told to join it: it still waits, and the rescan shows it failed.
        ask = tap(list, 2);
        // Cafe is removed from the bank's list before the confirm, yet the join is still sent,
        // making the single 2214 message of this test.
        Files.write(new File(disk, "device.properties").toPath(), "aps=HomeWiFi:3,Office:3".getBytes());
        // Reset keeps the failure toast from case 1 from being mistaken for this attempt's
        // outcome.
        ShadowToast.reset();
        ask.findViewById(R.id.btn_decide).performClick();
        waitForTheRescan(wlan);
        assertEquals(1, wire.sent(2214).size());
        assertEquals(app.getString(R.string.wlan_connect_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(asList("HomeWiFi locked", "Office locked"), rows(list));
        assertEquals("", config().getString("wlan_connect_ssid", null));

        // 3: the rescan finds no network at all: the attempt still ends as failed, with the empty list shown.
        ask = tap(list, 1);
        ((EditText) ask.findViewById(R.id.et_dialog_input)).setText("officepass");
        // An empty `aps=` list means the rescan returns no networks, so the list ends with zero
        // rows and the attempt still reports failure.
        Files.write(new File(disk, "device.properties").toPath(), "aps=".getBytes());
        ShadowToast.reset();
        ask.findViewById(R.id.btn_decide).performClick();
        waitForTheRescan(wlan);
        assertEquals(app.getString(R.string.wlan_connect_failed), ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.getCount());
    }

    @Test
    public void aboutShowsTheAppAndFirmwareVersionsAndTheUpdate() throws Exception {
        // The bank reports firmware 2.000.070; the test waits for the update check to finish
        // before opening About so the update row is already filled in.
        login("version=2.000.070");
        await(UpdateChecker.getInstance()::hasUpdate);
        SettingActivity settings = settings();
        AboutActivity about = open(settings, R.id.activity_setting_about, AboutActivity.class);
        assertEquals("V1.0", text(about, R.id.about_version));
        assertEquals(String.format(app.getString(R.string.about_description), "V1.0"), text(about, R.id.about_description));
        String firmware = String.format(app.getString(R.string.about_version), "2.000.070");
        await(() -> firmware.equals(text(about, R.id.about_info)));

        assertEquals(app.getString(R.string.about_update_new) + "1.1.0", text(about, R.id.about_update));
        // Comparing dialogs before and after the click shows that the press opens a new download
        // offer rather than leaving an older dialog in place.
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        about.findViewById(R.id.about_update).performClick();
        AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, offer);
        assertEquals(app.getString(R.string.download_app), shadowOf(offer).getTitle().toString());
        // The title bar's right button closes the About screen.
        about.findViewById(R.id.title_view).findViewById(R.id.btnRight).performClick();
        assertTrue(about.isFinishing());

        set(UpdateChecker.getInstance(), "version", null);
        AboutActivity latest = open(settings, R.id.activity_setting_about, AboutActivity.class);
        assertEquals(app.getString(R.string.about_update_latest), text(latest, R.id.about_update));
        assertFalse(latest.findViewById(R.id.about_update).hasOnClickListeners());
    }

    @Test
    public void firmwareIsUploadedWithProgressThenFlashedAndTheButtonAskedFor() throws Exception {
        login();
        // With this property set, three 500 ms ticks move the progress text from 0% to 5%.
        System.setProperty("wd.device.rate", "15");
        // Running the runnable directly raises the device dialog with its detail section shown;
        // its right button opens the upgrade dialog.
        new ShowDialogRunnable(home).run();
        DeviceConnectDialog details = latest(DeviceConnectDialog.class);
        assertEquals(View.VISIBLE, details.findViewById(R.id.detail_linear).getVisibility());
        details.findViewById(R.id.btn_right).performClick();
        assertFalse(details.isShowing());
        FirmwareUpgradeDialog upgrade = latest(FirmwareUpgradeDialog.class);
        assertTrue(upgrade.isShowing());
        assertEquals("0%", text(upgrade, R.id.zdy_progress_text));
        clock(3, 500);
        assertEquals("5%", text(upgrade, R.id.zdy_progress_text));

        // Once the upload ends, the upgrade dialog closes and a mode 3 device dialog asks for the
        // bank's button to be pressed, with 180 formatted into its text.
        await(() -> !upgrade.isShowing());
        DeviceConnectDialog press = latest(DeviceConnectDialog.class);
        assertEquals(3, press.mode);
        assertTrue(press.isShowing());
        assertEquals(String.format(app.getString(R.string.zdy_press_device), 180L), text(press, R.id.connect_startmode));
        byte[] asset;
        try (InputStream in = app.getAssets().open(FIRMWARE)) {
            asset = in.readAllBytes();
        }
        assertArrayEquals(asset, Files.readAllBytes(new File(disk, ".vst/upgrade/" + FIRMWARE).toPath()));
        // Flashing is requested with a single 196 message naming the uploaded file by its path on
        // the bank.
        await(() -> wire.sent(196).size() == 1);
        assertEquals("/data/UsbDisk1/Volume1/.vst/upgrade/" + FIRMWARE,
                ((SetCkcrcUpfirm) wire.sent(196).get(0)).getFirmFileName());

        // the closed upgrade no longer answers the bank going away while it restarts
        Stands.wifi(false);
        await(() -> heard.get(heard.size() - 1) == DevState.NO_WIFI);
        assertTrue(press.isShowing());
    }

    @Test
    public void lostWifiDuringTheUploadStopsItAndShowsMode4() throws Exception {
        login();
        // 2120 is muted before the upload starts, and the later cancel is checked by counting 2120
        // messages.
        wire.muted.add(2120);
        new ShowDialogRunnable(home).run();
        latest(DeviceConnectDialog.class).findViewById(R.id.btn_right).performClick();
        FirmwareUpgradeDialog upgrade = latest(FirmwareUpgradeDialog.class);
        assertTrue(upgrade.isShowing());

        // Losing WiFi while the upgrade dialog is open closes it and replaces it with a mode 4
        // device dialog whose right button reads Cancel.
        Stands.wifi(false);
        await(() -> !upgrade.isShowing());
        DeviceConnectDialog lost = latest(DeviceConnectDialog.class);
        assertEquals(4, lost.mode);
        assertTrue(lost.isShowing());
        assertEquals(app.getString(R.string.cancel), text(lost, R.id.btn_right));
        // Exactly one 60 message is recorded when the loss stops the upload.
        assertEquals(1, wire.sent(60).size());
        lost.findViewById(R.id.btn_right).performClick();
        assertFalse(lost.isShowing());
        // After Cancel is pressed on the mode 4 dialog, the record holds exactly one 2120 message.
        assertEquals(1, wire.sent(2120).size());
    }
}
