/*
 * Resolves string settings from several sources. config.properties is loaded once in the static
 * initializer; if the resource is missing, pro stays null, and a load error is printed and then
 * ignored, so lookups skip that source.
 */
package com.jd.battery.config;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Lookup order is a system property of the same key, config.properties on the classpath, then the built-in defaults, then the
 * caller's default.
 */
public class Config {
	
	public static String PARTNER_KEY = "partener";
	
	private static Properties pro;
	
	private static Map<String,String> DEFAULT = new HashMap<String, String>();
	
	static {
		DEFAULT.put(PARTNER_KEY, "samplepartner");
		DEFAULT.put("printLog", "false");
		DEFAULT.put("debugLog", "true");
		DEFAULT.put("viewLog", "true");
		DEFAULT.put("errorLog", "true");
		DEFAULT.put("infoLog", "true");
		DEFAULT.put("warnLog", "true");
		DEFAULT.put("videoTestUrl", "http://gcwdown.wymp4.net:99/gcw/20140822/%E3%80%8A%E5%B0%8F%E8%8B%B9%E6%9E%9C%E3%80%8B%E5%84%BF%E7%AB%A5%E8%88%9E%E8%B9%88_%E9%AB%98%E6%B8%85%5Bwww.wymp4.net%5D.avi");
		try {
			InputStream is = Config.class.getClassLoader().getResourceAsStream("config.properties");
			if (is != null) {
				pro = new Properties();
				try {
					pro.load(is);
				} finally {
					// Closed in finally so the stream is released even when load throws; that
					// exception then reaches the outer catch.
					is.close();
				}
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * def is used only when none of the three sources has the key. For example, printLog with no
	 * system property and no file entry returns the built-in false, whatever def is.
	 */
	public static String getConfig(String key,String def) {
		String result = System.getProperty(key);
		if (result == null && pro != null) {
			result = pro.getProperty(key);
		}
		if (result == null) {
			result = DEFAULT.get(key);
		}
		if (result == null) {
			result = def;
		}
		return result;
	}

}
