/*
 * Tests the gesture unlock screen and the guide screen under Robolectric. draw turns a list of
 * cells into one touch gesture over the laid-out LockPatternView. The main test reads the outcome
 * from the screen's message text, its toasts, its result code and whether it is finishing. The
 * lockout timing is checked by advancing the main looper's clock while locked works out the
 * expected countdown text.
 */
package com.jd.battery.lockpattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class UnlockGesturePasswordTest {

    /** Draws the cells (0-8, row by row) with one finger: down on the first, through the others, up. */
    private static void draw(LockPatternView pad, int... cells) {
        // A gesture of n cells sends n + 1 events, all stamped with the same time t: DOWN on the
        // first cell, MOVE through the others, and UP repeated on the last cell. Each event hits
        // the centre of its cell in a 3-by-3 grid; cell 5 is column 2, row 1, giving x = 5/6 and y
        // = 3/6 of the view.
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i <= cells.length; i++) {
            int cell = cells[Math.min(i, cells.length - 1)];
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == cells.length ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t, action,
                    pad.getWidth() * (cell % 3 * 2 + 1) / 6f, pad.getHeight() * (cell / 3 * 2 + 1) / 6f, 0));
        }
    }

    private static String status(UnlockGesturePasswordActivity screen) {
        return screen.messageText.getText().toString();
    }

    /** The lock message for the whole seconds left until end. */
    private static String locked(Activity screen, long end) {
        // Seconds left are truncated: 29.9 s left gives 29, matching what the screen is expected
        // to show.
        return screen.getString(R.string.gesture_locked, (int) ((end - SystemClock.elapsedRealtime()) / 1000));
    }

    @Test
    public void drawnPatternUnlocksWrongOnesCountAndLockForThirtySeconds() {
        // The stored pattern "0124" is drawn as cells 0, 1, 2 and 4.
        JDBaseActivity.getSharedPrefs().edit().putString("gesture_password", "0124").commit();
        UnlockGesturePasswordActivity screen = Robolectric.setupActivity(UnlockGesturePasswordActivity.class);
        LockPatternView pad = screen.findViewById(R.id.lock_pattern_view);
        assertTrue(pad.getWidth() > 0);
        assertEquals(screen.getString(R.string.gesture_draw_prompt), status(screen));

        // Three cells are too few, so a toast is shown instead of a wrong-attempt count.
        draw(pad, 0, 1, 2);
        assertEquals(screen.getString(R.string.gesture_too_short), ShadowToast.getTextOfLatestToast());
        // Each wrong four-cell pattern lowers the attempts left shown: 4, 3, 2, then 1.
        for (int i = 1; i < 5; i++) {
            draw(pad, 0, 1, 2, 5);
            assertEquals(screen.getString(R.string.gesture_wrong, 5 - i), status(screen));
        }
        // The end time is taken before the fifth wrong attempt, so the expected countdown lines up
        // with the 30-second lock that attempt starts.
        long end = SystemClock.elapsedRealtime() + 30000;
        draw(pad, 0, 1, 2, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(locked(screen, end), status(screen));
        // Even the correct pattern is ignored while locked, so the screen stays open.
        draw(pad, 0, 1, 2, 4);
        assertFalse(screen.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(locked(screen, end), status(screen));
        // Advancing the clock to the end time lifts the lock: the prompt returns and the error
        // count goes back to 0, so the next wrong attempt again shows 4 left.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(end - SystemClock.elapsedRealtime()));
        assertEquals(screen.getString(R.string.gesture_draw_prompt), status(screen));
        assertEquals(0, screen.errorCount);

        draw(pad, 0, 1, 2, 5);
        assertEquals(screen.getString(R.string.gesture_wrong, 4), status(screen));
        draw(pad, 0, 1, 2, 4);
        assertEquals(screen.getString(R.string.gesture_unlock_success), ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());

        // A fresh screen is closed through the right-hand title-bar button without drawing a
        // pattern.
        UnlockGesturePasswordActivity left = Robolectric.setupActivity(UnlockGesturePasswordActivity.class);
        ((View) left.findViewById(R.id.titleBar).findViewById(R.id.btnRight)).performClick();
        assertTrue(left.isFinishing());
    }

    @Test
    public void guideClosesOnOk() {
        GuideGesturePasswordActivity guide = Robolectric.setupActivity(GuideGesturePasswordActivity.class);
        guide.findViewById(R.id.btn_ok).performClick();
        assertTrue(guide.isFinishing());
    }
}
