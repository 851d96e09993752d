/*
 * Joins several list adapters into one so that a ListView shows each child's rows in turn.
 * refreshRange keeps per-child row counts and cumulative end positions, and gives each distinct
 * child type its own block of view type numbers. Position lookups search the end positions for the
 * child that holds a row, then subtract that child's start to get the child's own position. Each
 * child is watched by a data set observer that reruns refreshRange from that child onward and then
 * notifies the ListView.
 */
package com.jd.battery.adapter;

import android.util.SparseBooleanArray;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class ConcatAdapter extends BaseAdapter {
    ArrayList<BaseAdapter> adapters;
    /**
     * Key i holds the total rows of children 0 to i; counts 3 and 5 give 3 and 8.
     */
    private SparseIntArray endPositions;
    /**
     * Key k holds one past the last view type number given to the k-th registered type entry.
     */
    private SparseIntArray viewTypeOffsets;
    /**
     * Keys set to false hide a child's rows; a missing key counts as enabled.
     */
    private SparseBooleanArray enabledAdapters;
    /**
     * Records which children already have a view type block, by class or, for the registry's known
     * classes, by instance.
     */
    private ViewTypeRegistry viewTypes;
    /**
     * Row count of each child as last measured; 0 when the child is disabled.
     */
    private SparseIntArray adapterCounts;
    /**
     * View type count reported by each registered entry.
     */
    private SparseIntArray viewTypeCounts;

    public ConcatAdapter() {
        adapters = new ArrayList<BaseAdapter>();
        endPositions = new SparseIntArray();
        viewTypeOffsets = new SparseIntArray();
        enabledAdapters = new SparseBooleanArray();
        viewTypes = new ViewTypeRegistry(this);
        adapterCounts = new SparseIntArray();
        viewTypeCounts = new SparseIntArray();
    }

    public ConcatAdapter(final BaseAdapter adapter0, final BaseAdapter adapter1) {
        this();
        this.insertAdapter(adapter0, 0);
        this.insertAdapter(adapter1, 1);
    }

    private BaseAdapter getAdapter(final int i) {
        if (i < 0) return null;
        if (i >= this.adapters.size()) return null;
        return this.adapters.get(i);
    }

    /**
     * Recomputes counts and end positions for children l to r-1 after clamping the range to the
     * list. It returns early for an empty list, for l past the end or for r below 0. Counts 3 and
     * 5 give end positions 3 and 8, so getCount is 8. A child whose type is not yet registered
     * gets its view type block here, placed after the end of the last block.
     */
    void refreshRange(int l, int r) {
        if (this.adapters.size() != 0) {
            if (l >= this.adapters.size()) return;
            if (r < 0) return;
            if (l < 0) {
                l = 0;
            }
            if (r > this.adapters.size()) {
                r = this.adapters.size();
            }
            int n = 0;
            int n2 = 0;
            if (l > 0) {
                // Starting from the end position of child l-1 keeps the totals cumulative without
                // recounting earlier children.
                n = this.endPositions.get(l - 1);
            }
            for (int i = l; i < r; ++i) {
                final BaseAdapter adapter = this.adapters.get(i);
                int count = 0;
                if (this.enabledAdapters.get(i, true)) {
                    count = adapter.getCount();
                }
                else {
                    count = 0;
                }
                this.adapterCounts.put(i, count);
                n += count;
                this.endPositions.put(i, n);
                // Each type entry is registered once, so later refreshes keep its block numbers
                // unchanged.
                if (!this.viewTypes.hasAdapter(adapter)) {
                    int offset = n2;
                    if (this.viewTypes.size() > 0) {
                        offset = this.viewTypeOffsets.get(this.viewTypes.size() - 1);
                    }
                    this.viewTypes.register(adapter);
                    final int viewTypeCount = adapter.getViewTypeCount();
                    this.viewTypeCounts.put(this.viewTypes.size() - 1, viewTypeCount);
                    n2 = offset + viewTypeCount;
                    this.viewTypeOffsets.put(this.viewTypes.size() - 1, n2);
                }
            }
        }
    }

    /**
     * Out-of-range indexes are ignored. Inserting shifts every later child, so everything from n
     * onward is recomputed.
     */
    private void insertAdapter(final BaseAdapter adapter, final int n) {
        if (n < 0) return;
        if (n > this.adapters.size()) return;
        this.adapters.add(n, adapter);
        adapter.registerDataSetObserver(new ItemObserver(this, adapter));
        this.refreshRange(n, this.adapters.size());
    }

    /**
     * Linear scan for the first child whose end position is past n; with ends 3 and 8, position 5
     * maps to child 1. Returns -1 when n is at or beyond the total.
     */
    private int findAdapterIndex(final int n) {
        int n2 = -1;
        final int size = this.adapters.size();
        for (int i = 0; i < size; ++i) {
            if (this.endPositions.get(i) > n) {
                n2 = i;
                break;
            }
        }
        return n2;
    }

    /**
     * Start is end minus count: child 1 in the example starts at 8-5=3, so combined position 5 is
     * its position 2.
     */
    private int getAdapterStart(final int n) {
        if (n >= 0 && n < this.adapters.size()) return this.endPositions.get(n) - this.adapterCounts.get(n);
        return -1;
    }

    /**
     * Notifies the ListView without recounting, for callers that have already refreshed.
     */
    public final void notifyDataChanged() {
        super.notifyDataSetChanged();
    }

    public final void addAdapter(final BaseAdapter adapter) {
        this.insertAdapter(adapter, this.adapters.size());
    }

    /**
     * Unlike insertAdapter, these children are watched by ContentObserver, whose callback also
     * recounts the whole list.
     */
    public final void addAdapters(final BaseAdapter[] array, final int start) {
        if (start < 0) return;
        if (start > this.adapters.size()) return;
        for (int length = array.length, i = 0; i < length; ++i) {
            final BaseAdapter adapter = array[i];
            adapter.registerDataSetObserver(new ContentObserver(this, adapter));
            this.adapters.add(start + i, adapter);
        }
        this.refreshRange(start, this.adapters.size());
    }

    public int getCount() {
        if (this.adapters == null || this.adapters.size() == 0) return 0;
        return this.endPositions.get(this.adapters.size() - 1);
    }

    /**
     * A position outside every child gives null.
     */
    public Object getItem(final int n) {
        final int adapterIndex = this.findAdapterIndex(n);
        final BaseAdapter adapter = this.getAdapter(adapterIndex);
        if (adapter != null) {
            return adapter.getItem(n - this.getAdapterStart(adapterIndex));
        }
        return null;
    }

    /**
     * Reporting false makes the ListView ask isEnabled for each row, and that call defers to the
     * child.
     */
    @Override
    public boolean areAllItemsEnabled() {
        return false;
    }

    @Override
    public boolean isEnabled(final int n) {
        final int adapterIndex = this.findAdapterIndex(n);
        final BaseAdapter adapter = this.getAdapter(adapterIndex);
        return adapter != null && adapter.isEnabled(n - this.getAdapterStart(adapterIndex));
    }

    /**
     * Ids are simply the combined position.
     */
    public long getItemId(final int n) {
        return n;
    }

    /**
     * Adds the end of the previous entry's block to the child's own type so that types from
     * different children don't collide. With a first block of 2 types, type 0 of the second child
     * becomes 2. A child with no registered entry gets 0.
     */
    public int getItemViewType(final int n) {
        final BaseAdapter adapter = this.getAdapter(this.findAdapterIndex(n));
        final int index = this.viewTypes.findIndex(adapter);
        if (index < 0) return 0;
        int itemViewType = adapter.getItemViewType(n - this.getAdapterStart(this.adapters.indexOf((Object)adapter)));
        if (index > 0) {
            itemViewType += this.viewTypeOffsets.get(index - 1);
        }
        return itemViewType;
    }

    public View getView(final int n, final View view, final ViewGroup parent) {
        final int adapterIndex = this.findAdapterIndex(n);
        final BaseAdapter adapter = this.getAdapter(adapterIndex);
        if (adapter != null) {
            return adapter.getView(n - this.getAdapterStart(adapterIndex), view, parent);
        }
        return null;
    }

    /**
     * Returns the total count of type numbers handed out, but at least 2. With nothing registered,
     * the lookup at key -1 yields 0, so the result is 2.
     */
    public int getViewTypeCount() {
        return Math.max(2, this.viewTypeOffsets.get(this.viewTypes.size() - 1));
    }

    /**
     * Every child is recounted before the ListView is told.
     */
    public void notifyDataSetChanged() {
        this.refreshRange(0, this.adapters.size());
        super.notifyDataSetChanged();
    }
}
