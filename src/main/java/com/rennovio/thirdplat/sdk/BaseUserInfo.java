/*
 * Builds the login-result JSON string from its four arguments, one key each.
 */
package com.rennovio.thirdplat.sdk;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @ClassName: BaseUserInfo
 * @Description: 登录结果 {"userId":"...","userName":"...","token":"...","loginState":1}
 */
public class BaseUserInfo {

	public String jsonUserInfo(String arg_user_id, String arg_user_name, String arg_token,
			int arg_login_state) {
		JSONObject json = new JSONObject();
		try {
			// A null string argument removes that key, as JSONObject.put does with null.
			json.put("userId", arg_user_id);
			json.put("userName", arg_user_name);
			json.put("token", arg_token);
			json.put("loginState", arg_login_state);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json.toString();
	}
}
