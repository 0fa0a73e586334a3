/*
 * Base for a channel SDK wrapper. Subclasses do the channel-specific work and report login and pay
 * outcomes through the two callbacks, which turn them into Handler messages for the activity the
 * wrapper was built with.
 */
package com.rennovio.thirdplat.sdk;

import com.rennovio.thirdplat.util.SettingUtil;

/**
 * @ClassName: BaseSdk
 * @Description: 各渠道 Sdk 的基类，结果通过 BaseActivity 的 Handler 交给游戏
 */
public abstract class BaseSdk {

	private BaseActivity m_activity = null;

	public BaseSdk(BaseActivity arg_activity) {
		m_activity = arg_activity;
	}

	public BaseActivity GetActivity() {
		return m_activity;
	}

	public abstract void SDKInit();

	public abstract void SDKLogin(String arg_data);

	public abstract void SDKPay(String arg_pay_data);

	public abstract void SDKExitGame(BaseHandleInfo arg_handle_info);

	public abstract void SDKCheckUpdate(String arg_url);

	public abstract void SDKViewMore(BaseHandleInfo arg_handle_info);

	public abstract void SDKToUserCenter(String arg_user_center);

	public void SDKLoginCallback(String arg_json_user_info) {
		// Uses whatever Handler the activity holds at call time; the message is only queued here
		// and is handled later on that Handler's looper.
		m_activity.GetHandler().obtainMessage(SettingUtil.SDK_LOGIN, arg_json_user_info)
				.sendToTarget();
	}

	public void SDKPayCallback(String arg_json_pay_result) {
		m_activity.GetHandler().obtainMessage(SettingUtil.SDK_PAY, arg_json_pay_result)
				.sendToTarget();
	}
}
