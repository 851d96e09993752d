/*
 * Album adapter over a FileSetController for FromBatteryActivity; its group-adapter override
 * passes the list, file and index straight to AlbumAdapter and returns that result unchanged, so
 * grouping is AlbumAdapter's own.
 */
package com.jd.battery.activity;

import android.content.Context;
import android.widget.BaseAdapter;

import com.jd.battery.album.AlbumAdapter;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.JFile;

import java.util.List;

final class FileSetAdapterProvider extends AlbumAdapter {

	final FromBatteryActivity activity;

	FileSetAdapterProvider(FromBatteryActivity activity, Context context, FileSetController files) {
		super(context, files);
		this.activity = activity;
	}

	@Override
	protected final BaseAdapter[] createGroupAdapters(List<JFile> list, JFile file, int index) {
		return super.createGroupAdapters(list, file, index);
	}
}
