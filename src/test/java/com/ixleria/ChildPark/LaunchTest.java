/*
 * Checks what a plain launch does and the queries the native game makes about the phone. The first
 * test reads the state right after setup: the static context, the game log, the device token
 * logged once the looper runs, the analytics session records and the home-screen shortcut
 * broadcast.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.ixleria.nativetools.AndroidToolsForNative;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class LaunchTest extends GameTest
{
	@Test
	public void launchLoadsGameRegistersPushFollowsSessionAndAddsShortcut()
	{
		assertSame(activity, DonutGameActivity.context);
		AndroidToolsForNative.nativeCancleCloseApp();
		// The bridge call must reach the game and log exactly that one line.
		assertEquals(Arrays.asList("nativeCancleCloseApp"), gameLog());

		idle();
		List<String> tokens = logs("device_token");
		assertEquals(1, tokens.size());
		// The token is logged once, as 32 lowercase hex digits after the device_token prefix.
		assertTrue(tokens.get(0).matches("device_token[0-9a-f]{32}"));

		controller.pause();
		// Pausing must add a pause record for the same activity name after the resume record.
		assertEquals(Arrays.asList("onResume DonutGameActivity", "onPause DonutGameActivity"), logs("MobclickAgent"));

		Intent shortcut = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
		assertEquals("com.android.launcher.action.INSTALL_SHORTCUT", shortcut.getAction());
		// duplicate false tells the launcher not to add a second icon when one already exists.
		assertFalse(shortcut.getBooleanExtra("duplicate", true));
		assertEquals(DonutGameActivity.class.getName(),
				((Intent) shortcut.getParcelableExtra(Intent.EXTRA_SHORTCUT_INTENT)).getComponent().getClassName());
	}

	@Test
	public void nativeQueriesReadThePhone()
	{
		setOnline(true);
		assertTrue(DonutGameActivity.isNetWork());
		setOnline(false);
		assertFalse(DonutGameActivity.isNetWork());
		// A null active network must read as offline rather than throw.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		assertFalse(DonutGameActivity.isNetWork());

		assertTrue(AndroidToolsForNative.isAppInstalled("com.ixleria.ChildPark"));
		assertFalse(AndroidToolsForNative.isAppInstalled("com.ixleria.missing"));
		// An empty package name counts as not installed.
		assertFalse(AndroidToolsForNative.isAppInstalled(""));
	}
}
