/*
 * JSONArray subclass that forwards each overridden call to a held JSONArray. getJSONArray and
 * getJSONObject return wrapped results, JsonArrayWrapper and JsonResponse, so nested get calls
 * stay wrapped. The opt variants and put methods return the raw objects of the held array.
 * Inherited JSONArray methods not overridden here act on the superclass's own list, which nothing
 * in this class fills.
 */
package com.jd.battery.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
*                                    封装的特定的JSONArray的包装类
 * 
 */

public final class JsonArrayWrapper extends JSONArray 
{
	private JSONArray array; // 数组元素

	// 构造函数1
	public JsonArrayWrapper(JSONArray array) 
	{
		// The array is held by reference, so changes made through either reference are seen by
		// both; a null array makes every forwarded call throw NullPointerException.
		this.array = array;
	}

	// 构造函数2
	public JsonArrayWrapper() 
	{
		this.array = new JSONArray();
	}

	@Override
	public boolean equals(Object o) 
	{
		// One level of wrapping is removed from the other side, so a wrapper equals another
		// wrapper or a raw array exactly when the held arrays are equal; hashCode also follows the
		// held array.
		if (o instanceof JsonArrayWrapper)
		{
			o = ((JsonArrayWrapper) o).array;
		}
		return this.array.equals(o);
	}

	
	@Override
	public Object get(int index) 
			throws JSONException 
	{
		return this.array.get(index);
	}

	@Override
	public boolean getBoolean(int index) 
			throws JSONException
	{
		return this.array.getBoolean(index);
	}

	@Override
	public double getDouble(int index) 
			throws JSONException 
	{
		return this.array.getDouble(index);
	}

	@Override
	public int getInt(int index) 
			throws JSONException 
	{
		return this.array.getInt(index);
	}

	@Override
	public JSONArray getJSONArray(int index)
			throws JSONException 
	{
		// Wrapped so nested lookups keep this behaviour; optJSONArray below returns the raw array
		// instead.
		return new JsonArrayWrapper(this.array.getJSONArray(index));
	}

	@Override
	public JSONObject getJSONObject(int index) 
			throws JSONException 
	{
		// The element object is wrapped twice; each layer forwards to the one inside, so the
		// result reads the same as the element.
		return new JsonResponse(new JsonResponse(this.array.getJSONObject(index)));
	}

	@Override
	public long getLong(int index) 
			throws JSONException
	{
		return this.array.getLong(index);
	}

	@Override
	public String getString(int index) 
			throws JSONException
	{
		return this.array.getString(index);
	}

	@Override
	public int hashCode() 
	{
		return this.array.hashCode();
	}

	@Override
	public boolean isNull(int index) 
	{
		return this.array.isNull(index);
	}

	@Override
	public String join(String separator) 
			throws JSONException
	{
		return this.array.join(separator);
	}

	@Override
	public int length() 
	{
		return this.array.length();
	}

	@Override
	public Object opt(int index)
	{
		return this.array.opt(index);
	}

	@Override
	public boolean optBoolean(int index)
	{
		return this.array.optBoolean(index);
	}

	@Override
	public boolean optBoolean(int index, boolean fallback) 
	{
		return this.array.optBoolean(index, fallback);
	}

	@Override
	public double optDouble(int index)
	{
		return this.array.optDouble(index);
	}

	@Override
	public double optDouble(int index, double fallback) 
	{
		return this.array.optDouble(index, fallback);
	}

	@Override
	public int optInt(int index)
	{
		return this.array.optInt(index);
	}

	@Override
	public int optInt(int index, int fallback) 
	{
		return this.array.optInt(index, fallback);
	}

	@Override
	public JSONArray optJSONArray(int index)
	{
		return this.array.optJSONArray(index);
	}

	@Override
	public JSONObject optJSONObject(int index) 
	{
		return this.array.optJSONObject(index);
	}

	@Override
	public long optLong(int index) 
	{
		return this.array.optLong(index);
	}

	@Override
	public long optLong(int index, long fallback) 
	{
		return this.array.optLong(index, fallback);
	}

	@Override
	public String optString(int index) 
	{
		return this.array.optString(index);
	}

	@Override
	public String optString(int index, String fallback) 
	{
		return this.array.optString(index, fallback);
	}

	@Override
	public JSONArray put(double value)
			throws JSONException
	{
		// Returns the held array, not this wrapper, so chained puts continue on the raw array.
		return this.array.put(value);
	}

	@Override
	public JSONArray put(int value)
	{
		return this.array.put(value);
	}

	@Override
	public JSONArray put(int index, double value) 
			throws JSONException
	{
		return this.array.put(index, value);
	}

	@Override
	public JSONArray put(int index, int value)
			throws JSONException 
	{
		return this.array.put(index, value);
	}

	@Override
	public JSONArray put(int index, long value) 
			throws JSONException 
	{
		return this.array.put(index, value);
	}

	@Override
	public JSONArray put(int index, Object value) 
			throws JSONException 
	{
		return this.array.put(index, value);
	}

	@Override
	public JSONArray put(int index, boolean value) 
			throws JSONException 
	{
		return this.array.put(index, value);
	}

	@Override
	public JSONArray put(long value) 
	{
		return this.array.put(value);
	}

	@Override
	public JSONArray put(Object value) 
	{
		return this.array.put(value);
	}

	@Override
	public JSONArray put(boolean value) 
	{
		return this.array.put(value);
	}

	@Override
	public JSONObject toJSONObject(JSONArray names) 
			throws JSONException 
	{
		return this.array.toJSONObject(names);
	}

	@Override
	public String toString() 
	{
		// Serialises the held array, so the text shows the wrapped data rather than the empty
		// superclass state.
		return this.array.toString();
	}

	@Override
	public String toString(int indentSpaces) 
			throws JSONException
	{
		return this.array.toString(indentSpaces);
	}

}
