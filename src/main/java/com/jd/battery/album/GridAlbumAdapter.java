package com.jd.battery.album;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jd.battery.file.FileSetController;
import com.jd.battery.file.JFile;
import com.jd.battery.view.ColumnGrid;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the album grid view. Provides methods for creating and updating rows
 * of views. Rows are {@link LinearLayout} instances with one item view per column.
 */
public final class GridAlbumAdapter extends AlbumBaseAdapter {

    /**
     * With the header on, the first (columns - 2) * 2 + 1 files are shown by HeaderAlbumAdapter
     * and skipped here.
     */
    private boolean headerEnabled = true;
	
	/**
	 * Create a new grid album adapter.
	 * 
	 * @param context        current context.
	 * @param files          image metadata list.
	 * @param controller     controls album checking/unchecking logic.
	 * @param gridMetrics    grid metrics. used to determine column counts/sizes etc.
	 */
	public GridAlbumAdapter(
			final Context context, List<JFile> files,
			final FileSetController controller, final ColumnGrid gridMetrics) {
		super(context, files, controller, gridMetrics);

        this.headerEnabled = true;
	}
	
	@Override
    public final int getCount() {
		if (files == null || files.isEmpty()) {
		    return 0;
		}
		
		int columns = gridMetrics.getColumnCount();
        // Example: 4 columns give 5 header files (1 large plus 2 left and 2 right).
        int noi     = headerEnabled ? (columns - 2) * 2 + 1 : 0;
		// Rows after the header. Example: 12 files and 4 columns give ceil((12 - 5) / 4) = 2 rows;
		// 5 or fewer files give 0.
		return files.size() > noi
		        ? (int) Math.ceil((double) (files.size() - noi) / columns)
		        : 0;
    }

	@Override
    public final Object getItem(final int position) {
		int n       = gridMetrics.getColumnCount();
		int noi     = headerEnabled ? (n - 2) * 2 + 1 : 0;
		List<JFile> currentRow = null;
		if (files.size() > noi) { // 网格有数据吗?
			// Example with 4 columns and 12 files: position 1 gives start 9 and end 12, so the
			// last row holds 3 files.
			int start = position * n + noi;
			int end = Math.min(noi + n * (position + 1), files.size()); // 处理最后一行少于零数据的问题

			if (end > start) {
                // Returns a new list each call, or null when the row has no files.
                currentRow = new ArrayList<JFile>();
                currentRow.addAll(files.subList(start, end));
			}
			
		}
		return currentRow;
    }

	@Override
    public final long getItemId(final int position) {
		return position;
    }

	/**
	 * Reuses row layouts together with their item views.
	 */
	@Override
    public final View getView(final int position, final View convertView,
            final ViewGroup parent) {
		List<JFile> currentRow = (List<JFile>) getItem(position);
		int columns = gridMetrics.getColumnCount();

		LinearLayout row;
		// A new row gets one item view per current column; a recycled row keeps the item count it
		// was built with.
		if (convertView == null) {
			row = new LinearLayout(context);
			for (int i = 0; i < columns; ++i) {
				// Item size comes from getPadding(); the column index sets each item's margins.
				row.addView(createItemView(i, gridMetrics.getPadding(), false));
			}
		} else {
			row = (LinearLayout) convertView;
		}

		/*
		 * update the row images
		 */
		for (int i = 0; i < columns; ++i) {
			View item = row.getChildAt(i);
			if (currentRow != null && i < currentRow.size()) {
				item.setVisibility(View.VISIBLE);
				bindItem(currentRow.get(i), item);
			} else {
				// Columns past the end of a short last row are hidden.
				bindItem(null, item);
			}
		}

		return row;
    }

}
