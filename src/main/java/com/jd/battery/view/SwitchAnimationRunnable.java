/*
 * Drives a SwitchButton animation as a self-reposting loop: each run draws one frame and posts
 * itself 20 ms later until mAnimating is cleared.
 */
package com.jd.battery.view;

final class SwitchAnimationRunnable implements Runnable {
    final SwitchButton button;

    private SwitchAnimationRunnable(SwitchButton button) {
        this.button = button;
    }

    SwitchAnimationRunnable(SwitchButton button, byte unused) {
        this(button);
    }

    @Override
    public final void run() {
        if (button.mAnimating) {
            button.doAnimation();
            button.postDelayed(this, 20L);
        }
    }
}
