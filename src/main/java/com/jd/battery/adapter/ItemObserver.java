/*
 * Watches one child of a ConcatAdapter and, when it changes, recomputes positions from that
 * child's index onward, skipping this if it is no longer a member. It then notifies through
 * notifyDataChanged, without a second full recount.
 */
package com.jd.battery.adapter;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

final class ItemObserver extends DataSetObserver
{
    final ConcatAdapter owner;
    final BaseAdapter adapter;
    
    ItemObserver(final ConcatAdapter owner, final BaseAdapter adapter) {
        super();
        this.owner = owner;
        this.adapter = adapter;
    }
    
    public final void onChanged() {
        super.onChanged();
        final int index = this.owner.adapters.indexOf(this.adapter);
        if (index != -1) {
            this.owner.refreshRange(index, this.owner.adapters.size());
        }
        this.owner.notifyDataChanged();
    }
}
