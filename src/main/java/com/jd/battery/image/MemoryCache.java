/*
 * Wraps a synchronized LinkedHashMap, so each call locks the map; only clear and size are offered.
 */
package com.jd.battery.image;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 内存缓存
 */
public class MemoryCache<K, V> {

	private final Map<K, V> map = Collections.synchronizedMap(new LinkedHashMap<K, V>());

	public void clear() {
		map.clear();
	}

	public int size() {
		return map.size();
	}
}
