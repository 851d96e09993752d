/*
 * Receives each charge sample BatteryReceiver stores, plus the latest on registration.
 */
package com.jd.battery.power;

import com.jd.battery.dev.ChargeSample;

public interface ChargeListener {
	void onChargeChanged(ChargeSample paramChargeSample);
}
