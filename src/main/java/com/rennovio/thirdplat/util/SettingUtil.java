/*
 * Shared constants: a properties file name and its keys, read through SysTools getters, plus
 * integer codes for handler messages, SDK results, SDK operations and share outcomes. Each group
 * is its own code space and values repeat across groups, for example 1 is HANDLE_EXIT, SDK_SUCCESS
 * and SHARE_CANCEL, so a code has meaning only within its group.
 */
package com.rennovio.thirdplat.util;

/**
 * 
 * @ClassName: SettingUtil
 * @Description: 配置文件的键值及SDK相关常量
 */
public class SettingUtil {
	public final static String Config = "config.properties";
	public final static String KEY_CDNURL = "CdnUrl";
	public final static String KEY_VERURL = "VersionUrl";
	public final static String KEY_PLATURL="PlatUrl";
	public final static String KEY_DOWNVER = "DownLoadVersion";
	public final static String KEY_CURRVER = "CurrentVersion";
	public final static String KEY_DEMO = "Demo";
	
	public static final int HANDLE_EXIT = 1;
	public static final int HANDLE_MORE = 2;
	
	/**
	 * Result codes run from 1 to 5.
	 */
	public static final int	SDK_SUCCESS=1;
	public static final int SDK_CANCEL = 2;
	public static final int SDK_FAIL = 3;
	public static final int SDK_HAS_PAY = 4;
	public static final int SDK_TIMEOUT = 5;
	
	/**
	 * Operation codes run from 101 to 105, apart from the result codes.
	 */
	public static final int SDK_LOGIN = 101;
	public static final int SDK_PAY = 102;
	public static final int TO_USER_CENTER = 103;
	public static final int COMMON_HANDLE =104;
	public static final int SDK_CHECK_UPDATE = 105;
	
	public static final int SHARE_CANCEL = 1;
	public static final int SHARE_COMPLETE = 2;
	public static final int SHARE_ERROR = 3;
	public static final int SHARE_CANCEL_NOTIFY = 4;
	
	
}
