package com.jd.battery.album;

import android.widget.CheckBox;
import android.widget.ImageView;

import com.jd.battery.file.JFile;

/**
 * Stores the image data and the child views of a grid item view.
 */
final class ItemHolder {
	final AlbumBaseAdapter adapter;
	/**
	 * The image data that the item view is bound to.
	 */
	JFile file;

	/**
	 * The image icon ImageView.
	 */
	ImageView icon;

    /**
     * Item checkbox.
     */
    CheckBox checkBox;
    
    /**
     * Attached as an item view's tag by createItemView; file stays null while the slot is hidden.
     */
    ItemHolder(final AlbumBaseAdapter adapter) {
    	this.adapter = adapter;
    }
}
