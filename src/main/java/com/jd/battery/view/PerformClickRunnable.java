package com.jd.battery.view;

/**
 * Running this task calls performClick on the SwitchButton it holds, so the click can be queued
 * and run later.
 */
final class PerformClickRunnable implements Runnable {
    final SwitchButton button;

    private PerformClickRunnable(SwitchButton button) {
        this.button = button;
    }

    PerformClickRunnable(SwitchButton button, byte unused) {
        this(button);
    }

    @Override
    public final void run() {
        button.performClick();
    }
}
