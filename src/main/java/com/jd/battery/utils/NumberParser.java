package com.jd.battery.utils;

/**
 * 数字解析
 */
public final class NumberParser {

	/**
	 * Parses s as a long after trimming; null or malformed text gives null.
	 */
	public static Long parse(String s) {
		try {
			return Long.valueOf(s.trim());
		} catch (Exception e) {
			return null;
		}
	}
}
