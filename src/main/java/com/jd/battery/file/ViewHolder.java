/*
 * Caches a file row's child views so a recycled row needs no new lookups; FileListAdapter.getView
 * fills it and stores it as the row's tag.
 */
package com.jd.battery.file;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder
{

    ViewHolder(FileListAdapter filelistadapter)
    {
        adapter = filelistadapter;
    }

    private FileListAdapter adapter;
    ImageView iconView;
    TextView nameView;
    TextView sizeView;
    TextView dateView;
    TextView extraView;
    ViewGroup checkContainer;
    Button playButton;
    Button checkButton;
}
