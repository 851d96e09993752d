/*
 * Rebuilds JDevChargeInfo objects from a Parcel through its Parcel constructor, and allocates
 * typed arrays of it for Parcel readers.
 */
package com.jd.battery.dev.batt;

import android.os.Parcel;
import android.os.Parcelable;

final class ChargeInfoCreator implements Parcelable.Creator<JDevChargeInfo> {

	@Override
	public JDevChargeInfo createFromParcel(Parcel in) {
		return new JDevChargeInfo(in);
	}

	@Override
	public JDevChargeInfo[] newArray(int size) {
		return new JDevChargeInfo[size];
	}

}
