/*
 * Holds shared, mutable static DisplayImageOptions for Universal Image Loader; none are set here,
 * so each stays null until assigned.
 */
package com.jd.battery.image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 *                  图片显示的各种配置
 * 
 */
public final class ImageOptions 
{

	public static DisplayImageOptions defaultOptions; // 默认图片
	public static DisplayImageOptions thumbnailOptions; // 缩放图片类
	public static DisplayImageOptions roundOptions; // 圆形图片类
	
	public static DisplayImageOptions bannerOptions; // 大图片
	public static DisplayImageOptions storeOptions, messageOptions, dealOptions;
	
}
