package com.jd.battery.lockpattern;

/**
 * Type of UnlockGesturePasswordActivity.sharedPatternCallback; nothing in the app sets or calls it.
 */
public interface PatternCallback {
}
