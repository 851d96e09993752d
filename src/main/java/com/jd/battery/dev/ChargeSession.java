/*
 * Groups ChargeSample readings under a USB state and keeps the highest and lowest samples and the
 * first and last timestamps. addSample updates these incrementally. setSamples adopts the given
 * list object itself and rescans it. The two may be mixed, since addSample appends to whichever
 * list is held.
 */
package com.jd.battery.dev;

import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;

import java.util.ArrayList;
import java.util.List;

public final class ChargeSession {
    private List<ChargeSample> samples;
    private UsbState usbState;
    private float maxQuantity;
    private float minQuantity;
    private ChargeSample maxSample;
    private ChargeSample minSample;
    private long firstTime;
    private long lastTime;

    public ChargeSession() {
    }

    public final UsbState getUsbState() {
        return usbState;
    }

    /**
     * The list is created lazily, so a fresh session holds null samples and the first and last
     * getters return null.
     */
    public final void addSample(ChargeSample chargeSample) {
        if (null == samples) {
            samples = new ArrayList<ChargeSample>();
        }
        samples.add(chargeSample);
        lastTime = chargeSample.getTime();

        // The first sample of the list sets firstTime and starts the min and max.
        if (samples.size() == 1) {
            firstTime = lastTime;
            maxQuantity = minQuantity = chargeSample.getQuantity();
            maxSample = minSample = chargeSample;
        }
        // Strict comparisons keep the earliest of equal levels as max or min.
        if (chargeSample.getQuantity() > maxQuantity) {
            maxQuantity = chargeSample.getQuantity();
            maxSample = chargeSample;
        }

        if (chargeSample.getQuantity() < minQuantity) {
            minQuantity = chargeSample.getQuantity();
            minSample = chargeSample;
        }
    }

    public final void setUsbState(UsbState usbState) {
        this.usbState = usbState;

    }

    /**
     * A null or empty list is stored but leaves the earlier max, min and times unchanged.
     */
    public final void setSamples(List<ChargeSample> samples) {
        this.samples = samples;
        if (null != this.samples && !this.samples.isEmpty()) {
            // Start below any quantity, so maxSample is always reassigned.
            float maxQuantity = -Float.MAX_VALUE;
            float minQuantity = Float.MAX_VALUE;
            for (int i = 0, len = this.samples.size(); i < len; i++) {
                ChargeSample chargeSample = this.samples.get(i);
                if (chargeSample.getQuantity() > maxQuantity) {
                    maxQuantity = chargeSample.getQuantity();
                    this.maxSample = chargeSample;
                }
                if (chargeSample.getQuantity() < minQuantity) {
                    minQuantity = chargeSample.getQuantity();
                    this.minSample = chargeSample;
                }
            }
            this.maxQuantity = maxQuantity;
            this.minQuantity = minQuantity;

            this.firstTime = this.samples.get(0).getTime();
            // Times come from list order, not from the smallest or largest timestamp.
            this.lastTime = this.samples.get(this.samples.size() - 1).getTime();
        }
    }

    public final List<ChargeSample> getSamples() {
        return this.samples;
    }
    public final ChargeSample getMaxSample() {return maxSample;}
    public final ChargeSample getLastSample() {
        // Null only when no list is held; an empty list makes get throw IndexOutOfBoundsException.
        return (null == samples) ? null : samples.get(samples.size() - 1);
    }

    public final ChargeSample getFirstSample() {
        return (null == samples) ? null : samples.get(0);
    }

    public final long getFirstTime() {
        return firstTime;
    }
    public final long getLastTime() {
        return lastTime;
    }
}
