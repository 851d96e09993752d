/*
 * Estimates the minutes until a full charge from the latest ChargeSample and the battery info's
 * USB current. updateSample keeps currentSample. For each of the 99+, 95–98 and 90–94 percent
 * bands it also keeps the sample nearest the band's lower edge, and clears that band's sample
 * whenever the level is outside it. estimateMinutes subtracts the minutes since that band sample
 * from a fixed budget. Below 90 percent it instead adds the time to reach 90 percent, computed
 * from ChargeCapacityTracker's capacity and a current derived from the USB current and the voltage
 * table. currentEstimate needs setBattInfo and at least one updateSample first.
 */
package com.jd.battery.dev;

import com.jd.battery.JDApplication;
import com.jd.battery.dev.batt.JDBattInfo;
import com.jd.battery.power.PowerProfile;

public final class BatteryEstimator {
    /**
     * Kept only while the level stays at 99 or above; its time starts the 12-minute budget.
     */
    private ChargeSample sampleAt99;
    private ChargeSample sampleAt95;
    private ChargeSample sampleAt90;
    /**
     * Last sample whose level differed from the one before it; null until the first updateSample.
     */
    private ChargeSample currentSample;
    private JDBattInfo batteryInfo;

    private static BatteryEstimator instance;

    private BatteryEstimator() {

    }

    public static BatteryEstimator getInstance() {
        if (null == instance) {
            instance = new BatteryEstimator();
        }
        return instance;
    }

    public final void setBattInfo(JDBattInfo battInfo) {
        this.batteryInfo = battInfo;
    }

    /**
     * Returns -1 until both battery info and a sample exist; otherwise passes the reported USB
     * current, which only the below-90 branch uses.
     */
    public final int currentEstimate() {
        if (null == batteryInfo || null == currentSample) {
            return -1;
        }
        return estimateMinutes(batteryInfo.getChargeInfo().getUsbCurrent());
    }

    /**
     * True when oldSample is null or newSample's level is strictly nearer to quantiy; a tie keeps
     * the old sample, so after 95 then 96 the 95 sample stays. A null newSample gives false.
     */
    private static boolean isCloser(ChargeSample newSample, ChargeSample oldSample, int quantiy) {

        boolean result = false;

        if (null != newSample) {
            if (null == oldSample) {
                result = true;
            } else if ((int) Math.abs(newSample.getQuantity() - quantiy) < (int) Math.abs(oldSample.getQuantity() - quantiy)) {
                result = true;
            }
        }

        return result;
    }

    /**
     * Integer division truncates: 150000 ms since the sample counts as 2 minutes.
     */
    private static long minutesSince(ChargeSample sample) {
        long chargeTime = sample.getTime();
        long passedMinites = (System.currentTimeMillis() - chargeTime) / (1 * 60 * 1000);
        return passedMinites;
    }

    public final void updateSample(ChargeSample newSample) {
        // A sample repeating the current level is dropped, so band samples are reconsidered only
        // on a level change.
        if (null == currentSample || newSample.getQuantity() != currentSample.getQuantity()) {
            currentSample = newSample;
        } else {
            // 电池量没有改变，采样无意义
            return;
        }

        // The cast truncates, so 98.7 falls into the 95 band.
        int batteryQuantity = (int) newSample.getQuantity();
        if (batteryQuantity >= 99) {
            if (isCloser(newSample, this.sampleAt99, 99)) {
                this.sampleAt99 = newSample;
            }
        } else {
            // Leaving a band forgets its sample, so re-entering it later restarts that band's
            // timer.
            this.sampleAt99 = null;
        }

        if (batteryQuantity >= 95 && batteryQuantity < 99) {
            if (isCloser(newSample, this.sampleAt95, 95)) {
                this.sampleAt95 = newSample;
            }
        } else {
            this.sampleAt95 = null;
        }

        if (batteryQuantity >= 90 && batteryQuantity < 95) {
            if (isCloser(newSample, this.sampleAt90, 90)) {
                this.sampleAt90 = newSample;
            }
        } else {
            this.sampleAt90 = null;
        }
    }

    /**
     * 估算充满所需分钟数
     * 电池量>=99%，充到100%需12分钟，减去已过时间
     * 电池量>=95%<99%，充到100%需25分钟，减去已过时间
     * 电池量>=90%<95%，充到100%需40分钟，减去已过时间
     * 电池量<90%，根据电池容量和Icong计算充到90%的时间，再加40分钟
     */
    public final int estimateMinutes(double Iusb) {
        int retMinutes = 0;

        // The result is not clamped: at 99 percent, 15 minutes after the band sample gives 12 − 15
        // = −3.
        int batteryQuantity = (int) currentSample.getQuantity();
        if (batteryQuantity >= 99) {
            long passedMinites = minutesSince(this.sampleAt99);
            retMinutes = (int) (12 - passedMinites);
        } else if (batteryQuantity >= 95) {
            long passedMinites = minutesSince(this.sampleAt95);
            retMinutes = (int) (25 - passedMinites);
        } else if (batteryQuantity >= 90) {
            long passedMinites = minutesSince(this.sampleAt90);
            retMinutes = (int) (40 - passedMinites);
        } else {
            PowerProfile profile = (new PowerProfile(JDApplication.getInstance()));
            ChargeCapacityTracker tracker = ChargeCapacityTracker.getInstance();
            // Reads the tracker's power-profile capacity, 2500 when the profile value is 1000 or
            // less.
            double batteryCapacity = tracker.getBatteryCapacity();

            double baseQuantity = currentSample.getQuantity() / 100.0;
            int curQuantity = (int) (currentSample.getQuantity());
            // Keeps the index inside the 100 entries (0–99) of voltageCurve.
            if (curQuantity < 0) curQuantity = 0;
            if (curQuantity >= 100) curQuantity = 99;

            // With Iusb 1000 at 50 percent the table gives 4.035, so (5150 − 200) × 0.9 × 1000 /
            // (8.385 × 500) − 50 ≈ 1012.6.
            double Icong = (5150 - 0.2 * Iusb) * 0.9 * Iusb / ((voltageCurve[curQuantity] + 4.35) * 1000 / 2) - 50;

            // E.g. 50%, capacity 2500, Icong 1012.6: 0.4 × 2500 / 911.3 h × 60 ≈ 65.8 minutes, so
            // 105 is returned.
            double chargeMinutes =
                    (0.9 - baseQuantity) *  batteryCapacity / (0.9 * Icong) * 60;

            // The 40 minutes match the budget of the 90 band, covering the climb from 90 percent
            // to full.
            retMinutes = (int) (40 + chargeMinutes);

            String.format("capacity:%f quan:%f Icong:%f, minute:%d", batteryCapacity, baseQuantity, Icong, retMinutes);
        }

        return retMinutes;
    }

    /**
     * Indexed by whole percent 0–99 and read only by the below-90 current formula in
     * estimateMinutes.
     */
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
}
