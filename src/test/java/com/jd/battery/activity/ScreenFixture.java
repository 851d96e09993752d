package com.jd.battery.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;
import com.jd.battery.host.Stands;
import com.wd.instance.DeviceCommunicateJniLibInstance;
import com.wd.jni.DeviceCommunicateInter;
import com.wd.jnibean.registerinfo.RegisterDeviceStatus;
import com.wd.jnibean.registerinfo.RegisterInfo;
import com.wd.jnibean.taskreceive.RecErrorInfo;
import com.wd.jnibean.taskreceive.TaskReceive;
import com.wd.jnibean.tasksend.TaskSend;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;

/** Home (as the app starts it), the power bank's session and the screens opened from Settings, on the stand-ins. */
abstract class ScreenFixture {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    final Application app = RuntimeEnvironment.getApplication();
    final List<DevState> heard = new CopyOnWriteArrayList<>();
    File disk;
    HomeActivity home;
    Wire wire;

    @Before
    public void startHome() throws Exception {
        System.setProperty("wd.device.http.port", "0");
        disk = Stands.start(tmp.getRoot());
        // Frames only with the clock: Home's animations restart themselves when they end, which would
        // otherwise keep idle() busy for ever.
        ShadowChoreographer.setPaused(true);
        // A power bank known from an earlier test is forgotten: this phone has not met one yet.
        set(DeviceManager.getInstance(), "device", null);
        set(DevManager.getInstance(), "_delegate", null);
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(app, HomeActivity.class)).setup().get();
    }

    @After
    public void stopHome() throws Exception {
        if (wire != null) {
            DeviceCommunicateJniLibInstance.getInstance().setDevCommInter(wire.real);
        }
        home.finish();
        // Screens and dialogs of this test stop listening to the device session.
        ((List<?>) get(DeviceManager.getInstance(), "listeners"))
                .removeIf(l -> l.getClass().getName().startsWith("com.jd.battery.activity."));
        System.clearProperty("wd.device.rate");
        ShadowChoreographer.setPaused(false);
        Stands.stop();
    }

    /** Writes the power bank's settings, reports the phone's WiFi up and waits until the app has heard of the login. */
    void login(String... props) throws Exception {
        if (props.length > 0) {
            Stands.device(disk, props);
        }
        StateListener listener = heard::add;
        DeviceManager.getInstance().addListener(listener);
        Stands.wifi(true);
        await(() -> heard.contains(DevState.LOGINED));
        wire = new Wire(DeviceCommunicateJniLibInstance.getInstance().getDevCommInter());
        DeviceCommunicateJniLibInstance.getInstance().setDevCommInter(wire);
    }

    /** Settings, as Home's title button opens it. */
    SettingActivity settings() {
        return open(home.findViewById(R.id.titlebar), R.id.btnBack, SettingActivity.class);
    }

    /** Clicks a view and returns the screen it asked for (null: none). */
    Intent click(Object in, int id) {
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        (in instanceof Activity ? ((Activity) in).findViewById(id) : ((android.view.View) in).findViewById(id)).performClick();
        return shadowOf(app).getNextStartedActivity();
    }

    /** Clicks a view and starts the screen it asks for, which must be of the given class. */
    <T extends Activity> T open(Object in, int id, Class<T> cls) {
        Intent intent = click(in, id);
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    SharedPreferences config() {
        return app.getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    Properties props() {
        return Stands.props(disk);
    }

    static String text(Object in, int id) {
        TextView v = in instanceof Activity ? ((Activity) in).findViewById(id) : ((Dialog) in).findViewById(id);
        return v.getText().toString();
    }

    /** The last shown dialog of a class. */
    @SuppressWarnings("unchecked")
    static <T extends Dialog> T latest(Class<T> cls) {
        List<Dialog> shown = new ArrayList<>(ShadowDialog.getShownDialogs());
        for (int i = shown.size() - 1; i >= 0; i--) {
            if (cls.isInstance(shown.get(i))) {
                return (T) shown.get(i);
            }
        }
        return null;
    }

    /** Runs the main looper, 1 ms of its clock a step, until done, at most 10 s. */
    static void await(BooleanSupplier done) throws InterruptedException {
        Stands.await(1, done);
    }

    static Object get(Object owner, String name) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        return f.get(owner);
    }

    static void set(Object owner, String name, Object value) throws Exception {
        Field f = owner.getClass().getDeclaredField(name);
        f.setAccessible(true);
        f.set(owner, value);
    }

    /**
     * The line between the app and the stand-in power bank: records the commands sent, and can make the bank
     * refuse the next command of a type (error 500) or leave commands of a type unanswered.
     */
    static final class Wire extends DeviceCommunicateInter {
        final DeviceCommunicateInter real;
        final List<TaskSend> sent = new CopyOnWriteArrayList<>();
        final Set<Integer> refused = ConcurrentHashMap.newKeySet();
        final Set<Integer> muted = ConcurrentHashMap.newKeySet();

        Wire(DeviceCommunicateInter real) {
            this.real = real;
        }

        /** The parameters of the commands of a type sent so far. */
        List<Object> sent(int cmd) {
            List<Object> out = new ArrayList<>();
            for (TaskSend t : sent) {
                if (t.getTaskSendInfo().getTaskTypeID() == cmd) {
                    out.add(t.getTaskSendInfo().getTaskPara());
                }
            }
            return out;
        }

        @Override
        public void SendCommandToDevice(TaskSend t) {
            int cmd = t.getTaskSendInfo().getTaskTypeID();
            sent.add(t);
            if (refused.remove(cmd)) {
                RecErrorInfo e = new RecErrorInfo();
                e.setErrCode(500);
                e.setErrString("refused");
                TaskReceive r = new TaskReceive();
                r.setRecallType(3);
                r.setErrorinfo(e);
                DeviceCommunicateJniLibInstance.getInstance().RecallHandleTaskReceiveInfo(t, r);
            } else if (!muted.contains(cmd)) {
                real.SendCommandToDevice(t);
            }
        }

        @Override
        public void RecallCommandHandle() {
            real.RecallCommandHandle();
        }

        @Override
        public void RecallOfflineHandle(RegisterDeviceStatus s) {
            real.RecallOfflineHandle(s);
        }

        @Override
        public int DoRegisterDevice(RegisterInfo r, TaskReceive out) {
            return real.DoRegisterDevice(r, out);
        }

        @Override
        public int UnRegisterDevice(RegisterInfo r) {
            return real.UnRegisterDevice(r);
        }
    }
}
