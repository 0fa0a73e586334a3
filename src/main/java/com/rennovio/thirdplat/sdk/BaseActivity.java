/*
 * Holds the Handler that BaseSdk's result callbacks post to; it starts null, so SetHandler must
 * run before any SDK result is delivered.
 */
package com.rennovio.thirdplat.sdk;

import android.app.Activity;
import android.os.Handler;

/**
 * @ClassName: BaseActivity
 * @Description: 游戏的 Activity；游戏通过 SetHandler 接收登录和支付结果
 */
public class BaseActivity extends Activity {

	/**
	 * Gets the results as messages: what is SettingUtil.SDK_LOGIN or SDK_PAY, obj the result JSON.
	 */
	private Handler m_handler = null;

	public void SetHandler(Handler arg_handler) {
		m_handler = arg_handler;
	}

	public Handler GetHandler() {
		return m_handler;
	}
}
