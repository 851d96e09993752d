/*
 * Drives older screens of the app one by one with Robolectric, using clicks, key events and IME
 * input. The screens are start, first-use guide, feedback, two web views, the user notice with its
 * three text pages, and a video player. Stands runs on a temporary folder and serves the HTTP
 * side: the login that stores a cookie, the stored feedback report, and the pages and video under
 * the api.url base. Each screen is built directly with its intent through start(), and a screen
 * that launches another is checked through the next started intent. Teardown clears the static
 * recycled flag and the cookie in memory and in preferences, so each test begins signed out.
 */
package com.jd.battery.activity;

import static com.jd.battery.host.Stands.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import com.jd.battery.JDApplication;
import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.api.ApiClient;
import com.jd.battery.config.Config;
import com.jd.battery.host.Stands;
import com.jd.battery.http.HttpTransmissionService;
import com.jd.battery.http.JsonCallback;
import com.jd.battery.http.JsonHttpClient;
import com.jd.battery.json.DataMap;
import com.jd.battery.utils.VideoPlayerTest;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;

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
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class OlderScreensTest {

    /**
     * Root for Stands; the feedback test reads the stored report from web/crash-reports.txt under
     * it.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Base URL read once Stands is up; every page and video URL below is built on it.
     */
    private String base;

    @Before
    public void startStands() throws Exception {
        Stands.start(tmp.getRoot());
        base = System.getProperty("api.url");
        // Clears any progress dialog left from earlier, since the feedback test expects none
        // before its send.
        JDBaseActivity.dismissProgressDialog();
    }

    @After
    public void stopStands() {
        Stands.stop();
        // Static state is reset so the next test starts neither recycled nor signed in.
        StartActivity.recycled = false;
        ApiClient.cookie = null;
        JDBaseActivity.getSharedPrefs().edit().remove("Set-Cookie").commit();
    }

    private <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setClass changes the given intent in place, so an intent taken from the started queue
        // can be launched as is, with its extras.
        return Robolectric.buildActivity(cls, intent.setClass(app, cls)).setup().get();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void back(Activity a) {
        // A full press of down then up, so back handling tied to either half of the key sees it.
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        a.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
    }

    @Test
    public void startOpensHomeSignedOutAndSignedInAndExitsOverARecycledCrash() throws Exception {
        // No stored cookie, so the first start runs signed out.
        JDBaseActivity.getSharedPrefs().edit().remove("Set-Cookie").commit();
        StartActivity first = start(StartActivity.class, new Intent());
        // Even signed out, start queues the login task service, starts Home and finishes itself.
        Intent task = shadowOf(app).getNextStartedService();
        assertEquals(HttpTransmissionService.class.getName(), task.getComponent().getClassName());
        assertEquals(HttpTransmissionService.ACTION_LOGIN_SUCCESSFULLY_TASK, task.getAction());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(first.isFinishing());

        String[] signedIn = new String[1];
        // The assert right after send depends on the callback having run before send returned.
        JsonHttpClient.send("POST", "http://cloud-api.example/lg/login.html", new JSONObject().put("loginName", "user"),
                new JsonCallback() {
                    public void onSuccess(DataMap result) {
                        signedIn[0] = "ok";
                    }

                    public void onError(int code, String info) {
                        signedIn[0] = info;
                    }
                });
        assertEquals("ok", signedIn[0]);
        // A successful login saves the Set-Cookie header in the shared preferences.
        String cookie = JDBaseActivity.getSharedPrefs().getString("Set-Cookie", "");
        assertTrue(cookie, cookie.startsWith("cloudsid="));
        // Clears the in-memory cookie so the second start must restore it from the preferences.
        ApiClient.cookie = null;
        StartActivity again = start(StartActivity.class, new Intent());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(cookie, ApiClient.cookie);
        assertEquals(HttpTransmissionService.ACTION_LOGIN_SUCCESSFULLY_TASK, shadowOf(app).getNextStartedService().getAction());
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(again.isFinishing());

        // With ErrorActivity on top of the task and the recycled flag set, start exits the app and
        // finishes without queuing any service.
        ActivityManager.RunningTaskInfo top = new ActivityManager.RunningTaskInfo();
        top.topActivity = new ComponentName(app, ErrorActivity.class);
        shadowOf(app.getSystemService(ActivityManager.class)).setTasks(Collections.singletonList(top));
        StartActivity.recycled = true;
        StartActivity recycled = start(StartActivity.class, new Intent());
        assertTrue(JDApplication.getInstance().isExiting());
        assertTrue(recycled.isFinishing());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void startGuideShowsOnePageWhoseButtonGoesOn() {
        // The first-use flag is set here, and starting the guide clears it.
        JDBaseActivity.getSharedPrefs().edit().putBoolean("is_first_use_jbox", true).commit();
        Intent next = new Intent(app, HomeActivity.class);
        StartHelpActivity guide = start(StartHelpActivity.class, new Intent().putExtra("next_activity", next));
        assertFalse(JDBaseActivity.getSharedPrefs().getBoolean("is_first_use_jbox", true));
        ViewPager pager = guide.findViewById(R.id.StartGuide_Viewer);
        assertEquals(1, pager.getAdapter().getCount());
        // The page's button is the first child of its only page view.
        Button button = (Button) ((ViewGroup) guide.pageViews.get(0)).getChildAt(0);
        assertEquals(guide.getString(R.string.start_guide_start), button.getText().toString());
        button.performClick();
        // The button opens the intent passed as next_activity and closes the guide.
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertTrue(guide.isFinishing());
    }

    @Test
    public void feedbackCountsTextSendsItAndCloses() throws Exception {
        FeedbackActivity form = start(FeedbackActivity.class, new Intent());
        String format = form.getString(R.string.hint_feedback);
        // The counter starts at the 500 limit.
        assertEquals(String.format(format, 500), text(form, R.id.maxLengthview));
        EditText input = form.findViewById(R.id.edit_feedback);
        input.setText("充电abc");
        input.setSelection(input.length());
        // The counts give two units to each Chinese character and one to each Latin letter: 2 × 2
        // + 3 = 7, so 500 - 7 = 493 remain.
        assertEquals(String.format(format, 493), text(form, R.id.maxLengthview));
        InputConnection ime = input.onCreateInputConnection(new EditorInfo());
        // 246 more Chinese characters use 492 units: 7 + 492 = 499, leaving 1.
        ime.commitText(new String(new char[246]).replace('\0', '电'), 1);
        assertEquals(String.format(format, 1), text(form, R.id.maxLengthview));
        // One more Chinese character would need 2 units, so it is refused; the length stays 5 +
        // 246 = 251 and the last character is still the earlier one.
        ime.commitText("满", 1);
        assertEquals(String.format(format, 1), text(form, R.id.maxLengthview));
        assertEquals(251, input.length());
        assertEquals('电', input.getText().charAt(250));

        // Text of only spaces counts as empty: a toast, and no progress dialog is opened.
        input.setText("  ");
        form.findViewById(R.id.button_feedback_commit).performClick();
        assertEquals(form.getString(R.string.feedback_empty_text), ShadowToast.getTextOfLatestToast());
        assertNull(JDBaseActivity.progressDialog);
        input.setText("充电宝不充电");
        form.findViewById(R.id.button_feedback_commit).performClick();
        assertTrue(JDBaseActivity.progressDialog.isShowing());
        // The form closes only once the server answers, so the test waits for isFinishing.
        await(0, form::isFinishing);
        assertEquals(form.getString(R.string.feedback_sent), ShadowToast.getTextOfLatestToast());
        assertNull(JDBaseActivity.progressDialog);
        File stored = new File(tmp.getRoot(), "web/crash-reports.txt");
        // The report holds the typed message and an empty crash log.
        JSONObject report = new JSONObject(new String(Files.readAllBytes(stored.toPath()), StandardCharsets.UTF_8).trim());
        assertEquals("充电宝不充电", report.getString("message"));
        assertEquals("", report.getString("crashLog"));

        FeedbackActivity closed = start(FeedbackActivity.class, new Intent());
        closed.findViewById(R.id.button_feedback_close).performClick();
        assertTrue(closed.isFinishing());
    }

    /** The shadow WebView fetches nothing and keeps no history of its own: the pages are recorded as loaded. */
    private static void follow(WebView web, String page, String link) {
        // Records the page as loaded, then checks that the client takes over the link by returning
        // true and loading it itself.
        assertEquals(page, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(page);
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
        assertEquals(link, shadowOf(web).getLastLoadedUrl());
        shadowOf(web).pushEntryToHistory(link);
    }

    @Test
    public void webPagesLoadTheUrlWalkBackAndRefuseAnEmptyOne() {
        String page = base + "pages/help.html", link = base + "pages/more.html";
        WebActivity web = start(WebActivity.class, new Intent().putExtra("url", page).putExtra("title", "帮助"));
        assertEquals("帮助", text(web, R.id.navi_title_text));
        assertTrue(web.webView.getSettings().getJavaScriptEnabled());
        follow(web.webView, page, link);
        // The first back returns to the earlier page in history; only the second back, with no
        // history left, finishes the screen.
        back(web);
        assertEquals(page, web.webView.getUrl());
        assertFalse(web.isFinishing());
        back(web);
        assertTrue(web.isFinishing());
        // With no title extra, the default page title is used.
        WebActivity untitled = start(WebActivity.class, new Intent().putExtra("url", page));
        assertEquals(untitled.getString(R.string.web_page_title_default), text(untitled, R.id.navi_title_text));
        untitled.findViewById(R.id.navi_back_layout).performClick();
        assertTrue(untitled.isFinishing());

        WebViewActivity view = start(WebViewActivity.class, new Intent().putExtra("url", page));
        WebView webView = view.findViewById(R.id.webview);
        assertTrue(webView.getSettings().getBuiltInZoomControls());
        follow(webView, page, link);
        back(view);
        assertEquals(page, webView.getUrl());
        assertFalse(view.isFinishing());
        back(view);
        assertTrue(view.isFinishing());
        // A download opens an ACTION_VIEW intent for the file's URL.
        shadowOf(webView).getDownloadListener().onDownloadStart(base + "video/video_test.avi", "", "", "video/x-msvideo", 9422);
        Intent download = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, download.getAction());
        assertEquals(base + "video/video_test.avi", download.getDataString());

        // An empty url gives a toast and closes the screen without loading anything.
        WebViewActivity empty = start(WebViewActivity.class, new Intent().putExtra("url", ""));
        assertEquals("网址错误", ShadowToast.getTextOfLatestToast());
        assertTrue(empty.isFinishing());
        assertNull(shadowOf((WebView) empty.findViewById(R.id.webview)).getLastLoadedUrl());
    }

    @Test
    public void userNoticeOpensItsThreeTextPagesEachWithBack() {
        UserNoticeActivity notice = start(UserNoticeActivity.class, new Intent());
        assertEquals(notice.getString(R.string.user_notice), text(notice, R.id.navi_title_text));
        // Parallel arrays, one entry per page: each text page uses its own ids for its title and
        // its back control.
        int[] buttons = {R.id.user_notice_law_statement, R.id.user_notice_user_protocol, R.id.user_notice_service_protocol};
        int[] titles = {R.id.activity_title, R.id.navi_title_text, R.id.TitleBar_Titles};
        int[] texts = {R.string.law_statement, R.string.user_protocol_title, R.string.uses_legal_provisions};
        int[] backs = {R.id.back_button, R.id.navi_back_layout, R.id.TitleBar_BackArea};
        Class<?>[] pages = {LawStatementActivity.class, UserProtocolActivity.class, ServiceProtocolActivity.class};
        for (int i = 0; i < 3; i++) {
            notice.findViewById(buttons[i]).performClick();
            Intent intent = shadowOf(app).getNextStartedActivity();
            assertEquals(pages[i].getName(), intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Activity page = start((Class<Activity>) pages[i], intent);
            assertEquals(page.getString(texts[i]), text(page, titles[i]));
            View pageBack = page.findViewById(backs[i]);
            assertEquals(View.VISIBLE, pageBack.getVisibility());
            pageBack.performClick();
            assertTrue(page.isFinishing());
        }
        // Closing the three pages leaves the notice screen open.
        assertFalse(notice.isFinishing());
        notice.findViewById(R.id.navi_back_layout).performClick();
        assertTrue(notice.isFinishing());
    }

    @Test
    public void videoTestPlaysPausesSeeksStopsAndPlaysAgainTheConfiguredVideo() throws Exception {
        // The configured test video is served by Stands under the same base URL.
        String url = Config.getConfig("videoTestUrl", null);
        assertEquals(base + "video/video_test.avi", url);
        ByteBuffer avi;
        try (InputStream in = new URL(url).openStream()) {
            avi = ByteBuffer.wrap(in.readAllBytes()).order(ByteOrder.LITTLE_ENDIAN);
        }
        // A RIFF AVI file starts with its main header chunk "avih" at byte 24.
        assertEquals("avih", new String(avi.array(), 24, 4, StandardCharsets.US_ASCII));
        // In the AVI main header, the microseconds per frame at byte 32 times the total frames at
        // byte 48, divided by 1000, gives the length in milliseconds.
        int duration = (int) ((long) avi.getInt(32) * avi.getInt(48) / 1000);
        // Registers that length for the URL, so the shadow player reports it and can advance
        // through it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(duration, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // Keeps the player the screen creates, for the state and position checks.
        ShadowMediaPlayer.setCreateListener((mp, shadow) -> player[0] = mp);

        ActivityController<VideoPlayerTest> video = Robolectric.buildActivity(VideoPlayerTest.class).setup();
        VideoPlayerTest screen = video.get();
        SeekBar bar = screen.findViewById(R.id.seekbar);
        screen.findViewById(R.id.play).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ShadowMediaPlayer shadow = shadowOf(player[0]);
        assertEquals(DataSource.toDataSource(url), shadow.getDataSource());
        assertTrue(player[0].isPlaying());
        // Half the length played gives progress 50, so the bar runs 0 to 100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration / 2));
        await(0, () -> bar.getProgress() == 50);

        screen.findViewById(R.id.pause).performClick();
        assertEquals(ShadowMediaPlayer.State.PAUSED, shadow.getState());
        // A tap a quarter of the way along the track, inside the padding, seeks to progress 25,
        // which is a quarter of the length.
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * 0.25f;
        long now = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, bar.getHeight() / 2f, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, bar.getHeight() / 2f, 0));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(25, bar.getProgress());
        assertEquals(duration / 4, player[0].getCurrentPosition());

        screen.findViewById(R.id.stop).performClick();
        assertEquals(ShadowMediaPlayer.State.STOPPED, shadow.getState());
        // Play again starts the video from the start; closing the screen releases the player
        screen.findViewById(R.id.play).performClick();
        // After stop and play again, the position after half the length is duration / 2, so
        // playback restarted from zero.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(duration / 2));
        assertTrue(player[0].isPlaying());
        assertEquals(duration / 2, player[0].getCurrentPosition());
        // Destroying the screen releases the player, which puts its shadow in the END state.
        video.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadow.getState());
    }
}
