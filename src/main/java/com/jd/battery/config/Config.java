package com.jd.battery.config;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * Lookup order is config.properties on the classpath, then the built-in defaults, then the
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
		try {
			InputStream is = Config.class.getClassLoader().getResourceAsStream("config.properties");
			// If the file is missing, pro stays null and only the defaults and the caller's value
			// apply.
			if (is != null) {
				pro = new Properties();
				pro.load(is);
			}
		}catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public static String getConfig(String key,String def) {
		String result = null;
		if (pro != null) {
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
