/*
 * Holds one battery reading: a float level compared against percent thresholds, a status code, and
 * a millisecond timestamp that BatteryEstimator subtracts from System.currentTimeMillis.
 * ChargeSession and BatteryEstimator read its quantity and time; toString labels its output
 * JPhoneChargeInfo.
 */
package com.jd.battery.dev;

public final class ChargeSample {
    private float quantity;
    private int status;
    private long time;
    public final float getQuantity() {
        return quantity;
    }
    public final void setQuantity(float quantity) {
        this.quantity = quantity;
    }
    public final void setStatus(int status) {
        this.status = status;
    }
    public final void setTime(long time) {
        this.time = time;
    }

    /**
     * 获取设备的充电状态
     */

    public final int getStatus() {
        return status;
    }

    public final long getTime() {
        return time;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("JPhoneChargeInfo");
        sb.append("{quantity=").append(quantity);
        sb.append(", status=").append(status);
        sb.append(", time=").append(time);
        sb.append('}');
        return sb.toString();
    }
}
