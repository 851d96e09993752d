package com.jd.battery.utils;

import android.view.View;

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
				controller.player.setDataSource("http://gcwdown.wymp4.net:99/gcw/20140822/%E3%80%8A%E5%B0%8F%E8%8B%B9%E6%9E%9C%E3%80%8B%E5%84%BF%E7%AB%A5%E8%88%9E%E8%B9%88_%E9%AB%98%E6%B8%85%5Bwww.wymp4.net%5D.avi");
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
			VideoPlayerController controller = activity.player;
			if (controller.player != null) {
				controller.player.stop();
				controller.player.release();
				// Cleared after release so the timer task's null check stops progress updates.
				controller.player = null;
			}
		}
	}
}
