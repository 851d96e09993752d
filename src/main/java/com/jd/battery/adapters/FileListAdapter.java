package com.jd.battery.adapters;

import android.content.Context;

import com.jd.battery.R;
import com.jd.battery.domain.JDFile;

import java.util.List;

/**
 * Rows of a DropListView: the folders of a cloud path (the root by the drive's name), or else
 * local folder paths.
 */
public class FileListAdapter extends RowListAdapter<Object> {

	public FileListAdapter(Context context, List<JDFile> files, List<String> paths) {
		super(context, R.layout.item_drop_path, null);
		setData(files, paths);
	}

	public void setData(List<JDFile> files, List<String> paths) {
		items = files != null ? files : paths;
	}

	@Override
	protected CharSequence label(Object item) {
		if (item instanceof JDFile) {
			JDFile file = (JDFile) item;
			return file.isRootFile() ? context.getString(R.string.my_container_text) : file.getFileName();
		}
		return (String) item;
	}
}
