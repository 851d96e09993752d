package com.jd.battery.utils;

import java.security.MessageDigest;

/**
 * 字符串摘要
 */
public final class StringHasher {

	/**
	 * Lower-case hex MD5 of the UTF-8 bytes of s.
	 */
	public static String hash(String s) {
		try {
			byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
			StringBuilder sb = new StringBuilder();
			for (byte b : digest) {
				sb.append(String.format("%02x", b & 0xff));
			}
			return sb.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
