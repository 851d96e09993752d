/*
 * Shows the state of a connected battery device and tells the user how much charge or time it
 * offers. Charge samples and device info arrive through the listeners registered in onStart and
 * removed in onStop. Each callback stores the latest value and calls refreshView, which sets the
 * action button text. onInfoChanged and setConnected also call updateState, which chains the
 * overlay fade, the dial and number animations, and the bolt, pulse and ring loops through
 * completion Runnables. onAttach must set activity before onCreateView, which loads assets from
 * it, and the inflated view is kept and reused.
 */
package com.jd.battery.fragment;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jd.battery.JDApplication;
import com.jd.battery.R;
import com.jd.battery.activity.ChargeManageActivity;
import com.jd.battery.activity.HelpDetailActivity;
import com.jd.battery.dev.BatteryEstimator;
import com.jd.battery.dev.ChargeCapacityTracker;
import com.jd.battery.dev.ChargeSample;
import com.jd.battery.dev.batt.BattInfoListener;
import com.jd.battery.dev.batt.BattInfoManager;
import com.jd.battery.dev.batt.JDBattInfo;
import com.jd.battery.dev.batt.JDevChargeInfo.ChargeState;
import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.domain.HelpEntity;
import com.jd.battery.power.BatteryReceiver;
import com.jd.battery.power.ChargeListener;
import com.jd.battery.power.PowerProfile;
import com.jd.battery.view.ChargeDialView;
import com.jd.battery.view.QuantityTextView;

import java.text.DecimalFormat;

@SuppressLint("ValidFragment")
public class MobileBatteryFragment extends Fragment implements
		View.OnClickListener, BattInfoListener, ChargeListener {

	private PowerProfile batteryMonitor = new PowerProfile(
			JDApplication.getInstance());
	private BatteryEstimator timeEstimator = BatteryEstimator.getInstance();

	/**
	 * Starts at UNCONNECTED. updateState assigns it only after its switch, so any
	 * animateQuantities call that runs synchronously inside updateState still sees the previous
	 * state.
	 */
	private State state = State.UNCONNECTED;

	private ImageView boltImage;
	private ImageView dotImage;
	ImageView ringImage;
	private ImageView pulseImage;
	ImageView overlayView;

	ChargeDialView chargeDial;
	QuantityTextView quantityText;
	TextView percentText;

	private TextView statusText;

	private LinearLayout infoLayout;

	private Button actionButton;
	private ImageView helpButton;

	JDBattInfo battInfo;
	private ChargeSample chargeStatus;

	private Typeface typeface;

	private Handler handler;
	private boolean connected;

	private View rootView;
	private Activity activity;

	/**
	 * Completion is always posted through the handler, never run inline. In CONNECTED or
	 * UNCONNECTED it is posted at once and nothing moves. Otherwise only the views whose value
	 * differs get a 1000 ms animation of their "quantity" property.
	 */
	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	private void animateQuantities(final float dialQuantity,
			final float textQuantity, final Runnable completion) {
		if (state == State.CONNECTED || state == State.UNCONNECTED) {
			if (completion != null) {
				handler.post(completion);
			}
			return;
		}

		// Even with nothing to animate, completion is still posted so chained steps in updateState
		// go on.
		if (dialQuantity == chargeDial.getQuantity()
				&& textQuantity == quantityText.getQuantity()) {
			// no animation
			if (completion != null) {
				handler.post(completion);
			}
			return;
		}

		if (dialQuantity != chargeDial.getQuantity()) {
			ObjectAnimator anim = ObjectAnimator.ofFloat(chargeDial, "quantity",
					dialQuantity);
			anim.setDuration(1000);
			anim.start();
		}

		if (textQuantity != quantityText.getQuantity()) {
			// ofInt truncates the text target, e.g. 2345.8 becomes 2345.
			ObjectAnimator anim = ObjectAnimator.ofInt(quantityText, "quantity",
					(int) textQuantity);
			anim.setDuration(1000);
			anim.start();
		}

		if (completion != null) {
			// The delay matches the 1000 ms animation duration, so completion runs about when the
			// numbers settle.
			handler.postDelayed(completion, 1000);
		}
	}

	private void updateState(final State status) {
		new StringBuilder("update ").append(status.toString());

		switch (status) {
		case UNCONNECTED:
			// UNCONNECTED and CONNECTED run the same chain: numbers to zero, hide the dial and
			// texts, fade the overlay out, then start the bolt and pulse.
			animateQuantities(0, 0, new Runnable() {
				@Override
				public void run() {
					chargeDial.setVisibility(View.GONE);
					quantityText.setVisibility(View.GONE);
					percentText.setVisibility(View.GONE);

					animateOverlay(false, new Runnable() {
						@Override
						public void run() {
							setBoltVisible(true);
							setPulseVisible(true);
						}
					});
				}
			});
			break;
		case CONNECTED:
			animateQuantities(0, 0, new Runnable() {
				@Override
				public void run() {

					chargeDial.setVisibility(View.GONE);
					quantityText.setVisibility(View.GONE);
					percentText.setVisibility(View.GONE);

					animateOverlay(false, new Runnable() {
						@Override
						public void run() {
							setBoltVisible(true);
							setPulseVisible(true);
						}
					});
				}
			});
			break;
		case CONNECTED_CHARGING:
			// Bolt and pulse stop first. The readings appear only after the overlay has faded in.
			setBoltVisible(false);
			setPulseVisible(false);
			animateOverlay(true, new Runnable() {
				@Override
				public void run() {
					// Without device info, the dial and texts stay hidden.
					if (battInfo == null) {
						return;
					}

					chargeDial.setVisibility(View.VISIBLE);
					quantityText.setVisibility(View.VISIBLE);
					percentText.setVisibility(View.VISIBLE);

					// The dial gets the raw quantity and the text gets it scaled by capacity, e.g.
					// 0.4 with capacity 5000 animates the text to 2000.
					float quantity = battInfo.getChargeInfo().getBatteryQuantity();
					animateQuantities(quantity,
							quantity * battInfo.getCapacity(), null);
				}
			});
			break;
		case CONNECTED_NOT_CHARGING:
			setBoltVisible(false);
			setPulseVisible(false);

			animateOverlay(true, new Runnable() {
				@Override
				public void run() {
					chargeDial.setVisibility(View.VISIBLE);
					quantityText.setVisibility(View.VISIBLE);
					percentText.setVisibility(View.VISIBLE);

					if (battInfo != null) {
						float quantity = battInfo.getChargeInfo().getBatteryQuantity();
						animateQuantities(quantity, quantity * battInfo.getCapacity(), null);
					} else {
						animateQuantities(0, 0, null);
					}
				}
			});
			break;
		}

		this.state = status;
	}

	/**
	 * If the overlay already has the target visibility, completion runs synchronously rather than
	 * posted. For a fade-in the view is made visible before the animation starts. For a fade-out
	 * it becomes GONE only at the animation's end, so the fade is seen.
	 */
	private void animateOverlay(final boolean show, final Runnable completion) {
		if (show) {
			if (overlayView.getVisibility() == View.VISIBLE) {
				if (completion != null) {
					completion.run();
				}
				return;
			}
		} else {
			if (overlayView.getVisibility() == View.GONE) {
				if (completion != null) {
					completion.run();
				}
				return;
			}
		}

		Animation anim;
		if (show) {
			overlayView.setVisibility(View.VISIBLE);
			anim = AnimationUtils.loadAnimation(activity, R.anim.fade_in);
		} else {
			anim = AnimationUtils.loadAnimation(activity, R.anim.fade_out);
		}

		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				if (!show) {
					overlayView.setVisibility(View.GONE);
				}

				if (completion != null) {
					completion.run();
				}
			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}
		});

		// Clearing first cancels a fade still in progress before the new one starts.
		overlayView.clearAnimation();
		overlayView.startAnimation(anim);

	}

	/**
	 * pulseRunning lets the pulse loop stop and keeps a second loop from starting. ringShown gates
	 * every animateRing step.
	 */
	private boolean pulseRunning = false;
	private boolean ringShown = false;

	/**
	 * Showing the pulse starts its loop only if it is not already running. Hiding it also hides
	 * the ring, which the pulse drives.
	 */
	private void setPulseVisible(boolean visible) {
		if (visible) {
			if (!pulseRunning) {
				pulseRunning = true;
				pulseImage.setVisibility(View.VISIBLE);
				startPulse();
			}
		} else {
			pulseRunning = false;
			pulseImage.clearAnimation();
			pulseImage.setVisibility(View.GONE);
			setRingVisible(false);
		}
	}

	private void setRingVisible(boolean visible) {
		if (visible) {
			ringShown = true;
			ringImage.setVisibility(View.VISIBLE);
			animateRing(true);
		} else {
			ringShown = false;
			ringImage.clearAnimation();
			ringImage.setVisibility(View.GONE);
		}
	}

	/**
	 * Plays scale_out, then on its end plays scale_in once. The next pulse start restarts the ring
	 * through setRingVisible(true). It does nothing once ringShown is false.
	 */
	final void animateRing(final boolean scaleOut) {
		if (!ringShown) {
			return;
		}

		Animation anim;
		if (scaleOut) {
			anim = AnimationUtils.loadAnimation(activity, R.anim.scale_out);
			anim.setAnimationListener(new Animation.AnimationListener() {
				@Override
				public void onAnimationStart(Animation animation) {

				}

				@Override
				public void onAnimationEnd(Animation animation) {
					ringImage.clearAnimation();
					animateRing(false);
				}

				@Override
				public void onAnimationRepeat(Animation animation) {

				}
			});
		} else {
			anim = AnimationUtils.loadAnimation(activity, R.anim.scale_in);
		}

		ringImage.startAnimation(anim);
	}

	/**
	 * The bolt animation starts only when none is attached, so repeated calls do not restart it.
	 * Hiding clears it.
	 */
	final void setBoltVisible(boolean visible) {
		if (visible) {
			boltImage.setVisibility(View.VISIBLE);
			if (boltImage.getAnimation() == null) {
				Animation anim = AnimationUtils.loadAnimation(activity,
						R.anim.bolt_anim);
				boltImage.startAnimation(anim);
				boltShown = true;
			}
		} else {
			boltImage.setVisibility(View.GONE);
			boltImage.clearAnimation();
			boltShown = false;
		}
	}

	private boolean boltShown = false;

	/**
	 * Loops by calling itself at each animation end and stops once pulseRunning is false. Each
	 * cycle's start also restarts the ring.
	 */
	final void startPulse() {
		if (!pulseRunning) return;

		Animation anim = AnimationUtils.loadAnimation(activity, R.anim.pulse);
		anim.setAnimationListener(new Animation.AnimationListener() {
			@Override
			public void onAnimationStart(Animation animation) {
				setRingVisible(true);
			}

			@Override
			public void onAnimationEnd(Animation animation) {
				startPulse();
			}

			@Override
			public void onAnimationRepeat(Animation animation) {
			}
		});
		pulseImage.clearAnimation();
		pulseImage.startAnimation(anim);
	}

	/**
	 * Shows the info layout with the off message unless a charge sample, device info and the
	 * connected flag are all present. Otherwise the button carries a time or charge message.
	 */
	private void refreshView() {
		if (chargeStatus == null || battInfo == null || !connected) {
			infoLayout.setVisibility(View.VISIBLE);
			actionButton.setVisibility(View.GONE);
			statusText.setText(activity.getString(R.string.mobile_off));
			return;
		}

		infoLayout.setVisibility(View.GONE);
		actionButton.setVisibility(View.VISIBLE);

		// Reserve mode: for example an estimate of 135 min shows 2 h 15 min, and 45 min shows the
		// minutes-only text. An estimate of 0 or less shows the plain reserve label.
		if (chargeStatus.getStatus() == 0 && battInfo.getChargeInfo().getUsbState() != UsbState.NONE
				) {
			int min = timeEstimator.currentEstimate();
			String title;
			if (min > 0) {
				int hour = min / 60;
				int lmin = min % 60;

				if (hour == 0) {
					title = String.format(
							activity.getString(R.string.reserv_phone_time_min),
							min);
				} else {
					title = String.format(
							activity.getString(R.string.reserv_phone_time),
							hour, lmin);
				}
			} else {
				title = activity.getString(R.string.btn_reserve);
			}
			actionButton.setText(title);
			// Only this branch sets a click listener, so the button opens the charge manager only
			// in reserve mode.
			actionButton.setOnClickListener(this);
			actionButton
					.setBackgroundResource(R.drawable.btn_sel_reserve_battery);
			chargeDial.setIsDevCharging(false);
		} else {
			long capacity = battInfo.getCapacity();
			// Stored charge is capacity times quantity, truncated, e.g. 10000 × 0.35 = 3500.
			long current = (long) (capacity * battInfo.getChargeInfo().getBatteryQuantity());

			String.format("capacity:%d quan:%f", capacity, battInfo
					.getChargeInfo().getBatteryQuantity());

			actionButton.setOnClickListener(null);
			actionButton.setBackgroundResource(android.R.color.transparent);

			String title;
			if (battInfo.getChargeInfo().getChargeState() == ChargeState.CHARGING) {
				// Remaining charge divided by the device's current, used as hours: capacity 10000,
				// current 3500 and battery current 2000 give 3.25, shown as 3 h 15 min. A value
				// below 1 is shown in minutes, e.g. 0.5 gives 30.
				double min = (double)(capacity-current) / battInfo.getChargeInfo().getBatteryCurrent();

				if (min < 1) {
					title = String.format(
							activity.getString(R.string.mobile_dev_charging_min),
							(int) (min * 60));
				} else {
					double m = 0;
					m = min - Math.floor(min);
					m = m * 60;
					// The minute part is capped at 50 and the hours at 20, e.g. a fraction of 0.9
					// would give 54 but shows 50.
					m = m > 50 ? 50 : m;
					min = min > 20 ? 20 : min;

					title = String.format(activity.getString(R.string.mobile_dev_charging),
							(int) min, (int)m);
				}
				actionButton.setText(title);
				chargeDial.setIsDevCharging(true);
			} else {
				// 加入对手机的电量使用
				float phoneCapacity = ChargeCapacityTracker.getInstance()
						.getBatteryCapacity();

				float phoneNeed = BatteryReceiver.getInstance().getLevel();
				float needCapacity = (100 - phoneNeed) / 100 * phoneCapacity;

				// The number of phone charges is the stored charge over the phone capacity, scaled
				// by 0.7 and rounded up to the nearest half. For example 3500 / 2000 × 0.7 =
				// 1.225, which becomes ceil(2.45) / 2 = 1.5. DecimalFormat shows at most one
				// decimal, so 2.0 prints as "2".
				double count = (double) current / phoneCapacity * 0.7;
				count = Math.ceil(count * 2) / 2;
				DecimalFormat format = new DecimalFormat();
				format.setMaximumFractionDigits(1);
				String str = format.format(count);

				title = String.format(
						activity.getString(R.string.mobile_dev_can_chg), str);
				actionButton.setText(title);

				String.format(
						"phoneCapacity:%f phoneNeed:%f current:%d mAh chargeCount:%f",
						phoneCapacity, needCapacity, current, count);

				chargeDial.setIsDevCharging(false);
			}
		}

		return;
	}

	@Override
	public final View onCreateView(LayoutInflater inflater,
			ViewGroup container, Bundle savedInstanceState) {
		// Inflates and wires the views only once. Later calls return the same rootView.
		if (rootView == null) {
			View view = inflater.inflate(R.layout.mobile_battery_fragment, container,	false);

			boltImage = (ImageView) view.findViewById(R.id.bolt);
			dotImage = (ImageView) view.findViewById(R.id.dot);
			ringImage = (ImageView) view.findViewById(R.id.ring);
			pulseImage = (ImageView) view.findViewById(R.id.pulse);
			overlayView = (ImageView) view.findViewById(R.id.overlay);

			infoLayout = (LinearLayout) view.findViewById(R.id.info_layout);
			helpButton = (ImageView) view.findViewById(R.id.help);
			statusText = (TextView) view.findViewById(R.id.status);

			actionButton = (Button) view.findViewById(R.id.btn);
			percentText = (TextView) view.findViewById(R.id.percent);
			quantityText = (QuantityTextView) view.findViewById(R.id.quantity);
			chargeDial = (ChargeDialView) view.findViewById(R.id.dial);

			handler = new Handler();

			// The typeface is loaded from assets once per fragment, which needs activity from
			// onAttach.
			if (typeface == null) {
				AssetManager mgr = activity.getAssets();// 得到AssetManager
				typeface = Typeface.createFromAsset(mgr, "Roboto-Thin.ttf");// 根据路径得到Typeface
			}

			quantityText.setTypeface(typeface);
			percentText.setTypeface(typeface);
			actionButton.setOnClickListener(this);

			chargeDial.setQuantity(0);
			helpButton.setOnClickListener(this);

			// state is already UNCONNECTED here, so the quantity step just posts the chain that
			// hides the readings and starts the bolt and pulse.
			updateState(State.UNCONNECTED);
			rootView = view;
		}

		// A reused view may still be attached to its previous container. Android forbids a view
		// with a parent from being added again, so it is detached first.
		ViewGroup parent = (ViewGroup)rootView.getParent();
		if (parent != null){
			parent.removeView(rootView);
		}
		return rootView;
	}

	@Override
	public final void onAttach(Activity activity) {
		super.onAttach(activity);
		this.activity = activity;
	}

	// ChargeListener begin
	@Override
	public final void onChargeChanged(ChargeSample s) {
		// The estimator is fed before refreshView, so the reserve time it reads includes this
		// sample.
		this.chargeStatus = s;
		timeEstimator.updateSample(this.chargeStatus);
		refreshView();
	}

	// ChargeListener end

	// BattInfoListener start
	@Override
	public final void onInfoChanged(JDBattInfo battInfo) {
		// A null info leaves the state unchanged, and refreshView then shows the off layout. With
		// no USB connection the state becomes not charging, otherwise charging.
		this.battInfo = battInfo;
		timeEstimator.setBattInfo(battInfo);

		if (battInfo != null) {
			if (battInfo.getChargeInfo().getUsbState() == UsbState.NONE) {
				updateState(State.CONNECTED_NOT_CHARGING);
			} else {
				updateState(State.CONNECTED_CHARGING);
			}
		}
		refreshView();
	}

	// BattInfoListener end
	
	@Override
	public final void onResume() {
		super.onResume();
		// Connected but without info, nothing is redrawn until onInfoChanged. With info, the
		// numbers move to the current values. Otherwise they move to zero.
		if (connected && battInfo == null)
			return;

		if (connected && battInfo != null) {
			float quantity = battInfo.getChargeInfo().getBatteryQuantity();
			animateQuantities(quantity, quantity * battInfo.getCapacity(), null);

		} else {
			animateQuantities(0, 0, new Runnable() {
				@Override
				public void run() {
				}
			});
		}
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
	}

	public final void setConnected(boolean connected) {
		// The flag is always stored. The view changes only after attach and view creation, and
		// until then the flag takes effect at the next refresh.
		this.connected = connected;
		if (activity != null && rootView != null) {
			refreshView();
			updateState(connected ? State.CONNECTED : State.UNCONNECTED);
		}
	}

	@Override
	public final void onStart() {
		super.onStart();

		// Listeners exist only between onStart and onStop, so no callbacks arrive while the
		// fragment is stopped.
		BatteryReceiver.getInstance().addListener(this);
		BattInfoManager.getInstance().addListener(this);
	}

	@Override
	public final void onStop() {
		super.onStop();

		BatteryReceiver.getInstance().removeListener(this);
		BattInfoManager.getInstance().removeListener(this);
	}

	@Override
	public void onClick(View v) {
		// The button opens the charge manager. Help opens a detail screen with a HelpEntity passed
		// in the "help" extra.
		switch (v.getId()) {
		case R.id.btn:
			startActivity(new Intent(activity, ChargeManageActivity.class));
			break;
		case R.id.help:
			HelpEntity h = new HelpEntity();
			h.setId(-11);
			h.setTitle(activity.getString(R.string.forgot_pattern));
			h.setContent("长按设备可重置密码");

			Intent in = new Intent(activity, HelpDetailActivity.class);
			in.putExtra("help", h);
			startActivity(in);
			break;
		}
	}

}
