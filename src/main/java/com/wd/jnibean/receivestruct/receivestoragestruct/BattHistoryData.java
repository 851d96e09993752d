/*
 * Holds one battery and USB reading as eight plain int fields. Each field has its own getter and
 * setter, with no checks or conversion between them. An object is filled by calling the setters
 * and then read back through the getters. Units and the meaning of each coded value are set by
 * whoever fills the object; this class only keeps the ints it is given.
 */
package com.wd.jnibean.receivestruct.receivestoragestruct;

public class BattHistoryData {

    private int battery_quantity;// 电池电量
    private int battery_volt;// 电池电压
    private int battery_elec;// 电池电流
    private int charge_or_discharge;// 充电或者放电
    private int usb_elec;// USB电流
    private int usbdevice_exist;// USB设备是否存在
    private int usbdevice_charge;// USB设备充电设备存在
    private int usbdevice_quick_slow;// USB设备是快充还是慢充

    /**
     * Sets all eight fields to 0, which matches Java's default for int fields. Every getter
     * therefore returns 0 until its setter has been called.
     */
    public BattHistoryData() {
        battery_quantity = 0;
        battery_volt = 0;
        battery_elec = 0;
        charge_or_discharge = 0;
        usb_elec = 0;
        usbdevice_exist = 0;
        usbdevice_charge = 0;
        usbdevice_quick_slow = 0;
    }

    public int getBatteryElec() {
        return battery_elec;
    }

    public int getBatteryQuantity() {
        return battery_quantity;
    }

    public int getBatteryVolt() {
        return battery_volt;
    }

    public int getChargeOrDischarge() {
        return charge_or_discharge;
    }

    public int getUsbElec() {
        return usb_elec;
    }

    public int getUsbdeviceCharge() {
        return usbdevice_charge;
    }

    public int getUsbdeviceExist() {
        return usbdevice_exist;
    }

    public int getUsbdeviceQuickSlow() {
        return usbdevice_quick_slow;
    }

    /**
     * Stores the value exactly as given, as every setter here does. Negative or out-of-range
     * numbers are kept without change.
     */
    public void setBatteryElec(int battery_elec) {
        this.battery_elec = battery_elec;
    }

    public void setBatteryQuantity(int battery_quantity) {
        this.battery_quantity = battery_quantity;
    }

    public void setBatteryVolt(int battery_volt) {
        this.battery_volt = battery_volt;
    }

    public void setChargeOrDischarge(int charge_or_discharge) {
        this.charge_or_discharge = charge_or_discharge;
    }

    public void setUsbElec(int usb_elec) {
        this.usb_elec = usb_elec;
    }

    public void setUsbdeviceCharge(int usbdevice_charge) {
        this.usbdevice_charge = usbdevice_charge;
    }

    public void setUsbdeviceExist(int usbdevice_exist) {
        this.usbdevice_exist = usbdevice_exist;
    }

    public void setUsbdeviceQuickSlow(int usbdevice_quick_slow) {
        this.usbdevice_quick_slow = usbdevice_quick_slow;
    }

}
