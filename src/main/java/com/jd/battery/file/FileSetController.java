/*
 * Tracks clicks and multi-selection for one file list. Outside selection mode a click opens an
 * image in ImageViewActivity or tries other files with FileOpener. Directories and files that did
 * not open go to the click listener. In selection mode a click toggles the file instead. Selection
 * is held as a list whose meaning depends on Mode, and selection changes are broadcast to the
 * ready listeners.
 */
package com.jd.battery.file;

import android.content.Context;
import android.content.Intent;

import com.jd.battery.activity.ImageViewActivity;

import java.util.ArrayList;
import java.util.List;

/**
 *          自定义的针对文件管理的控制器代表
 * 
 * 
 *  主要是实现文件的选择和相应的文件点击事件
 */
public class FileSetController implements OnFileClickListener, 
            OnControllerReadyListener
{

	protected OnFileClickListener listener; // 文件点击事件的监听器

	private Context context; // 上下文
	private FileListLoader source; // 文件加载管理器

	private boolean selectionMode; // 选择的模式

	private List<JFile> selectedFiles = new ArrayList<JFile>();

	private List<OnControllerReadyListener> listeners = 
			new ArrayList<OnControllerReadyListener>();

	/**
	 * Membership list for selection: a file absent from it is never marked or reported selected.
	 * It is separate from source.getFiles(), which the position-based calls index.
	 */
	List<JFile> files = new ArrayList<JFile>();
	/**
	 * In include mode selectedFiles lists the chosen files; in exclude mode it lists the unchosen
	 * ones, so selectAll is an empty list in exclude mode.
	 */
	private Mode mode = Mode.include;



	/**
	 * 建立一个代理
	 */
	public FileSetController(Context context, FileListLoader source)
	{
		this.context = context;
		this.source = source;

		if (source != null)
		{
			source.addListener(new ControllerFileListener(this));
		}
	}

	// 点击item对应的位置
	public final void clickItem(int id) 
	{
		// Positions outside the loader's current file list are ignored.
		if (id >= 0 && id < this.source.getFiles().size()) 
		{
			this.clickFile((JFile) source.getFiles().get(id));
		}
	}

	// 通知所有监听器
	@Override
	public final void onControllerReady(FileSetController controller)
	{
		// Listeners must not add or remove listeners inside this callback, or the ArrayList
		// iterator throws ConcurrentModificationException.
		for (OnControllerReadyListener listener : listeners)
		{
			if (listener != null)
				listener.onControllerReady(controller);
		}
	}
	
	// 当点击文件时会做什么
	@Override
	public final void onFileClick(JFile file) 
	{
		if (listener != null) 
		{
			listener.onFileClick(file);
		}
	}

	// 设定文件的点击监听器
	public final void setListener(OnFileClickListener listener)
	{
		this.listener = listener;
	}
	
	// 设定就绪监听器
	public final void addListener(OnControllerReadyListener lis) 
	{
		if (!listeners.contains(lis)) 
		{
			this.listeners.add(lis);
		}
	}

	// 设定选择模式
	public void setSelectionMode(boolean enabled) 
	{
		if (enabled != selectionMode) 
		{
			if (enabled) 
			{
				// Entering selection mode is refused while files is empty.
				if (!hasFiles()) 
				{
					return;
				}
				mode = Mode.include;
			}
			
			// Any real change of mode clears the selection and notifies listeners; passing the
			// current value again does nothing.
			selectedFiles.clear();
			selectionMode = enabled;
			onControllerReady(this);
		}
	}

	// 检测是否有文件
	public boolean hasFiles() 
	{
		return !files.isEmpty();
	}

	// 点击对应的文件
	public final void clickFile(JFile file)
	{
		if (selectionMode) 
		{
			if (!isFileSelected(file))
			{
				markSelected(file);
			} else
			{
				unmarkSelected(file);
			}
		} else 
		{
			if (file == null || !file.exists())
				return;

			if (!file.isDir())
			{


				if (file.isImage())
				{
					// 启动相应的intent显示
					Intent intent = new Intent(context,
							ImageViewActivity.class);
					// The loader and file are handed over through static fields, set before the
					// activity starts.
					ImageViewActivity.fileSource = source;
					ImageViewActivity.currentFile = file;
					context.startActivity(intent);
					return;
				} else 
				{
					boolean opened = FileOpener.open(context, file);

					if (opened) 
					{
						return;
					}
				}
			}

			// Reached for directories and for files FileOpener could not open.
			onFileClick(file);
		}
	}


	public final void removeListener(OnControllerReadyListener l)
	{
		if (listeners.contains(l))
		{
			this.listeners.remove(l);
		}
	}

	public boolean isSelectionMode() 
	{
		return selectionMode;
	}


	// 选中对应位置的文件，并进入选择模式
	public final boolean selectItem(int position)
	{
		return position >= 0 && position < source.getFiles().size() ? 
				this.selectFile((JFile) this.source.getFiles().get(position)): false;
	}

	// 全部选择
	public void selectAll() 
	{
		selectedFiles.clear();
		mode = Mode.exclude;
		this.onControllerReady(this);
	}


	public final boolean selectFile(JFile file) 
	{
		// Selection only starts from normal mode and on a non-directory; otherwise it returns
		// false and changes nothing.
		if (!this.selectionMode && !file.isDir()) 
		{
			this.setSelectionMode(true);
			this.markSelected(file);
			return true;
		} else 
		{
			return false;
		}
	}

	// 全不选中
	public void selectNone() 
	{
		selectedFiles.clear();
		mode = Mode.include; 
		onControllerReady(this);
	}

	public void markSelected(final JFile file)
	{
		if (file != null && files.contains(file))
		{
			if (mode == Mode.include)
			{
				if (!selectedFiles.contains(file))
				{
					selectedFiles.add(file);
				}
				onControllerReady(this); 
			} else 
			{
				if (selectedFiles.contains(file))
				{ 
					selectedFiles.remove(file);
				}
				this.onControllerReady(this);
			}
		}
	}


	public void unmarkSelected(JFile file)
	{
		if (file != null) 
		{
			if (mode == Mode.include) 
			{
				if (selectedFiles.contains(file))
				{
					selectedFiles.remove(file);
				}
				onControllerReady(this);
			} else
			{
				if (!selectedFiles.contains(file))
				{
					selectedFiles.add(file);
				}
				onControllerReady(this);
			}
		}
	}

	// 是否已经全部选择完毕
	public boolean isAllSelected() 
	{
		// Example: files [a, b, c] in exclude mode with selectedFiles [b] is neither all nor none
		// selected; with [] it is all selected.
		return mode == Mode.exclude ? selectedFiles.isEmpty()
				: (!files.isEmpty() && selectedFiles.size() == files.size());
	}

	// 全部没有选择
	public boolean isNoneSelected() 
	{
		return mode == Mode.include ? selectedFiles.isEmpty()
				: (!files.isEmpty() && selectedFiles.size() == files.size());
	}


	public boolean isFileSelected(JFile file)
	{
		boolean selected = false;
		if (file != null && files.contains(file)) 
		{
			if (mode == Mode.include)
			{
				selected = selectedFiles.contains(file);
			} else 
			{
				selected = !selectedFiles.contains(file);
			}
		}
		return selected;
	}

	// 得到选中的集合
	public List<JFile> getSelectedFiles()
	{
		if (mode == Mode.include) 
		{
			return selectedFiles;
		}

		// Exclude mode builds a new list of the files not excluded, e.g. [a, c] from files [a, b,
		// c] and selectedFiles [b]; include mode returns the live internal list.
		List<JFile> files = new ArrayList<JFile>();
		for (int i = 0, len = this.files.size(); i < len; i++) 
		{
			JFile file = this.files.get(i);
			if (!selectedFiles.contains(file))
			{
				files.add(file);
			}
		}

		return files;
	}


	public final void notifyListeners()
	{
		this.onControllerReady(this);
	}

	/**
	 *                选择模式和排除模式
	 */
	enum Mode
	{
		include, exclude;
	}
}
