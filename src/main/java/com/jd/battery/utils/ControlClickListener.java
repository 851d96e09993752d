package com.jd.battery.utils;

import android.view.View;

import com.jd.battery.config.Config;

import java.io.IOException;

/**
 * 控制按钮监听器
 */
final class ControlClickListener implements View.OnClickListener {
	final VideoPlayerTest activity;

	ControlClickListener(VideoPlayerTest activity) {
		this.activity = activity;
	}

	@Override
	public final void onClick(View v) {
		if (v == activity.pauseButton) {
			// 暂停
			activity.player.player.pause();
		} else if (v == activity.playButton) {
			// 播放
			VideoPlayerController controller = activity.player;
			// Reset first so play works from any earlier state. prepare() blocks until the source
			// is ready, and any failure is only printed.
			try {
				controller.player.reset();
				controller.player.setDataSource(Config.getConfig("videoTestUrl", null));
				controller.player.prepare();
			} catch (IllegalArgumentException e) {
				e.printStackTrace();
			} catch (IllegalStateException e) {
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
			}
		} else if (v == activity.stopButton) {
			// 停止
			// Kept for Play, which resets it and starts the video again; released when the screen closes.
			activity.player.player.stop();
		}
	}
}
