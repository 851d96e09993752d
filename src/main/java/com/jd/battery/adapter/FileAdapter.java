/*
 * Shows the files from FileSetAdapter's getFiles list as grid cells, each with the file's name,
 * formatted size, formatted date and icon. A checkbox appears only while the shared controller is
 * in selection mode. Cells are recycled, and each keeps a FileViewHolder as its view tag.
 */
package com.jd.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.file.FileListLoader;
import com.jd.battery.file.FileSetAdapter;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.JFile;
import com.jd.battery.utils.DateFormatter;
import com.jd.battery.utils.FileSizeFormatter;

import java.util.Date;
import java.util.List;

public final class FileAdapter extends FileSetAdapter
{
    public FileAdapter(final Context context, final FileListLoader fileListLoader, final FileSetController fileSetController) {
        super(context, fileListLoader, fileSetController);
    }
    
    public final int getCount() {
        // A null list counts as empty, so the grid shows no cells until files are available.
        final List<JFile> files = this.getFiles();
        if (files == null) {
            return 0;
        }
        return files.size();
    }
    
    public final Object getItem(final int n) {
        final List<JFile> files = this.getFiles();
        if (files == null) {
            return null;
        }
        return files.get(n);
    }
    
    public final long getItemId(final int n) {
        return n;
    }
    
    /**
     * A recycled view already carries its holder in its tag, so view lookups happen only once per
     * inflated cell. The checkbox is rebound on every call because a recycled cell may still show
     * another file's check state.
     */
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        final JFile file = (JFile)this.getItem(n);
        FileViewHolder tag = null;
        if (inflate == null) {
            inflate = LayoutInflater.from(this.context).inflate(R.layout.item_file_grid, viewGroup, false);
            tag = new FileViewHolder(this);
            tag.icon = (ImageView)inflate.findViewById(R.id.item_file_icon);
            tag.nameView = (TextView)inflate.findViewById(R.id.item_file_name);
            tag.sizeView = (TextView)inflate.findViewById(R.id.item_file_size);
            tag.dateView = (TextView)inflate.findViewById(R.id.item_file_date);
            tag.checkBox = (CheckBox)inflate.findViewById(R.id.item_file_checkbox);
            tag.actionButton = (Button)inflate.findViewById(R.id.item_file_action);
            inflate.setTag((Object)tag);
        }
        else {
            tag = (FileViewHolder)inflate.getTag();
        }
        if (this.controller.isSelectionMode()) {
            // 0 is View.VISIBLE and 8 is View.GONE, so outside selection mode the checkbox takes
            // no space.
            tag.checkBox.setVisibility(0);
            tag.checkBox.setChecked(this.controller.isFileSelected(file));
        }
        else {
            tag.checkBox.setVisibility(8);
        }
        tag.nameView.setText(file.getSimpleFileName());
        tag.sizeView.setText(FileSizeFormatter.formatSize(file.getSize()));
        // The value from getTime is passed to Date as milliseconds.
        tag.dateView.setText(DateFormatter.format(new Date(file.getTime())));
        file.displayIcon(tag.icon);
        return inflate;
    }
}
