/*
 * Keeps a stack of file list levels in one container. openPath either trims the stack back to a
 * path already open or builds a loader, controller and FileListFragment for a new path, then swaps
 * that level in. The paths and listFragments lists stay parallel, index for index, and the ready
 * listener stays attached only to the top level's controller. Back presses go to the top list
 * first, then pop one level.
 */
package com.jd.battery.file;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jd.battery.R;

import java.util.ArrayList;
import java.util.List;

/**
 *  设置对应的文件Fragment类，负责管理所有的数据
 * 
 * 
 */
@SuppressLint("ValidFragment")
public class FileFragment extends BaseFileSetFragment
{
	/**
	 * Set through enableCustomMode; while true, each new level uses DeviceFileLoader. It must be
	 * set before the first onCreateView, which opens the initial path.
	 */
	private boolean customMode = false; // 是否开启自定义模式

	private String path; // 设定的文件路径

	DelegatingFileSetController controller = new DelegatingFileSetController();; // 文件管理控制器

	// 设定文件列表管理类
	private List<FileListFragment> listFragments = new ArrayList<FileListFragment>();

	// 相关的路径
	private List<String> paths = new ArrayList<String>();

	private OnControllerReadyListener listener = new ControllerReadyBinder(this);
	
	private View rootView; // 设置UI显示的view
	
	// 打开路径，并显示对应的文件列表
	void openPath(String path) 
	{
		if (!TextUtils.isEmpty(path)) 
		{
			// Taken before the stack changes so its controller can be unhooked from the ready
			// listener below.
			FileListFragment previous = this.getTopListFragment();
			FileListFragment fragment; // 文件的Listfragment

			if (paths.contains(path))
			{
				int index = paths.indexOf(path);

				// 删除该路径之后的所有层级
				for (int i = index + 1, len = paths.size(); i < len; i++) 
				{
					// Always removes at index + 1 as the lists shift down; e.g. paths [a, b, c, d]
					// opening b (index 1) loops twice and leaves [a, b].
					paths.remove(index + 1);
					listFragments.remove(index + 1);
				}
				fragment = listFragments.get(index);
			} else 
			{
				FileListLoader loader;
				if (customMode)
				{
					loader = new DeviceFileLoader(getActivity(), path, 10);
				} else
				{
					// This fixed path value selects the storage entry list rather than a real
					// folder.
					if ("***//***".equals(path))
					{
						loader = new FileEntryLoader();
					} else 
					{
						loader = new FolderLoader(path);
					}
				}

				FileSetController controller = new FileSetController(getActivity(),loader);
				fragment = new FileListFragment(loader, new FileListAdapter(getActivity(),
						loader, controller),controller);
				controller.setListener(new DirectoryClickListener(this));
				listFragments.add(fragment);
				paths.add(path);
			}

			// 更新就绪监听器
			if (previous != null) 
			{
				previous.getFileSetController().removeListener(listener);
			}
			fragment.getFileSetController().addListener(listener);
			android.support.v4.app.FragmentTransaction transaction = this.getFragmentManager().beginTransaction();
			transaction.replace(R.id.technology_container, fragment);
			// Levels are tracked in paths, not on the fragment back stack; handleBackPressed does
			// the popping.
			transaction.disallowAddToBackStack();
			transaction.commit();
		}
	}

	
	// 得到最上层的文件列表
	private FileListFragment getTopListFragment() 
	{
		return !listFragments.isEmpty() ? listFragments.get(listFragments.size() - 1)
				: null;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{

		// True only on the first call, when openPath below commits the initial level itself.
		boolean opened = rootView == null;
		if (rootView == null) 
		{
			View view = inflater.inflate(R.layout.file_fragment, container,
					false);
			openPath(path); // 设定路径
			rootView = view;
		}

		// A reused view may still sit in its previous container and must be detached, since a view
		// can have only one parent.
		ViewGroup parent = (ViewGroup) rootView.getParent();
		if (parent != null) 
		{
			parent.removeView(rootView);
		}

		android.support.v4.app.FragmentManager fragmentManager = this.getFragmentManager();
		android.support.v4.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
		// On a reused view the top list is added again only when the container holds no fragment
		// (a first open is already committed by openPath; r7 cannot replace a fragment by itself).
		if (!opened && fragmentManager.findFragmentById(R.id.technology_container) == null
				&& !listFragments.isEmpty()) 
		{
			transaction.replace(R.id.technology_container, listFragments.get(listFragments.size() - 1));
			transaction.disallowAddToBackStack();
			transaction.commit();
		}
		return rootView;
	}

	public final void setPath(String path) 
	{
		this.path = path;
	}

	// 处理返回键，先交给当前列表，再返回上一层
	@Override
	public final boolean handleBackPressed() 
	{
		FileListFragment fragment = this.getTopListFragment();
		boolean handled;
		if (fragment != null && fragment.handleBackPressed())
		{
			handled = true;
		} else if (listFragments.size() > 1)
		{
			// That path is already in paths, so openPath trims the top level off; e.g. with three
			// levels it reopens paths[1].
			this.openPath(paths.get(listFragments.size() - 2));
			handled = true;
		} else 
		{
			handled = false;
		}
		return handled;
	}

	@Override
	public final FileSetController getFileSetController() 
	{
		return controller;
	}

	// 得到当前的加载器
	@Override
	public final FileListLoader getLoader() 
	{
		FileListFragment fragment = getTopListFragment();
		return fragment != null ? fragment.getLoader() : null;
	}

	public final void enableCustomMode() 
	{
		this.customMode = true;
	}

}
