/*
 * Forwards a list row click to the fragment's controller by position; the clicked view and row id
 * are not used.
 */
package com.jd.battery.file;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener
    implements android.widget.AdapterView.OnItemClickListener
{

    ItemClickListener(FileSetFragment filesetfragment)
    {
        fragment = filesetfragment;
    }

    public final void onItemClick(AdapterView adapterview, View view, int i, long l)
    {
        fragment.controller.clickItem(i);
    }

    private FileSetFragment fragment;
}
