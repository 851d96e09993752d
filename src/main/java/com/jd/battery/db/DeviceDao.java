/*
 * Reads and writes one dev_info row per vendor and vendor_dev_id pair. Table columns map onto
 * DeviceInfo2 fields with different names: wifi_ssid to serialNumber, wifi_pwd to version, vendor
 * to type, vendor_dev_id to name. Both methods use this same mapping, which must stay symmetric.
 * Each method takes the shared database from DatabaseManager and releases it in finally.
 */
package com.jd.battery.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jd.battery.dev.DeviceInfo2;

public final class DeviceDao {

    /**
     * Returns null when no row matches. Exceptions are not caught here; they reach the caller
     * after the cursor and database are released.
     */
    public static DeviceInfo2 queryDevice(String vendor, String vendrDevId) {
        Cursor cursor = null;
        DeviceInfo2 info = null;
        try {
            SQLiteDatabase db = DatabaseManager.getDatabase();
            String[] col = new String[] {"wifi_ssid","wifi_pwd","user_pwd","vendor","vendor_dev_id","name","ip","mac"};
            String[] param = new String[] {vendrDevId,vendor};
            // Arguments bind in placeholder order, so the device id comes before the vendor.
            cursor = db.query("dev_info", col, "vendor_dev_id =? and vendor=? ",param,null,null,null);
            cursor.moveToFirst();
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToPosition(0);
            info = new DeviceInfo2();
            info.setModel(cursor.getString(cursor.getColumnIndex("name")));
            info.setAddress(cursor.getString(cursor.getColumnIndex("ip")));
            info.setFirmware(cursor.getString(cursor.getColumnIndex("mac")));
            info.setSerialNumber(cursor.getString(cursor.getColumnIndex("wifi_ssid")));
            info.setVersion(cursor.getString(cursor.getColumnIndex("wifi_pwd")));
            info.setDescription(cursor.getString(cursor.getColumnIndex("user_pwd")));
            info.setType(cursor.getString(cursor.getColumnIndex("vendor")));
            info.setName(cursor.getString(cursor.getColumnIndex("vendor_dev_id")));
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.closeDatabase();
        }
        return info;
    }

    public static synchronized void saveDevice(DeviceInfo2 deviceInfo2) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getDatabase();
            db.beginTransaction();
            ContentValues values = new ContentValues();
            values.put("wifi_ssid", deviceInfo2.getSerialNumber());
            values.put("wifi_pwd", deviceInfo2.getVersion());
            values.put("user_pwd", deviceInfo2.getDescription());
            values.put("vendor", deviceInfo2.getType());
            values.put("vendor_dev_id", deviceInfo2.getName());
            values.put("name", deviceInfo2.getModel());
            values.put("ip", deviceInfo2.getAddress());
            values.put("mac", deviceInfo2.getFirmware());
            // replace relies on the primary key over vendor_dev_id and vendor, so saving the same
            // pair again overwrites the earlier row instead of adding one.
            db.replace("dev_info", null, values);
            // Without this call, the endTransaction in finally would roll the replace back.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                db.endTransaction();
            }
            DatabaseManager.closeDatabase();
        }
    }
}
