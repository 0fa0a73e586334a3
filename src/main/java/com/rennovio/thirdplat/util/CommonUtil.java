/*
 * Static helpers for null and empty string checks and for reading one setting, either from a
 * properties file in the assets or from the application's manifest meta-data. Both lookups catch
 * every failure and return an empty string rather than null.
 */
package com.rennovio.thirdplat.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.io.InputStream;
import java.util.Properties;

/**
 * @ClassName: CommonUtil
 * @Description: 通用工具：字符串判断、读取配置文件和 meta-data
 */
public class CommonUtil {

	private static final String TAG = "CommonUtil";

	public final static boolean IsStringEmpty(String arg_str) {
		// The null check comes first, so a null string counts as empty instead of throwing.
		return null == arg_str || arg_str.length() == 0;
	}

	public final static boolean IsObjNull(Object arg_obj) {
		return null == arg_obj;
	}

	public final static boolean IsStringEndWith(String arg_str, String arg_end) {
		// A null string gives false, but arg_end must not be null, because String.endsWith throws
		// on null.
		return null != arg_str && arg_str.endsWith(arg_end);
	}

	/**
	 * The value of arg_key in SettingUtil.Config, read from the app's assets; "" when absent.
	 */
	public final static String GetPropertiesValue(Context arg_context, String arg_key) {
		Properties properties = new Properties();
		// try-with-resources closes the asset stream; a missing asset or read error is caught and
		// leaves the properties empty, so every key then falls back to the default.
		try (InputStream in = arg_context.getAssets().open(SettingUtil.Config)) {
			properties.load(in);
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "GetPropertiesValue Exception");
		}
		return properties.getProperty(arg_key, "");
	}

	/**
	 * The value of arg_key in the application's manifest meta-data; "" when absent.
	 */
	public final static String GetMetaData(Context arg_context, String arg_key) {
		Object value = null;
		try {
			// GET_META_DATA is required, otherwise the returned ApplicationInfo carries no
			// metaData bundle.
			ApplicationInfo info = arg_context.getPackageManager().getApplicationInfo(
					arg_context.getPackageName(), PackageManager.GET_META_DATA);
			// metaData is null when the manifest declares no meta-data for the application.
			if (null != info.metaData) {
				value = info.metaData.get(arg_key);
			}
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "GetMetaData Exception");
		}
		// toString also covers meta-data Android stores as numbers or booleans, e.g. a value
		// written as 5 comes back as "5".
		return null == value ? "" : value.toString();
	}
}
