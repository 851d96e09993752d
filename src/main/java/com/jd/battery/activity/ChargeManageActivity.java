/*
 * Shows charging status for a connected device: a remaining-time estimate, a chart of the last two
 * hours split into sessions by USB charge mode, a percentage label, per-activity runtime
 * estimates, and a switch that requests quick or slow charging. Three listener callbacks drive it:
 * onStateChanged tracks login, onInfoChanged takes mode and current readings and opens a new
 * session when the mode changes, and onChargeChanged appends each sample to the newest session.
 * Each callback ends in updateStatus, which reads the shared fields loggedIn, currentSample,
 * battInfo and the per-mode durations. onCreate loads the stored history samples and requests the
 * charge history, and buildSegments turns both into sessions.
 */
package com.jd.battery.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.dev.BatteryEstimator;
import com.jd.battery.dev.ChargeCapacityTracker;
import com.jd.battery.dev.ChargeSample;
import com.jd.battery.dev.ChargeSession;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.dev.StateListener;
import com.jd.battery.dev.batt.BattInfoListener;
import com.jd.battery.dev.batt.BattInfoManager;
import com.jd.battery.dev.batt.JDBattInfo;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.db.ChargeHistoryDao;
import com.jd.battery.power.BatteryReceiver;
import com.jd.battery.power.ChargeListener;
import com.jd.battery.power.PowerProfile;
import com.jd.battery.utils.ScreenUtil;
import com.jd.battery.utils.ToastUtils;
import com.jd.battery.view.ChargeChartView;
import com.jd.battery.view.LoadingView;
import com.jd.battery.view.SwitchButton;
import com.jd.battery.view.TitleView;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChargeManageActivity extends Activity implements
		BattInfoListener, StateListener, ChargeListener {
	/**
	 * Last positive USB current seen in slow and in quick mode; each new value also refreshes the
	 * matching duration field through the estimator.
	 */
	private double slowElectric;
	private double quickElectric;
	private boolean loggedIn;
	/**
	 * History samples, replaced in onCreate by the stored records of the last totalDurationMs;
	 * once a session exists, live samples go into the newest session instead of here.
	 */
	List<ChargeSample> samples = new ArrayList<ChargeSample>();
	/**
	 * Charge infos that buildSegments uses as span boundaries; its span walk assumes they are in
	 * ascending time order, like the samples.
	 */
	List<JDevChargeInfo> chargeInfos = new ArrayList<JDevChargeInfo>();
	/**
	 * Sessions passed to the chart, each holding one USB mode and its samples; onInfoChanged
	 * appends an empty one on each mode change.
	 */
	List<ChargeSession> segments = new ArrayList<ChargeSession>();
	private TextView statusText;
	private JDBattInfo battInfo;
	private TextView wifiTimeText;
	private TextView radioTimeText;
	private TextView radioTimeText2;
	private TextView audioTimeText;
	private TextView videoTimeText;
	private TextView percentText;
	private BatteryEstimator calculator = BatteryEstimator.getInstance();
	ChargeChartView chartView;
	TextView titleText;
	TextView subtitleText;
	SwitchButton chargeSwitch;
	/**
	 * Estimated charge durations per mode in milliseconds; the constructor's 2 h and 1 h defaults
	 * hold until a positive current is read, and updateStatus feeds the active one to
	 * updateChartRatio.
	 */
	long slowDurationMs;
	long quickDurationMs;
	private TitleView titleView;
	private ChargeSample currentSample;
	LoadingView loadingView;
	/**
	 * Length of the history window: onCreate loads samples this far back, and updateChartRatio
	 * scales the chart with it.
	 */
	long totalDurationMs = 2 * 60 * 60 * 1000;
	Handler handler;
	/**
	 * switchUsbState compares requests against currentUsbState; while pendingUsbState is neither
	 * null nor NONE, onInfoChanged waits for the device to confirm that mode.
	 */
	JDevChargeInfo.UsbState currentUsbState = JDevChargeInfo.UsbState.NONE;
	JDevChargeInfo.UsbState pendingUsbState = null;

	public ChargeManageActivity() {
		slowDurationMs = 2 * 60 * 60 * 1000;
		quickDurationMs = 1 * 60 * 60 * 1000;
		// The handler gets a reference to this activity; onInfoChanged cancels its message 1 once
		// a mode change is confirmed.
		handler = new ChargeHandler(this);
	}

	/**
	 * Splits fractional hours into whole hours and minutes; for example 2.5 gives 2 and 30 through
	 * time_format2, while 0.75 uses time_format3 with 45.0 minutes alone.
	 */
	private String formatHours(double h) {
		double min = (h - Math.floor(h)) * 60;
		String ret;
		if (h < 1)
			ret = String.format(this.getString(R.string.time_format3), min);
		else
			ret = String.format(this.getString(R.string.time_format2), (int) h,
					(int) min);
		return ret;
	}

	/**
	 * Compares against enum ordinals; any value other than those of NONE, QUICK and SLOW yields an
	 * empty string.
	 */
	String usbStateName(int state) {
		String ret = "";
		if (state == JDevChargeInfo.UsbState.NONE.ordinal()) {
			ret = getString(R.string.charge_none);
		} else if (state == JDevChargeInfo.UsbState.QUICK.ordinal()) {
			ret = getString(R.string.charge_quick);
		} else if (state == JDevChargeInfo.UsbState.SLOW.ordinal()) {
			ret = getString(R.string.charge_slow);
		}
		return ret;
	}

	private void updateStatus() {
		// Checked first: while not logged in, the other fields are ignored and the switch is
		// cleared to neither position.
		if (!loggedIn) {
			statusText.setText(getString(R.string.msg_wait_connect));
			chargeSwitch.setNoneChecked();
		} else if (currentSample != null && currentSample.getStatus() == 1
				|| battInfo == null) {
			statusText.setText(getString(R.string.msg_charge_full));
		} else {
			JDevChargeInfo c = battInfo.getChargeInfo();
			// Only QUICK and SLOW get a time estimate; they differ only in which duration scales
			// the chart.
			switch (c.getUsbState()) {
			case QUICK:
				updateChartRatio(quickDurationMs);
				statusText.setText(formatRemainingTime());
				break;
			case SLOW:
				updateChartRatio(slowDurationMs);
				statusText.setText(formatRemainingTime());
				break;
			default:
				statusText.setText(getString(R.string.msg_disconnect));
				break;
			}

		}
	}

	private void updateChartRatio(long ms) {
		// Ratio of the history window to history plus remaining duration; with the 2 h window,
		// quick at 1 h gives 2/3 and slow at 2 h gives 1/2.
		float xRatio = (float) totalDurationMs / (totalDurationMs + ms);
		chartView.setxRatio(xRatio);
	}

	static void switchUsbState(ChargeManageActivity activity, boolean slow) {
		JDevChargeInfo.UsbState state;
		if (slow)
			state = JDevChargeInfo.UsbState.SLOW;
		else
			state = JDevChargeInfo.UsbState.QUICK;
		// A request for the mode already held in currentUsbState does nothing; otherwise the
		// loading view shows while ChargeModeCallback waits for the device's reply.
		if (state != activity.currentUsbState) {
			activity.loadingView.switchToLoading();
			DevManager.getInstance().setUsbState(activity, state,
					new ChargeModeCallback(activity, state, slow));
		}
	}

	private String formatRemainingTime() {
		// The estimate is treated as minutes: 135 gives 2 and 15 through charge_format, 45 gives
		// charge_formatmin with 45, and zero or less shows the still-calculating text.
		int remain = calculator.currentEstimate();
		String ret;
		if (remain > 0) {
			int h = remain / 60;
			int m = remain % 60;
			if (h == 0) {
				ret = String.format(this.getString(R.string.charge_formatmin),
						remain);
			} else
				ret = String.format(this.getString(R.string.charge_format), h,
						m);

		} else
			ret = this.getString(R.string.msg_calc_remaintime);
		return ret;

	}

	/**
	 * Splits the loaded samples into segments, one for each span between
	 * two consecutive charge infos, tagged with the earlier info's USB state.
	 */
	static void buildSegments(ChargeManageActivity activity) {
		if (activity.chargeInfos != null && !activity.chargeInfos.isEmpty()) {
			activity.segments.clear();
			JDevChargeInfo next = null;
			List<ChargeSample> group = null;
			// index points at the charge info that opens the current span; -1 is the span before
			// the first info, whose samples get state NONE.
			int index = -1;
			int sampleCount = activity.samples.size();
			int infoCount = activity.chargeInfos.size();
			JDevChargeInfo prev = null;
			// Example with infos SLOW at time 10 and QUICK at 20 and samples at 5, 12 and 25: 5
			// lands in a NONE session, 12 in a SLOW session and 25 in a QUICK session.
			for (int i = 0; i < sampleCount; i++) {
				ChargeSample sample = activity.samples.get(i);
				if (group == null) {
					// Each new span is bounded by info[index] and info[index + 1], either of which
					// is null at the ends of the list.
					prev = index == -1 ? null : activity.chargeInfos.get(index);
					next = index < infoCount - 1 ? activity.chargeInfos
							.get(index + 1) : null;
					group = new ArrayList<ChargeSample>();
				}
				// A span closes when a sample falls outside it, or after the last sample has been
				// added.
				boolean closeGroup;
				if (prev != null && sample.getTime() < prev.getTime()
						|| next != null && sample.getTime() >= next.getTime()) {
					// the sample belongs to the next span, look at it again
					i--;
					closeGroup = true;
				} else {
					group.add(sample);
					closeGroup = i == sampleCount - 1;
				}
				if (closeGroup) {
					ChargeSession session = new ChargeSession();
					if (prev == null) {
						session.setUsbState(JDevChargeInfo.UsbState.NONE);
					} else {
						session.setUsbState(prev.getUsbState());
					}
					// A span with no samples adds no session, but index still advances so the next
					// span starts at the following info.
					if (!group.isEmpty()) {
						session.setSamples(group);
						activity.segments.add(session);
					}
					index++;
					group = null;
				}
			}
		}
	}

	@Override
	public final void onStateChanged(DevState state) {
		if (state != DevState.LOGINED) {
			loggedIn = false;
		} else {
			loggedIn = true;
		}
		updateStatus();
	}

	@Override
	public final void onChargeChanged(ChargeSample lastSample) {
		// currentSample must be set before updateStatus, which reads its status.
		currentSample = lastSample;
		updateStatus();
		float q = currentSample.getQuantity();
		percentText.setText((int) q + "%");
		// The top padding lowers the label as charge falls: at 40% it is 60% of 187 dp, and at
		// 100% it is zero.
		percentText.setPadding(
				0,
				(int) ((100 - q) / 100f * ScreenUtil.dpToPx(187)),
				ScreenUtil.dpToPx(4), 0);

		calculator.updateSample(lastSample);
		// Before any session exists the sample joins the history list; after that it extends the
		// newest session and the chart reparses and redraws.
		if (!segments.isEmpty()) {
			segments.get(segments.size() - 1).addSample(lastSample);
			chartView.parseData();
			chartView.invalidate();
		} else {
			samples.add(lastSample);
		}
		PowerProfile profile = new PowerProfile(this);
		ChargeCapacityTracker capTracker = ChargeCapacityTracker.getInstance();
		double c = capTracker.getBatteryCapacity();
		// Capacity is scaled by the charge percentage; for example 3000 at 50% leaves 1500, which
		// the draws below divide into hours.
		c = c * lastSample.getQuantity() / 100.0;
		double pwifi = profile.getPowerValue("wifi.active");
		double pphone = profile.getPowerValue("radio.active");
		// Both radio estimates read the same key, so radioTimeText and radioTimeText2 always show
		// equal values.
		double ppad = profile.getPowerValue("radio.active");
		double paudio = profile.getPowerValue("dsp.audio");
		double pvideo = profile.getPowerValue("dsp.video");
		// Draws below 1 fall back to fixed values: 200 for Wi-Fi and radio, 10 for audio and 50
		// for video; with 1500 left, Wi-Fi at 200 gives 7.5 h, shown as 7 and 30.
		pwifi = pwifi < 1 ? 200 : pwifi;
		pphone = pphone < 1 ? 200 : pphone;
		ppad = ppad < 1 ? 200 : ppad;
		paudio = paudio < 1 ? 10 : paudio;
		pvideo = pvideo < 1 ? 50 : pvideo;
		double hwifi = c / pwifi;
		double hphone = c / pphone;
		double hpad = c / ppad;
		double haudio = c / paudio;
		double hvideo = c / pvideo;
		wifiTimeText.setText(formatHours(hwifi));
		radioTimeText.setText(formatHours(hphone));
		radioTimeText2.setText(formatHours(hpad));
		audioTimeText.setText(formatHours(haudio));
		videoTimeText.setText(formatHours(hvideo));

	}

	@Override
	public final void onInfoChanged(JDBattInfo info) {
		// Stored even when null, in which case updateStatus shows the full-charge text.
		battInfo = info;
		if (info != null) {
			new StringBuilder("usb state=")
					.append(info.getChargeInfo().getUsbState())
					.append(" elec=")
					.append(info.getChargeInfo().getUsbCurrent());

			if (pendingUsbState != null
					&& pendingUsbState != JDevChargeInfo.UsbState.NONE) {
				// Confirmation needs both the requested mode and a positive current; until then
				// the method returns early, so the estimator, the sessions and the status text
				// stay untouched.
				if (info.getChargeInfo().getUsbState() == pendingUsbState
						&& info.getChargeInfo().getUsbCurrent() > 0) {
					loadingView.switchToContent();
					switch (pendingUsbState) {
					case QUICK:
						quickElectric = info.getChargeInfo().getUsbCurrent();
						// Duration in ms is the estimated minutes times 60000; the switch is
						// checked for slow and unchecked for quick.
						quickDurationMs = calculator
								.estimateMinutes(quickElectric) * 60 * 1000;
						chargeSwitch.setChecked(false);
						break;
					case SLOW:
						slowElectric = info.getChargeInfo().getUsbCurrent();
						slowDurationMs = calculator
								.estimateMinutes(slowElectric) * 60 * 1000;
						chargeSwitch.setChecked(true);
						break;
					}
					ToastUtils.show2(String.format(
							this.getString(R.string.charge_sttate_change),
							usbStateName(pendingUsbState.ordinal())));
					// Cancels any queued message 1 on the handler now that the mode is confirmed.
					handler.removeMessages(1);
					pendingUsbState = null;
				} else
					return;
			} else {
				// With no request pending, the current is recorded per mode only when positive, so
				// a zero reading keeps the previous duration.
				long elec = info.getChargeInfo().getUsbCurrent();
				switch (info.getChargeInfo().getUsbState()) {
				case QUICK:
					if (elec > 0) {
						quickElectric = elec;
						quickDurationMs = calculator
								.estimateMinutes(quickElectric) * 60 * 1000;
					}
					break;
				case SLOW:
					if (elec > 0) {
						slowElectric = elec;
						slowDurationMs = calculator
								.estimateMinutes(slowElectric) * 60 * 1000;
					}
					break;
				}
				switch (info.getChargeInfo().getUsbState()) {
				case QUICK:
					chargeSwitch.setChecked(false);
					break;
				case SLOW:
					chargeSwitch.setChecked(true);
					break;
				default:
					chargeSwitch.setNoneChecked();

				}

			}
			calculator.setBattInfo(info);
			JDevChargeInfo c = info.getChargeInfo();
			// Opens a new, empty session whenever the mode differs from the newest session's, or
			// when none exists; later samples from onChargeChanged fill it.
			if (!segments.isEmpty()) {
				JDevChargeInfo.UsbState lastState = segments.get(
						segments.size() - 1).getUsbState();
				if (lastState != c.getUsbState()) {
					ChargeSession st = new ChargeSession();
					st.setUsbState(c.getUsbState());
					segments.add(st);
				}
			} else {
				ChargeSession st = new ChargeSession();
				st.setUsbState(c.getUsbState());
				segments.add(st);
			}
			updateStatus();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_battery_prophet);
		loadingView = (LoadingView) findViewById(R.id.loading);
		chargeSwitch = (SwitchButton) findViewById(R.id.charge_switch);
		statusText = (TextView) findViewById(R.id.charge_status);
		videoTimeText = (TextView) findViewById(R.id.charge_video);
		audioTimeText = (TextView) findViewById(R.id.charge_audio);
		radioTimeText2 = (TextView) findViewById(R.id.charge_radio2);
		radioTimeText = (TextView) findViewById(R.id.charge_radio);
		wifiTimeText = (TextView) findViewById(R.id.charge_wifi);
		titleView = (TitleView) findViewById(R.id.title);
		percentText = (TextView) findViewById(R.id.charge_status_text_left);
		subtitleText = (TextView) findViewById(R.id.charge_book);
		titleText = (TextView) findViewById(R.id.charge_status_text_up);
		chartView = (ChargeChartView) findViewById(R.id.vdc_chart);
		long sinceTime;
		Date now = new Date();
		// History starts totalDurationMs before now, two hours by default.
		sinceTime = now.getTime() - totalDurationMs;
		now.setTime(sinceTime);
		samples = ChargeHistoryDao.queryRecords(now);
		chartView.setList(segments);
		chargeSwitch
				.setOnCheckedChangingListner(new ChargeSliderListener(this));
		chargeSwitch
				.setOnCheckedChangeListener(new ChargeSwitchListener(this));
		chargeSwitch.setOnClickListener(new ChargeClickListener(this));
		chartView.setLabelLayoutListener(new ChargeViewListener(this));
		titleView.setOnTitleClickListener(new ChargeBackListener(this));
		chargeSwitch.setBtnDrawable(getResources().getDrawable(
				R.drawable.dl_anniu_digital));
		chargeSwitch.setNoneChecked();
		// These two listeners are registered here and again in onResume; onPause removes them.
		BattInfoManager.getInstance().addListener(this);
		BatteryReceiver.getInstance().addListener(this);
		// Requests the charge history from the device; ChargeListCallback receives the reply.
		DevManager.getInstance().getChargeHistory(
				this, new ChargeListCallback(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Removes this activity from all three listener sources; onResume adds it back.
		BatteryReceiver.getInstance().removeListener(this);
		DeviceManager.getInstance().removeListener(this);
		BattInfoManager.getInstance().removeListener(this);
		com.stats.agent.StatsAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		BatteryReceiver.getInstance().addListener(this);
		DeviceManager.getInstance().addListener((StateListener) this);
		BattInfoManager.getInstance().addListener(this);
		com.stats.agent.StatsAgent.onResume(this);
	}
}
