/*
 * Shares one SQLiteDatabase through a reference count. Each getDatabase increments it and each
 * closeDatabase decrements it; the database opens when the count goes from 0 to 1 and closes when
 * it goes from 1 to 0, so every get must be paired with one close. The helper is built lazily,
 * using the app's versionCode as the schema version, or 1 if that code can't be read.
 */
package com.jd.battery.db;

import android.database.sqlite.SQLiteDatabase;

import com.jd.battery.JDApplication;

import java.util.concurrent.atomic.AtomicInteger;

public final class DatabaseManager {

    private static DatabaseHelper helper;

    private static SQLiteDatabase database;

    private static int version = 1;

    private static AtomicInteger openCount = new AtomicInteger();

    public static synchronized SQLiteDatabase getDatabase() {
        return openDatabase();
    }

    public static synchronized void closeDatabase() {
        new StringBuilder("close database, count=").append(openCount.intValue());
        // Calls must stay balanced: an extra close pushes the count below zero, and after that the
        // next open never reaches 1 and does not reopen the database.
        if (openCount.decrementAndGet() == 0 && database != null) {
            database.close();
        }
    }

    private static synchronized void initHelper() {
        if (helper == null) {
            try {
                JDApplication context = JDApplication.getInstance();
                version = context.getPackageManager().getPackageInfo(
                        context.getPackageName(), 0).versionCode;

            } catch (Exception e) {
                e.printStackTrace();
            }
            helper = new DatabaseHelper(JDApplication.getInstance(), "jd.db", version);
        }
    }

    private static synchronized SQLiteDatabase openDatabase() {
        initHelper();
        new StringBuilder("open database, count=").append(openCount.intValue());
        if (openCount.incrementAndGet() == 1) {
            try {
                // If opening fails, the database file is deleted and opened again so the helper
                // rebuilds the schema; a second failure propagates to the caller.
                database = helper.getWritableDatabase();
            } catch (Exception e) {
                e.printStackTrace();
                // 打开失败时删除数据库并重新创建
                JDApplication.getInstance().deleteDatabase("jd.db");
                database = helper.getWritableDatabase();
            }
        }
        return database;
    }
}
