package com.jd.battery.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串的格式化与比较（格式 yyyy-MM-dd HH:mm:ss）
 */
public final class DateUtils {

	private static final String PATTERN = "yyyy-MM-dd HH:mm:ss";

	public static String format(Date date) {
		return new SimpleDateFormat(PATTERN, Locale.US).format(date);
	}

	/**
	 * Compares two time strings by the time they name; text that does not parse sorts before
	 * any valid time, and two such texts compare as strings.
	 */
	public static int compare(String a, String b) {
		Date da = parse(a);
		Date db = parse(b);
		if (da == null || db == null) {
			return da != null ? 1 : db != null ? -1 : String.valueOf(a).compareTo(String.valueOf(b));
		}
		return da.compareTo(db);
	}

	private static Date parse(String s) {
		try {
			return s == null ? null : new SimpleDateFormat(PATTERN, Locale.US).parse(s);
		} catch (ParseException e) {
			return null;
		}
	}
}
