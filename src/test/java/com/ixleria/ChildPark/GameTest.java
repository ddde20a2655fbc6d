/*
 * Base class for the shell tests. Before each test it brings the launcher activity up through
 * create, start and resume, and leaves controller and activity for subclasses. The helpers run the
 * paused main looper, set the network state, and read back log lines by tag. Reading those lines
 * is how tests see what the analytics library and the game were told.
 */
package com.ixleria.ChildPark;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * Starts the game shell as Android does: the package manager's launch intent for this app, built
 * from the manifest, and the activity it names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest
{
	protected ActivityController<DonutGameActivity> controller;
	protected DonutGameActivity activity;

	@Before
	@SuppressWarnings("unchecked")
	public void launch() throws Exception
	{
		Context app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		// The unchecked cast is only checked when the built activity is assigned to the
		// DonutGameActivity field.
		Class<DonutGameActivity> launcher = (Class<DonutGameActivity>) Class.forName(intent.getComponent().getClassName());
		// setup runs create, start, post-create, resume and visible in that order.
		controller = Robolectric.buildActivity(launcher, intent).setup();
		activity = controller.get();
	}

	protected static void idle()
	{
		// Robolectric keeps the main looper paused, so this runs every task now due. Messages
		// posted with a delay wait for idleFor.
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void idleFor(long millis)
	{
		// Moves Robolectric's clock ahead by millis and runs the tasks that become due. For
		// example, idleFor(1500) lets a 100 ms loop run about 15 times.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	/** Puts the phone on a connected, or a disconnected, network. */
	protected void setOnline(boolean online)
	{
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// The network is Wi-Fi, subtype 0, available. Online and offline differ only in the
		// detailed state and the state, and isConnected follows the state.
		shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
				online ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0,
				true, online ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
	}

	/** What the game stand-in (libgame) was told. */
	protected static List<String> gameLog()
	{
		return logs("game");
	}

	protected static List<String> logs(String tag)
	{
		// Returns only the message texts, in logging order. An unused tag gives an empty list.
		List<String> messages = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
		{
			messages.add(item.msg);
		}
		return messages;
	}
}
