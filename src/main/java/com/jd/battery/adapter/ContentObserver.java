/*
 * Watches one child of a ConcatAdapter and, when the child changes, recomputes positions from that
 * child onward if it is still a member. It then calls the owner's notifyDataSetChanged, which
 * recounts every child again before notifying.
 */
package com.jd.battery.adapter;

import android.database.DataSetObserver;
import android.widget.BaseAdapter;

final class ContentObserver extends DataSetObserver
{
    final ConcatAdapter owner;
    final BaseAdapter adapter;
    
    ContentObserver(final ConcatAdapter owner, final BaseAdapter adapter) {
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
        this.owner.notifyDataSetChanged();
    }
}
