package com.jd.battery.dev;

import static org.junit.Assert.assertEquals;

import com.jd.battery.dev.batt.JDBattInfo;
import com.jd.battery.dev.batt.JDevChargeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone's time to full (BatteryEstimator), as the battery page and charge management ask for it. */
@RunWith(RobolectricTestRunner.class)
public class EstimatorTest {

    static final long MIN = 60000;

    private static ChargeSample sample(float percent, long time) {
        ChargeSample s = new ChargeSample();
        s.setQuantity(percent);
        s.setTime(time);
        return s;
    }

    @Test
    public void topBandsCountDownFromEnteringTheBandAndBelow90TheCurrentDecides() {
        BatteryEstimator e = BatteryEstimator.getInstance();
        long now = System.currentTimeMillis();
        e.updateSample(sample(50, now)); // out of every band

        // 95-98 %: 25 min less the time since the band's sample nearest 95 %
        e.updateSample(sample(96, now - 5 * MIN));
        assertEquals(20, e.estimateMinutes(1000));
        e.updateSample(sample(97, now - MIN));
        assertEquals(20, e.estimateMinutes(1000));
        // 99 % and up: 12 min; 90-94 %: 40 min
        e.updateSample(sample(99.5f, now - 3 * MIN));
        assertEquals(9, e.estimateMinutes(1000));
        e.updateSample(sample(92, now - 10 * MIN));
        assertEquals(30, e.estimateMinutes(1000));
        // re-entering a band starts its clock again
        e.updateSample(sample(96, now - MIN));
        assertEquals(24, e.estimateMinutes(1000));

        // below 90 %: 40 min plus the hours (0.9 - q) × 2500 mAh / (0.9 × Icong) in minutes, Icong from the USB current
        // and the cell voltage; a lower level takes longer
        e.updateSample(sample(50, now));
        assertEquals(105, e.estimateMinutes(1000));
        e.updateSample(sample(10, now));
        assertEquals(2142, e.estimateMinutes(100));
        assertEquals(167, e.estimateMinutes(1000));

        // the screens' estimate needs a power bank reading, whose USB current it takes
        e.setBattInfo(null);
        assertEquals(-1, e.currentEstimate());
        JDevChargeInfo c = new JDevChargeInfo();
        c.setUsbCurrent(100);
        JDBattInfo info = new JDBattInfo();
        info.setChargeInfo(c);
        e.setBattInfo(info);
        assertEquals(2142, e.currentEstimate());
    }
}
