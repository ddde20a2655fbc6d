/*
 * Covers two flows between the game and Android. In the first, the video plays in a separate
 * activity, then a timed full-screen ad shows, and only then does the game hear that the video
 * ended. In the second, an exit request first only toasts, and a second request opens an ad dialog
 * whose buttons decide.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.ixleria.plugins.fullads.ExitFullADSView;
import com.ixleria.plugins.fullads.FullADSView;

import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VideoExitTest extends GameTest
{
	@Test
	public void videoPlaysThenFullScreenAdThenGameHearsTheEnd()
	{
		DonutGameActivity.sendMSG_PlayVedio();
		idle();
		ShadowActivity.IntentForResult play = shadowOf(activity).getNextStartedActivityForResult();
		// The video activity is started for a result with request code 3. Its result is fed back
		// by hand further down.
		assertEquals(3, play.requestCode);
		assertEquals(VedioActivity.class.getName(), play.intent.getComponent().getClassName());

		VedioActivity video = Robolectric.buildActivity(VedioActivity.class, play.intent).setup().get();
		VideoView videoView = (VideoView) ((ViewGroup) video.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(shadowOf(videoView).getVideoURIString().endsWith("/" + R.raw.vedio));
		// Calling the completion listener directly ends playback at once, and the video activity
		// must then finish.
		shadowOf(videoView).getOnCompletionListener().onCompletion(null);
		assertTrue(video.isFinishing());

		shadowOf(activity).receiveResult(play.intent, shadowOf(video).getResultCode(), null);
		idle();
		ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
		// The ad is expected as the last, topmost child added to the content view.
		View ad = content.getChildAt(content.getChildCount() - 1);
		assertTrue(ad instanceof FullADSView);
		// At 4900 ms the ad is still attached and nothing has reached the game. By 5100 ms it is
		// gone and nativePlayMovieEnd is logged, so the removal falls inside that window.
		idleFor(4900);
		assertNotNull(ad.getParent());
		assertEquals(Collections.emptyList(), gameLog());
		idleFor(200);
		assertNull(ad.getParent());
		assertEquals(Arrays.asList("nativePlayMovieEnd"), gameLog());
	}

	@Test
	public void exitNeedsASecondPressThenTheAdDialogDecides()
	{
		// The field is static and may keep a value from an earlier test. Zeroing it makes the next
		// message count as a first press.
		DonutGameActivity.exitdialogtime = 0;
		DonutGameActivity.sendMSG_ColoseAPPDialog();
		idle();
		assertEquals(activity.getString(R.string.exittishi), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowDialog.getLatestDialog());

		DonutGameActivity.sendMSG_ColoseAPPDialog();
		idle();
		ExitFullADSView dialog = (ExitFullADSView) ShadowDialog.getLatestDialog();
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// A full back press, down then up, must not dismiss the exit dialog.
		dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(dialog.isShowing());

		dialog.findViewById(R.id.exit_ok).performClick();
		assertEquals(Arrays.asList("nativeCloseApp"), gameLog());
		dialog.findViewById(R.id.exit_cancel).performClick();
		assertFalse(dialog.isShowing());
	}
}
