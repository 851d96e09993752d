/*
 * Adapter that always holds exactly one item, the footer view it was given, which getItem and
 * getView return as is.
 */
package com.jd.battery.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * One fixed footer view as a single-item adapter, for use inside a ConcatAdapter.
 */
public final class FooterHolder extends BaseAdapter {
    private final Context context;
    private final View footer;

    public FooterHolder(Context context, View footer) {
        this.context = context;
        this.footer = footer;
    }

    public int getCount() {
        return 1;
    }

    public Object getItem(int position) {
        return footer;
    }

    public long getItemId(int position) {
        return position;
    }

    /**
     * Disabled so the footer row cannot be clicked or selected as a list item.
     */
    @Override
    public boolean isEnabled(int position) {
        return false;
    }

    /**
     * convertView is ignored, since the single footer view is always the one to show.
     */
    public View getView(int position, View convertView, ViewGroup parent) {
        return footer;
    }
}
