/*
 * Reads and writes of the map are synchronized on the class. The listeners sit in a
 * CopyOnWriteArrayList, so a listener can be added or removed while remove is telling the others.
 */
package com.jd.battery.domain;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Listings of the cloud folders already shown, by folder id.
 */
public final class FileCache {

	private static final HashMap<Long, CachedFileList> lists = new HashMap<Long, CachedFileList>();
	private static final List<DomainListener> listeners = new CopyOnWriteArrayList<DomainListener>();

	public static void addListener(DomainListener listener) {
		listeners.add(listener);
	}

	public static void removeListener(DomainListener listener) {
		listeners.remove(listener);
	}

	public static synchronized boolean contains(Long folderId) {
		return lists.containsKey(folderId);
	}

	public static synchronized CachedFileList get(Long folderId) {
		return lists.get(folderId);
	}

	public static synchronized void put(Long folderId, ArrayList<JDFile> files) {
		// The files are copied, so later changes to the caller's list do not reach the cache. The
		// list's size is stored as its lastModifiedId.
		lists.put(folderId, new CachedFileList(new ArrayList<JDFile>(files), files.size()));
	}

	/** Drops the folder's listing and tells the listeners that it changed. */
	public static void remove(Long folderId) {
		synchronized (FileCache.class) {
			lists.remove(folderId);
		}
		// Listeners are told after the lock is released, so the class lock is not held while their
		// code runs.
		for (DomainListener listener : listeners) {
			listener.onFolderChanged(folderId);
		}
	}
}
