/*
 * Robolectric tests for the help list and detail pages, the feedback form, OAirApi's reply
 * handling and the crash-report flow, run against the host that Stands starts on a temporary
 * folder. The host keeps posted feedback and crash reports as lines in files under web/, which
 * read() returns as text, or "" when the file does not exist yet. Screens opened by a tap are
 * taken from the shadow application's recorded starts and launched through open(), which first
 * checks the target class. ProcessEnd replaces the process kill, so a crash can be followed
 * through ErrorActivity to the stored report.
 */
package com.jd.battery.activity;

import static com.jd.battery.host.Stands.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.Process;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jd.battery.CrashHandler;
import com.jd.battery.R;
import com.jd.battery.api.ApiCallback;
import com.jd.battery.api.OAirApi;
import com.jd.battery.domain.HelpEntity;
import com.jd.battery.host.Stands;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.view.LoadingView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpFeedbackTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The folder where the host writes what it receives; tests read it but only create things
     * inside it to make a write fail.
     */
    private File web;

    @Before
    public void startStands() throws Exception {
        // The returned disk root is not needed here; only the web folder is used.
        Stands.start(tmp.getRoot());
        web = new File(tmp.getRoot(), "web");
    }

    @After
    public void stopStands() {
        Stands.stop();
    }

    private String read(String name) {
        try {
            File f = new File(web, name);
            // A missing file reads as "", so a test can assert that nothing was stored.
            return f.exists() ? new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8) : "";
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }

    private <T extends android.app.Activity> T open(Class<T> cls, Intent intent) {
        // Fails on an intent aimed at another class before the screen is built and set up.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    @Test
    public void helpListsEntriesAndOpensDetailsPageAndFeedback() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class, new Intent(app, HelpActivity.class)).setup().get();
        ListView list = help.findViewById(R.id.help_list);
        // Twelve adapter items: a group header at 0, help entries at 1 to 10 (entry k at position
        // k + 1, so title9 is at 10) and a footer view at 11.
        assertEquals(12, list.getAdapter().getCount());
        assertEquals(help.getString(R.string.group_help_title), ((HelpEntity) list.getAdapter().getItem(0)).getTitle());
        assertEquals(help.getString(R.string.help_entry_title9), ((HelpEntity) list.getAdapter().getItem(10)).getTitle());
        assertEquals(help.getString(R.string.help_entry_title0),
                ((TextView) list.getChildAt(1).findViewById(R.id.help_title)).getText().toString());
        // The footer item is itself a View 20 dp high, and the adapter marks it as disabled.
        View footer = (View) list.getAdapter().getItem(11);
        assertEquals(ScreenUtil.dpToPx(20), footer.getLayoutParams().height);
        assertFalse("the footer takes no tap", list.getAdapter().isEnabled(11));

        // Position 3 is entry 2, which opens a plain-text detail: title and message from the
        // entry, with the HTML part hidden.
        shadowOf(list).performItemClick(3);
        HelpDetailActivity detail = open(HelpDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(help.getString(R.string.help_entry_title2),
                ((TextView) detail.findViewById(R.id.activity_helpdetail_title)).getText().toString());
        TextView content = detail.findViewById(R.id.activity_helpdetail_content);
        assertEquals(help.getString(R.string.help_entry_msg2), content.getText().toString());
        assertEquals(View.GONE, detail.findViewById(R.id.activity_helpdetail_html).getVisibility());

        // Position 0, the header, opens a detail page whose HTML part is shown with the page's
        // text.
        shadowOf(list).performItemClick(0);
        HelpDetailActivity page = open(HelpDetailActivity.class, shadowOf(app).getNextStartedActivity());
        assertEquals(help.getString(R.string.home_section_speedtest),
                ((TextView) page.findViewById(R.id.activity_helpdetail_title)).getText().toString());
        assertEquals(View.VISIBLE, page.findViewById(R.id.activity_helpdetail_html).getVisibility());
        assertTrue(((TextView) page.findViewById(R.id.activity_helpdetail_html_text)).getText().toString().contains("连接移动电源"));

        help.findViewById(R.id.feedback).performClick();
        open(NewFeedBackActivity.class, shadowOf(app).getNextStartedActivity());
    }

    /**
     * Fills in both fields and presses submit once, so each test checks the form's state right
     * after that first press.
     */
    private NewFeedBackActivity feedbackForm(String email, String text) {
        NewFeedBackActivity form = Robolectric.buildActivity(NewFeedBackActivity.class,
                new Intent(app, NewFeedBackActivity.class)).setup().get();
        ((EditText) form.findViewById(R.id.activity_newfeedback_email_edt)).setText(email);
        ((EditText) form.findViewById(R.id.activity_newfeedback_content_edt)).setText(text);
        form.submitButton.performClick();
        return form;
    }

    @Test
    public void feedbackRefusesEmptyAndMalformedEmail() throws Exception {
        // An empty email is refused with the first hint and a malformed one with the second.
        // Neither press disables the button or shows loading, and after idling nothing has been
        // stored.
        NewFeedBackActivity form = feedbackForm("", "text");
        EditText email = form.findViewById(R.id.activity_newfeedback_email_edt);
        assertEquals(form.getString(R.string.feedback_email_hint), email.getError().toString());
        email.setText("user@host");
        form.submitButton.performClick();
        assertEquals(form.getString(R.string.add_feedback_email_hint), email.getError().toString());
        assertTrue(form.submitButton.isEnabled());
        assertEquals(LoadingView.STATE_CONTENT, form.loadingView.getState());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", read("feedback.txt"));
    }

    @Test
    public void feedbackIsSentStoredAndClosesTheForm() throws Exception {
        // A valid form disables the button and shows loading until the reply comes. On success it
        // shows a toast, stores one JSON line with the client and a body of email and text, and
        // closes.
        NewFeedBackActivity form = feedbackForm("user.name@mail.example.com", "charging stops at 80%");
        assertFalse(form.submitButton.isEnabled());
        assertEquals(LoadingView.STATE_LOADING, form.loadingView.getState());
        await(form::isFinishing);
        assertEquals(form.getString(R.string.toast_feedback_success), ShadowToast.getTextOfLatestToast());
        JSONObject line = new JSONObject(read("feedback.txt").trim());
        assertEquals("android", line.getString("client"));
        assertEquals("user.name@mail.example.com", line.getJSONObject("body").getString("email"));
        assertEquals("charging stops at 80%", line.getJSONObject("body").getString("des"));
    }

    @Test
    public void feedbackFailureGivesTheButtonBack() throws Exception {
        // A directory with the file's name stops the host from writing feedback.txt, so the submit
        // fails.
        assertTrue(new File(web, "feedback.txt").mkdir()); // the stand-in can't store it: it answers 400
        NewFeedBackActivity form = feedbackForm("user@mail.example.com", "text");
        assertFalse(form.submitButton.isEnabled());
        // After a failure the button is enabled again, the failure toast shows, loading ends and
        // the form stays open.
        await(form.submitButton::isEnabled);
        assertEquals(form.getString(R.string.toast_feedback_submit), ShadowToast.getTextOfLatestToast());
        assertEquals(LoadingView.STATE_CONTENT, form.loadingView.getState());
        assertFalse(form.isFinishing());
    }

    @Test
    public void replyCodeZeroReachesOnResultOtherCodesOnError() throws Exception {
        List<String> got = new ArrayList<>();
        ApiCallback callback = new ApiCallback() {
            @Override
            public void onResult(String code, JSONObject result) {
                // Records the code and the title field, so both paths of the callback are checked
                // in the order the calls end.
                got.add(code + ":" + result.optString("title"));
            }

            @Override
            public void onError() {
                got.add("error");
            }
        };
        // Help id 2 comes back with code 0 and reaches onResult; id 99 goes to onError. Each call
        // is awaited before the next, so got has a fixed order.
        OAirApi.getInstance().getHelpDetail(app, 2, callback);
        await(() -> got.size() == 1);
        assertEquals("0:充电管理有什么用？", got.get(0));
        OAirApi.getInstance().getHelpDetail(app, 99, callback);
        await(() -> got.size() == 2);
        assertEquals("error", got.get(1));
    }

    /** Stands in for the end of the process, which CrashHandler brings about after starting ErrorActivity. */
    @Implements(Process.class)
    public static class ProcessEnd extends ShadowProcess {
        @Implementation
        protected static void killProcess(int pid) {
            // Throws instead of ending the JVM, so the crashing thread ends with this exception
            // once the handler has run.
            throw new IllegalStateException("process killed");
        }
    }

    private static void fail(int depth) {
        // Forty nested calls make a trace far longer than 500 characters, so the length limit on
        // the passed trace is really tested.
        if (depth == 0) {
            throw new IllegalStateException("boom");
        }
        fail(depth - 1);
    }

    @Test
    @Config(shadows = ProcessEnd.class)
    public void crashOpensErrorFormAndSubmitStoresTheReport() throws Exception {
        // The application installs CrashHandler as the default handler at start-up; the crash on
        // the worker thread goes to it.
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        HelpActivity open = Robolectric.buildActivity(HelpActivity.class, new Intent(app, HelpActivity.class)).setup().get();
        Thread thread = new Thread(() -> fail(40));
        thread.start();
        thread.join();
        // The handler finishes the screen that was open and starts ErrorActivity in a new task,
        // with the trace text as EXTRA_TEXT.
        assertTrue(open.isFinishing());
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        String trace = intent.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(trace.length() <= 500);
        // The cut trace must still name the throwing method and the thread's base frame.
        assertTrue(trace, trace.contains(HelpFeedbackTest.class.getName() + ".fail("));
        assertTrue(trace, trace.contains("java.lang.Thread.run("));

        assertEquals(ErrorActivity.class.getName(), intent.getComponent().getClassName());
        ActivityController<ErrorActivity> form = Robolectric.buildActivity(ErrorActivity.class, intent).setup();
        ErrorActivity error = form.get();
        // leaving the form for the background brings nothing to the front
        form.pause().stop();
        assertNull(shadowOf(app).getNextStartedActivity());
        // Back in front, the form is filled in and submitted; it finishes, and stopping it starts
        // LauncherActivity.
        form.restart().resume();
        ((EditText) error.findViewById(R.id.content)).setText("it closed itself");
        error.findViewById(R.id.submit).performClick();
        assertTrue(error.isFinishing());
        form.pause().stop();
        assertEquals(LauncherActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The report is stored in the background, so the test waits for the file. It must hold the
        // typed message, the same trace the form got and the client name.
        await(() -> read("crash-reports.txt").length() > 0);
        JSONObject report = new JSONObject(read("crash-reports.txt").trim());
        assertEquals("it closed itself", report.getString("message"));
        assertEquals(trace, report.getString("crashLog"));
        assertEquals("android", report.getString("clientName"));
    }
}
