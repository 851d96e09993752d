/*
 * Receives each battery reading that BattInfoManager delivers; the argument is null whenever the
 * manager holds no reading.
 */
package com.jd.battery.dev.batt;

public interface BattInfoListener {
	public void onInfoChanged(JDBattInfo battInfo);
}
