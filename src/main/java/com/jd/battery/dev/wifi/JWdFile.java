/*
 * Adapts a DlnaFileInfo entry from the wifi device to the app's JFile model. It treats every entry
 * as an existing remote file that is not a directory. Its URI is http plus the connected device's
 * address plus the decoded file path. Thumbnails load through Universal Image Loader, using the
 * full file URI with separate image and video placeholders, and deletion is handed to DevManager.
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
import com.wd.jnibean.receivestruct.receivedlnastruct.DlnaFileInfo;

import java.net.URLDecoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;

public class JWdFile extends JFile {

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
	
	/**
	 * Shared parser for times with no zone, so parsed values use the device's default time zone.
	 */
	private static SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
	
	private DlnaFileInfo file;
	
	public JWdFile(DlnaFileInfo file) {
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
		return false;
	}

	@Override
	public String getName() {
		// The one-argument decode uses the platform default charset and also turns '+' into a
		// space. For example, "a%20b.jpg" becomes "a b.jpg".
		return file != null ? URLDecoder.decode(file.getFileName()) : null;
	}

	@Override
	public String getUri() {
		// The decoded path is appended directly to the address with no port or separator, so the
		// stored path supplies the leading slash.
		return file != null ? ("http://" + DeviceManager.getInstance().getDevice().getAddress() + URLDecoder.decode(file.getFilePath())) : null;
	}

	@Override
	public String getPath() {
		// Unlike getUri, this returns the path still URL-encoded, exactly as the device sent it.
		return file != null ? file.getFilePath() : null;
	}

	@Override
	public String getThumbnailPath() {
		// Only non-video files up to 10*1024*1024 = 10,485,760 bytes use their full URI as the
		// thumbnail. Videos and larger files get null, which the loader shows as its empty-URI
		// placeholder.
		return file != null && !isVideo() && getSize()<=10*1024*1024 ? getUri() : null;
	}

	@Override
	public boolean del(DevCallback callback) {
		// A delete request is issued only under a WdDeviceSearcher session. True means the request
		// was sent, not that it succeeded; the outcome goes to callback.
		if (DeviceManager.getInstance().getSession() instanceof WdDeviceSearcher) {
			DevManager.getInstance().deleteFile(this, callback);
			return true;
		}
		return false;
	}
	
	@Override
	public long getSize() {
		// The size arrives as a string; Long.parseLong throws NumberFormatException for null or
		// non-numeric text.
		return file != null ? Long.parseLong(file.getFileSize()) : 0;
	}

	@Override
	public long getTime() {
		 // An empty or unparsable time gives 0 rather than an exception.
		 if (file != null) {
			 String time = file.getFileTime();
			 if (!TextUtils.isEmpty(time)) {
				 try {
					 return dateFormat.parse(time).getTime();
				 } catch (ParseException e) {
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
