package com.jd.battery.file;

import android.widget.ImageView;

import com.jd.battery.R;
import com.jd.battery.dev.DevCallback;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;

public class JLocalFile extends JFile {
	private static DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.file_image_loading).showImageForEmptyUri(R.drawable.file_icon_image)
	.showImageOnFail(R.drawable.file_icon_image).imageScaleType(ImageScaleType.EXACTLY)
	.cacheInMemory(true).cacheOnDisk(true).build();
	private static DisplayImageOptions videoOptions = new DisplayImageOptions.Builder()
	.showImageOnLoading(R.drawable.file_video_loading).showImageForEmptyUri(R.drawable.file_icon_video)
	.showImageOnFail(R.drawable.file_icon_video).imageScaleType(ImageScaleType.EXACTLY)
	.cacheInMemory(true).cacheOnDisk(true).build();
    private File file;

    public JLocalFile(File file) {
        this.file = file;
    }

    /**
     * Deletes synchronously and reports on the calling thread, with onSuccess(0) or onFail(0). A
     * null file returns false without calling back.
     */
    @Override
    public boolean del(DevCallback callback) {
        boolean result = false;
        if (file != null) {
            if (file.delete()) {
                if (callback != null) {
                    callback.onSuccess(0);
                }
                result = true;
            } else if (callback != null) {
                callback.onFail(0);
            }
        }
        return result;
    }

    /**
     * Only images and videos start a load; other types leave the view unchanged.
     */
    @Override
	public void displayThumbnail(ImageView iv) {
		if(this.isImage()) {
			ImageLoader.getInstance().displayImage(getThumbnailPath(),iv,imageOptions);
		} else if(this.isVideo()) {
			ImageLoader.getInstance().displayImage(getThumbnailPath(),iv,videoOptions);
		}
	}
    @Override
	public boolean exists() {
		return file!=null? file.exists():false;
	}
    @Override
	public String getName() {
		return file!=null? file.getName():null;
	}
    @Override
	public String getPath() {
		return file!=null? file.getPath():null;
	}
    @Override
	public long getSize() {
		return file!=null? file.length():0;
	}
    @Override
	public String getThumbnailPath() {
		return file!=null? this.getUri():null;
	}
    @Override
	public long getTime() {
		return file!=null? file.lastModified():0;
	}
    @Override
	public String getUri() {
		return file!=null? "file://"+file.getAbsolutePath():null;
	}
    @Override
	public boolean isDir() {
		return file!=null? file.isDirectory():false;
	}
    /**
     * Always true, so FileTransDialog loads real thumbnails for these images.
     */
    @Override
    public boolean isLocal() {
        return true;
    }
}
