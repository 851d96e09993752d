/*
 * Starts loading the next page when a list is scrolled to its end.
 */
package com.jd.battery.file;

import android.widget.AbsListView;

final class ScrollLoadListener
    implements AbsListView.OnScrollListener
{

    ScrollLoadListener(FileSetFragment filesetfragment)
    {
        fragment = filesetfragment;
    }

    /**
     * With 20 as the first visible row, 12 rows visible and 32 in total, the end is reached; an
     * empty list, the last page or a busy loader starts nothing.
     */
    public final void onScroll(AbsListView abslistview, int i, int j, int k)
    {
        // load the next page once the last item is visible
        if (i + j == k && k > 0 && fragment.loader != null && !fragment.loader.isLastPage() && !fragment.loader.isBusy())
            fragment.loader.startLoad();
    }

    public final void onScrollStateChanged(AbsListView abslistview, int i)
    {
    }

    private FileSetFragment fragment;
}
