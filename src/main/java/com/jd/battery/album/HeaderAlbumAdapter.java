/*
 * Builds the album's single header row: one large item for the first file, two strips of small
 * items for the files that follow, and the title and subtitle. getCount gives one row whenever a
 * file exists. getView inflates the layout once, caches its views in a HeaderHolder set as the
 * tag, and rebinds every item and text on each call. The header holds 1 + 2 * (columns - 2) files,
 * the same leading count GridAlbumAdapter skips before its own rows start.
 */
package com.jd.battery.album;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.JFile;
import com.jd.battery.view.ColumnGrid;

import java.util.List;

/**
 * Adapter for the album header (row view.) Populates and updates views
 * in the header row.
 */
public final class HeaderAlbumAdapter extends AlbumBaseAdapter {
	
	private String  title;
	private String  subtitle;
	
	/**
	 * Create a new HeaderAlbumAdapter.
	 * 
     * @param context      current context.
	 * @param files        image metadata List.
	 * @param controller   controls album checking/unchecking logic.
	 * @param gridMetrics  grid metrics. used to determine column counts/sizes etc. 
	 * @param title        album title.
	 * @param subtitle     album subtitle.
	 */
	public HeaderAlbumAdapter(
            final Context context, final List<JFile> files,
            final FileSetController controller, final ColumnGrid gridMetrics,
            final String title, final String subtitle) {
		super(context, files, controller, gridMetrics);
		
		this.title    = title;
		this.subtitle = subtitle;
	}
	
	//One header row when there are files, none otherwise.
	@Override
    public final int getCount() {
		return files != null && !files.isEmpty() ? 1 : 0;
    }

	//Ignores the position parameter & always returns null.
	@Override
    public final Object getItem(int position) {
		return null;
    }

	@Override
    public final long getItemId(int position) {
		return position;
    }

	//Ignores the position parameter & always returns the same view, updated.
	@Override
    public final View getView(int position, View convertView, ViewGroup parent) {
		int padding  = gridMetrics.getPadding();
		int gutter   = gridMetrics.getGap();
		int columns  = gridMetrics.getColumnCount();
        HeaderHolder holder;
        if (convertView ==  null) {
        	convertView = LayoutInflater.from(context).inflate(R.layout.album_header_item, parent, false);
        	
        	holder = new HeaderHolder(this);
        	holder.container      = (ViewGroup) convertView.findViewById(R.id.album_header_image_container);
        	holder.extraContainer = (ViewGroup) convertView.findViewById(R.id.album_header_extra_container);
        	holder.leftRow        = (LinearLayout) convertView.findViewById(R.id.album_header_left_row);
        	holder.rightRow       = (LinearLayout) convertView.findViewById(R.id.album_header_right_row);
        	holder.titleView      = (TextView) convertView.findViewById(R.id.album_header_title);
        	holder.subtitleView   = (TextView) convertView.findViewById(R.id.album_header_subtitle);
        	convertView.setTag(holder);
        	
        	// The large item spans two small cells and the gutter between them, so its side is
        	// padding * 2 + gutter; passing true darkens its icon.
        	holder.container.addView(createItemView(0, padding * 2 + gutter, true));
            
            RelativeLayout.LayoutParams param =  (RelativeLayout.LayoutParams) holder.extraContainer.getLayoutParams();
            param.leftMargin = gridMetrics.getGap();
            holder.extraContainer.setLayoutParams(param);
            
            // Each strip gets columns - 2 small items, the other two columns being covered by the
            // large item. Starting i at 2 gives createItemView the true column index, so only the
            // last cell (i = columns - 1) gets a right margin.
            for (int i = 2; i < columns; ++i) {
            	holder.leftRow.addView(createItemView(i, padding, false));
            	holder.rightRow.addView(createItemView(i, padding, false));
            }
        } else {
        	holder = (HeaderHolder) convertView.getTag();
        }
        
        // Null or empty text clears the view, so a recycled header never keeps a title from an
        // earlier bind.
        if (!TextUtils.isEmpty(title)) {
        	holder.titleView.setText(title);
        } else {
        	holder.titleView.setText("");
        }
        
        if (!TextUtils.isEmpty(subtitle)) {
        	holder.subtitleView.setText(subtitle);
        } else {
        	holder.subtitleView.setText("");
        }
        
        // getCount is zero for an empty list, so this only runs when files holds at least one
        // entry.
        bindItem(files.get(0), holder.container.getChildAt(0));
        
        for(int i = 2; i < columns; ++i){
        	View left  = holder.leftRow.getChildAt(i - 2);
        	View right = holder.rightRow.getChildAt(i - 2);
        	
        	// The left strip shows files 1 to columns - 2 and the right strip the next columns -
        	// 2. Example with 4 columns: i = 2 gives le 1 and ri 3, i = 3 gives le 2 and ri 4.
        	// Slots past the list end are bound to null, which hides them.
        	int le = i - 1;
        	int ri = le + columns - 2;
        	
        	if (le < files.size()) {
        		bindItem(files.get(le), left);
        	} else {
        		bindItem(null, left);
        	}
        	
        	if (ri < files.size()) {
        		bindItem(files.get(ri), right);
        	} else {
        		bindItem(null, right);
        	}
        }
        
        return convertView;
    }
}
