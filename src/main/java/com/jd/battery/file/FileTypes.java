/*
 * Classifies a file as an image, audio, video or document by its suffix, lowercased and matched
 * exactly against fixed lists of dotted suffixes that are filled once when the class loads. A null
 * or empty suffix is never any type, and a suffix missing from every list matches none of the
 * checks.
 */
package com.jd.battery.file;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public final class FileTypes {
	private static FileTypes instance = new FileTypes();
	/**
	 * Public and mutable, so adding a suffix here changes every later check of that type.
	 */
	public static List<String> audioSuffixes = new ArrayList<String>();
	public static List<String> videoSuffixes = new ArrayList<String>();
	public static List<String> imageSuffixes = new ArrayList<String>();
	public static List<String> documentSuffixes = new ArrayList<String>();

	private FileTypes() {
	}

	/**
	 * Returns the single instance created at class load; the checks themselves are static and need
	 * no instance.
	 */
	public static FileTypes getInstance() {
		return instance;
	}

	public static boolean isImage(JFile file) {
		String suffix = file.getSuffix();
		// Lowercasing lets ".JPG" match ".jpg"; the list entries are already lowercase.
		return !TextUtils.isEmpty(suffix) ? imageSuffixes.contains(suffix
				.toLowerCase()) : false;
	}

	public static boolean isAudio(JFile file) {
		String suffix = file.getSuffix();
		return !TextUtils.isEmpty(suffix) ? audioSuffixes.contains(suffix
				.toLowerCase()) : false;
	}

	public static boolean isVideo(JFile file) {
		String suffix = file.getSuffix();
		return !TextUtils.isEmpty(suffix) ? videoSuffixes.contains(suffix
				.toLowerCase()) : false;
	}

	public static boolean isDocument(JFile file) {
		String suffix = file.getSuffix();
		return !TextUtils.isEmpty(suffix) ? documentSuffixes.contains(suffix
				.toLowerCase()) : false;
	}

	static {
		// The static block fills the lists, so they are complete before any check can run; each
		// entry keeps its leading dot.
		audioSuffixes.add(".mp3");
		audioSuffixes.add(".wma");
		audioSuffixes.add(".wav");
		audioSuffixes.add(".mod");
		audioSuffixes.add(".ra");
		audioSuffixes.add(".cd");
		audioSuffixes.add(".md");
		audioSuffixes.add(".aac");
		audioSuffixes.add(".mp3pro");
		audioSuffixes.add(".vqf");
		audioSuffixes.add(".flac");
		audioSuffixes.add(".ape");
		audioSuffixes.add(".mid");
		audioSuffixes.add(".ogg");
		audioSuffixes.add(".m4a");
		audioSuffixes.add(".aac+");
		audioSuffixes.add(".aiff");
		audioSuffixes.add(".au");
		audioSuffixes.add(".vqf");

		videoSuffixes.add(".wmv");
		videoSuffixes.add(".asx");
		videoSuffixes.add(".realplayer");
		videoSuffixes.add(".rm");
		videoSuffixes.add(".rmvb");
		videoSuffixes.add(".mpeg");
		videoSuffixes.add(".mpg");
		videoSuffixes.add(".mpe");
		videoSuffixes.add(".3gp");
		videoSuffixes.add(".mov");
		videoSuffixes.add(".mp4");
		videoSuffixes.add(".m4v");
		videoSuffixes.add(".avi");
		videoSuffixes.add(".mkv");
		videoSuffixes.add(".flv");
		videoSuffixes.add(".vob");

		imageSuffixes.add(".jpg");
		imageSuffixes.add(".jpeg");
		imageSuffixes.add(".bmp");
		imageSuffixes.add(".png");
		imageSuffixes.add(".gif");

		documentSuffixes.add(".pdf");
		documentSuffixes.add(".doc");
		documentSuffixes.add(".docx");
		documentSuffixes.add(".xls");
		documentSuffixes.add(".xlsx");
		documentSuffixes.add(".ppt");
		documentSuffixes.add(".pptx");
		documentSuffixes.add(".txt");
	}
}
