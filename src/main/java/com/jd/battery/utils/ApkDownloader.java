/*
 * Offers an app download through a dialog and, on OK, hands the URL to another app to open. The
 * constructor keeps the context, URL, app name and package text, and derives an .apk file name
 * from the URL. showDownloadDialog builds the prompt; its OK and Cancel listeners read url and
 * context back from this object.
 */
package com.jd.battery.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.jd.battery.R;

import java.io.File;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 安装包下载器
 */
public final class ApkDownloader {
	private boolean cancelled = false;
	/**
	 * Package-private so OpenUrlClickListener can read url and context when OK is pressed.
	 */
	String url;
	Context context;
	
	private String appName;
	private String description ;
	
	private boolean downloading = false;
	private String fileName;
	private String downloadDirPath;
	private String storagePath;
	private static String downloadDirName = "DownloadApk";
	public ApkDownloader(Context context,String url,String appName,String packageInfo){
		this.context = context;
		this.url = url;
		this.appName = appName;
		this.description = packageInfo;	
		
		downloadDirPath = Environment.getDownloadCacheDirectory()+File.separator;
		storagePath =Environment.getExternalStorageDirectory().getAbsolutePath()+File.separator+"jdbattery"+File.separator;
		// A null or empty URL gives "empty_url.apk".
		fileName = extractFileName(url)+".apk";
	}
	
	/**
	 * 获取文件名
	 */
	 private static String extractFileName(String url) {  
		 String md5Name = null; 
		 if (TextUtils.isEmpty(url)) {
			 return "empty_url"; 
		}
		 try {  
			 // Group 2 is the last path segment before "?token=": for "dl/files/app1?token=xyz" it
			 // is "app1". A URL without "?token=" leaves md5Name null.
			 Pattern pattern = Pattern.compile("(.+)/(.+?)\\?token=");  
			 Matcher matcher = pattern.matcher(url);  
			 if (matcher.find()) {  
				 md5Name = matcher.group(2);  
			 }  
		 } catch (Exception e) {  
		 }  
		 // With no segment found, the name falls back to StringHasher's hash of the whole URL.
		 if (TextUtils.isEmpty(md5Name))
			 md5Name = StringHasher.hash(url);  
		 return md5Name;  
	 }

	public final void showDownloadDialog() {
		// The description resource is formatted with appName, then the package text is appended on
		// a new line.
		String message = String.format(context.getString(R.string.download_app_description),appName);
		message = String.format("%s\n%s",message,description);
		
		new AlertDialog.Builder(context)  
	    .setTitle(context.getString(R.string.download_app))  
	    .setMessage(message)  
	    .setIcon(android.R.drawable.ic_dialog_info)
	    .setPositiveButton(context.getString(android.R.string.ok), new OpenUrlClickListener(this))  
	    .setNegativeButton(context.getString(android.R.string.cancel), new CancelClickListener(this))  
	    .show();
	}
}
