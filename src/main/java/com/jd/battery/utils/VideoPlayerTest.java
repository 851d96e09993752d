/*
 * Landscape screen that plays a test video. onCreate inflates the layout, gives each button its
 * own ControlClickListener, attaches a SeekListener to the bar, and then builds a
 * VideoPlayerController from the surface and the bar. The listeners reach back through the
 * package-private fields player, playButton, pauseButton and stopButton. onDestroy stops the
 * controller's timer and releases its player.
 */
package com.jd.battery.utils;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.SurfaceView;
import android.widget.Button;
import android.widget.SeekBar;

import com.jd.battery.R;

/**
 * 视频播放测试
 */
public class VideoPlayerTest extends Activity {

	/**************************************************************************
	 * 类内部使用变量
	 **************************************************************************/
	private SurfaceView surfaceView = null;

	VideoPlayerController player;
	Button playButton;
	Button pauseButton;
	Button stopButton;
	private SeekBar seekBar;

	/**************************************************************************
	 * 继承方法
	 **************************************************************************/
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_player_test);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

		surfaceView = (SurfaceView) this.findViewById(R.id.video);
		this.playButton = (Button) this.findViewById(R.id.play);
		// ControlClickListener tells the buttons apart by comparing the clicked view with these
		// fields, so each field must be assigned before its button can be clicked.
		playButton.setOnClickListener(new ControlClickListener(this));
		this.pauseButton = (Button) this.findViewById(R.id.pause);
		pauseButton.setOnClickListener(new ControlClickListener(this));
		this.stopButton = (Button) this.findViewById(R.id.stop);
		stopButton.setOnClickListener(new ControlClickListener(this));
		this.seekBar = (SeekBar) this.findViewById(R.id.seekbar);
		this.seekBar.setOnSeekBarChangeListener(new SeekListener(this));
		// The controller is built last; the listeners read player only when a click or seek event
		// arrives.
		this.player = new VideoPlayerController(surfaceView, seekBar);
	}

	@Override
	protected void onDestroy() {
		// The timer is cancelled before release, so no further progress task runs against the
		// released player.
		player.timer.cancel();
		player.player.release();
		super.onDestroy();
	}
}
