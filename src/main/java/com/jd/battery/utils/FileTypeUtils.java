package com.jd.battery.utils;

import android.webkit.MimeTypeMap;

import com.jd.battery.file.FileTypes;

import java.util.Locale;

/**
 * 按后缀判断文件类型
 */
public final class FileTypeUtils {

	public static final int OTHER = 0;
	public static final int IMAGE = 1;
	public static final int VIDEO = 2;
	public static final int AUDIO = 3;
	public static final int DOCUMENT = 4;

	/** The type of a file path by its suffix (FileTypes' lists), OTHER when none matches. */
	public static int getFileType(String path) {
		int dot = path.lastIndexOf('.');
		String suffix = dot >= 0 ? path.substring(dot).toLowerCase(Locale.US) : "";
		if (FileTypes.imageSuffixes.contains(suffix)) {
			return IMAGE;
		} else if (FileTypes.videoSuffixes.contains(suffix)) {
			return VIDEO;
		} else if (FileTypes.audioSuffixes.contains(suffix)) {
			return AUDIO;
		} else if (FileTypes.documentSuffixes.contains(suffix)) {
			return DOCUMENT;
		}
		return OTHER;
	}

	/** Picture, video or music. */
	public static boolean isMediaType(int type) {
		return type == IMAGE || type == VIDEO || type == AUDIO;
	}

	/** Any known type: media or document. */
	public static boolean isCommonType(int type) {
		return type != OTHER;
	}

	/** The MIME type for a file name's extension, or any type when unknown. */
	public static String getMimeType(String name) {
		int dot = name.lastIndexOf('.');
		String mime = dot >= 0 ? MimeTypeMap.getSingleton()
				.getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase(Locale.US)) : null;
		return mime != null ? mime : "*/*";
	}
}
