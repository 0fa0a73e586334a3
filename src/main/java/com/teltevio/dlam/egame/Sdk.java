/*
 * Maps the BaseSdk hooks onto the EgamePay SDK: init, login, pay, exit and the more-games page.
 * Login makes no remote call; it builds the user record from SysTools.GetIMEI, so SysTools must
 * already hold an activity for the id to be non-empty. Pay parses the game's pay data into a
 * shared static order, requests a charge by item alias with SMS priority, and a successful payment
 * is reported back through SDKPayCallback. Exit defers to EgamePay's exit prompt, which finishes
 * the activity and ends the process on confirmation.
 */
package com.teltevio.dlam.egame;

import android.util.Log;

import cn.egame.terminal.paysdk.EgameExitListener;
import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.rennovio.thirdplat.sdk.BaseActivity;
import com.rennovio.thirdplat.sdk.BaseHandleInfo;
import com.rennovio.thirdplat.sdk.BasePayInfo;
import com.rennovio.thirdplat.sdk.BaseSdk;
import com.rennovio.thirdplat.sdk.BaseUserInfo;
import com.rennovio.thirdplat.systools.SysTools;

import java.util.HashMap;
import java.util.Map;

/**
 * 
 * @ClassName: Sdk 
 * @Description: 对接 EgamePay 的游戏接口
 */

public class Sdk extends BaseSdk {
	
	private static final String TAG = "SDK";
	public Sdk(BaseActivity arg_activity) {
		super(arg_activity);
	}
	/**
	 * Read by the pay listener; each SDKPay call overwrites it, so a success callback reports
	 * whichever order was parsed last.
	 */
	private static BasePayInfo m_base_payinfo = null;

	@Override
	public void SDKInit() {
		Log.i(TAG, "==============SDKInit=================");
		EgamePay.init(GetActivity());
	}

	@Override
	public void SDKLogin(String arg_data) {
		Log.i(TAG, "==============SDKLogin=================");
		
	
		// The same IMEI string fills all three id fields of the user record.
		String imei = SysTools.GetIMEI();
		SDKLoginCallback(new BaseUserInfo().jsonUserInfo(imei, imei, imei, 1));
	}


	@Override
	public void SDKPay(String arg_pay_data) {
		Log.i(TAG, "==============SDKPay=================");
		m_base_payinfo = new BasePayInfo().parsePayInfo(arg_pay_data);
		HashMap<String, String> payParams = new HashMap<String, String>();
		// The order name is passed to EgamePay as the item alias.
		payParams.put("toolsAlias", m_base_payinfo.getOrderName());
		payParams.put("priority", "sms");
		EgamePay.pay(GetActivity(), payParams, new EgamePayListener() {
			@Override
			public void paySuccess(Map<String, String> params) {
				// The state is set before jsonPayResult so the result JSON carries it.
				m_base_payinfo.setPayState(1);
				SDKPayCallback(m_base_payinfo.jsonPayResult());
			}
			
			@Override
			public void payFailed(Map<String, String> params, int errorCode) {
			}

			
			@Override
			public void payCancel(Map<String, String> params) {
			}
		
			
		});
	}

	@Override
	public void SDKExitGame(BaseHandleInfo arg_handle_info) {
		EgamePay.exit(GetActivity(), new EgameExitListener() {
			@Override
			
			public void cancel() {
			}

			
			@Override
			public void exit() {
				// Finishes the activity, then System.exit(0) terminates the whole process.
				GetActivity().finish();
				System.exit(0);
			}
		});
	}

	@Override
	public void SDKCheckUpdate(String arg_url) {
	}

	@Override
	public void SDKViewMore(BaseHandleInfo arg_handle_info) {
		// The handle info is not used; EgamePay shows its own page.
		EgamePay.moreGame(GetActivity());
	}

	/*	
	 *	用户中心入口，显示更多游戏
	 */
	@Override
	public void SDKToUserCenter(String arg_user_center) {
		EgamePay.moreGame(GetActivity());
	}
}
