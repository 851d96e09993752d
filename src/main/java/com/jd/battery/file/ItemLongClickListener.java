/*
 * Hands a long-pressed row's position to the controller's selectItem and returns its result, which
 * tells the AdapterView whether the long click was consumed.
 */
package com.jd.battery.file;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener
    implements android.widget.AdapterView.OnItemLongClickListener
{

    ItemLongClickListener(FileSetFragment filesetfragment)
    {
        fragment = filesetfragment;
    }

    public final boolean onItemLongClick(AdapterView adapterview, View view, int i, long l)
    {
        return fragment.controller.selectItem(i);
    }

    private FileSetFragment fragment;
}
