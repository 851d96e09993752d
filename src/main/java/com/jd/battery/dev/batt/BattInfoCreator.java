/*
 * Rebuilds JDBattInfo objects from a Parcel through its Parcel constructor, and allocates typed
 * arrays for Parcel readers.
 */
package com.jd.battery.dev.batt;

import android.os.Parcel;
import android.os.Parcelable;

final class BattInfoCreator implements Parcelable.Creator<JDBattInfo> {
	
	@Override
	public JDBattInfo createFromParcel(Parcel in) {
		return new JDBattInfo(in);
	}
	
	@Override
	public JDBattInfo[] newArray(int size) {
		return new JDBattInfo[size];
	}
}
