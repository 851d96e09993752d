/*
 * Read-side wrapper over org.json used by the HTTP code. Its typed getters convert what they can
 * and return null otherwise. The Value variants replace null with 0 or an empty string.
 */
package com.jd.battery.json;

import com.jd.battery.utils.NumberParser;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSONObject wrapper whose getters return null for a missing or mistyped value.
 */
public final class DataMap {

	private final JSONObject wrapped;

	public DataMap() {
		this.wrapped = new JSONObject();
	}

	public DataMap(JSONObject object) {
		this.wrapped = object == null ? new JSONObject() : object;
	}

	// Empty or malformed text gives an empty map.
	public DataMap(String json) {
		JSONObject object;
		try {
			object = new JSONObject(json);
		} catch (Exception e) {
			object = new JSONObject();
		}
		this.wrapped = object;
	}

	public DataMap put(String name, Object value) throws JSONException {
		wrapped.put(name, value);
		return this;
	}

	public Integer getInteger(String name) {
		Long value = getLong(name);
		// Narrows to int, so values beyond the int range wrap around.
		return value == null ? null : value.intValue();
	}

	public Long getLong(String name) {
		Object value = wrapped.opt(name);
		if (value instanceof Number) {
			// Fractions are cut off: 2.9 gives 2.
			return ((Number) value).longValue();
		}
		// Numeric text goes through NumberParser; booleans, JSON null and nested values give null.
		return value instanceof String ? NumberParser.parse((String) value) : null;
	}

	public String getString(String name) {
		Object value = wrapped.opt(name);
		// JSON null counts as missing; other values, numbers and nested objects included, come
		// back as their text.
		return value == null || value == JSONObject.NULL ? null : value.toString();
	}

	public long getLongValue(String name) {
		Long value = getLong(name);
		return value == null ? 0L : value;
	}

	public String getStringValue(String name) {
		String value = getString(name);
		return value == null ? "" : value;
	}

	public JsonArray getArray(String name) {
		JSONArray array = wrapped.optJSONArray(name);
		// A name that is present but not an array also gives null.
		return array == null ? null : new JsonArray(array);
	}

	@Override
	public String toString() {
		return wrapped.toString();
	}
}
