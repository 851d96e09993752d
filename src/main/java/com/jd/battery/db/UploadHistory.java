/*
 * add checks isUploaded first, so this class stores each jmd and path pair at most once. Both
 * methods are synchronized and close the database in finally. A lookup that fails answers false.
 */
package com.jd.battery.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import android.content.ContentValues;

/**
 * Photos already backed up to the cloud album, by file hash (jmd) and path.
 */
public final class UploadHistory {

	static void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS upload_history (jmd TEXT, path TEXT)");
	}

	public static synchronized boolean isUploaded(String jmd, String path) {
		Cursor cursor = null;
		try {
			cursor = DatabaseManager.getDatabase().query("upload_history", new String[] {"path"}, "jmd=? AND path=?",
					new String[] {String.valueOf(jmd), path}, null, null, null);
			// Only the row count matters, and a row must match both jmd and path.
			return cursor.getCount() > 0;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.closeDatabase();
		}
	}

	public static synchronized void add(String jmd, String path) {
		if (isUploaded(jmd, path)) {
			return;
		}
		ContentValues values = new ContentValues();
		// String.valueOf turns a null jmd into the text "null", so add and isUploaded both store
		// and match it in that form.
		values.put("jmd", String.valueOf(jmd));
		values.put("path", path);
		try {
			DatabaseManager.getDatabase().insert("upload_history", null, values);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseManager.closeDatabase();
		}
	}
}
