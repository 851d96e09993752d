package com.jd.battery.lockpattern;

import java.util.List;

/**
 * LockPatternView's callbacks; a pattern is the list of its cell indices (0-8, row by row).
 */
public interface OnPatternListener {
	void onPatternStart();

	void onPatternDetected(List<Integer> pattern);
}
