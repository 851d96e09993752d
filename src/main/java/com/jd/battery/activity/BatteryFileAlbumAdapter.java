/*
 * Album adapter for the battery file screen. It keeps a reference to its activity and passes the
 * context and file set controller to the base AlbumAdapter.
 */
package com.jd.battery.activity;

import android.content.Context;
import android.widget.BaseAdapter;

import com.jd.battery.album.AlbumAdapter;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.JFile;

import java.util.List;

final class BatteryFileAlbumAdapter extends AlbumAdapter {

	final BatteryFileActivity activity;

	BatteryFileAlbumAdapter(final BatteryFileActivity act, final Context context, final FileSetController controller) {
		super(context, controller);
		activity = act;
	}

	@Override
	protected BaseAdapter[] createGroupAdapters(final List<JFile> images, final JFile folder, final int mediaType) {
		return super.createGroupAdapters(images, folder, mediaType);
	}
}
