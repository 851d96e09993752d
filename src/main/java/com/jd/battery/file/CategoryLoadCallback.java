/*
 * Routes a category listing reply back to its loader: failures and exceptions both become
 * onLoadFailed, and progress reports are ignored.
 */
package com.jd.battery.file;

import com.jd.battery.dev.DevCallback;

import java.util.ArrayList;
import java.util.List;

final class CategoryLoadCallback
    implements DevCallback
{

    CategoryLoadCallback(CategoryFileLoader categoryfileloader)
    {
        loader = categoryfileloader;
    }

    public final void onFail(int i)
    {
        loader.onLoadFailed();
    }

    public final void onProgress(int i, int j)
    {
    }

    public final void onException(Exception exception)
    {
        loader.onLoadFailed();
    }

    public final void onSuccess(Object obj)
    {
        List list = (List)obj;
        // Passes a copy because onFilesReceived strips already loaded entries in place, while
        // onLoadComplete needs the full count; for example, 32 entries with 5 stripped still
        // advance the page.
        loader.onFilesReceived(new ArrayList<JFile>(list));
        loader.onLoadComplete(list);
    }

    private CategoryFileLoader loader;
}
