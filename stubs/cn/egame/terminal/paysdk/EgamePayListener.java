// Stand-in for the EgamePay SDK, which can't be had here: only what Sdk calls.
package cn.egame.terminal.paysdk;

import java.util.Map;

public interface EgamePayListener {
	void paySuccess(Map<String, String> arg_params);

	void payFailed(Map<String, String> arg_params, int arg_error_code);

	void payCancel(Map<String, String> arg_params);
}
