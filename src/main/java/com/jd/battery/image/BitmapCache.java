/*
 * Owns a static BitmapCache instance. releaseCache empties its memory cache, drops both the cache
 * and the instance, and does nothing when no instance exists.
 */
package com.jd.battery.image;

import android.graphics.Bitmap;

import com.jd.battery.log.LogFlags;

/**
 *                管理Bitmap内存缓存释放的帮助类
 * 
 */
public final class BitmapCache 
{

	private MemoryCache<String, Bitmap> memoryCache; // 内存缓存的类

	private static BitmapCache instance;

	
	// 释放内存中的数据
	public static void releaseCache() 
	{
		if (instance != null)
		{
			BitmapCache cache = instance;
			if (cache.memoryCache != null)
			{
				cache.memoryCache.clear();

				new StringBuilder("size = ").append(cache.memoryCache.size());
				LogFlags.logDebug();

				cache.memoryCache = null;
			}
			// Cleared even when memoryCache was already null.
			BitmapCache.instance = null;
		}
	}
}
