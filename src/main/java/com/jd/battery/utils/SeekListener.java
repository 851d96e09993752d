/*
 * Seek bar listener for the video test screen that maps bar positions to media time.
 */
package com.jd.battery.utils;

import android.widget.SeekBar;

/**
 * 更新进度的监听器
 */
final class SeekListener implements SeekBar.OnSeekBarChangeListener {
	final VideoPlayerTest activity;
	int progress;

	SeekListener(VideoPlayerTest activity) {
		this.activity = activity;
	}

	@Override
	public final void onStopTrackingTouch(SeekBar seekBar) {
		// The seek happens only once the touch ends, using the last time computed in
		// onProgressChanged.
		activity.player.player.seekTo(progress);
	}

	@Override
	public final void onStartTrackingTouch(SeekBar seekBar) {
	}

	@Override
	public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Converts bar progress to milliseconds: progress 25 of max 100 on an 80000 ms video
		// stores 20000.
		this.progress = activity.player.player.getDuration() * progress / seekBar.getMax();
	}
}
