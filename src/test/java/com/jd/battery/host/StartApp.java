/*
 * Runs the app's launcher activity under Robolectric and walks through the screens it opens, as a
 * command-line program rather than a test suite. main hands the single start method to JUnit so
 * that the Robolectric runner builds the Android environment first. start readies the stands, the
 * first-launch preference, WiFi, battery and storage. It then builds each activity from the intent
 * the previous one started, advances the paused main looper until a new start appears, and hands
 * each screen to show, which prints its visible texts through collect and saves a PNG.
 */
package com.jd.battery.host;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The start command: runs the app in Robolectric, its host here, from the activity the manifest declares
 * MAIN/LAUNCHER, as Android would. It starts the device stand-in on a folder and the web-service stand-in,
 * reports the phone's WiFi as connected, launches the launcher, follows each activity it starts, writes each
 * screen it reaches as a PNG and prints the screen's visible texts.
 * Properties: start.run=first|later, start.out (PNG folder), start.dir (the stand-ins' folders: device/ is the
 * device's disk, web/ the web services' data).
 */
public final class StartApp {

    /**
     * Running one method through JUnitCore is what gets Robolectric's runner to load the Android
     * framework; each failure's stack trace goes to stderr, and the exit status is 0 only when the
     * run succeeded.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(Host.class, "start"));
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * NATIVE graphics mode makes View.draw produce real pixels, so the PNGs written by show
     * contain the rendered screen.
     */
    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Host {

        @Test
        public void start() throws Exception {
            File out = new File(System.getProperty("start.out", "target/start"));
            // Only the exact value "later" counts as a later run; an unset or any other value is
            // treated as the first run.
            boolean later = "later".equals(System.getProperty("start.run", "first"));
            out.mkdirs();
            Stands.start(new File(System.getProperty("start.dir", new File(out, "stands").getPath())));
            Application app = RuntimeEnvironment.getApplication();
            // The flag is the inverse of later, and commit writes it synchronously, so the
            // launcher reads it on its first onCreate.
            app.getSharedPreferences("launcher", Context.MODE_PRIVATE).edit()
                    .putBoolean("first_launch", !later).commit();
            reportWifiConnected(app);
            // A sticky broadcast stays registered, so a receiver that registers afterwards still
            // gets this battery state at once: level 60 of scale 100, unplugged.
            app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 60)
                    .putExtra("scale", 100).putExtra("plugged", 0).putExtra("status", 3));
            // The phone's storage is this machine's disk; frames run as the clock moves (Home's
            // animations repeat for ever, so they can't be run to the end).
            File disk = Environment.getExternalStorageDirectory();
            // StatFs counts 4096-byte blocks, so the sizes of the output folder's disk are divided
            // by 4096; a 500 GB disk gives about 122 million blocks, which fits in an int.
            ShadowStatFs.registerStats(disk, (int) (out.getTotalSpace() / 4096), (int) (out.getFreeSpace() / 4096),
                    (int) (out.getUsableSpace() / 4096));
            ShadowChoreographer.setPaused(true);

            // The launch intent is built from the manifest's launcher entry; if there is none it
            // is null and the loop never runs.
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            int n = 0;
            List<ActivityController<?>> open = new ArrayList<>();
            // The cap of 8 screens stops a chain of activities that keep starting each other from
            // running for ever.
            while (intent != null && n < 8) {
                Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                        .asSubclass(Activity.class);
                // setup drives the activity through create, start, resume and visible, so its
                // views are laid out before the wait begins.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                open.add(controller);
                Activity activity = controller.get();
                // Clearing intent lets the inner loop tell whether this activity has started
                // another one.
                intent = null;
                // Up to 400 steps of 25 ms of looper time make 10 seconds of app clock. Each step
                // also sleeps 10 ms of real time, so threads outside the looper can answer. The
                // wait ends early once a started activity is recorded.
                for (int i = 0; i < 400 && intent == null; i++) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25));
                    Thread.sleep(10); // the device answers on its own threads
                    intent = shadowOf(app).getNextStartedActivity();
                }
                // The screen is captured after the wait, so it shows the state at the moment the
                // next start appeared or after the full 10 seconds; files are numbered in order,
                // for example 1-<ClassName>.png.
                show(activity, new File(out, (++n) + "-" + cls.getSimpleName() + ".png"));
                // An intent with no component names no class that can be built, so it is reported
                // as leaving the app and ends the walk.
                if (intent != null && intent.getComponent() == null) {
                    System.out.println("-> leaves the app: " + intent);
                    intent = null;
                }
            }
            Stands.stop();
        }

        /**
         * Setting the active network answers direct ConnectivityManager queries, and the sticky
         * STATE_CHANGE broadcast reaches receivers registered for WiFi state, even ones that
         * register later.
         */
        private static void reportWifiConnected(Application app) {
            NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                    .setActiveNetworkInfo(info);
            Intent sticky = new Intent("android.net.wifi.STATE_CHANGE").putExtra("networkInfo", info);
            app.sendStickyBroadcast(sticky);
        }

        /**
         * Prints the activity's name (marked when it is finishing), then its texts, then renders
         * the decor view into an ARGB bitmap saved as a lossless PNG.
         */
        private static void show(Activity activity, File png) throws Exception {
            View root = activity.getWindow().getDecorView();
            System.out.println("== " + activity.getClass().getSimpleName() + (activity.isFinishing() ? " (finished)" : ""));
            List<String> texts = new ArrayList<>();
            collect(root, texts);
            for (String t : texts) {
                System.out.println("   " + t);
            }
            // A view that was never laid out has width or height 0, and createBitmap rejects zero
            // sizes, so each side is at least 1.
            int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            try (FileOutputStream os = new FileOutputStream(png)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
            }
            System.out.println("   [" + png + "]");
        }

        /**
         * Walks the view tree depth-first in child order; a view that is not shown is skipped
         * along with its whole subtree, so texts inside hidden containers are not printed.
         */
        private static void collect(View view, List<String> texts) {
            if (!view.isShown()) {
                return;
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                texts.add(((TextView) view).getText().toString());
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    collect(group.getChildAt(i), texts);
                }
            }
        }
    }
}
