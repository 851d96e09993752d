/*
 * Streams the file through an MD5 MessageDigest in 8 KiB reads and hex-encodes the 16-byte result
 * into 32 characters. Any exception, a missing file included, yields an empty string, and the
 * stream is closed in finally whether hashing succeeded or not.
 */
package com.jd.sdk.file.hash;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

/**
 * Hash of a file's content: the MD5 in lower-case hex, "" for a null or unreadable file.
 */
public class FileHasher {

	public String hash(File file) {
		if (file == null) {
			return "";
		}
		InputStream in = null;
		try {
			MessageDigest digest = MessageDigest.getInstance("MD5");
			in = new FileInputStream(file);
			byte[] buffer = new byte[8192];
			int len;
			while ((len = in.read(buffer)) != -1) {
				digest.update(buffer, 0, len);
			}
			StringBuilder hex = new StringBuilder();
			for (byte b : digest.digest()) {
				// Masking with 0xff turns a negative byte such as -1 into 255, printed as ff.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		} finally {
			try {
				if (in != null) {
					in.close();
				}
			} catch (Exception e) {
			}
		}
	}
}
