/*
 * Base fragment that shows a loader's files through an adapter inside a LoadingView and keeps that
 * view in step with loader and controller events. onCreate registers it with both, so they must be
 * non-null by then. onCreateView builds the view once and reuses it, and bindListView starts
 * loading. Adapter refreshes need an attached activity and are otherwise deferred to onResume.
 */
package com.jd.battery.file;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.jd.battery.R;
import com.jd.battery.view.LoadingView;

import java.util.List;

/**
 * 文件设定的正常的Fragment代理
 * 
 * 
 */
@SuppressLint("ValidFragment")
public class FileSetFragment extends BaseFileSetFragment
implements OnControllerReadyListener, 
                    LoadListener
{

	protected BaseAdapter adapter; // 适配器
	protected FileListLoader loader; // 加载器
	protected FileSetController controller; // 管理器

	private View rootView; // 设定的目录
	private AbsListView listView; // 列表的展示


	LoadingView loadingView; // 加载的页面

	/**
	 * Set when a refresh arrives while getActivity() is null; cleared whenever a refresh runs.
	 */
	private boolean pendingRefresh = false; // 是否需要重新进行刷新

	// 构造函数
	public FileSetFragment(FileListLoader loader, BaseAdapter adapter,
			FileSetController controller) 
	{
		// All three are held as given; nothing here checks them for null.
		this.loader = loader;
		this.adapter = adapter;
		this.controller = controller;
	}

	// 如果附加了相关的控件 如果没有附加到activity中就需要重新加载
	private void refreshOrDefer() 
	{
		// The adapter is refreshed only while getActivity() is non-null; otherwise the refresh
		// waits for onResume().
		if (this.getActivity() != null)
		{
			this.adapter.notifyDataSetChanged();
			pendingRefresh = false;
		} else 
		{
			pendingRefresh = true;
		}
	}

	// 创建根视图，已有时复用
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
		if (rootView == null) 
		{
			// The layout and content view are built only once per fragment; later calls return the
			// cached root after detaching it from any old parent.
			View view = inflater.inflate(R.layout.root_layout,
					container, false);

			loadingView = (LoadingView) view.findViewById(R.id.layout);
			
			// 开始加载子类定义好的body样式
			View child = createContentView(inflater, container);

			loadingView.addView(child);

			rootView = view;
		}

		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) 
		{
			parent.removeView(rootView);
		}

		return rootView;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);

		loader.addListener(this);
		controller.addListener(this);
	}

	// 给listview 控件绑定数据和相关逻辑
	@TargetApi(11)
	public final void bindListView(AbsListView lv) 
	{
		// Binding the same list view again is skipped, so loading starts once per distinct view.
		if (this.listView != lv) 
		{
			this.listView = lv;
			this.listView.setOnScrollListener(new ScrollLoadListener(this));
			this.listView.setOnItemClickListener(new ItemClickListener(this));	
			this.listView.setOnItemLongClickListener(new ItemLongClickListener(this));
			this.listView.setAdapter(adapter); // 绑定数据

			// startLoad comes after setAdapter, so the first results reach a bound adapter.
			this.loader.startLoad(); // 开始进行加载
		}
	}

    // 底层指定刷新即可
	@Override
	public final void onControllerReady(FileSetController controller) 
	{
		this.refreshOrDefer();
	}
	  
	// 文件被删除之后刷新内容
	@Override
	public final void onFileRemoved(final JFile file) 
	{
		if (getActivity() != null)
		{
			Runnable contentOrEmptyRefresher = new ContentOrEmptyRefresher(this);
			// The update is posted with runOnUiThread; when getActivity() is null it is dropped,
			// not deferred.
			getActivity().runOnUiThread(contentOrEmptyRefresher);
		}
	}
	
	
	// 进行指定的刷新
	@Override
	public final void onFilesReceived(final List<JFile> files) 
	{
	   String.format("on get %d file in thread:%s", files.size(), 
	        		  Thread.currentThread().getName());
		// 刷新
		refreshOrDefer(); 
		// loadingView is assigned in onCreateView, so files must not arrive before
		// the view is created.
		this.loadingView.switchToContent();
	}

	// 加载失败
	@Override
	public final void onLoadFailed() 
	{
		if (getActivity() != null)
		{
			// As with the other loader callbacks here, the failure update is dropped when no
			// activity is attached.
			Runnable errorUpdater = new ErrorOrContentUpdater(this);
			getActivity().runOnUiThread(errorUpdater);
		}
	}
	
	@Override
	public final void onResume()
	{
		super.onResume();
		// A refresh skipped while getActivity() was null is replayed here once and the flag is cleared.
		if (this.pendingRefresh)
		{
			this.pendingRefresh = false;
			this.refreshOrDefer();
			this.adapter.notifyDataSetChanged();
		}
	}

	// 加载完毕
	@Override
	public final void onLoadComplete(List<JFile> files) 
	{
		if (getActivity() != null)
		{
			Runnable completer = new ContentOrEmptyUpdater(this);
			getActivity().runOnUiThread(completer);
		}
	}
	
	
	@Override
	public final void onLoadStarted()
	{
		// The loading state is shown only when nothing is loaded yet, so loading a further page
		// keeps the current list visible.
		if (this.loader.getFiles().isEmpty())
		{
			loadingView.switchToLoading();
		}
	}


	protected View createContentView(LayoutInflater inflater, ViewGroup container) 
	{
		// Default content unless a subclass overrides this: a TextView with the list-empty text.
		TextView view = new TextView(getActivity());
		view.setText(R.string.list_is_empty);
		return view;
	}


	@Override
	public final boolean handleBackPressed()
	{
		FileSetController controller = this.controller;

		boolean handled = false;
		// Back first leaves selection mode, which also clears the selection; otherwise the press
		// is not consumed.
		if (controller.isSelectionMode()) 
		{
			controller.setSelectionMode(false);
			handled = true;
		}
		return handled;
	}


	@Override
	public final FileSetController getFileSetController()
	{
		return this.controller;
	}


	@Override
	public final FileListLoader getLoader()
	{
		return this.loader;
	}
}
