package com.jd.battery.domain;

/**
 * Told when the cached listing of a cloud folder is dropped because the folder changed.
 */
public interface DomainListener {
	void onFolderChanged(Long folderId);
}
