/*
 * Base for device tasks, holding a State and a list of callbacks. fail, progress, complete and
 * cancel each set the state where relevant and notify every registered callback. start and stop
 * only change the state and may be overridden.
 */
package com.jd.battery.dev;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public abstract class DevTask {
    private List<WeakReference<DevCallback>> weakListeners = new ArrayList<WeakReference<DevCallback>>();
    private List<DevCallback> listeners = new ArrayList<DevCallback>();

    public static enum State { STOP, RUNNING, COMPLETE };
    private State state;

    public void start() {
        state = State.RUNNING;
    }
    public final void fail(int errCode) {
        state = State.STOP;
        for (DevCallback listener : listeners) {
            if (null != listener) {
                listener.onFail(errCode);
            }
        }
    }

    public final void progress(int written, int total) {
        for (DevCallback listener : listeners) {
            if (null != listener) {
                listener.onProgress(written, total);
            }
        }
    }

    public final void addListener(DevCallback listener) {
        // Duplicates by equals are ignored, so each callback is notified once per event.
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public final void complete(Object result) {
        state = State.COMPLETE;
        for (DevCallback listener : listeners) {
            if (null != listener) {
                listener.onSuccess(result);
            }
        }
    }

    public void stop() {
        state = State.STOP;
    }

    public final void cancel() {
        state = State.STOP;
        for (DevCallback listener : listeners) {
            if (null != listener) {
                // Cancellation reaches listeners as onException with a null exception, so
                // onException must accept null.
                listener.onException(null);
            }
        }
    }
}
