/*
 * Tests that drive the channel Sdk through MainActivity and read the results the game would
 * receive. setUp grants READ_PHONE_STATE and sets a device id before the activity is built. It
 * then installs a main-looper Handler that copies every message into m_results. Result idles that
 * looper and expects exactly one message of the given kind, whose obj it parses as JSON. Payments
 * go to the EgamePay class in the stubs, which always answers failed, unless a test swaps in the
 * PaidEgamePay shadow.
 */
package com.teltevio.dlam.egame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.telephony.TelephonyManager;

import cn.egame.terminal.paysdk.EgamePay;
import cn.egame.terminal.paysdk.EgamePayListener;

import com.rennovio.thirdplat.sdk.BaseHandleInfo;
import com.rennovio.thirdplat.systools.SysTools;
import com.rennovio.thirdplat.util.SettingUtil;

import java.security.Permission;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The game's jobs, run through the launcher activity and the Sdk it holds. */
@RunWith(RobolectricTestRunner.class)
public class SdkTest {

	/** Stands for a paid EgamePay: only the tests can answer paid. */
	@Implements(EgamePay.class)
	public static class PaidEgamePay {
		/**
		 * Holds the parameters of the last pay call so PayPaid can check what Sdk sent; it is
		 * static and never reset between tests.
		 */
		static Map<String, String> s_params = null;

		@Implementation
		protected static void pay(Activity arg_activity, Map<String, String> arg_params,
				EgamePayListener arg_listener) {
			s_params = arg_params;
			// Answers success with the same parameters, so the listener runs inside SDKPay itself.
			arg_listener.paySuccess(arg_params);
		}
	}

	private MainActivity m_activity = null;
	private final List<Message> m_results = new ArrayList<Message>();

	@Before
	public void setUp() {
		shadowOf(RuntimeEnvironment.getApplication())
				.grantPermissions(Manifest.permission.READ_PHONE_STATE);
		shadowOf(RuntimeEnvironment.getApplication().getSystemService(TelephonyManager.class))
				.setDeviceId("860000000000001");
		m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Message.obtain(msg) copies each message because the looper recycles the original after
		// dispatch; keeping msg itself would leave what and obj cleared.
		m_activity.SetHandler(new Handler(Looper.getMainLooper(),
				msg -> m_results.add(Message.obtain(msg))));
	}

	private JSONObject Result(int arg_request) throws Exception {
		// Runs the queued messages now; sendToTarget only queues them.
		shadowOf(Looper.getMainLooper()).idle();
		// Exactly one result is expected, so a duplicate callback also fails.
		assertEquals(1, m_results.size());
		assertEquals(arg_request, m_results.get(0).what);
		return new JSONObject((String) m_results.get(0).obj);
	}

	@Test
	public void Start() {
		assertSame(m_activity, m_activity.GetSdk().GetActivity());
		assertEquals("com.teltevio.dlam.egame", SysTools.GetPackageName());
		// EgamePay.init in the stubs logs under this tag, so a non-empty log shows SDKInit reached
		// it during onCreate.
		assertFalse(ShadowLog.getLogsForTag("EgamePay").isEmpty());
	}

	@Test
	public void Login() throws Exception {
		// The device id set in setUp is expected in all three user fields.
		m_activity.GetSdk().SDKLogin("");
		JSONObject json = Result(SettingUtil.SDK_LOGIN);
		assertEquals("860000000000001", json.getString("userId"));
		assertEquals("860000000000001", json.getString("userName"));
		assertEquals("860000000000001", json.getString("token"));
		assertEquals(SettingUtil.SDK_SUCCESS, json.getInt("loginState"));
	}

	@Test
	public void PayUnpaid() {
		// The stub's pay answers payFailed, and the test expects no message at all, so a failed
		// payment is not reported to the Handler.
		m_activity.GetSdk().SDKPay("{\"orderName\":\"gold100\"}");
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(m_results.isEmpty());
	}

	/**
	 * The shadows setting replaces EgamePay.pay with PaidEgamePay.pay for this test only.
	 */
	@Test
	@Config(shadows = PaidEgamePay.class)
	public void PayPaid() throws Exception {
		m_activity.GetSdk().SDKPay("{\"orderName\":\"gold100\"}");
		JSONObject json = Result(SettingUtil.SDK_PAY);
		assertEquals("gold100", json.getString("orderName"));
		assertEquals(SettingUtil.SDK_SUCCESS, json.getInt("payState"));
		// The order name is expected to reach EgamePay as toolsAlias, with priority set to sms.
		assertEquals("gold100", PaidEgamePay.s_params.get("toolsAlias"));
		assertEquals("sms", PaidEgamePay.s_params.get("priority"));
	}

	@Test
	public void Exit() {
		m_activity.GetSdk().SDKExitGame(new BaseHandleInfo());
		// Cancel must leave the activity running; idling first lets any posted work run before the
		// check.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE)
				.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(m_activity.isFinishing());

		m_activity.GetSdk().SDKExitGame(new BaseHandleInfo());
		// System.exit would stop the test JVM, so this SecurityManager turns it into a
		// SecurityException carrying the status. checkPermission is overridden to allow everything
		// else, including restoring the old manager in finally.
		SecurityManager old = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission arg_perm) {
			}

			@Override
			public void checkExit(int arg_status) {
				throw new SecurityException("exit " + arg_status);
			}
		});
		try {
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
					.performClick();
			shadowOf(Looper.getMainLooper()).idle();
			// Reached only if the exit path never calls System.exit.
			fail("no System.exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(old);
		}
		// Still true after the exception, so finish must have been called before System.exit(0).
		assertTrue(m_activity.isFinishing());
	}

	@Test
	public void MoreGamesAndUserCenter() {
		m_activity.GetSdk().SDKViewMore(new BaseHandleInfo());
		m_activity.GetSdk().SDKToUserCenter("");
		// Each of the two calls is expected to show exactly one toast.
		assertEquals(2, ShadowToast.shownToastCount());
	}
}
