package com.jd.battery.json;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * JSONArray wrapper whose items come back as DataMap.
 */
public final class JsonArray {

	private final JSONArray wrapped;

	public JsonArray(JSONArray array) {
		this.wrapped = array;
	}

	public int length() {
		return wrapped.length();
	}

	// A missing or non-object item gives null.
	public DataMap get(int index) {
		JSONObject object = wrapped.optJSONObject(index);
		return object == null ? null : new DataMap(object);
	}
}
