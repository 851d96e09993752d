package com.jd.battery.album;

import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stores header views.
 */
final class HeaderHolder {
	/**
	 * Attached as the header view's tag on first inflation, so a recycled header reuses these
	 * child references without finding them again.
	 */
	final HeaderAlbumAdapter adapter;

	/**
	 * Holds the large header image view.
	 */
	ViewGroup container;

	/**
	 * Extra container of the header; its left margin follows the grid gap.
	 */
	ViewGroup extraContainer;

	/**
	 * The first row of small images beside the header image.
	 */
	LinearLayout leftRow;

	/**
	 * The second row of small images beside the header image.
	 */
	LinearLayout rightRow;

	/**
	 * The TextView that contains the album title.
	 */
	TextView titleView;
	
	/**
	 * The TextView that contains the album subtitle.
	 */
	TextView subtitleView;
	
	HeaderHolder(final HeaderAlbumAdapter adapter) {
		this.adapter = adapter;
	}
}
