package com.jd.battery.adapters;

import com.jd.battery.domain.JDFile;

import java.util.ArrayList;

/**
 * Told when FileListAdapter2 has loaded a listing (files is the whole list shown).
 */
public interface FileListListener {
	void onFileListLoaded(ArrayList<JDFile> files, boolean success);
}
