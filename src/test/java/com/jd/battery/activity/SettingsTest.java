/*
 * Checks Settings opened from Home's title button, both with a logged-in session and with none
 * started. When logged in, the WLAN row shows the SSID the power bank reports and stores it, the
 * about row shows the available update, and each row opens its own screen. Without a login, the
 * WiFi and WLAN rows start no screen and a toast explains why. The notify switch's state is read
 * back by a fresh Settings screen.
 */
package com.jd.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;

import com.jd.battery.R;
import com.jd.battery.utils.NotifySettings;
import com.jd.battery.utils.UpdateChecker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Settings, opened from Home's title button, with and without the power bank. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends ScreenFixture {

    @Test
    public void loggedInTheRowsOpenTheirScreensAndTheUplinkAndUpdateShow() throws Exception {
        login();
        // The update check runs by itself, so the test waits for it before opening Settings; the
        // update hint can then be asserted straight away.
        await(UpdateChecker.getInstance()::hasUpdate);
        SettingActivity settings = settings();
        // The SSID arrives after the screen is up, so it is polled for; the same value is then
        // expected in the config preferences.
        await(() -> "HomeWiFi".equals(text(settings, R.id.activity_setting_wlan_ssid)));
        assertEquals("HomeWiFi", config().getString("wlan_connect_ssid", null));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.activity_setting_about_update_hint).getVisibility());
        assertEquals(app.getString(R.string.setting_about_update_hint_haveupdate) + "1.1.0",
                text(settings, R.id.activity_setting_about_update_hint));

        open(settings, R.id.activity_setting_wifi, WifiSettingActivity.class);
        open(settings, R.id.activity_setting_wlan_section, WlanSettingActivity.class);
        open(settings, R.id.activity_setting_help, HelpActivity.class);
        open(settings, R.id.activity_setting_about, AboutActivity.class);
    }

    @Test
    public void withoutAPowerBankItsRowsStayShut() throws Exception {
        SettingActivity settings = settings();
        assertEquals(app.getString(R.string.setting_wlan_ssid_not_setto), text(settings, R.id.activity_setting_wlan_ssid));
        // A null intent means the click started no screen.
        assertNull(click(settings, R.id.activity_setting_wifi));
        assertNull(click(settings, R.id.activity_setting_wlan_section));
        assertEquals(app.getString(R.string.setting_wlan_navigate_disable), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theNotifySwitchIsKeptAndTheTitleButtonCloses() throws Exception {
        SettingActivity first = settings();
        CheckBox box = first.findViewById(R.id.activity_setting_switch);
        assertFalse(box.isChecked());
        box.performClick();
        assertTrue(NotifySettings.getInstance().isNotifyEnabled());
        first.findViewById(R.id.titlebar).findViewById(R.id.btnRight).performClick();
        assertTrue(first.isFinishing());

        // A new Settings instance reads the switch back as checked, so the choice was stored and
        // did not live only in the closed screen.
        assertTrue(((CheckBox) settings().findViewById(R.id.activity_setting_switch)).isChecked());
    }
}
