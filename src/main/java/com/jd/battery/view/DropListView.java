/*
 * ListView that holds either a file list or a path list, shows it through FileListAdapter and can
 * cut the data back to a prefix.
 */
package com.jd.battery.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

import com.jd.battery.adapters.FileListAdapter;
import com.jd.battery.domain.JDFile;

import java.util.ArrayList;
import java.util.List;

public class DropListView extends ListView {

	FileListAdapter adapter;
	List<JDFile> filelist;
	List<String> pathlist;

	public DropListView(Context context) {
		super(context);
	}

	public DropListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Both lists are kept as given, and a new adapter is built and set on every call.
	 */
	public void addDataList(List<JDFile> fileList_arg, List<String> pathList_arg) {
		this.filelist = fileList_arg;
		this.pathlist = pathList_arg;
		adapter = new FileListAdapter(getContext(),fileList_arg,pathList_arg);
		this.setAdapter(adapter);
	}

	/**
	 * Keeps entries 0 through positon inclusive, so positon 2 keeps three. The file list is cut
	 * when it is set, otherwise the path list. positon must be below that list's size or get
	 * throws.
	 */
	public void filterListAndNotifyDataChange(int positon) {

		if (filelist != null) {
			List<JDFile> newList = new ArrayList<JDFile>();
			for (int i = 0; i <= positon; i++) {
				newList.add(filelist.get(i));
			}
			this.filelist = newList;
		} else {
			List<String> newList = new ArrayList<String>();
			for (int i = 0; i <= positon; i++) {
				newList.add(pathlist.get(i));
			}
			this.pathlist = newList;
			
		}

		adapter.setData(filelist, pathlist);
		adapter.notifyDataSetChanged();
	}

	
	/**
	 * Returns the stored list itself, already trimmed if a filter ran, or null when no file list
	 * was given.
	 */
	public List<JDFile> getFilterJDFileList() {
		if (filelist == null) {
			return null;
		} else {
			return this.filelist;
		}
	}

	
	public List<String> getFilterPathList() {
		if (pathlist == null) {
			return null;
		} else {
			return this.pathlist;
		}
	}

}
