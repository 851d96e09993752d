/*
 * Creates the schema: dev_info, keyed by vendor_dev_id and vendor, plus the tables built by
 * ChargeHistoryDao, FileStateStore and UploadHistory. On a version increase it drops dev_info and
 * the charge history table and then runs onCreate again, so their rows are lost. The other two
 * tables are not dropped here first.
 */
package com.jd.battery.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class DatabaseHelper extends SQLiteOpenHelper {
	
	public DatabaseHelper(Context context, String name, int version) {
		super(context, name, null, version);
	}

	@Override
	public final void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE [dev_info] (\n"
				  + "  [vendor] CHAR(16) NOT NULL, \n"
				  + "  [vendor_dev_id] VARCHAR(64) NOT NULL, \n"
				  + "  [name] VARCHAR(128), \n" 
				  + "  [wifi_ssid] NCHAR(32), \n"
				  + "  [wifi_pwd] VARCHAR(128), \n" 
				  + "  [user_pwd] CHAR(32), \n"
				  + "  [ip] CHAR(24), \n"
				  + "  [mac] CHAR(32), \n"
				  + "  UNIQUE([vendor_dev_id], [vendor]), \n"
				  + "  CONSTRAINT [sqlite_autoindex_dev_info_1] PRIMARY KEY ([vendor_dev_id], [vendor]));\n\n");
		ChargeHistoryDao.createTable(db);
		FileStateStore.createTable(db);
		UploadHistory.createTable(db);

	}

	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		// DatabaseManager passes the app's versionCode as the version, so any update with a higher
		// code triggers this reset.
		if (oldVersion < newVersion) {
			new StringBuilder("++++++++++oldVersion:").append(oldVersion).append("newVersion:").append(newVersion);
			db.execSQL("drop table if exists dev_info");
			ChargeHistoryDao.dropTable(db);
			onCreate(db);
		}
	}
}
