/*
 * Adapts the list from the inherited getFiles to rows of a list view, reading it again on every
 * call so rows show the list as it currently stands. Each row shows an icon, name, size and date.
 * The controller's selection mode decides whether a row shows a checker or a video play button.
 */
package com.jd.battery.file;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.utils.DateFormatter;
import com.jd.battery.utils.FileSizeFormatter;

import java.util.Date;
import java.util.List;

public final class FileListAdapter extends FileSetAdapter
{

    public FileListAdapter(Context context, FileListLoader filelistloader, FileSetController filesetcontroller)
    {
        super(context, filelistloader, filesetcontroller);
    }

    /**
     * A null list counts as zero rows instead of failing.
     */
    public final int getCount()
    {
        List list = getFiles();
        if (list == null)
            return 0;
        else
            return list.size();
    }

    public final Object getItem(int i)
    {
        List list = getFiles();
        if (list == null)
            return null;
        else
            return list.get(i);
    }

    /**
     * Ids are plain positions, so they change when files are inserted above a row.
     */
    public final long getItemId(int i)
    {
        return (long)i;
    }

    public final View getView(int i, View view, ViewGroup viewgroup)
    {
    	JFile jfile;
        jfile = (JFile)getItem(i);
        ViewHolder viewholder;
        // A new row is inflated once, and its child views are cached in a ViewHolder stored as the
        // tag; recycled rows reuse those lookups.
        if (view == null)
        {
            view = LayoutInflater.from(context).inflate(R.layout.view_item_file, viewgroup, false);
            viewholder = new ViewHolder(this);
            viewholder.iconView = (ImageView)view.findViewById(R.id.file_icon);
            viewholder.nameView = (TextView)view.findViewById(R.id.file_name);
            viewholder.sizeView = (TextView)view.findViewById(R.id.file_size);
            viewholder.dateView = (TextView)view.findViewById(R.id.file_changed_time);
            viewholder.extraView = (TextView)view.findViewById(R.id.file_extra);
            viewholder.checkContainer = (ViewGroup)view.findViewById(R.id.file_checker_container);
            viewholder.playButton = (Button)view.findViewById(R.id.video_playbutton);
            viewholder.checkButton = (Button)view.findViewById(R.id.file_checker);
            view.setTag(viewholder);
        } else
        {
            viewholder = (ViewHolder)view.getTag();
        }
        jfile.displayIcon(viewholder.iconView);

        // Recycled rows keep their old visibility, so every branch sets both buttons and the size
        // view explicitly. Directories never show a checker, even in selection mode.
        if (controller.isSelectionMode() && !jfile.isDir())
        {
            viewholder.checkButton.setVisibility(View.VISIBLE);
            viewholder.playButton.setVisibility(View.GONE);
            viewholder.checkButton.setSelected(controller.isFileSelected(jfile));
        } else
        {
            viewholder.checkButton.setVisibility(View.GONE);
            if (jfile.isVideo())
                viewholder.playButton.setVisibility(View.VISIBLE);
            else
                viewholder.playButton.setVisibility(View.GONE);
        }

        viewholder.nameView.setText(jfile.getSimpleFileName());
        if (jfile.isDir())
            viewholder.sizeView.setVisibility(View.GONE);
        else
        {
            viewholder.sizeView.setVisibility(View.VISIBLE);
            viewholder.sizeView.setText(FileSizeFormatter.formatSize(jfile.getSize()));
        }
        // getTime is read as milliseconds since the epoch, which is what the Date constructor
        // expects.
        viewholder.dateView.setText(DateFormatter.format(new Date(jfile.getTime())));
        return view;
    }
}
