/*
 * Reads connectivity and package facts through the context that ReimApplication holds, so every
 * call needs that context to be set first. getClientInfo packs these facts, with the device model
 * and Android release, into one JSON text. Lookups that fail give fallbacks. No network info
 * counts as not connected, a missing package gives an empty version and build "0", and a failed
 * system-property read means not MIUI.
 */
package classes.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.alibaba.fastjson.JSONObject;

import java.lang.reflect.Method;

/**
 * Connectivity and device/app facts sent with requests and feedback.
 */
public class NetworkUtils
{
	static NetworkInfo activeNetwork()
	{
		ConnectivityManager manager = (ConnectivityManager) ReimApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		// A missing connectivity service is treated the same as having no active network.
		return manager == null ? null : manager.getActiveNetworkInfo();
	}

	public static boolean isNetworkConnected()
	{
		NetworkInfo info = activeNetwork();
		return info != null && info.isConnected();
	}

	public static boolean isNetworkAvailable()
	{
		return isNetworkConnected();
	}

	public static boolean isNetConnected()
	{
		return isNetworkConnected();
	}

	/**
	 * "WIFI", "MOBILE" (the type names Android gives) or "NONE".
	 */
	public static String getNetworkType()
	{
		NetworkInfo info = activeNetwork();
		// A network that exists but is not connected also reports "NONE", which matches
		// isNetworkConnected.
		return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
	}

	static PackageInfo packageInfo()
	{
		Context context = ReimApplication.getContext();
		try
		{
			return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
		}
		catch (PackageManager.NameNotFoundException e)
		{
			// Callers turn this null into their own fallback values.
			return null;
		}
	}

	public static String getAppVersion()
	{
		PackageInfo info = packageInfo();
		return info == null || info.versionName == null ? "" : info.versionName;
	}

	public static String getVersionName()
	{
		return getAppVersion();
	}

	public static String getBuildNumber()
	{
		PackageInfo info = packageInfo();
		// versionCode is written as decimal text, so "0" stands for an unknown build.
		return info == null ? "0" : Integer.toString(info.versionCode);
	}

	public static String getModel()
	{
		return Build.MODEL;
	}

	public static String getSystemVersion()
	{
		return Build.VERSION.RELEASE;
	}

	/**
	 * Device and app facts as JSON, sent along with feedback.
	 */
	public static String getClientInfo()
	{
		JSONObject info = new JSONObject();
		info.put("model", getModel());
		info.put("system", "Android " + getSystemVersion());
		info.put("version", getAppVersion());
		info.put("build", getBuildNumber());
		info.put("network", getNetworkType());
		return info.toJSONString();
	}

	public static boolean hasPermission(String permission)
	{
		Context context = ReimApplication.getContext();
		return context.getPackageManager().checkPermission(permission, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
	}

	/**
	 * MIUI sets ro.miui.ui.version.name; contact access needs its own permission prompt there.
	 */
	public static boolean isMIUI()
	{
		try
		{
			// SystemProperties is not part of the public SDK, so its get method is reached by
			// reflection, and any failure falls into the catch below.
			Method get = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
			String name = (String) get.invoke(null, "ro.miui.ui.version.name");
			// An empty or null property value counts as not MIUI.
			return name != null && !name.isEmpty();
		}
		catch (Exception e)
		{
			return false;
		}
	}

	public static boolean isMiui()
	{
		return isMIUI();
	}
}
