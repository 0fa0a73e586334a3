// Stand-in for the EgamePay SDK, which can't be had here: only what Sdk calls. It bills nothing:
// every payment is answered unpaid.
package cn.egame.terminal.paysdk;

import android.app.Activity;
import android.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import java.util.Map;

public class EgamePay {

	private static final String TAG = "EgamePay";

	public static void init(Activity arg_activity) {
		Log.i(TAG, "stand-in init");
	}

	public static void pay(Activity arg_activity, Map<String, String> arg_params,
			EgamePayListener arg_listener) {
		arg_listener.payFailed(arg_params, -1);
	}

	public static void exit(Activity arg_activity, EgameExitListener arg_listener) {
		new AlertDialog.Builder(arg_activity).setMessage("Exit the game?")
				.setPositiveButton("Exit", (dialog, which) -> arg_listener.exit())
				.setNegativeButton("Cancel", (dialog, which) -> arg_listener.cancel()).show();
	}

	public static void moreGame(Activity arg_activity) {
		Toast.makeText(arg_activity, "More games (EgamePay stand-in)", Toast.LENGTH_SHORT).show();
	}
}
