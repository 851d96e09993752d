/*
 * Every method is synchronized on the class and pairs DatabaseManager.getDatabase with
 * closeDatabase in finally, so calls run one at a time and the database is closed even after a
 * failure. save updates the row picked by where and args and inserts only when no row matched.
 * delete removes the row with the same key. loadUnfinished supplies the transfer queue, and
 * deleteMissingUploads supplies the cleanup. Every failure is printed and swallowed.
 */
package com.jd.battery.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.jd.battery.domain.JDFile;

import java.util.ArrayList;
import java.util.List;

/**
 * Stored state of the transfer list, one row per file, in the columns JDFile(Cursor) reads. An
 * upload is keyed by local path and parent, a download by file id; uploads keep their progress in
 * downloaded_length.
 */
public final class FileStateStore {

	/**
	 * IF NOT EXISTS lets this run again without dropping any stored rows.
	 */
	static void createTable(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE IF NOT EXISTS transfer_file (file_id INTEGER, file_parent_id INTEGER, file_createTime TEXT,"
				+ " file_length INTEGER, file_name TEXT, file_type INTEGER, file_is_hight_light INTEGER,"
				+ " downloaded_length INTEGER, operate_type INTEGER, is_finished INTEGER, saved_time INTEGER,"
				+ " trans_state INTEGER, url TEXT, finished_time TEXT, file_local_path TEXT, local_parent_path TEXT)");
	}

	private static String where(JDFile file) {
		// where and args apply the same test, so an upload gets a clause with two placeholders and
		// two arguments, and a download gets one of each.
		return file.getOperateType() == JDFile.TRANS_UPLOAD ? "operate_type=4 AND file_local_path=? AND file_parent_id=?"
				: "operate_type=3 AND file_id=?";
	}

	private static String[] args(JDFile file) {
		return file.getOperateType() == JDFile.TRANS_UPLOAD ? new String[] {file.getUploadFilePath(), String.valueOf(file.getParentId())}
				: new String[] {String.valueOf(file.getFileId())};
	}

	public static synchronized void save(JDFile file) {
		ContentValues values = new ContentValues();
		values.put("file_id", file.getFileId());
		values.put("file_parent_id", file.getParentId());
		values.put("file_createTime", file.getCreateTime());
		values.put("file_length", file.getFileLength());
		values.put("file_name", file.getFileName());
		values.put("file_type", file.getType());
		values.put("file_is_hight_light", file.getIsHighLight());
		// One column serves both directions. An upload stores its uploaded length here, and a
		// download stores its downloaded length.
		values.put("downloaded_length", file.getOperateType() == JDFile.TRANS_UPLOAD ? file.getUploadedLength() : file.getDownloadedLength());
		values.put("operate_type", file.getOperateType());
		values.put("is_finished", file.getIsFinished());
		values.put("saved_time", file.getSavedTime());
		values.put("trans_state", file.getTransmissionState());
		values.put("url", file.getUrl());
		// A finish time is stored only for a complete file; for any other file the column is null.
		values.put("finished_time", file.getIsFinished() == JDFile.TRANS_COMPLETE ? file.getFinishedTime() : null);
		values.put("file_local_path", file.getUploadFilePath());
		values.put("local_parent_path", file.getLocalParentPath());
		try {
			SQLiteDatabase db = DatabaseManager.getDatabase();
			// update returns the number of rows it changed. A result of 0 means no row has this
			// key yet, so one is inserted. If two rows shared the key, both would be updated.
			if (db.update("transfer_file", values, where(file), args(file)) == 0) {
				db.insert("transfer_file", null, values);
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseManager.closeDatabase();
		}
	}

	public static synchronized void delete(JDFile file) {
		try {
			DatabaseManager.getDatabase().delete("transfer_file", where(file), args(file));
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			DatabaseManager.closeDatabase();
		}
	}

	/** Unfinished files not paused by the user, oldest first. */
	public static synchronized List<JDFile> loadUnfinished() {
		List<JDFile> files = new ArrayList<JDFile>();
		Cursor cursor = null;
		try {
			// The order is ascending saved_time. Rows with is_finished 1 or trans_state 1 are left
			// out.
			cursor = DatabaseManager.getDatabase().query("transfer_file", null, "is_finished<>1 AND trans_state<>1",
					null, null, null, "saved_time");
			while (cursor.moveToNext()) {
				// A row is read as an upload when its operate_type equals JDFile.TRANS_UPLOAD, and
				// as a download otherwise.
				files.add(new JDFile(cursor, cursor.getInt(cursor.getColumnIndex("operate_type")) == JDFile.TRANS_UPLOAD));
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
			DatabaseManager.closeDatabase();
		}
		// After a failure this list holds only the rows read before it, possibly none. It is never
		// null.
		return files;
	}

	/** Drops the rows of unfinished uploads whose local file is gone. */
	static synchronized void deleteMissingUploads() {
		Cursor cursor = null;
		try {
			SQLiteDatabase db = DatabaseManager.getDatabase();
			cursor = db.query("transfer_file", new String[] {"file_local_path"}, "operate_type=4 AND is_finished<>1", null, null, null, null);
			while (cursor.moveToNext()) {
				String path = cursor.getString(0);
				// Rows with a null path are kept. Example: if /sdcard/a.jpg is gone, every
				// unfinished upload row with that path is deleted, whatever its parent folder.
				if (path != null && !new java.io.File(path).exists()) {
					db.delete("transfer_file", "operate_type=4 AND is_finished<>1 AND file_local_path=?", new String[] {path});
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
	}
}
