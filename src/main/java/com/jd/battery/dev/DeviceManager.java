/*
 * Process-wide tracker of the device link: a Wi-Fi receiver, search threads and their callbacks
 * call the on... methods, which change one shared DevState and tell registered listeners. Each
 * transition acts only when the state changes; most then post a notifier to a main-looper handler
 * that reads the state when it runs. init must run first, since it creates the handler, sets the
 * first state and registers the receiver.
 */
package com.jd.battery.dev;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DeviceManager {

    private static DeviceManager instance = new DeviceManager();
    /**
     * Copy-on-write so the notifiers can iterate while listeners are added or removed without a
     * ConcurrentModificationException.
     */
    List<StateListener> listeners;
    DevState state;
    DeviceInfo2 device;
    Context context;
    DevConnector session;
    Handler handler;
    String wifiSsid;
    private BroadcastReceiver wifiReceiver;
    private Runnable searchStarter;
    /**
     * The same instances are reused for every post so handler.removeCallbacks can cancel a pending
     * start or timeout.
     */
    Runnable searchTimeout;
    boolean searchNotified;
    /**
     * Both flags are cleared on a successful login; loginNotified keeps the login-failure toast to
     * one showing per run of failures.
     */
    boolean loginNotified;

    private DeviceManager() {
        listeners = new CopyOnWriteArrayList<StateListener>();
        wifiSsid = null;
        wifiReceiver = new WifiStateReceiver(this);
        searchStarter = new SearchStarter(this);
        searchTimeout = new SearchTimeout(this);
        searchNotified = false;
        loginNotified = false;
    }

    // Searches right away, or retries the search after 5 seconds.
    void scheduleSearch(boolean flag) {
        if (flag) {
            // Dropping a queued delayed start keeps an earlier retry from launching a second
            // search next to this one.
            handler.removeCallbacks(searchStarter);
            (new RetryThread(this)).start();
        } else {
            handler.postDelayed(searchStarter, 5000L);
        }
    }

    public static DeviceManager getInstance() {
        return instance;
    }

    public final void addListener(StateListener statelistener) {
        // A duplicate add is ignored; a new listener is called at once, on the caller's thread,
        // with the current state, which is null before init.
        if (statelistener != null && !listeners.contains(statelistener)) {
            listeners.add(statelistener);
            statelistener.onStateChanged(state);
        }
    }

    public final DeviceInfo2 getDevice() {
        return device;
    }

    public final DevState getState() {
        return state;
    }

    public final void init(Context ctx) {
        // The same context returns early so the receiver is not registered twice for it.
        if (ctx == context) {
            return;
        }
        context = ctx;
        state = DevState.NO_WIFI;
        // Bound to the main looper, so notifiers run on the main thread even when search threads
        // trigger the transition.
        handler = new Handler(Looper.getMainLooper());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.wifi.STATE_CHANGE");
        ctx.registerReceiver(wifiReceiver, filter);
        DevManager.getInstance().registerStateListener();
    }

    public final void onConnecting() {
        // Unlike the other transitions, this one notifies listeners synchronously instead of
        // posting.
        if (state != DevState.CONNECTING) {
            state = DevState.CONNECTING;
            StateListener statelistener;
            for (Iterator iterator = listeners.iterator(); iterator.hasNext(); statelistener.onStateChanged(state)) {
                statelistener = (StateListener) iterator.next();
            }
        }
    }

    public final void onDeviceFound(DeviceInfo2 device2) {
        if (state != DevState.LOGING) {
            state = DevState.LOGING;
            new StringBuilder("search dev ");
            device2.toString();
            handler.post(new SearchNotifier(this));
        }
    }

    public final void onLoginFailed(DeviceInfo2 device2) {
        if (state != DevState.LOGIN_FAIL) {
            state = DevState.LOGIN_FAIL;
            new StringBuilder("login fail on ");
            device2.getName();
            handler.post(new LoginFailNotifier(this));
        }
    }

    public final void onLoginRestored() {
        if (state == DevState.LOS_CONNECT) {
            state = DevState.LOGINED;
            handler.post(new LoginRestoredNotifier(this));
        }
    }

    // Called on a device-offline error reply; the next successful reply restores LOGINED.
    public final void onConnectionLost() {
        if (state == DevState.LOGINED) {
            state = DevState.LOS_CONNECT;
            // Reuses the restore notifier, which just forwards the current state, so listeners
            // receive LOS_CONNECT here.
            handler.post(new LoginRestoredNotifier(this));
        }
    }

    public final void onLoginSucceeded(DeviceInfo2 device2) {
        if (state != DevState.LOGINED) {
            state = DevState.LOGINED;
            new StringBuilder("login success on ");
            device2.getName();
            searchNotified = false;
            loginNotified = false;
            handler.post(new LoginSuccessNotifier(this));
        }
    }

    public final void onNoDevice() {
        if (state != DevState.NO_DEV) {
            state = DevState.NO_DEV;
            handler.post(new NoDeviceNotifier(this));
        }
    }

    public final void onWifiLost() {
        if (state != DevState.NO_WIFI) {
            state = DevState.NO_WIFI;
            handler.post(new WifiLostNotifier(this));
        }
    }

    public final void release() {
        context.unregisterReceiver(wifiReceiver);
        if (session != null) {
            session.disconnect();
        }
        DevManager.getInstance().unregisterStateListener();
        // With context null, a later init with any context passes the early-return check and
        // registers the receiver again.
        context = null;
    }

    public final void removeListener(StateListener statelistener) {
        if (statelistener != null && listeners.contains(statelistener)) {
            listeners.remove(statelistener);
        }
    }

    public final DevConnector getSession() {
        return session;
    }
}
