/*
 * Handles every message the same way, ignoring its content, by moving the controller's seek bar to
 * the player's current position.
 */
package com.jd.battery.utils;

import android.os.Handler;
import android.os.Message;

/**
 * 更新进度的Handler
 */
final class ProgressHandler extends Handler {
	final VideoPlayerController player;

	ProgressHandler(VideoPlayerController controller) {
		this.player = controller;
	}

	@Override
	public final void handleMessage(Message msg) {
		int currentPosition = player.player.getCurrentPosition();
		int duration = player.player.getDuration();
		if (duration > 0) {
			// 计算播放时间
			long pos = currentPosition * player.seekBar.getMax() / duration;
			player.seekBar.setProgress((int) pos);
		}
	}
}
