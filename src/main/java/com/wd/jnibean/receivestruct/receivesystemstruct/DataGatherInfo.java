/*
 * Carries ten integer readings about the battery and USB side of the device, each with one getter
 * and one setter and no logic linking fields. The field comments say what each holds, while the
 * code attaches no units, ranges or scaling to them.
 */
package com.wd.jnibean.receivestruct.receivesystemstruct;

public class DataGatherInfo {
    private int batt_quan; //电量
    private int battery_stat; //锂电池状态
    private int electricityt; //充电电流
    private int voltage; //电池电压
    private int usb_stat; //Usb状态
    private int usb_elec; //Usb电流
    private int quick_slow; //快充慢充
    private int battery_capacity; //电池容量
    private int battery_full; //电池是否充满
    private int usb_volt; //Usb电压

    /**
     * Zeroes every field explicitly, which matches Java's default for int, so a fresh object reads
     * as all zeros. A zero read back cannot be told apart from a reading that really was zero.
     */
    public DataGatherInfo() {
        batt_quan = 0;
        battery_stat = 0;
        electricityt = 0;
        voltage = 0;
        usb_stat = 0;
        usb_elec = 0;
        quick_slow = 0;
        battery_capacity = 0;
        battery_full = 0;
        usb_volt = 0;
    }

    public int getBatt_quan() {
        return batt_quan;
    }

    public int getBattery_capacity() {
        return battery_capacity;
    }

    public int getBattery_full() {
        return battery_full;
    }

    public int getBattery_stat() {
        return battery_stat;
    }

    public int getElectricityt() {
        return electricityt;
    }

    public int getQuick_slow() {
        return quick_slow;
    }

    public int getUsb_elec() {
        return usb_elec;
    }

    public int getUsb_stat() {
        return usb_stat;
    }

    public int getUsb_volt() {
        return usb_volt;
    }

    public int getVoltage() {
        return voltage;
    }

    /**
     * Each setter stores the value as given with no range check, so negative or out-of-range
     * numbers pass through unchanged to whoever reads them.
     */
    public void setBatt_quan(int batt_quan) {
        this.batt_quan = batt_quan;
    }

    public void setBattery_capacity(int battery_capacity) {
        this.battery_capacity = battery_capacity;
    }

    public void setBattery_full(int battery_full) {
        this.battery_full = battery_full;
    }

    public void setBattery_stat(int battery_stat) {
        this.battery_stat = battery_stat;
    }

    public void setElectricityt(int electricityt) {
        this.electricityt = electricityt;
    }

    public void setQuick_slow(int quick_slow) {
        this.quick_slow = quick_slow;
    }

    public void setUsb_elec(int usb_elec) {
        this.usb_elec = usb_elec;
    }

    public void setUsb_stat(int usb_stat) {
        this.usb_stat = usb_stat;
    }

    public void setUsb_volt(int usb_volt) {
        this.usb_volt = usb_volt;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }
}
