/*
 * Static helpers report device, app and network facts, read configured URLs and versions, read SDK
 * parameters, open URLs and launch the APK installer. The constructor stores its activity in a
 * static field that most of these methods read, so a SysTools must be constructed before they are
 * called; only the Build-based getters and GetSystemClock do without it. GetIMEI, GetSDKParam,
 * GotoBrowser and Install check for a missing activity and return an empty string or do nothing,
 * while GetAppName and GetAppVersion catch lookup failures and fall back to defaults.
 */
package com.rennovio.thirdplat.systools;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.rennovio.thirdplat.ThirdPlatBase;
import com.rennovio.thirdplat.util.CommonUtil;
import com.rennovio.thirdplat.util.SettingUtil;

import java.io.File;

/**
 * @Description 跟系统相关的工具类
 * 
 */

public class SysTools extends ThirdPlatBase {

	private static final String TAG = "SysTool";
	/**
	 * Shared by every static method; each new SysTools replaces it, so the most recently
	 * constructed instance's activity serves all callers.
	 */
	private static Activity m_activity = null;

	public SysTools(Activity arg_activity) {
		m_activity = arg_activity;
	}

	public final static String GetIMEI() {
		if (null == m_activity) {
			return "";
		}
		TelephonyManager tm = (TelephonyManager) m_activity
				.getSystemService(Context.TELEPHONY_SERVICE);
		String IMEI = "";
		// Prefers the device ID, falls back to the subscriber ID, and returns an empty string when
		// both are null.
		if (tm.getDeviceId() != null) {
			IMEI = tm.getDeviceId();
		} else if (tm.getSubscriberId() != null) {
			IMEI = tm.getSubscriberId();
		}
		return IMEI;
	}

	public final static String GetAppPackPath() {
		// Path of the installed package file itself, as opposed to the data directory returned by
		// GetAppPath.
		return m_activity.getApplicationContext().getPackageCodePath();
	}

	/**
	 * 获取应用程序路径
	 * 
	 * @return
	 */
	public final static String GetAppPath() {
		// The parent of the files directory is the app's private data directory; a trailing slash
		// is ensured so callers can append file names directly, e.g. "/x/app" becomes "/x/app/".
		String path = m_activity.getApplicationContext().getFilesDir()
				.getParent();
		if (false == CommonUtil.IsStringEndWith(path, "/")) {
			path += "/";
		}
		return path;
	}

	/**
	 * @功能描述 : 获取手机的OS版本
	 * @return String
	 */
	@SuppressLint("InlinedApi")
	public final static String GetMobileOSVersion() {
		// API level as a decimal string, e.g. 19 becomes "19".
		return String.valueOf(Build.VERSION.SDK_INT);
	}

	/**
	 * @功能描述 : 获取手机的型号
	 * @return String
	 */
	public final static String GetMobileModel() {

		return Build.MODEL;
	}

	/**
	 * @功能描述 : 获取手机的制造厂商
	 * @return String
	 */
	@SuppressLint("InlinedApi")
	public final static String GetMobileManufacturer() {
		return Build.MANUFACTURER;
	}

	/**
	 * @功能描述 : 获取应用的包名
	 * @return String
	 */
	public final static String GetPackageName() {
		return m_activity.getPackageName();
	}

	/**
	 * @功能描述 : 获取已安装应用的名字
	 * @return String
	 */
	public final static String GetAppName() {
		// This placeholder is what callers get if the label lookup throws.
		String app_name = "xx";
		Log.d(TAG, "get app name"+app_name);
		try {
			PackageManager pm = m_activity.getApplicationContext()
					.getPackageManager();
			// Looks up the label by this app's own package name, with no extra flags.
			ApplicationInfo info = pm.getApplicationInfo(GetPackageName(), 0);
			app_name = pm.getApplicationLabel(info).toString();
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "GetAppName Exception");
		}
		Log.d(TAG, "get app name"+app_name);
		return app_name;
	}

	/**
	 * @功能描述 : 获取版本号
	 * @return String
	 */
	public final static String GetAppVersion() {
		// Stays empty if the package lookup throws.
		String versionName = "";
		try {
			PackageManager pm = m_activity.getPackageManager();
			PackageInfo packInfo = pm.getPackageInfo(m_activity
					.getPackageName(), PackageManager.GET_CONFIGURATIONS);
			versionName = packInfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
			Log.i(TAG, "GetAppVersion Exception");
		}

		return versionName;
	}

	/**
	 * @功能描述 : 获取从系统启动到当前经过的时间
	 * @return String
	 */
	public final static String GetSystemClock() {
		// Milliseconds since boot, deep sleep included, truncated to whole seconds: 123456 ms
		// gives "123".
		return String.valueOf(SystemClock.elapsedRealtime() / 1000);
	}

	/**
	 * @功能描述 : 获取当前网络状态
	 * @return String 0 无网络 1 WIFI 2 移动网络 3 其他
	 */
	public final static String GetNetWorkState() {
		ConnectivityManager conn = (ConnectivityManager) m_activity
				.getApplicationContext().getSystemService(
						Context.CONNECTIVITY_SERVICE);

		// Remains "0" when there is no connectivity service, no active network, or the active
		// network is not available.
		String net_type = "0";
		if (null == conn) {
			net_type = "0";
		} else {
			NetworkInfo info = conn.getActiveNetworkInfo();
			if (null != info && info.isAvailable()) {
				if (info.getType() == ConnectivityManager.TYPE_WIFI) {
					net_type = "1";
				} else if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
					net_type = "2";
				} else {
					// Any other transport type, such as ethernet or bluetooth, maps to "3".
					net_type = "3";
				}
			}
		}
		return net_type;
	}

	/**
	 * 取出CDN网址
	 */
	public final static String GetCdnUrl() {
		// This getter and the five below differ only in the SettingUtil key passed; each returns
		// whatever CommonUtil.GetPropertiesValue yields for that key.
		return CommonUtil.GetPropertiesValue(m_activity,
				SettingUtil.KEY_CDNURL);
	}

	/**
	 * 取出版本信息网址
	 */
	public final static String GetVersionUrl() {
		return CommonUtil.GetPropertiesValue(m_activity,
				SettingUtil.KEY_VERURL);
	}

	/**
	 * 取出平台网址
	 */
	public final static String GetPlatUrl() {
		return CommonUtil.GetPropertiesValue(m_activity,
				SettingUtil.KEY_PLATURL);
	}

	/**
	 * 取出downloadVersion
	 */
	public final static String GetDownLoadVersion() {
		return CommonUtil.GetPropertiesValue(m_activity,
				SettingUtil.KEY_DOWNVER);
	}

	/**
	 * 取出currentVersion
	 */
	public final static String GetCurrentVersion() {
		return CommonUtil.GetPropertiesValue(m_activity,
				SettingUtil.KEY_CURRVER);
	}

	/**
	 * 取出IsDemo
	 */
	public final static String GetIsDemo() {
		return CommonUtil.GetPropertiesValue(m_activity,
				SettingUtil.KEY_DEMO);
	}

	/**
	 * @功能描述 : 获取SDK定义的参数
	 * @param param_key 参数的key值
	 * @return String 返回参数值
	 */
	public final static String GetSDKParam(String param_key) {

		// Returns an empty string for an empty key or when no activity is set; otherwise the
		// lookup is delegated to CommonUtil.GetMetaData.
		if (CommonUtil.IsStringEmpty(param_key)) {
			return "";
		}

		if (CommonUtil.IsObjNull(m_activity)) {
			return "";
		}

		return CommonUtil.GetMetaData(m_activity, param_key);
	}

	public final static void GotoBrowser(String arg_url) {
		if (CommonUtil.IsStringEmpty(arg_url)) {
			return;
		}
		if (CommonUtil.IsObjNull(m_activity)) {
			return;
		}
		// Implicit VIEW intent, so the system chooses the app that handles the URL.
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_VIEW);
		intent.setData(Uri.parse(arg_url));
		m_activity.startActivity(intent);
	}

	/**
	 * 
	 * @Title: Install
	 * @Description: 安装apk文件
	 * @param: @param package_path apk文件路径
	 * @return: void
	 */
	public final static void Install(String package_path) {
		if (CommonUtil.IsStringEmpty(package_path)) {
			return;
		}
		if (CommonUtil.IsObjNull(m_activity)) {
			return;
		}
		try {
			// Becomes 0 only when every permission change below succeeds; otherwise the installer
			// is not launched.
			int status = -1;
			// 修改apk文件及其所在目录的权限
			File apk_file = new File(package_path);
			// getAbsoluteFile gives a relative path a parent directory.
			File apk_dir = apk_file.getAbsoluteFile().getParentFile();
			// The directory is made readable and executable for all users and the APK readable for
			// all users, so the installer running as another app can reach the file; a null parent
			// short-circuits to false.
			boolean dir_ok = null != apk_dir
					&& apk_dir.setReadable(true, false)
					&& apk_dir.setExecutable(true, false);
			boolean file_ok = apk_file.setReadable(true, false);
			status = (dir_ok && file_ok) ? 0 : -1;
			if (0 == status) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				// Starts the installer in a new task.
				intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				intent.setDataAndType(Uri.fromFile(apk_file),
						"application/vnd.android.package-archive");
				m_activity.startActivity(intent);
			} else {

				Log.i(TAG, "Install Apk Fail status is: " + status);
			}
		} catch (Exception e) {
			// Any failure is only printed; the caller gets no signal.
			e.printStackTrace();
		}
	}
}
