package com.jd.battery.utils;

import static com.jd.battery.host.Stands.await;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.activity.HomeActivity;
import com.jd.battery.activity.SettingActivity;
import com.jd.battery.api.OAirApi;
import com.jd.battery.host.Stands;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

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
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    private File web;

    @Before
    public void startStands() throws Exception {
        Stands.start(tmp.getRoot());
        web = new File(tmp.getRoot(), "web");
        // Home's pulse and ring animations restart themselves: frames come only as waitFor moves the clock.
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stopStands() {
        // The paused flag is static Choreographer state, so it is restored here or later tests
        // would get no frames.
        ShadowChoreographer.setPaused(false);
        Stands.stop();
    }

    /** HomeActivity starts the check in onCreate; waits until its reply has been handled. */
    private HomeActivity startHome(String latest) throws Exception {
        // The file line names the only package the server serves under /download/.
        Files.write(new File(web, "update.properties").toPath(),
                ("version=" + latest + "\nfile=jdbattery-1.1.0.apk\n").getBytes(StandardCharsets.UTF_8));
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
        // Read by reflection; if the field is renamed this throws NoSuchFieldException instead of
        // waiting.
        Field f = OAirApi.class.getDeclaredField("pendingRequests");
        f.setAccessible(true);
        List<?> pending = (List<?>) f.get(OAirApi.getInstance());
        // An empty list means the update reply has been handled, so the checker state and dialog
        // can be checked.
        await(pending::isEmpty);
        return home;
    }

    private TextView settingsHint() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class,
                new Intent(app, SettingActivity.class)).setup().get();
        return settings.findViewById(R.id.activity_setting_about_update_hint);
    }

    @Test
    public void newerVersionOffersTheDownloadOfItsFile() throws Exception {
        // Read relative to the working directory as the reference for the bytes downloaded below.
        byte[] apk = Files.readAllBytes(new File("stubs/data/jdbattery-1.1.0.apk").toPath());
        startHome("110");
        assertTrue(UpdateChecker.getInstance().hasUpdate());
        // The properties hold "110", yet the checker must report the dotted "1.1.0".
        assertEquals("1.1.0", UpdateChecker.getInstance().getVersion());

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.download_app), shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().contains("1.1.0"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent[] view = new Intent[1];
        // getNextStartedActivity removes each intent it returns, so other started activities are
        // skipped and the first VIEW intent is kept in the array.
        await(() -> {
            Intent next = shadowOf(app).getNextStartedActivity();
            view[0] = next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : view[0];
            return view[0] != null;
        });
        String url = view[0].getDataString();
        // The server builds the link from the request's Host header plus /download/ and the file
        // name.
        assertEquals(System.getProperty("api.url") + "download/jdbattery-1.1.0.apk", url);
        try (InputStream in = new URL(url).openStream()) {
            assertArrayEquals(apk, in.readAllBytes());
        }

        // A fresh SettingActivity reads the same checker singleton, so its hint reflects the check
        // above.
        TextView hint = settingsHint();
        assertEquals(View.VISIBLE, hint.getVisibility());
        assertEquals(app.getString(R.string.setting_about_update_hint_haveupdate) + "1.1.0", hint.getText().toString());
    }

    @Test
    public void sameVersionShowsNothing() throws Exception {
        startHome("10");
        assertFalse(UpdateChecker.getInstance().hasUpdate());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        // INVISIBLE rather than GONE is the no-update state.
        assertEquals(View.INVISIBLE, settingsHint().getVisibility());
    }

    @Test
    public void sameOrOlderVersionFromTheServerIsNoUpdate() throws Exception {
        UpdateChecker checker = UpdateChecker.getInstance();
        UpdateCheckCallback callback = new UpdateCheckCallback(checker, app);
        // Pins the installed version that "10" and "09" are compared with.
        assertEquals("1.0", DeviceInfo2.getAppVersionName());
        for (String older : new String[] {"10", "09"}) {
            // The singleton keeps its state, so each round starts from empty fields.
            checker.version = null;
            checker.downloadPath = null;
            callback.onResult("0", new JSONObject().put("version", older).put("path", "http://127.0.0.1/x.apk"));
            assertFalse(older, checker.hasUpdate());
            assertNull(older, checker.getDownloadPath());
        }
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
