package com.jd.battery.album;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.PorterDuff;
import android.os.Build;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.jd.battery.R;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.JFile;
import com.jd.battery.view.ColumnGrid;

import java.util.List;

/**
 * A base for {@link GridAlbumAdapter} and {@link HeaderAlbumAdapter} implementations. 
 * Provides utility methods for inflating and binding item views.
 */
public abstract class AlbumBaseAdapter extends BaseAdapter implements
		View.OnClickListener, View.OnLongClickListener {
	
	protected Context        context;
	protected List<JFile> files;
	protected FileSetController    controller;
	protected ColumnGrid     gridMetrics;
	
	/**
	 * Create a new AlbumBaseAdapter.
	 * 
	 * @param context     Current context.
	 * @param files   a list of files
	 * @param controller controls checking/unchecking logic.
	 * @param gridMetrics grid metrics, used for determining size/padding of views.
	 */
	protected AlbumBaseAdapter(
			final Context context, final List<JFile> files,
			final FileSetController controller, final ColumnGrid gridMetrics) {
		this.context     = context;
		this.files = files;
		this.controller  = controller;
		this.gridMetrics = gridMetrics;
	}

	/**
	 * Inflate a new album item view.
	 * 
	 * @param index the item index
	 * @param size the item view size
	 * @param large whether the icon gets a darkening color filter
	 * 
	 * @return the new view
	 */
	@TargetApi(Build.VERSION_CODES.JELLY_BEAN)
	protected final View createItemView(final int index, final int size, boolean large) {
		// Built fresh each time; callers reuse the returned view through their own convertView
		// handling.
		View view = View.inflate(context, R.layout.album_grid_item, null);
		ItemHolder holder = new ItemHolder(this);

		holder.icon     = (ImageView) view.findViewById(R.id.album_grid_item_icon);
		holder.checkBox = (CheckBox) view.findViewById(R.id.album_grid_item_checkbox);

		view.setTag(holder);

		if (large) {
			// MULTIPLY by grey darkens the large header image.
			holder.icon.setColorFilter(0xFF999999, PorterDuff.Mode.MULTIPLY);
		}
		
		int padding = gridMetrics.getGap();//gutter metrics
		//linear layout params
		LinearLayout.LayoutParams   layout = new LinearLayout.LayoutParams(size, size);
        //param of ImageView
		FrameLayout.LayoutParams image  = new FrameLayout.LayoutParams(size, size);
		
		// The first getRemainder() columns get one extra pixel of left margin, spreading leftover
		// width across columns.
		layout.leftMargin  = index < gridMetrics.getRemainder() ? padding + 1 : padding;
		// Only the last column has a right margin, so gaps between items are not doubled.
		if( index == gridMetrics.getColumnCount() - 1){
			layout.rightMargin = padding;
		}else{
			layout.rightMargin = 0;
		}
		
		holder.icon.setLayoutParams(image);
		view.setLayoutParams(layout);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
		
		return view;
	}

	/**
	 * Binds the given image metadata to the given image view.
	 * 
	 * @param imageInfo a file info holder object
	 * @param view     the view
	 */
	protected final void bindItem(final JFile imageInfo, final View view) {
		ItemHolder holder = (ItemHolder) view.getTag();
		// A null file hides the slot and clears its bitmap, so a recycled view shows no stale
		// image.
		if (imageInfo != null) {
			holder.file = imageInfo;
			
			imageInfo.displayIcon(holder.icon);
			view.setVisibility(View.VISIBLE);
			// Checkboxes are shown only in selection mode.
			if(controller.isSelectionMode()){
				holder.checkBox.setVisibility(View.VISIBLE);
				holder.checkBox.setChecked(controller.isFileSelected(imageInfo));				
			} else {
				holder.checkBox.setVisibility(View.GONE);
			}
		} else {
			holder.file = null;
			holder.icon.setImageBitmap(null);
			view.setVisibility(View.GONE);
		}
	}

	@Override
	public void onClick(final View view) {
		JFile file = ((ItemHolder) view.getTag()).file;

		if (file != null) {
			controller.clickFile(file);
			// Redraws every slot so checkbox state follows the controller after a click.
			notifyDataSetChanged();
		}
	}

	@Override
	public boolean onLongClick(View view) {
		JFile fileInfo = ((ItemHolder) view.getTag()).file;
		// An empty slot does not consume the long click.
		boolean selected = false;
		
		if (fileInfo != null) {
			selected = controller.selectFile(fileInfo);
			notifyDataSetChanged();
		}
		
		return selected;
	}
}
