/*
 * Pager adapter that keys each page by its item object and keeps one view per item, reusing it
 * whenever the pager shows that item again. Subclasses supply items by position, create blank
 * views and bind an item into a view. instantiateItem returns the item itself as the page key,
 * which destroyItem and isViewFromObject use to find the view again.
 */
package com.jd.battery.view;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public abstract class ViewCachePagerAdapter<T, V extends View> extends PagerAdapter {
    protected Context context;

    /**
     * Entries are never removed here, so a revisited item gets back the same view; item keys rely
     * on equals and hashCode.
     */
    private HashMap<T, V> itemViews = new HashMap<T, V>();
    private List<V> recycledViews = new ArrayList<V>();

    protected ViewCachePagerAdapter(Context context) {
        this.context = context;
    }

    public abstract T getItem(int position);

    protected abstract V createView();

    protected abstract void bindView(T item, V view);

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        T item = getItem(position);
        // A null item adds no view and is still returned as the key.
        if (item != null) {
            V view = null;

            if (itemViews.containsKey(item)) {
                view = itemViews.get(item);

            } else {
                if (!recycledViews.isEmpty()) {
                    view = recycledViews.get(0);
                    recycledViews.remove(0);
                } else {
                    view = createView();
                }
                itemViews.put(item, view);
            }

            if (view != null) {
                container.addView(view);
                // Binding runs on every instantiation, including for a cached view.
                bindView(item, view);
            }
        }
        return item;
    }

    // Removes the cached view of the given item from the container.
    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        if (itemViews.containsKey(object)) {
            V view = itemViews.get(object);
            container.removeView(view);
        }
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // Identity comparison: true only for the exact view cached for that item.
        return itemViews.get(object) == view;
    }
}
