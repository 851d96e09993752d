/*
 * Lists Wi-Fi networks from a list supplied by the caller, one row per network. Each row shows the
 * SSID, a lock icon for secured networks and a mark on the selected row, with a divider hidden
 * under the last row. The selection is only a stored position, and setSelectedPosition does not
 * refresh the list itself.
 */
package com.jd.battery.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.battery.R;
import com.wd.jnibean.receivestruct.receivewifinetstruct.WifiInfo;

import java.util.List;

public final class WifiListAdapter extends BaseAdapter
{
    private Context context;
    /**
     * -1 means no row is marked.
     */
    private int selectedPosition;
    private List<WifiInfo> wifiList;
    
    public WifiListAdapter(final Context context, final List<WifiInfo> wifiList) {
        super();
        this.selectedPosition = -1;
        this.context = context;
        this.wifiList = wifiList;
    }
    
    private WifiInfo getWifi(final int n) {
        // A null list yields no item, and getCount returns 0 in that case too.
        if (this.wifiList == null) {
            return null;
        }
        return this.wifiList.get(n);
    }
    
    public final void setSelectedPosition(final int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }
    
    public final int getCount() {
        if (this.wifiList == null) {
            return 0;
        }
        return this.wifiList.size();
    }
    
    public final Object getItem(final int n) {
        return this.getWifi(n);
    }
    
    public final long getItemId(final int n) {
        return n;
    }
    
    public final View getView(final int n, View inflate, final ViewGroup viewGroup) {
        WifiViewHolder tag = null;
        if (inflate == null) {
            // The holder is built once per inflated row and kept in its tag for reuse.
            tag = new WifiViewHolder(this);
            inflate = LayoutInflater.from(this.context).inflate(R.layout.item_wlan_list, null);
            tag.selectedIcon = (ImageView)inflate.findViewById(R.id.wlan_row_selected);
            tag.lockIcon = (ImageView)inflate.findViewById(R.id.wlan_row_lock);
            tag.ssidView = (TextView)inflate.findViewById(R.id.wlan_row_ssid);
            tag.row = inflate.findViewById(R.id.wlan_row_divider);
            inflate.setTag((Object)tag);
        }
        else {
            tag = (WifiViewHolder)inflate.getTag();
        }
        final WifiInfo wifi = this.getWifi(n);
        if (wifi != null) {
            tag.ssidView.setText(wifi.getSSID());
            final ImageView lockIcon = tag.lockIcon;
            int visibility;
            // Any nonzero security value shows the lock icon (0 is VISIBLE, 8 is GONE).
            if (wifi.getSecurity() != 0) {
                visibility = 0;
            }
            else {
                visibility = 8;
            }
            lockIcon.setVisibility(visibility);
            if (this.selectedPosition == n) {
                tag.selectedIcon.setVisibility(0);
            }
            else {
                // 4 is INVISIBLE, so the mark keeps its space and the SSIDs stay aligned across
                // rows.
                tag.selectedIcon.setVisibility(4);
            }
            // The divider is hidden only under the last row.
            if (n == this.wifiList.size() - 1) {
                tag.row.setVisibility(8);
            }
            else {
                tag.row.setVisibility(0);
            }
        }
        return inflate;
    }
}
