/*
 * Parcelable snapshot of charging values: battery level, battery and USB voltage and current,
 * charge state, USB charge type and a creation time. writeToParcel and the Parcel constructor must
 * stay in the same order: a float, four longs, two enum ordinals, then the time. Both enums are
 * stored as ordinals, with -1 for null.
 */
package com.jd.battery.dev.batt;

import android.os.Parcel;
import android.os.Parcelable;

public class JDevChargeInfo implements Parcelable {
	
	private long time;			//信息生成时间
	private float batteryQuantity;  //battery Quantity
	private long batteryVoltage; 	//battery voltage
	private long batteryCurrent;	//battery Current
	private long usbVoltage;		//USB voltage
	private long usbCurrent;		//USB Current
	private ChargeState chargeState; // charge status
	private UsbState usbState;            // usb connect status
	
	public JDevChargeInfo() {
	}

	/**
	 * The field order here mirrors writeToParcel exactly; time is read last even though it is
	 * declared first.
	 */
	JDevChargeInfo(Parcel in) {
		this.batteryQuantity = in.readFloat();
		this.batteryVoltage = in.readLong();
		this.batteryCurrent = in.readLong();
		this.usbVoltage = in.readLong();
		this.usbCurrent = in.readLong();
		int ordinal = in.readInt();
		// -1 marks a null state. Any other value indexes values() in declaration order, so
		// CHARGING is 0 and NONE is 1. Reordering the constants changes which state an int maps
		// back to.
		this.chargeState = ordinal == -1 ? null : ChargeState.values()[ordinal];
		ordinal = in.readInt();
		// Same scheme as chargeState: NONE is 0, QUICK is 1 and SLOW is 2.
		this.usbState = ordinal == -1 ? null : UsbState.values()[ordinal];
		this.time = in.readLong();
	}

	public final long getTime() {
		return time;
	}
	
	public final ChargeState getChargeState() {
		return chargeState;
	}

	/**
	 * 电池电量
	 */
	public final float getBatteryQuantity() {
		return batteryQuantity;
	}

	/**
	 * 电池电流
	 */
	public final long getBatteryCurrent() {
		return batteryCurrent;
	}

	/**
	 * 输入电流
	 */
	public final long getUsbCurrent() {
		return usbCurrent;
	}
	
	/**
	 * 充电类型
	 */
	public final UsbState getUsbState() {
		return usbState;
	}
	
	public final void setTime(long time) {
		this.time = time;
	}
	
	public final void setChargeState(ChargeState chargeState) {
		this.chargeState = chargeState;
	}

	/**
	 * 电池电量
	 */
	public final void setBatteryQuantity(float batteryQuantity) {
		this.batteryQuantity = batteryQuantity;
	}

	/**
	 * 电池电压
	 */
	public final void setBatteryVoltage(long battVolt) {
		this.batteryVoltage = battVolt;
	}

	/**
	 * 电池电流
	 */
	public final void setBatteryCurrent(long battElec) {
		this.batteryCurrent = battElec;
	}
	
	/**
	 * 输入电压
	 */
	public final void setUsbVoltage(long usbVolt) {
		this.usbVoltage = usbVolt;
	}

	/**
	 * 输入电流
	 */
	public final void setUsbCurrent(long usbElec) {
		this.usbCurrent = usbElec;
	}
	
	/**
	 * 充电类型
	 */
	public final void setUsbState(UsbState usbState) {
		this.usbState = usbState;
	}
	
	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public String toString() {
		// The labels differ from the field names; battElec and usbElec hold the currents.
		final StringBuffer sb = new StringBuffer("JDevChargeInfo{");
		sb.append("battElec=").append(batteryCurrent);
		sb.append("\n, battQuan=").append(batteryQuantity);
		sb.append("\n, battVolt=").append(batteryVoltage);
		sb.append("\n, usbVolt=").append(usbVoltage);
		sb.append("\n, usbElec=").append(usbCurrent);
		sb.append("\n, chargeState=").append(chargeState);
		sb.append("\n, usbState=").append(usbState);
		sb.append("\n, time=").append(time);
		sb.append('}');
		return sb.toString();
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		out.writeFloat(this.batteryQuantity);
		out.writeLong(this.batteryVoltage);
		out.writeLong(this.batteryCurrent);
		out.writeLong(this.usbVoltage);
		out.writeLong(this.usbCurrent);
		// Writes -1 for null so that readInt in the constructor can restore null instead of
		// indexing the array.
		out.writeInt(chargeState == null ? -1 : chargeState.ordinal());
		out.writeInt(usbState == null ? -1 : usbState.ordinal());
		out.writeLong(this.time);
	}
	
	public static final Parcelable.Creator<JDevChargeInfo> CREATOR = new ChargeInfoCreator();

	/**
	 * 充电状态
	 *
	 */
	public enum ChargeState {
		CHARGING, //充电
		NONE      //放电
	}

	/**
	 * 充电类型
	 *
	 */
	public enum UsbState {
		NONE("未充电"),  	//未充电
		QUICK("快速充电"), 	//快速充电
		SLOW("健康充电");	 	//健康充电

		private String name;
		
		UsbState(String n) {
			this.name = n;
		}
		
		public final String getName() {
			return name;
		}
	}
}
