package classes.utils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * fastjson reads that fall back to a default when the key is missing or null.
 */
public class JsonUtils
{
	public static int getInt(JSONObject object, String key, int defaultValue)
	{
		Integer value = object.getInteger(key);
		return value == null ? defaultValue : value;
	}

	public static String getString(JSONObject object, String key, String defaultValue)
	{
		String value = object.getString(key);
		return value == null ? defaultValue : value;
	}

	public static boolean getBoolean(JSONObject object, String key, boolean defaultValue)
	{
		Boolean value = object.getBoolean(key);
		return value == null ? defaultValue : value;
	}

	/**
	 * An empty array when the key is missing.
	 */
	public static JSONArray getArray(JSONObject object, String key)
	{
		JSONArray array = object.getJSONArray(key);
		return array == null ? new JSONArray() : array;
	}

	public static JSONArray parseArray(String text)
	{
		return JSON.parseArray(text);
	}

	public static JSONObject parseObject(String text)
	{
		return JSON.parseObject(text);
	}
}
