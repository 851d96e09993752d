/*
 * Adapts a WebDAV PROPFIND entry from the wifi device to the app's JFile model. The stored file
 * path is a full URL, so getUri only decodes it, while getPath strips the device's http prefix
 * with port 80 to get a server-relative path. Any type ending in "directory" counts as a folder.
 * Times are read as UTC+8, and thumbnails and deletion work as in JWdFile.
 */
package com.jd.battery.dev.wifi;

import android.text.TextUtils;
import android.widget.ImageView;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DeviceManager;
import com.jd.battery.file.JFile;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.wd.jnibean.receivestruct.receivewebdavstruct.ReceiveWebdavProfindFileInfo;

import java.net.URLDecoder;
import java.text.SimpleDateFormat;
import java.util.Date;

public class JWdFile2 extends JFile {

	private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	 .showImageOnLoading(R.drawable.g_img_on_loading)   //图片加载中
	 .showImageForEmptyUri(R.drawable.g_icon_on_image)// 图片加载空白
	 .showImageOnFail(R.drawable.g_icon_on_image)      // 图片加载失败
	 .imageScaleType(ImageScaleType.EXACTLY)
	 .cacheInMemory(true)
	 .cacheOnDisk(true)
	 .build();
	
	private static DisplayImageOptions videoOptions = new DisplayImageOptions.Builder()
	 .showImageOnLoading(R.drawable.g_video_on_loading)   //图片加载中
	 .showImageForEmptyUri(R.drawable.g_icon_on_video)// 图片加载空白
	 .showImageOnFail(R.drawable.g_icon_on_video)      // 图片加载失败
	 .imageScaleType(ImageScaleType.EXACTLY)
	 .cacheInMemory(true)
	 .cacheOnDisk(true)
	 .build();
	
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	private ReceiveWebdavProfindFileInfo file;
	
	public JWdFile2(ReceiveWebdavProfindFileInfo file) {
		this.file = file;
	}
	
	@Override
	public boolean exists() {
		return true;
	}
	
	@Override
	public boolean isLocal() {
		return false;
	}
	
	@Override
	public boolean isDir() {
		// Any file type string ending in "directory" counts as a folder; a null or empty type is
		// treated as a file.
		return file != null && !TextUtils.isEmpty(file.getFileType()) && file.getFileType().endsWith("directory");
	}

	@Override
	public String getName() {
		return file != null ? URLDecoder.decode(file.getFileName()) : null;
	}

	@Override
	public String getUri() {
		// The path already holds the full URL, so decoding it alone gives a loadable URI.
		return file != null ? URLDecoder.decode(file.getFilePath()) : null;
	}

	@Override
	public String getPath() {
		String url = null;
		if (file != null) {
			// Built from the connected device's address with an explicit ":80". A path that starts
			// with any other host or port form is returned unchanged.
			String prefix = "http://" + DeviceManager.getInstance().getDevice().getAddress() + ":80";
			url = file.getFilePath();
			if (url.startsWith(prefix)) {
				url = url.substring(prefix.length());
			}
		}
		return url;
	}

	@Override
	public String getThumbnailPath() {
		// Only non-video files up to 10,485,760 bytes use their decoded URL as the thumbnail; the
		// others get null and show the empty-URI placeholder.
		return file != null && !isVideo() && getSize()<=10*1024*1024 ? getUri() : null;
	}

	@Override
	public boolean del(DevCallback callback) {
		// A delete request is issued only under a WdDeviceSearcher session. The return value
		// reports that the request was sent; the result goes to callback.
		if (DeviceManager.getInstance().getSession() instanceof WdDeviceSearcher) {
			DevManager.getInstance().deleteFile(this, callback);
			return true;
		}
		return false;
	}
	
	@Override
	public long getSize() {
		return file != null ? Long.parseLong(file.getFileSize()) : 0;
	}

	@Override
	public long getTime() {
		 if (file != null) {
			 // Appending "+0800" makes the parser read the device time as UTC+8 instead of the
			 // phone's local zone.
			 String time = file.getFileTime()+"+0800";
			 if (!TextUtils.isEmpty(time)) {
				 try {
					 // The Date(String) constructor parses loosely and throws
					 // IllegalArgumentException on text it cannot read. The catch below turns that
					 // into a return value of 0.
					 return new Date(time).getTime();
				 } catch (Exception e) {
					 e.getMessage();
				 }
			 }
		 }
		 return 0;
	}

	@Override
	public void displayThumbnail(ImageView view) {
		// Files that are neither images nor videos leave the view unchanged.
		if (isImage()) {
			 ImageLoader.getInstance().displayImage(getThumbnailPath(), view, imageOptions);
		} else if (isVideo()) {
			ImageLoader.getInstance().displayImage(getThumbnailPath(), view, videoOptions);
		}
	}
}
