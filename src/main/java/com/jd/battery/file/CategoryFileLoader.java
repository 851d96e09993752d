/*
 * Lists device files of one category in pages: loadPage asks DevManager for a page, and
 * CategoryLoadCallback feeds the reply into the inherited FileListLoader merging and paging.
 */
package com.jd.battery.file;

import android.content.Context;

import com.jd.battery.dev.DevCallback;
import com.jd.battery.dev.DevManager;
import com.jd.battery.dev.DevState;
import com.jd.battery.dev.DeviceManager;

public final class CategoryFileLoader extends FileListLoader
{

    public CategoryFileLoader(Context context)
    {
        // A reply of exactly 32 entries advances the page index; a shorter one marks the last
        // page.
        super(32);
        category = 2;
        this.context = context;
    }

    public final void loadPage(int pageSize, int index)
    {
        // Until the device is logged in, it fails at once and no request is sent.
        if (DeviceManager.getInstance().getState() != DevState.LOGINED)
        {
            onLoadFailed();
        } else
        {
            DevCallback devcallback = new CategoryLoadCallback(this);
            DevManager.getInstance().listFilesByType(context, category, pageSize, index, devcallback);
        }
    }

    private int category;
    private Context context;
}
