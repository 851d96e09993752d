package com.jd.battery.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jd.battery.api.OAirApi;

public final class UpdateChecker {

	private static UpdateChecker instance = new UpdateChecker();
	
	String version;
	String downloadPath;

	private UpdateChecker() {}
	
	public static UpdateChecker getInstance() {
        return instance;
    }
	
	/**
	 * Check for update by querying the latest version.
	 */
	public final void checkForUpdate(Context context) {
        this.version = null;
        this.downloadPath = null;
        
        OAirApi.getInstance().checkLatestVersion(context, new UpdateCheckCallback(this, context));
    }
    
    /**
     * Start download
     */
    public final void startDownload(Context context) {
    	if (!TextUtils.isEmpty(this.version) && !TextUtils.isEmpty(this.downloadPath)) {
    		ApkDownloader downloader = new ApkDownloader(context, this.downloadPath, this.version, "");
    		downloader.showDownloadDialog();
    	}
    }

	/**
	 * Check if has new version
	 * @return true if has new version; otherwise, false
	 */
    public final boolean hasUpdate() {
    	return !TextUtils.isEmpty(this.version);
    }
    
    /**
     * Get version of new update
     */
    public final String getVersion() {
    	return this.version;
    }

    /**
     * Get download path of new update
     */
    public final String getDownloadPath() {
    	return this.downloadPath;
    }

}
