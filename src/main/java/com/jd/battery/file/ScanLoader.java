/*
 * Recursively scans a local directory tree for files that pass a FileFilter and returns them as
 * one page. While the scan runs, files go to onFilesReceived in blocks of 100, followed by the
 * remainder, so the list fills in as it goes. cancel stops the scan from descending into further
 * children.
 */
package com.jd.battery.file;

import android.text.TextUtils;

import java.io.File;
import java.io.FileFilter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

public final class ScanLoader extends FileListLoader {
	private FileFilter filter;
	private String path;

	public ScanLoader(String path, FileFilter filter) {
		// pageSize 0, so one scan is the whole load.
		super(0);
		this.path = path;
		this.filter = filter;
	}

	public ScanLoader(String path, FileFilter filter,
			Comparator<JFile> comparator) {
		super(comparator);
		this.path = path;
		this.filter = filter;
	}

	/**
	 * Synchronized on the loader, like runLoadTask; the lock is reentrant, so the recursion does
	 * not block itself. An exception reports onLoadFailed, but the parent's loop keeps scanning.
	 */
	private synchronized void scanDirectory(List<JFile> result, File file) {
		if ((file == null) || (!file.exists()) || (!file.canRead()))
			return;
		try
		{
			if (file.isDirectory()) {
				File[] children = null;
				try {
					children = file.listFiles(this.filter);
				}
				catch (Exception e) {
				}
				// A null or empty listing, including one whose call threw, ends this branch
				// without any report.
				if ((children == null) || (children.length <= 0))
					return;
				int count = children.length;
				for (int j = 0; (j < count) && (!cancelled); ++j) {
					File child = children[j];
					scanDirectory(result, child);
				}
			} else {
				JLocalFile localFile = new JLocalFile(file);
				result.add(localFile);
				int size = result.size();
				// hand over every full block of 100 files
				if ((size <= 0) || (size % 100 != 0))
					return;
				// For example, the 200th file sends entries 100 to 199 as a new list, so filtering
				// that list cannot shrink result.
				int start = size - 100;
				String.format("notify get file %d-%d", new Object[] { Integer.valueOf(start), Integer.valueOf(size) });
				List<JFile> batch = new ArrayList<JFile>();
				batch.addAll(result.subList(start, size));
				onFilesReceived(batch);
			}
		}
		catch (Exception e) {
			e.printStackTrace();
			onLoadFailed();
		}
	}

	public final void loadPage(int pageSize, int pageIndex) {
		if (TextUtils.isEmpty(this.path)) {
			onLoadComplete(null);
			return;
		}
		File directory = new File(this.path);
		if ((!directory.exists()) || (!directory.isDirectory())) {
			onLoadComplete(null);
			return;
		}
		List<JFile> result = new ArrayList<JFile>();
		scanDirectory(result, directory);
		int size = result.size();
		// For example, 250 files sends entries 200 to 249 here, while 300 files sends nothing
		// because every block has already gone out.
		if ((size > 0) && (size % 100 > 0)) {
			int start = size - size % 100;
			String.format("scan end notify get file %d-%d", new Object[] { Integer.valueOf(start), Integer.valueOf(size) });
			List<JFile> batch = new ArrayList<JFile>();
			batch.addAll(result.subList(start, size));
			onFilesReceived(batch);
		}
		onLoadComplete(result);
	}
}
