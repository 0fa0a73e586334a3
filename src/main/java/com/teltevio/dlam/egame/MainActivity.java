/*
 * Sets up the channel SDK at launch. SysTools is built around this activity before the Sdk is
 * created and initialised, and m_sdk stays null until onCreate has run.
 */
package com.teltevio.dlam.egame;

import android.os.Bundle;

import com.rennovio.thirdplat.sdk.BaseActivity;
import com.rennovio.thirdplat.systools.SysTools;

/**
 * @ClassName: MainActivity
 * @Description: 启动入口：创建 SysTools 和本渠道的 Sdk 并初始化；游戏通过 GetSdk 调用各接口
 */
public class MainActivity extends BaseActivity {

	private Sdk m_sdk = null;

	@Override
	protected void onCreate(Bundle arg_saved_state) {
		super.onCreate(arg_saved_state);
		new SysTools(this);
		m_sdk = new Sdk(this);
		m_sdk.SDKInit();
	}

	public Sdk GetSdk() {
		return m_sdk;
	}
}
