/*
 * Reloads the list shown by FileStoreAcitivity, on its UI handler, when a change notice names the
 * folder on screen.
 */
package com.jd.battery.activity;

import com.jd.battery.domain.DomainListener;

/**
 * Reloads FileStoreAcitivity's list when the folder it shows has changed.
 */
final class DefaultDomainListener implements DomainListener, Runnable {

	private final FileStoreAcitivity activity;

	DefaultDomainListener(FileStoreAcitivity activity) {
		this.activity = activity;
	}

	@Override
	public void onFolderChanged(Long folderId) {
		// equals, not ==, because boxed Long ids compare by value only through equals.
		if (folderId.equals(activity.currentDir.getFileId())) {
			activity.uiHandler.post(this);
		}
	}

	@Override
	public void run() {
		activity.reloadFilter();
	}
}
