package com.jd.battery.host;

import static android.os.Looper.getMainLooper;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.jd.battery.stub.WebServiceStub;

import java.io.File;
import java.io.IOException;
import java.io.StringReader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Starts the stand-ins on a folder: the device's disk in dir/device, the web services' data in dir/web. */
public final class Stands {

    private Stands() {
    }

    public static File start(File dir) throws Exception {
        File device = new File(dir, "device");
        File web = new File(dir, "web");
        for (String sub : new String[] {"Share/Videos", "Share/Pictures", "Share/Music", "Share/Documents", ".vst/upgrade"}) {
            new File(device, sub).mkdirs();
        }
        web.mkdirs();
        for (String name : new String[] {"help.json", "update.properties", "video_test.avi", "jdbattery-1.1.0.apk"}) {
            File target = new File(web, name);
            if (!target.exists()) {
                Files.copy(new File("stubs/data", name).toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
        }
        System.setProperty("wd.device.root", device.getPath());
        int port = WebServiceStub.start(0, web);
        String base = "http://127.0.0.1:" + port + "/";
        System.setProperty("api.url", base);
        System.setProperty("update.url", base + "vboxserver/update.do?d=2");
        System.setProperty("feedback.url", base + "cfb/createMessage.html");
        System.setProperty("videoTestUrl", base + "video/video_test.avi");
        for (String name : new String[] {"cloud-api", "cloudbox", "cloud", "files"}) {
            System.setProperty(name + ".url", base + "cloud/");
        }
        return device;
    }

    public static void stop() {
        WebServiceStub.stop();
    }

    /** Runs the main looper, its clock moving step ms a turn (0: it stays), until done, at most 10 s. */
    public static void await(long step, BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 10000; ; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(step));
            if (done.getAsBoolean()) {
                return;
            }
            assertTrue("no answer in 10 s", System.currentTimeMillis() < end);
        }
    }

    /** await, the clock moving 20 ms a turn. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        await(20, done);
    }

    /** Reports the phone's WiFi up or down, as the system's sticky broadcast does. */
    public static void wifi(boolean up) {
        NetworkInfo info = ShadowNetworkInfo.newInstance(up ? NetworkInfo.DetailedState.CONNECTED
                : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                up ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED);
        RuntimeEnvironment.getApplication()
                .sendStickyBroadcast(new Intent("android.net.wifi.STATE_CHANGE").putExtra("networkInfo", info));
    }

    /** A file of size bytes (their values from the name and time), modified at time. */
    public static File write(File dir, String name, int size, long time) throws IOException {
        File f = new File(dir, name);
        f.getParentFile().mkdirs();
        byte[] b = new byte[size];
        for (int i = 0; i < size; i++) {
            b[i] = (byte) (i * 31 + name.length() + time);
        }
        Files.write(f.toPath(), b);
        f.setLastModified(time);
        return f;
    }

    /** Writes the stand-in power bank's settings (device.properties on its disk). */
    public static void device(File disk, String... props) throws IOException {
        Files.write(new File(disk, "device.properties").toPath(), String.join("\n", props).getBytes(UTF_8));
    }

    /** The stand-in power bank's settings as it holds them now. */
    public static Properties props(File disk) {
        Properties p = new Properties();
        try {
            p.load(new StringReader(new String(Files.readAllBytes(new File(disk, "device.properties").toPath()), UTF_8)));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return p;
    }
}
