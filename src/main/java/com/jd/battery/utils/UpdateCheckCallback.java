/*
 * Handles the latest-version response for UpdateChecker. It compares the server version with the
 * installed version name after removing its dots. When the server version is newer, it stores the
 * download path and a dotted version on the owner and starts the download; otherwise it clears the
 * path. checkForUpdate clears the owner's version before the request, so the version stays empty
 * when no update is found.
 */
package com.jd.battery.utils;

import android.content.Context;
import android.text.TextUtils;

import com.jd.battery.api.ApiCallback;

import org.json.JSONObject;

final class UpdateCheckCallback extends ApiCallback {
	
	final UpdateChecker owner;
	final Context context;
	
	UpdateCheckCallback(UpdateChecker owner, Context context) {
        super();
        this.owner = owner;
        this.context = context;
    }
	
	@Override
	public final void onComplete () {
        super.onComplete();
    }
	
    @Override
    public final void onResult(String resultCode, JSONObject responseData) {
        super.onResult(resultCode, responseData);
        
        // optString returns an empty string for missing keys, so these values are never null.
        String version = responseData.optString("version");
        String path = responseData.optString("path");
        
        String currVer = DeviceInfo2.getAppVersionName();
        currVer = currVer.replace(".", "");
        
		// Digit strings are compared by length first, then lexicographically. Server "1210"
		// against installed "1.2.9" (stripped to "129") gives 4 - 3 = 1, which counts as an
		// update.
		int compare = version.length() != currVer.length()
				? version.length() - currVer.length()
				: version.compareTo(currVer);
		
		if (compare > 0){
			owner.downloadPath = path;
			
			/**
			 * generate readable version
			 */
            if (!TextUtils.isEmpty(version)) {
                StringBuilder builder = new StringBuilder();

                // Inserts dots after the first and second characters and keeps the rest, so "1210"
                // becomes "1.2.10" and "5" becomes "5.".
                for (int i = 0; i < version.length(); ++i) {
                    if (i == 0) {
                        builder.append(version.charAt(0));
                        builder.append(".");
                    }

                    else if (i == 1) {
                        builder.append(version.charAt(1));
                        builder.append(".");
                        builder.append(version.substring(2));
                    }

                }

                version = builder.toString();
            } else {
                version = null;
            }
			
			owner.version = version;
			
			// startDownload goes ahead only when both version and downloadPath are non-empty.
			owner.startDownload(context);
		} else {
			
            owner.downloadPath = null;
            owner.downloadPath = null;
            
		}
    }
	
    @Override
	public final void onError () {
        super.onError();
    }
    
}
