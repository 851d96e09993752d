/*
 * Holds power readings as strings: current power, voltage, and daily, weekly, monthly and yearly
 * electricity use. Every field starts as an empty string, so getters return "" rather than null
 * until a value is set. setValue assigns all six at once.
 */
package com.wd.jnibean.receivestruct.receiveIeostruct;

public class IeoPowerInfo {
	// 当前功率
	private String mPower = "";
	// 电压
	private String mVoltage = "";
	// 日用电量
	private String mDayElectricity = "";
	// 月用电量
	private String mMonthElectricity = "";
	// 周用电量
	private String mWeekElectricity = "";
	// 年用电量
	private String mYearElectricity = "";

	public String getDayElectricity() {
		return mDayElectricity;
	}

	public String getMonthElectricity() {
		return mMonthElectricity;
	}

	public String getPower() {
		return mPower;
	}

	public String getVoltage() {
		return mVoltage;
	}

	public String getWeekElectricity() {
		return mWeekElectricity;
	}

	public String getYearElectricity() {
		return mYearElectricity;
	}

	public void setDayElectricity(String str) {
		mDayElectricity = str;
	}

	public void setMonthElectricity(String str) {
		mMonthElectricity = str;
	}

	public void setPower(String str) {
		mPower = str;
	}

	/**
	 * The parameters run day, week, month, year, while the field declarations list month before
	 * week. All six are Strings, so the order has to be matched by hand, and a null argument
	 * replaces the empty-string default.
	 */
	public void setValue(String power, String voltage, String dayElectricity,
			String weekElectricity, String monthElectricity,
			String yearElectricity) {
		mPower = power;
		mVoltage = voltage;
		mDayElectricity = dayElectricity;
		mWeekElectricity = weekElectricity;
		mMonthElectricity = monthElectricity;
		mYearElectricity = yearElectricity;
	}

	public void setVoltage(String str) {
		mVoltage = str;
	}

	public void setWeekElectricity(String str) {
		mWeekElectricity = str;
	}

	public void setYearElectricity(String str) {
		mYearElectricity = str;
	}
}
