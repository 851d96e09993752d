/*
 * Connects a MediaPlayer to a SurfaceView and a SeekBar. The constructor registers for surface
 * events, sets up the player and starts a timer at once. The surface callbacks attach and detach
 * the display as the surface comes and goes. The player starts playing as soon as it reports
 * prepared, and buffering reports move the bar's secondary progress.
 */
package com.jd.battery.utils;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.SeekBar;

import java.util.Timer;

/**
 * 视频播放控制：把MediaPlayer绑定到SurfaceView，准备好后开始播放，每秒更新一次进度条
 */
final class VideoPlayerController implements SurfaceHolder.Callback, MediaPlayer.OnPreparedListener,
		MediaPlayer.OnBufferingUpdateListener {
	MediaPlayer player;
	SeekBar seekBar;
	ProgressHandler progressHandler = new ProgressHandler(this);
	/**
	 * This is a daemon Timer, so its thread does not keep the process alive.
	 */
	Timer timer = new Timer(true);

	VideoPlayerController(SurfaceView surfaceView, SeekBar seekBar) {
		this.seekBar = seekBar;
		surfaceView.getHolder().addCallback(this);
		player = new MediaPlayer();
		player.setAudioStreamType(AudioManager.STREAM_MUSIC);
		player.setOnPreparedListener(this);
		player.setOnBufferingUpdateListener(this);
		// The first run happens right away and then every 1000 ms, even before the player is
		// prepared.
		timer.schedule(new ProgressTimerTask(this), 0, 1000);
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		if (player != null) {
			// A display can only be set once the surface exists.
			player.setDisplay(holder);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		if (player != null) {
			// The display is detached when the surface goes away.
			player.setDisplay(null);
		}
	}

	@Override
	public void onPrepared(MediaPlayer mp) {
		mp.start();
	}

	@Override
	public void onBufferingUpdate(MediaPlayer mp, int percent) {
		// The percent is scaled to the bar's range, multiplying before dividing. For example, max
		// 1000 and 40% gives 400.
		seekBar.setSecondaryProgress(seekBar.getMax() * percent / 100);
	}
}
