package com.jd.battery.adapters;

import android.widget.ImageView;

import com.jd.battery.domain.JDFile;
import com.jd.battery.http.JsonHttpClient;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * Icons of cloud files: a picture shows its thumbnail (loaded from its download URL), other files
 * and folders their type icon. mode 0: list icon, 1: grid icon.
 */
public class FileIconLoader {

	public boolean isImage(JDFile file) {
		return file.isFile() && file.getIconForGrid() == com.jd.battery.R.drawable.icon_photo;
	}

	public void displayIcon(ImageView view, JDFile file, int mode) {
		int icon = mode == 0 ? file.getIcon() : file.getIconForGrid();
		if (isImage(file)) {
			DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(icon)
					.showImageOnFail(icon).cacheInMemory(true).cacheOnDisk(true).build();
			ImageLoader.getInstance().displayImage(JsonHttpClient.resolve(file.getUrl()), view, options);
		} else {
			ImageLoader.getInstance().cancelDisplayTask(view);
			view.setImageResource(icon);
		}
	}
}
