/*
 * Turns a live data-gather reply into a JDBattInfo that pairs a capacity value with one
 * JDevChargeInfo snapshot. Raw integers are copied across as they are. The quantity is scaled to a
 * fraction and forced to 1.0 when the full flag is set. Capacity is picked from the capacity-mode
 * field, and the USB and charge flags map onto enums.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.batt.JDBattInfo;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.dev.batt.JDevChargeInfo.ChargeState;
import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.wd.jnibean.receivestruct.receivesystemstruct.DataGatherInfo;
import com.wd.jnibean.taskreceive.TaskReceive;

final class DataGatherReceiveTask extends RecallHandle {

    final WdDevice session;

    DataGatherReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    /**
     * 提取数据的指令
     */
    @Override
    public final Object extractData(TaskReceive take) {

        // The reply payload must be a DataGatherInfo; any other type throws ClassCastException.
        DataGatherInfo dataGatherInfo = (DataGatherInfo) take.getReceiveData();

        int quan = dataGatherInfo.getBatt_quan();
        int chargeOrDischarge = dataGatherInfo.getBattery_stat();

        int elec = dataGatherInfo.getElectricityt();
        int volt = dataGatherInfo.getVoltage();

        int status = dataGatherInfo.getUsb_stat();

        int usb_elec = dataGatherInfo.getUsb_elec();
        int usb_volt = dataGatherInfo.getUsb_volt();

        int usb_qs = dataGatherInfo.getQuick_slow();

        int full_mode = dataGatherInfo.getBattery_capacity();
        int full_state = dataGatherInfo.getBattery_full();

        float targetQuan = quan / 100.0f;
        // Capacity stays 10000 unless full_mode is exactly 0, which gives 5000; any other mode
        // value keeps 10000.
        long capacity = 10000;

        if (full_mode == 0) {
            capacity = 5000;
        }

        // Only the value 1 overrides the reading, e.g. quan 97 with full_state 1 reports 1.0f
        // instead of 0.97f.
        if (full_state == 1) {
            // 电量已满
            targetQuan = 1.0f;
        }

        JDevChargeInfo devChargeInfo = new JDevChargeInfo();
        devChargeInfo.setBatteryQuantity(targetQuan);
        devChargeInfo.setBatteryVoltage(volt);
        devChargeInfo.setBatteryCurrent(elec);
        devChargeInfo.setUsbVoltage(usb_volt);
        devChargeInfo.setUsbCurrent(usb_elec);
        // Status 0 means NONE whatever usb_qs says; otherwise usb_qs 0 is SLOW and any other value
        // is QUICK.
        devChargeInfo.setUsbState(status == 0
                ? UsbState.NONE
                : usb_qs == 0 ? UsbState.SLOW : UsbState.QUICK);
        devChargeInfo.setChargeState(chargeOrDischarge == 0 ? ChargeState.NONE : ChargeState.CHARGING);

        JDBattInfo battInfo = new JDBattInfo();
        battInfo.setCapacity(capacity);
        battInfo.setChargeInfo(devChargeInfo);

        return battInfo;
    }
}
