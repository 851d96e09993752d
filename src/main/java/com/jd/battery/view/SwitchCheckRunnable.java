package com.jd.battery.view;

/**
 * Ends a SwitchButton animation and applies the given checked state at once; clearing mAnimating
 * first stops SwitchAnimationRunnable from reposting.
 */
final class SwitchCheckRunnable implements Runnable {
    final SwitchButton button;
    final boolean checked;

    SwitchCheckRunnable(SwitchButton button, boolean checked) {
        this.button = button;
        this.checked = checked;
    }

    @Override
    public final void run() {
        button.mAnimating = false;
        button.setCheckedImm(checked);
    }
}
