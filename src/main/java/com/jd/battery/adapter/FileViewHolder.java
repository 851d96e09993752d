/*
 * Caches the views of one file grid cell so that FileAdapter.getView can rebind a recycled cell
 * without searching its layout again.
 */
package com.jd.battery.adapter;

import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

final class FileViewHolder
{
    Button actionButton;
    CheckBox checkBox;
    TextView dateView;
    ImageView icon;
    TextView nameView;
    TextView sizeView;
    final FileAdapter adapter;
    
    FileViewHolder(final FileAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
