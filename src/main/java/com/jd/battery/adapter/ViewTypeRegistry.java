/*
 * Lists the view type entries of a ConcatAdapter in registration order; an entry's index selects
 * its block of view type numbers. Adapters of the known classes are keyed by instance, so each one
 * gets its own block. Any other adapter is keyed by its class, so all adapters of one class share
 * a block.
 */
package com.jd.battery.adapter;

import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

final class ViewTypeRegistry
{
    final ConcatAdapter owner;
    private List<Object> entries;
    public Class[] knownClasses;
    
    ViewTypeRegistry(final ConcatAdapter owner) {
        super();
        this.owner = owner;
        this.knownClasses = new Class[] { ConcatAdapter.class, FooterHolder.class };
        this.entries = new ArrayList<Object>();
    }
    
    private boolean isKnownAdapter(final BaseAdapter adapter) {
        final Class[] knownClasses = this.knownClasses;
        for (int length = knownClasses.length, i = 0; i < length; ++i) {
            // Only an exact class match counts, so subclasses of the known classes are keyed by
            // class.
            if (knownClasses[i] == adapter.getClass()) {
                return true;
            }
        }
        return false;
    }
    
    public final int size() {
        return this.entries.size();
    }
    
    public final void register(final BaseAdapter baseAdapter) {
        if (this.isKnownAdapter(baseAdapter)) {
            this.entries.add(baseAdapter);
            return;
        }
        this.entries.add(baseAdapter.getClass());
    }
    
    public final int findIndex(final BaseAdapter baseAdapter) {
        if (this.isKnownAdapter(baseAdapter)) {
            return this.entries.indexOf(baseAdapter);
        }
        return this.entries.indexOf(baseAdapter.getClass());
    }
    
    public final boolean hasAdapter(final BaseAdapter baseAdapter) {
        if (this.isKnownAdapter(baseAdapter)) {
            return this.entries.contains(baseAdapter);
        }
        return this.entries.contains(baseAdapter.getClass());
    }
}
