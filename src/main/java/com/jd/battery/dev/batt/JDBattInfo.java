/*
 * Parcelable battery reading that pairs a capacity value with its charge details. In its Parcel
 * form the capacity long comes first, followed by the nested JDevChargeInfo.
 */
package com.jd.battery.dev.batt;

import android.os.Parcel;
import android.os.Parcelable;

public class JDBattInfo implements Parcelable {

	private long capacity;
	private JDevChargeInfo chargeInfo;
	
	public JDBattInfo() {
	}

	/**
	 * Reads the fields in the same order writeToParcel writes them; changing one side without the
	 * other corrupts every later field.
	 */
	JDBattInfo(Parcel in) {
		this.capacity = in.readLong();
		this.chargeInfo = in.readParcelable(JDevChargeInfo.class.getClassLoader());
	}

	public final long getCapacity() {
		return capacity;
	}
	
	public final JDevChargeInfo getChargeInfo() {
		return chargeInfo;
	}
	
	public final void setCapacity(long capacity) {
		this.capacity = capacity;
	}
	
	public final void setChargeInfo(JDevChargeInfo chargeInfo) {
		this.chargeInfo = chargeInfo;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		final StringBuffer sb = new StringBuffer("JDBattInfo{");
		sb.append("capacity=").append(capacity);
		sb.append("\n, chargeInfo=").append(chargeInfo);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeLong(this.capacity);
		// writeParcelable also accepts a null chargeInfo, and readParcelable then gives back null.
		out.writeParcelable(chargeInfo, 0);
	}
	
	/**
	 * Android looks up this exact field name to rebuild the object from a Parcel.
	 */
	public static final Parcelable.Creator<JDBattInfo> CREATOR = new BattInfoCreator();
}
