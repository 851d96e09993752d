/*
 * JSONObject subclass that forwards each overridden call to a held JSONObject. getJSONObject and
 * getJSONArray wrap their results in JsonResponse and JsonArrayWrapper, so chains of get calls
 * keep the wrapper types. opt lookups, keys, names and put calls hand back raw objects from the
 * held object. getWrappedObject throws when a child object is missing, while optWrappedObject
 * returns null. Methods not overridden here act on the superclass's own, unfilled map.
 */
package com.jd.battery.json;

import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 
*                                   封装的特定的JSONOpbject类
 * 
 */
public final class JsonResponse extends JSONObject 
{

	private JSONObject wrapped; // 封装的JSONobject

	// 构造函数1
	public JsonResponse(JSONObject res)
	{
		// Held by reference; a null argument makes each forwarded call throw NullPointerException.
		this.wrapped = res;
	}

	// 构造函数2
	public JsonResponse() 
	{
		this.wrapped = new JSONObject();
	}

	@Override
	public JSONObject accumulate(String name, Object value) 
			throws JSONException 
	{
		return this.wrapped.accumulate(name, value);
	}

	
	// 得到封装之后的子对象，不存在时抛出异常
	public JsonResponse getWrappedObject(String name) 
			throws JSONException 
			{
		// Throws JSONException when name is absent or not an object, via the held object's
		// getJSONObject.
		return new JsonResponse(this.wrapped.getJSONObject(name));
			}
	
	// 得到封装之后的包裹类，出错时返回null
	public JsonResponse optWrappedObject(String name) 
	{
		try 
		{
			return new JsonResponse(this.wrapped.getJSONObject(name));
		} 
		catch (JSONException e)
		{
			// A missing key or non-object value both become null here, so callers must check
			// before use.
			return null;
		}
	}
	
	
	// 判定和其他的对象是否相等
	@Override
	public boolean equals(Object o) 
	{
		if (o instanceof JsonResponse)
		{
			// Unwraps one level from the other side before comparing, as JsonArrayWrapper's equals
			// does; hashCode below uses the held object too.
			o = ((JsonResponse) o).wrapped;
		}
		return this.wrapped.equals(o);
	}


	@Override
	public Object get(String name) 
			throws JSONException 
	{
		return this.wrapped.get(name);
	}
	
	@Override
	public boolean getBoolean(String name) 
			throws JSONException 
	{
		return this.wrapped.getBoolean(name);
	}

	@Override
	public double getDouble(String name) 
			throws JSONException 
	{
		return this.wrapped.getDouble(name);
	}

	@Override
	public int getInt(String name) 
			throws JSONException 
			{
		return this.wrapped.getInt(name);
			}
	
	@Override
	public JSONArray getJSONArray(String name) 
			throws JSONException 
	{
		// Wrapped so elements then fetched with getJSONObject or getJSONArray stay wrapped.
		return new JsonArrayWrapper(this.wrapped.getJSONArray(name));
	}

	@Override
	public JSONObject getJSONObject(String name)
			throws JSONException 
			{
		// Delegates to getWrappedObject, so the result is a JsonResponse even though the declared
		// type is JSONObject.
		return this.getWrappedObject(name);
                }
	@Override
	public long getLong(String name)
			throws JSONException 
	{
		return this.wrapped.getLong(name);
	}

	@Override
	public String getString(String name) 
			throws JSONException
	{
		return this.wrapped.getString(name);
	}

	@Override
	public boolean has(String name)
	{
		return this.wrapped.has(name);
	}

	@Override
	public int hashCode()
	{
		return this.wrapped.hashCode();
	}

	@Override
	public boolean isNull(String name) 
	{
		return this.wrapped.isNull(name);
	}

	@Override
	public Iterator keys()
	{
		// Iterates the held object's keys; the superclass's own map is never filled here.
		return this.wrapped.keys();
	}

	@Override
	public int length() 
	{
		return this.wrapped.length();
	}

	@Override
	public JSONArray names() {
		return this.wrapped.names();
	}

	@Override
	public Object opt(String name) {
		return this.wrapped.opt(name);
	}

	@Override
	public boolean optBoolean(String name) {
		return this.wrapped.optBoolean(name);
	}

	@Override
	public boolean optBoolean(String name, boolean fallback)
	{
		return this.wrapped.optBoolean(name, fallback);
	}

	@Override
	public double optDouble(String name) 
	{
		return this.wrapped.optDouble(name);
	}

	@Override
	public double optDouble(String name, double fallback) {
		return this.wrapped.optDouble(name, fallback);
	}

	@Override
	public int optInt(String name) 
	{
		return this.wrapped.optInt(name);
	}

	@Override
	public int optInt(String name, int fallback)
	{
		return this.wrapped.optInt(name, fallback);
	}

	@Override
	public JSONArray optJSONArray(String name) 
	{
		return this.wrapped.optJSONArray(name);
	}

	@Override
	public JSONObject optJSONObject(String name)
	{
		// Unlike getJSONObject, returns the raw child without wrapping.
		return this.wrapped.optJSONObject(name);
	}

	@Override
	public long optLong(String name)
	{
		return this.wrapped.optLong(name);
	}

	@Override
	public long optLong(String name, long fallback) 
	{
		return this.wrapped.optLong(name, fallback);
	}

	@Override
	public String optString(String name)
	{
		return this.wrapped.optString(name);
	}

	@Override
	public String optString(String name, String fallback) 
	{
		return this.wrapped.optString(name, fallback);
	}

	@Override
	public JSONObject put(String name, double value) 
			throws JSONException 
	{
		return this.wrapped.put(name, value);
	}

	@Override
	public JSONObject put(String name, int value) 
			throws JSONException 
	{
		return this.wrapped.put(name, value);
	}

	@Override
	public JSONObject put(String name, long value)
			throws JSONException
	{
		return this.wrapped.put(name, value);
	}

	@Override
	public JSONObject put(String name, Object value) 
			throws JSONException
	{
		// Returns the held object, not this wrapper, so chained puts continue on the raw object.
		return this.wrapped.put(name, value);
	}

	@Override
	public JSONObject put(String name, boolean value) 
			throws JSONException 
	{
		return this.wrapped.put(name, value);
	}

	@Override
	public JSONObject putOpt(String name, Object value) 
			throws JSONException
	{
		// Forwarded as is, so the handling of a null name or value is the held object's.
		return this.wrapped.putOpt(name, value);
	}

	@Override
	public Object remove(String name) 
	{
		return this.wrapped.remove(name);
	}

	@Override
	public JSONArray toJSONArray(JSONArray names) 
			throws JSONException
	{
		return this.wrapped.toJSONArray(names);
	}

	@Override
	public String toString()
	{
		// Serialises the held object, not the empty superclass state.
		return this.wrapped.toString();
	}

	@Override
	public String toString(int indentSpaces) 
			throws JSONException
	{
		return this.wrapped.toString(indentSpaces);
	}
}
