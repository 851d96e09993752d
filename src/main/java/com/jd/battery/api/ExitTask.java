/*
 * Waits two seconds, then exits the application; ThreadHelper runs it on a worker thread.
 */
package com.jd.battery.api;

import com.jd.battery.JDApplication;

final class ExitTask  implements Runnable {

    @Override
    public final void run() {

        try {
            Thread.sleep(2000);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        JDApplication.getInstance().exit();

    }
}
