/*
 * Shows a file set as a list: the loader, adapter and controller go to FileSetFragment, and
 * createContentView inflates the album layout, hands its list view to bindListView and then clears
 * the list's item click and long-click listeners.
 */
package com.jd.battery.album;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jd.battery.R;
import com.jd.battery.file.FileListLoader;
import com.jd.battery.file.FileSetController;
import com.jd.battery.file.FileSetFragment;

/**
 * A fragment that shows the album's images in a list view.
 */
@SuppressLint("ValidFragment")
public class AlbumFragment extends FileSetFragment {

	/**
	 * The list view.
	 */
	private ListView listView;

	/**
	 * Create new album fragment.
	 */
	public AlbumFragment() {
		super(null, null, null);
		// Each constructor attaches an empty Bundle so that getArguments() returns non-null on
		// this fragment.
		setArguments(new Bundle());
	}

	public AlbumFragment(final FileListLoader loader,
			final BaseAdapter adapter, final FileSetController controller) {
		super(loader, adapter, controller);
		setArguments(new Bundle());
	}

	@Override
	public final void onCreate(final Bundle outState) {
		super.onCreate(outState);
	}

	@Override
	protected final View createContentView(LayoutInflater inflater, final ViewGroup container) {
		View v = inflater.inflate(R.layout.album_fragment, container, false);

		listView = (ListView) v.findViewById(R.id.album_list);

		bindListView(listView);

		// With list-level item listeners cleared, taps are left to whatever listeners the row's
		// own child views carry.
		listView.setOnItemClickListener(null);
		listView.setOnItemLongClickListener(null);

		return v;
	}

}
