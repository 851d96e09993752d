/*
 * Builds the top-level storage list. Each page load reads the storage paths once and wraps
 * whichever of the internal and external card roots exist as entries with fixed display names. It
 * then reports them to listeners as both received and complete.
 */
package com.jd.battery.file;

import com.jd.battery.utils.StoragePaths;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 *                 存储目录文件加载类，定义了手机内存与SD卡的文件入口
 * 
 * 
 */
public final class FileEntryLoader extends FileListLoader 
{

	protected FileEntryLoader() 
	{
		super(0);
	}

	// 加载每一页的数据
	@Override
	public final void loadPage(int start, int count) 
	{

		// The start and count arguments are not used; at most two entries exist, so every call
		// delivers the whole list.
		List<JFile> files = new ArrayList<JFile>(2);
		Map<String, File> storagePaths = StoragePaths.getPaths();

		File sdPath = storagePaths.get("sdCard");
		File extSdPath = storagePaths.get("externalSdCard");

		if (sdPath != null) 
		{
			new StringBuilder("Internal SD path: ").append(sdPath.getPath());
			files.add(new EntryFile(sdPath, "手机内存"));
		}

		if (extSdPath != null)
		{
			new StringBuilder("External SD path: ").append(extSdPath.getPath());
			files.add(new EntryFile(extSdPath, "SD卡"));
		}

		onFilesReceived(files);
		onLoadComplete(files); // 加载完成
	}

	
	// 是否需要检测最后一页
	@Override
	protected final boolean checkLastPage(List<JFile> files) 
	{
		return true;
	}

	/**
	 *  设定本地存储的文件类，使用指定的显示名称
	 */
	public class EntryFile extends JLocalFile 
	{

		private String name; // 具体的显示名称

		// 构造函数，定义名称
		public EntryFile(File file, String name) 
		{
			super(file);
			this.name = name;
		}

		
		@Override
		public String getName() 
		{
			return name;
		}
	}
}
