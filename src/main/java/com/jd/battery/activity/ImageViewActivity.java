/*
 * Displays image files in a swipeable pager, starting at a chosen file. The caller must set the
 * static fileSource and currentFile before launching, since onCreate reads both right away. Images
 * come from the loader's file list, filtered to images without duplicates, and more arrive through
 * onFilesReceived while the activity is resumed.
 */
package com.jd.battery.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.jd.battery.JDBaseActivity;
import com.jd.battery.R;
import com.jd.battery.album.AlbumViewPager;
import com.jd.battery.file.FileListLoader;
import com.jd.battery.file.JFile;
import com.jd.battery.file.LoadListener;
import com.jd.battery.view.TitleView3;
import com.jd.battery.view.ViewCachePagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class ImageViewActivity extends JDBaseActivity implements View.OnClickListener,
		LoadListener {

	TitleView3 titleView;
	AlbumViewPager viewPager;

	public static FileListLoader fileSource;
	public static JFile currentFile;

	ViewCachePagerAdapter<JFile, ImageView> adapter;
	public List<JFile> images = new ArrayList<JFile>();

	public ImageViewActivity() {
		super();
	}

	/**
	 * Appends only image files that are not already in the list, comparing with equals. Repeated
	 * deliveries of the same files therefore leave the list unchanged and keep the first order.
	 */
	private void addImageFiles(List<JFile> fcs) {
		int n = fcs.size();
		for (int i = 0; i < n; ++i) {
			JFile file = fcs.get(i);
			if (!images.contains(file)) {
				if (file.isImage()) {
					images.add(file);
				}
			}
		}
	}

	@Override
	public final void onFileRemoved(JFile file) {
	}

	@Override
	public final void onFilesReceived(List<JFile> data) {
		addImageFiles(data);
		adapter.notifyDataSetChanged();
		// After new files are added, the pager is moved back to currentFile, whose index may have
		// shifted.
		viewPager.setCurrentItem(images.indexOf(currentFile));
	}

	@Override
	public final void onLoadComplete(List<JFile> data) {
	}

	@Override
	public final void onLoadFailed() {
	}

	@Override
	public final void onLoadStarted() {
	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		switch (id) {
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.jd_activity_imageview);

		viewPager = (AlbumViewPager) findViewById(R.id.viewpager);
		titleView = (TitleView3) findViewById(R.id.titlebar);
		titleView.setOnTitleClickListener(new ImageViewBackListener(this));

		addImageFiles(fileSource.getFiles());

		adapter = new ImagePagerAdapter(this, this);
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(new ImagePageChangeListener(this));

		int pos = images.indexOf(currentFile);
		viewPager.setCurrentItem(pos);
		titleView.setTitleString(currentFile.getName());
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onPause() {
		// The listener is registered only between onResume and onPause, so no updates reach the
		// pager while the activity is not in front.
		super.onPause();
		fileSource.removeListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		fileSource.addListener(this);
	}

}
