/*
 * Timer task that posts an empty message to the controller's progressHandler, but only while the
 * player exists, is playing and the seek bar is not being pressed.
 */
package com.jd.battery.utils;

import java.util.TimerTask;

/**
 * 更新进度任务
 */
final class ProgressTimerTask extends TimerTask {
	final VideoPlayerController player;

	ProgressTimerTask(VideoPlayerController controller) {
		this.player = controller;
	}

	@Override
	public final void run() {
		// 发送一个更新进度条的消息
		if (player.player != null && player.player.isPlaying()
				&& !player.seekBar.isPressed()) {
			player.progressHandler.sendEmptyMessage(0);
		}
	}
}
