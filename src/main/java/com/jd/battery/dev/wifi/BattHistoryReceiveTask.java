/*
 * Turns a battery history reply from the device into a list of JDevChargeInfo samples, which
 * RecallHandle hands to the callback. Each BattHistoryData record becomes one sample: its quantity
 * is scaled to a fraction, and its USB and charge flags are mapped onto enums. Samples are stamped
 * one minute apart, and the newest lands half a minute before the call, so the list runs oldest
 * first. Null records are skipped, and a sample with the same time as the last kept one is
 * dropped.
 */
package com.jd.battery.dev.wifi;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.batt.JDevChargeInfo;
import com.jd.battery.dev.batt.JDevChargeInfo.ChargeState;
import com.jd.battery.dev.batt.JDevChargeInfo.UsbState;
import com.wd.jnibean.receivestruct.receivestoragestruct.BattHistoryData;
import com.wd.jnibean.receivestruct.receivestoragestruct.BattHistoryDataInfo;
import com.wd.jnibean.taskreceive.TaskReceive;

import java.util.ArrayList;
import java.util.List;

final class BattHistoryReceiveTask extends RecallHandle {

    final WdDevice session;

    BattHistoryReceiveTask(WdDevice session, DevCallback callback) {
        super(session, callback);

        this.session = session;
    }

    /**
     * 提取数据的指令
     */
    @Override
    public final Object extractData(TaskReceive take) {
        // The reply payload must be a BattHistoryDataInfo; any other type throws
        // ClassCastException here.
        BattHistoryDataInfo receiveData = (BattHistoryDataInfo) take.getReceiveData();

        List<BattHistoryData> listBattHistory = receiveData.getList();

        List<JDevChargeInfo> list = new ArrayList<>();

        // A null or empty history still yields an empty, non-null list.
        if (null != listBattHistory && !listBattHistory.isEmpty()) {

            // 首条数据的时间为 (条数 - 0.5) 分钟之前
            long timeStamp = (long) (System.currentTimeMillis() - 1000 * 60 * (listBattHistory.size() - 0.5));

            // Worked stamps: with 3 records and a current time T, timeStamp is T - 150000 ms, so
            // the samples get T - 150000, T - 90000 and T - 30000.
            for (int i = 0, c = listBattHistory.size(); i < c; ++i) {

                BattHistoryData battHistoryData = listBattHistory.get(i);

                // A skipped null record still uses up its index i, so later records keep their own
                // minute slots.
                if (null == battHistoryData) {
                    continue;
                }

                StringBuilder sb = new StringBuilder();

                int quan = battHistoryData.getBatteryQuantity();
                int volt = battHistoryData.getBatteryVolt();
                int elec = battHistoryData.getBatteryElec();

                int chargeOrDischarge = battHistoryData.getChargeOrDischarge();

                int usb_elec = battHistoryData.getUsbElec();
                int usb_exists = battHistoryData.getUsbdeviceExist();
                int usb_charge = battHistoryData.getUsbdeviceCharge();
                int usb_qs = battHistoryData.getUsbdeviceQuickSlow();

                sb.append(String.format("quan:%d ", quan));
                sb.append(String.format("v:%d ", volt));
                sb.append(String.format("e:%d ", elec));

                sb.append(String.format("charge_or_discharge:%d ", chargeOrDischarge));

                sb.append(String.format("usb_elec:%d ", usb_elec));
                sb.append(String.format("usb_exists:%d ", usb_exists));
                sb.append(String.format("usb_charge:%d ", usb_charge));
                sb.append(String.format("usb_quick_slow:%d ", usb_qs));

                sb.append("\n");

                JDevChargeInfo devChargeInfo = new JDevChargeInfo();
                // Integer quantity is divided by 100, e.g. 85 becomes 0.85f.
                devChargeInfo.setBatteryQuantity(quan / 100.0f);
                devChargeInfo.setBatteryVoltage(volt);
                devChargeInfo.setBatteryCurrent(elec);
                devChargeInfo.setUsbCurrent(usb_elec);
                // When usb_exists is 0 the state is NONE whatever usb_qs holds; otherwise usb_qs 0
                // gives SLOW and any other value gives QUICK.
                devChargeInfo.setUsbState(usb_exists == 0
                        ? UsbState.NONE
                        : usb_qs == 0 ? UsbState.SLOW : UsbState.QUICK
                );
                // Any nonzero value, not only 1, is treated as charging.
                if (chargeOrDischarge == 0) {
                    devChargeInfo.setChargeState(ChargeState.NONE);
                } else {
                    // 充电
                    devChargeInfo.setChargeState(ChargeState.CHARGING);
                }
                // 以1分钟时间间隔
                devChargeInfo.setTime(timeStamp + 1000 * 60 * i);

                // Only the last kept sample is compared, so equal stamps are caught only when they
                // are adjacent.
                if (list.isEmpty()) {
                    // 添加头
                    list.add(devChargeInfo);
                } else {
                    // 时间与上一条不同时才添加
                    JDevChargeInfo lastChargeInfo = list.get(list.size() - 1);
                    if (lastChargeInfo.getTime() != devChargeInfo.getTime()) {
                        list.add(devChargeInfo);
                    }
                }
            }
        }

        return list;
    }

}
