/*
 * Drives the game's entry points for analytics, pushed app downloads and the more-apps screen
 * through DonutGameActivity's static sendMSG methods. Each call is followed by running the main
 * looper so the handler acts. Results are read from Robolectric shadows and from lines logged
 * under the MobclickAgent tag.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import com.ixleria.plugins.moreapp.MoreActivity;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowToast;

public class AnalyticsDownloadMoreTest extends GameTest
{
	@Test
	public void analyticsEventIsRecordedWithItsTypeAsLabel()
	{
		DonutGameActivity.sendMSG_UmengAnalytics("level_1", 2);
		idle();
		// Index 1 is used because the first MobclickAgent line is the onResume record written at
		// launch.
		assertEquals("onEvent level_1 2", logs("MobclickAgent").get(1));
	}

	@Test
	public void pushedAppIsOpenedOrDownloadedAndOfferedForInstall()
	{
		String game = "{\"appname\":\"宝宝学数学\",\"apppackage\":\"com.ixleria.math\",\"downurl\":\"http://studio.example/math.apk\"}";
		ShadowDownloadManager downloads = shadowOf((DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE));
		// When offline, the push stops before any download and shows the NetError toast, so the
		// request count stays 0.
		setOnline(false);
		DonutGameActivity.sendMSG_downApp(game);
		idle();
		assertEquals(activity.getString(R.string.NetError), ShadowToast.getTextOfLatestToast());
		assertEquals(0, downloads.getRequestCount());

		setOnline(true);
		// Truncated JSON must neither queue a download nor start an activity.
		DonutGameActivity.sendMSG_downApp("{\"appname\":");
		idle();
		assertEquals(0, downloads.getRequestCount());
		assertNull(shadowOf(activity).getNextStartedActivity());

		DonutGameActivity.sendMSG_downApp(game);
		idle();
		DownloadManager.Request request = downloads.getRequest(0);
		assertEquals("http://studio.example/math.apk", shadowOf(request).getUri().toString());
		assertEquals("宝宝学数学", shadowOf(request).getTitle());
		// The broadcast carries id 0, matching the first queued request. A different id would be
		// ignored by the receiver.
		activity.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, 0L));
		idle();
		Intent install = shadowOf(activity).getNextStartedActivity();
		assertEquals("application/vnd.android.package-archive", install.getType());
		// The installer must open exactly the file the download was written to.
		assertEquals(shadowOf(request).getDestination(), install.getData());

		// With this app's own package the push finds an installed app, so its launcher activity
		// opens and no second download is queued.
		DonutGameActivity.sendMSG_downApp(game.replace("com.ixleria.math", "com.ixleria.ChildPark"));
		idle();
		assertEquals(DonutGameActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		assertEquals(1, downloads.getRequestCount());
		// Each of the four pushes, including the offline and the malformed one, logs one ads_click
		// event with label 0, right after the launch entry.
		assertEquals(Collections.nCopies(4, "onEvent ads_click 0"), logs("MobclickAgent").subList(1, 5));
	}

	@Test
	public void moreAppsListsTheStudiosAppsAndOpensTheirMarketPages()
	{
		DonutGameActivity.sendMSG_toMore();
		DonutGameActivity.sendMSG_MoreAPPClick();
		idle();
		Intent more = shadowOf(activity).getNextStartedActivity();
		assertEquals(MoreActivity.class.getName(), more.getComponent().getClassName());
		// Both entry points start MoreActivity; the intents are consumed in the order the calls
		// were made.
		assertEquals(MoreActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

		// The screen is built from the captured intent, as the system would start it.
		MoreActivity screen = Robolectric.buildActivity(MoreActivity.class, more).setup().get();
		ListView list = screen.getListView();
		// Three rows are compared with the whole array, so the names array must hold exactly three
		// entries.
		assertEquals(Arrays.asList(activity.getResources().getStringArray(R.array.more_app_names)).toString(),
				Arrays.asList(list.getAdapter().getItem(0), list.getAdapter().getItem(1), list.getAdapter().getItem(2)).toString());
		// Clicking position 1 must open the market page of the second entry in more_app_packages.
		list.performItemClick(null, 1, 1);
		assertEquals("market://details?id=com.ixleria.hanzi", shadowOf(screen).getNextStartedActivity().getDataString());
	}
}
