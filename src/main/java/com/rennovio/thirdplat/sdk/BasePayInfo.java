/*
 * Carries one payment from the game's request JSON to the result JSON: parsePayInfo reads the
 * order name, the SDK side records the outcome with setPayState, and jsonPayResult writes both
 * back out.
 */
package com.rennovio.thirdplat.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: BasePayInfo
 * @Description: 游戏的支付信息 {"orderName":"..."}，结果 {"orderName":"...","payState":1}
 */
public class BasePayInfo {

	private String m_order_name = "";
	private int m_pay_state = 0;

	public BasePayInfo parsePayInfo(String arg_pay_data) {
		try {
			// On bad JSON or a missing orderName the name keeps its previous value and this is
			// still returned, so chained calls go on.
			m_order_name = new JSONObject(arg_pay_data).getString("orderName");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return this;
	}

	public String getOrderName() {
		return m_order_name;
	}

	public void setPayState(int arg_pay_state) {
		m_pay_state = arg_pay_state;
	}

	public String jsonPayResult() {
		JSONObject json = new JSONObject();
		try {
			json.put("orderName", m_order_name);
			json.put("payState", m_pay_state);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
