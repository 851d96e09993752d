/*
 * Concrete file list fragment: it inflates a ListView layout as the content shown inside
 * FileSetFragment's loading view. It then hands that ListView to bindListView, which wires clicks
 * and scrolling, sets the adapter and starts loading.
 */
package com.jd.battery.file;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.jd.battery.R;

/**
 *                 文件列表的Fragment，封装的很普通的fragment
 * 
 * 
 */
@SuppressLint("ValidFragment")
public class FileListFragment extends FileSetFragment
{
	private ListView listView;

	/**
	 * This constructor leaves loader, adapter and controller null, and FileSetFragment.onCreate
	 * calls methods on loader and controller.
	 */
	public FileListFragment() 
	{
		super(null, null, null);
		this.setArguments(new Bundle());
	}

	public FileListFragment(FileListLoader loader, BaseAdapter adapter,
			FileSetController controller) 
	{
		super(loader, adapter, controller);
		this.setArguments(new Bundle());
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
	}

	// 填充列表的view
	@Override
	protected final View createContentView(LayoutInflater inflater,
			ViewGroup container) 
	{
		
		View content_view = inflater.inflate(R.layout.list_layout, container,
				false);
		// Runs on each content inflation, but bindListView only rebinds and restarts loading for a
		// different ListView instance; FileSetFragment caches its root view, so this normally
		// happens once.
		this.listView = (ListView) content_view.findViewById(R.id.list);
		
		// 为listview控件填充数据，并且添加点击事件
		bindListView(listView);
		
		return content_view;
	}
}
