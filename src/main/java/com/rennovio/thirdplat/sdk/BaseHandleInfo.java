package com.rennovio.thirdplat.sdk;

/**
 * @ClassName: BaseHandleInfo
 * @Description: 游戏在退出(SettingUtil.HANDLE_EXIT)和更多游戏(SettingUtil.HANDLE_MORE)时传入的信息
 */
public class BaseHandleInfo {
}
