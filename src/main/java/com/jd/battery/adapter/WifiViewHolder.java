/*
 * Caches one Wi-Fi row's views so that WifiListAdapter.getView can rebind a recycled row without
 * looking them up again.
 */
package com.jd.battery.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

final class WifiViewHolder
{
    ImageView lockIcon;
    View row;
    ImageView selectedIcon;
    TextView ssidView;
    final WifiListAdapter adapter;
    
    WifiViewHolder(final WifiListAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
