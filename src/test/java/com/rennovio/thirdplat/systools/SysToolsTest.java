/*
 * Tests that start MainActivity and then check SysTools' static getters and actions against
 * Robolectric's shadowed Android services. The checks cover device and app info, configured
 * values, network type codes, and the browser and install intents. setUp builds the activity
 * first, so SysTools already exists. It then grants READ_PHONE_STATE and keeps the telephony
 * shadow, so each test can set its own device and subscriber ids. Empty or unknown inputs are
 * expected to give "" or start nothing.
 */
package com.rennovio.thirdplat.systools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.SystemClock;
import android.telephony.TelephonyManager;

import com.rennovio.thirdplat.util.CommonUtil;
import com.teltevio.dlam.egame.MainActivity;

import java.io.File;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowTelephonyManager;

/** SysTools' statics as the game calls them, once the launcher activity has started. */
@RunWith(RobolectricTestRunner.class)
public class SysToolsTest {

	private MainActivity m_activity = null;
	private ShadowTelephonyManager m_telephony = null;

	@Before
	public void setUp() {
		m_activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Granted before any test asks for phone identifiers.
		shadowOf(m_activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
		m_telephony = shadowOf(m_activity.getSystemService(TelephonyManager.class));
	}

	@Test
	public void DeviceInfo() {
		m_telephony.setDeviceId("860000000000001");
		assertEquals("860000000000001", SysTools.GetIMEI());
		// Tied to the Android level this Robolectric run simulates; a different test SDK level
		// gives a different string.
		assertEquals("35", SysTools.GetMobileOSVersion());
		// Moves the fake clock so elapsedRealtime reads exactly 12345678 ms, whatever it started
		// at; the expected "12345" is that value in whole seconds with the 678 ms dropped.
		ShadowSystemClock.advanceBy(Duration.ofMillis(12345678 - SystemClock.elapsedRealtime()));
		assertEquals("12345", SysTools.GetSystemClock());
	}

	@Test
	public void AppInfo() {
		assertEquals("com.teltevio.dlam.egame", SysTools.GetPackageName());
		assertEquals("Game", SysTools.GetAppName());
		assertEquals("1.0", SysTools.GetAppVersion());
		// Only the trailing slash is pinned, not the directory itself.
		assertTrue(SysTools.GetAppPath().endsWith("/"));
		assertTrue(SysTools.GetAppPackPath().length() > 0);
	}

	@Test
	public void Config() {
		// Each getter is expected to return its configured string unchanged, including the
		// trailing slash on the CDN URL.
		assertEquals("http://localhost:8080/cdn/", SysTools.GetCdnUrl());
		assertEquals("http://localhost:8080/version", SysTools.GetVersionUrl());
		assertEquals("http://localhost:8080/plat", SysTools.GetPlatUrl());
		assertEquals("1", SysTools.GetDownLoadVersion());
		assertEquals("1", SysTools.GetCurrentVersion());
		assertEquals("0", SysTools.GetIsDemo());
	}

	@Test
	public void SDKParam() {
		// The parameter is looked up by name, so this pins the channel value the test build
		// declares.
		assertEquals("egame", SysTools.GetSDKParam("SDK_CHANNEL"));
	}

	@Test
	public void GotoBrowser() {
		SysTools.GotoBrowser("http://localhost/");
		// getNextStartedActivity removes and returns the intent the shadow recorded; null here
		// would mean nothing was started.
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(Uri.parse("http://localhost/"), intent.getData());
	}

	@Test
	public void Install() throws Exception {
		// The file has to exist, hence createNewFile; the intent is then expected to carry a file
		// Uri and the APK MIME type.
		File apk = new File(m_activity.getCacheDir(), "game.apk");
		assertTrue(apk.createNewFile());
		SysTools.Install(apk.getPath());
		Intent intent = shadowOf(m_activity).getNextStartedActivity();
		assertEquals(Uri.fromFile(apk), intent.getData());
		assertEquals("application/vnd.android.package-archive", intent.getType());
		// Checked with a mask, so other flags on the intent do not affect the result.
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void IMEIFallsBackToSubscriberId() {
		// With no device id, GetIMEI is expected to fall back to the subscriber id, and to give ""
		// rather than null when both are missing.
		m_telephony.setDeviceId(null);
		m_telephony.setSubscriberId("460000000000001");
		assertEquals("460000000000001", SysTools.GetIMEI());
		m_telephony.setSubscriberId(null);
		assertEquals("", SysTools.GetIMEI());
	}

	@Test
	public void NetWorkState() {
		ShadowConnectivityManager conn = shadowOf(
				m_activity.getApplicationContext().getSystemService(ConnectivityManager.class));
		// No active network maps to "0". The loop then expects 1, 2 and 3 for wifi, mobile and
		// ethernet in that order, e.g. i = 2 (TYPE_ETHERNET) must give "3".
		conn.setActiveNetworkInfo(null);
		assertEquals("0", SysTools.GetNetWorkState());
		int[] types = { ConnectivityManager.TYPE_WIFI, ConnectivityManager.TYPE_MOBILE,
				ConnectivityManager.TYPE_ETHERNET };
		for (int i = 0; i < types.length; i++) {
			// Builds a connected, available NetworkInfo of the given type with subtype 0.
			conn.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
					NetworkInfo.DetailedState.CONNECTED, types[i], 0, true, NetworkInfo.State.CONNECTED));
			assertEquals(String.valueOf(i + 1), SysTools.GetNetWorkState());
		}
	}

	@Test
	public void EmptyOrMissingGivesNothing() {
		// Empty and unknown parameter names both give "", as does a key missing from the
		// properties asset.
		assertEquals("", SysTools.GetSDKParam(""));
		assertEquals("", SysTools.GetSDKParam("NO_SUCH_PARAM"));
		assertEquals("", CommonUtil.GetPropertiesValue(m_activity, "NoSuchKey"));
		// Both calls with "" are expected to start nothing, so one null check after them covers
		// both.
		SysTools.GotoBrowser("");
		SysTools.Install("");
		assertNull(shadowOf(m_activity).getNextStartedActivity());
	}
}
