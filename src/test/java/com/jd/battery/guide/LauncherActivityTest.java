/*
 * Drives the launch flow under Robolectric: the package's launch intent must open
 * LauncherActivity, and the boolean first_launch in the launcher preferences decides what follows.
 * On a first run the launcher starts GuideActivity at once and finishes; the last of four guide
 * pages opens HomeActivity and sets the flag to false. On later runs home opens after a splash
 * delay between 1400 and 1600 ms, and only while the splash is in the foreground.
 */
package com.jd.battery.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.jd.battery.R;
import com.jd.battery.activity.HomeActivity;
import com.jd.battery.activity.LauncherActivity;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Asserting the component first catches a manifest whose launcher entry points elsewhere;
     * setup then takes the activity through create, start and resume.
     */
    private Activity launch() throws Exception {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(LauncherActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    @Test
    public void firstRunShowsFourGuidePagesThenHome() throws Exception {
        Activity launcher = launch();
        Intent guideIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), guideIntent.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, guideIntent).setup().get();
        ViewPager pager = guide.findViewById(R.id.guide_view_pager);
        assertEquals(4, pager.getAdapter().getCount());
        pager.setCurrentItem(3);
        // Idling lets the pager build the last fragment's view, whose first child is clicked on
        // the next line.
        shadowOf(Looper.getMainLooper()).idle();
        ((android.view.ViewGroup) guide.fragments[3].getView()).getChildAt(0).performClick();
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(guide.isFinishing());
        assertFalse(app.getSharedPreferences("launcher", Context.MODE_PRIVATE).getBoolean("first_launch", true));
    }

    @Test
    public void laterRunOpensHomeAfterTheSplash() throws Exception {
        app.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).commit();
        Activity launcher = launch();
        // At 1400 ms nothing has started yet; 200 ms more opens home, placing the delay in that
        // window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1400));
        assertNull(shadowOf(app).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        Intent home = shadowOf(app).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void leavingTheSplashEarlyOpensNothingUntilItShowsAgain() throws Exception {
        app.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit().putBoolean("first_launch", false).commit();
        ActivityController<LauncherActivity> splash = Robolectric.buildActivity(LauncherActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        // Stopped after 1000 ms, the splash opens nothing in the next 3000 ms; once restarted and
        // resumed, home starts within 1600 ms.
        splash.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertNull(shadowOf(app).getNextStartedActivity());
        splash.restart().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertEquals(HomeActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
