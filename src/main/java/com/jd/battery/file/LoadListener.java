/*
 * Callbacks a FileListLoader sends for a load's start, each merged batch, a removal, a failure,
 * and completion with the page's list.
 */
package com.jd.battery.file;

import java.util.List;

public interface  LoadListener {
	public abstract void onLoadStarted();

	public abstract void onFilesReceived(List<JFile> fileList);

	public abstract void onFileRemoved(JFile file);

	public abstract void onLoadFailed();

	public abstract void onLoadComplete(List<JFile> fileList);
}
