/*
 * Stores charge samples in phone_charge_history, with times held as formatted text. Every
 * operation takes the shared database from DatabaseManager and calls closeDatabase in finally,
 * which keeps the reference count balanced. Range filters compare the time strings. For times
 * formatted in the same zone these sort like the instants, because the pattern is fixed-width with
 * the most significant field first. The public data methods are synchronized on the class, which
 * also serialises their use of the static formatter.
 */
package com.jd.battery.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jd.battery.dev.ChargeSample;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public final class ChargeHistoryDao {

    private static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS");

    /**
     * If the stored time can't be parsed, the sample keeps its initial time, but quantity and
     * status are still read.
     */
    private static ChargeSample readRecord(Cursor cursor) {
        ChargeSample info = new ChargeSample();
        try {
            String timeStr = cursor.getString(cursor.getColumnIndex("time"));
            Date date = dateFormat.parse(timeStr);
            info.setTime(date.getTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        info.setQuantity(cursor.getFloat(cursor.getColumnIndex("quantity")));
        info.setStatus(cursor.getInt(cursor.getColumnIndex("status")));
        return info;
    }

    /**
     * Returns samples strictly after startTime, in the order the query yields them, since no ORDER
     * BY is given. On failure the error is printed and the rows collected so far are returned; the
     * result is never null.
     */
    public synchronized static List<ChargeSample> queryRecords(Date startTime) {
        Cursor cursor = null;
        List<ChargeSample> infos = new ArrayList<ChargeSample>();
        try {
            SQLiteDatabase db = DatabaseManager.getDatabase();
            String[] col = new String[] {"time", "quantity", "status"};
            String[] param = new String[] {
                    dateFormat.format(startTime)
            };
            cursor = db.query("phone_charge_history", col, "time >?", param, null, null, null);
            if (cursor != null) {
                if (cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    for (int i = 0; i < cursor.getCount(); i++) {
                        cursor.moveToPosition(i);
                        ChargeSample info = readRecord(cursor);
                        infos.add(info);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            DatabaseManager.closeDatabase();
        }
        return infos;
    }

    public synchronized static void deleteOldRecords() {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getDatabase();
            Date startTime = new Date();
            // Keeps only the last two hours: 2*60*60*1000 = 7,200,000 ms is subtracted from now,
            // and rows with an earlier time string are deleted.
            startTime.setTime(startTime.getTime() - 2 * 60 * 60 * 1000L);
            String[] param = new String[] {dateFormat.format(startTime)};
            db.beginTransaction();
            db.delete("phone_charge_history", "time <?", param);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (db != null) {
                // If delete threw, setTransactionSuccessful was skipped, so endTransaction rolls
                // the work back.
                db.endTransaction();
            }
            DatabaseManager.closeDatabase();
        }
    }

    public static void createTable(SQLiteDatabase database) {
        // The table has no key or unique constraint, so the replace in insertRecord never finds a
        // conflict and always adds a row.
        database.execSQL("CREATE TABLE IF NOT EXISTS [phone_charge_history] (\n"
                + "  [time] DATETIME NOT NULL, \n"
                + "  [quantity] FLOAT, \n"
                + "  [status] INT);\n\n");
    }

    public synchronized static void insertRecord(ChargeSample info) {
        SQLiteDatabase db = null;
        try {
            db = DatabaseManager.getDatabase();
            ContentValues values = new ContentValues();
            // Written with the same formatter the queries use, so the text comparisons line up.
            values.put("time", dateFormat.format(new Date(info.getTime())));
            values.put("quantity", info.getQuantity());
            values.put("status", info.getStatus());
            db.beginTransaction();
            db.replace("phone_charge_history", null, values);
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

    public static void dropTable(SQLiteDatabase database) {
        database.execSQL("drop table if exists phone_charge_history");
    }
}
