/*
 * Subclasses supply a label and, for rows richer than text, a bind. getView inflates the layout
 * only when no recycled view is given, then binds the item. Subclasses may swap items at any time,
 * and a null list counts as empty.
 */
package com.jd.battery.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * Rows of one layout over a list; a plain TextView row shows each item's label.
 */
public abstract class RowListAdapter<T> extends BaseAdapter {

	protected final Context context;
	private final int layout;
	protected List<? extends T> items;

	protected RowListAdapter(Context context, int layout, List<? extends T> items) {
		this.context = context;
		this.layout = layout;
		this.items = items;
	}

	protected abstract CharSequence label(T item);

	/**
	 * The default bind casts the whole row to TextView, so the layout's root must be a TextView
	 * unless bind is overridden.
	 */
	protected void bind(View view, T item) {
		((TextView) view).setText(label(item));
	}

	@Override
	public int getCount() {
		return items != null ? items.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Ids are positions, so an id changes whenever items are inserted or removed before it.
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		if (view == null) {
			view = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		bind(view, items.get(position));
		return view;
	}
}
