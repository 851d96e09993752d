/*
 * Learns the battery's capacity from one USB charging run. onChargeInfo starts tracking on the
 * first charging reading. On each later reading it multiplies the hours since the previous reading
 * by a current derived from that previous reading's USB current and voltage-table entry, and adds
 * the product to a sum. A null reading, no USB, a non-positive current or a level above 80 ends
 * the run through saveCapacity. saveCapacity divides the sum by the level gained, scales it to 100
 * percent and stores it in preferences when the run passes its checks. lastCharge, lastTime and
 * tracking carry state between these calls, while getBatteryCapacity reads the power profile
 * instead.
 */
package com.jd.battery.dev;

import android.content.SharedPreferences;

import com.jd.battery.JDApplication;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.jd.battery.power.BatteryReceiver;
import com.jd.battery.power.PowerProfile;
import com.jd.battery.utils.PreferenceProvider;

import java.util.Date;

public final class ChargeCapacityTracker {
    /**
     * Running total of current × hours since tracking began; chargeCount counts the intervals
     * added.
     */
    private float chargeSum = 0;
    private int chargeCount = 0;
    /**
     * BatteryReceiver level when tracking began; saveCapacity measures the gain from it.
     */
    private float startQuantity = 0;

    private Date startTime = null;


    private double[] voltageCurve = new double[]{ 3.691, 3.708, 3.720, 3.732, 3.743, 3.753, 3.763, 3.771, 3.778, 3.785, 3.791, 3.796, 3.801, 3.806,
            3.810, 3.813, 3.817, 3.821, 3.823, 3.829, 3.834, 3.838, 3.842, 3.847, 3.852, 3.857, 3.860,
            3.865, 3.870, 3.875, 3.880, 3.885, 3.891, 3.897, 3.901, 3.909, 3.915, 3.922, 3.930, 3.937,
            3.944, 3.952, 3.961, 3.969, 3.978, 3.987, 3.997, 4.005, 4.017, 4.026, 4.035, 4.045, 4.054,
            4.064, 4.074, 4.084, 4.094, 4.105, 4.115, 4.125, 4.134, 4.145, 4.156, 4.167, 4.178, 4.191,
            4.203, 4.214, 4.226, 4.239, 4.251, 4.263, 4.277, 4.290, 4.303, 4.317, 4.330, 4.345, 4.353,
            4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353,
            4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353, 4.353 };

    private double[] voltageCurveLow = new double[]{ 3.507, 3.517, 3.524, 3.532, 3.539, 3.547, 3.557, 3.565, 3.575, 3.584, 3.594, 3.601, 3.610, 3.616, 3.624, 3.632,
            3.638, 3.645, 3.650, 3.653, 3.657, 3.661, 3.664, 3.667, 3.669, 3.673, 3.676, 3.678, 3.681, 3.683, 3.687,
            3.689, 3.692, 3.694, 3.698, 3.700, 3.704, 3.707, 3.710, 3.714, 3.719, 3.723, 3.726, 3.731, 3.736, 3.741,
            3.749, 3.755, 3.761, 3.769, 3.776, 3.785, 3.793, 3.803, 3.814, 3.824, 3.836, 3.847, 3.857, 3.869, 3.880,
            3.890, 3.901, 3.911, 3.921, 3.932, 3.942, 3.953, 3.964, 3.974, 3.987, 3.997, 4.008, 4.019, 4.030, 4.041,
            4.052, 4.065, 4.076, 4.089, 4.101, 4.113, 4.126, 4.138, 4.149, 4.163, 4.175, 4.188, 4.200, 4.214, 4.227,
            4.241, 4.253, 4.267, 4.282, 4.296, 4.311, 4.328, 4.340, 4.340 };

    private static ChargeCapacityTracker instance = new ChargeCapacityTracker();

    private ChargeCapacityTracker() {
    }

    public static ChargeCapacityTracker getInstance() {
        return instance;
    }

    private JDevChargeInfo lastCharge = null;
    private Date lastTime = null;


    /**
     * Static and independent of tracked runs: a profile value of 1000 or less becomes 2500, so 800
     * gives 2500 and 3000 gives 3000.
     */
    public static float getBatteryCapacity() {
        new PowerProfile(JDApplication.getInstance());
        // 对于白板的系统属性设置个默认值
        double batterCapacity = PowerProfile.getPowerValue("battery.capacity") <= 1000
                ? 2500
                : PowerProfile.getPowerValue("battery.capacity");
        return (float)batterCapacity;
    }

    private void saveCapacity() {
        // Cleared first, even when not tracking, so the next charging reading in onChargeInfo
        // opens a fresh run.
        lastCharge = null;
        lastTime = null;
        if (!tracking) {
            return;
        }

        // Cleared before the checks, so a rejected run is not retried and further stop readings
        // return at once.
        tracking = false;

        do {
            // Needs a positive sum and at least 13 intervals.
            if (chargeSum <= 0 || chargeCount <= 12) {
                break;
            }

            long timeSpan = (new Date().getTime()) - startTime.getTime();
            if (timeSpan < 60 * 1000) {
                break;
            }

            float quantitySpan = BatteryReceiver.getInstance().getLevel() - startQuantity;
            // Needs a gain above 3 percentage points, so the divisor below is well above zero.
            if (quantitySpan <= 3) {
                break;
            }

            // ( 电池容量 / 消耗电量 ) = (消耗容量 / 总容量)
            float evalCapacity =  (chargeSum / quantitySpan) * 100;
            if (evalCapacity < 800) {
                break;
            }

            String.format("save data capacity:%f timespan:%d quantityspan%f", evalCapacity, timeSpan, quantitySpan);

            capacity = evalCapacity;

            SharedPreferences.Editor editor = PreferenceProvider.getInstance().getPreferences("phone_battery_capacity").edit();
            editor.putFloat("capacity", evalCapacity);
            editor.putLong("time_span", timeSpan);
            editor.putFloat("quantity_span", quantitySpan);
            // commit writes synchronously, keeping the capacity and its time and level spans
            // together in one preference file.
            editor.commit();
        } while (false);
    }

    private boolean tracking =false;
    private float capacity = 0;


    public final void onChargeInfo(JDevChargeInfo chargeInfo) {
        if (null == chargeInfo) {
            // 拔出电池
            saveCapacity();
            return;
        }

        if (chargeInfo.getUsbState() == UsbState.NONE) {
            saveCapacity();
            return;
        }

        if (chargeInfo.getUsbCurrent() <= 0) {
            saveCapacity();
            return;
        }

        if (BatteryReceiver.getInstance().getLevel() > 80) {
            // 电池大于80%时不再累计
            saveCapacity();
            return;
        }

        // Both are set only after an earlier accepted reading; otherwise this reading opens a new
        // run.
        if (null != lastCharge && null != lastTime) {

            // 计算充电电流
            float hours = ((new Date().getTime()) - lastTime.getTime()) / (1.0f * 1000 * 60 * 60);
            // Uses the previous reading's current and level, applied over the interval that ends
            // now.
            double Iusb = lastCharge.getUsbCurrent();
            int curQuantity = (int) (lastCharge.getBatteryQuantity());
            if (curQuantity < 0) curQuantity = 0;
            if (curQuantity >= 100) curQuantity = 99;
            double Icong = (5150 - 0.2 * Iusb) * 0.9 * Iusb / ((voltageCurve[curQuantity] + 4.35) * 1000 / 2) - 50;

            // E.g. 0.1 hours at an Icong of 1012.6 adds about 101.3 to chargeSum.
            float addQuantity = (float)(hours * Icong);
            chargeSum += addQuantity;
            chargeCount ++;

            String.format("time:%f, Icong：%.2f, charge quantity:%.2f sum:%.2f", hours, Icong, addQuantity, chargeSum);

        } else {
            lastCharge = null;
            lastTime = null;

            chargeSum = 0;
            startQuantity = BatteryReceiver.getInstance().getLevel();
            chargeCount = 0;
            startTime = new Date();
            tracking = true;
        }

        // Each accepted reading becomes the reference for the next interval.
        lastCharge = chargeInfo;
        lastTime = new Date();
    }
}
