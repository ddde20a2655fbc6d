/*
 * Checks the game's contact and locked-scene dialogs and its outgoing links. Each helper fires one
 * static entry point and runs the main looper. It then checks what appeared: the newest alert
 * dialog's title, message and positive button, or the next started activity's action and data.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class DialogsLinksTest extends GameTest
{
	private void assertDialog(Runnable call, String message)
	{
		call.run();
		idle();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.DialogTitle), shadowOf(dialog).getTitle().toString());
		assertEquals(message, shadowOf(dialog).getMessage().toString());
		assertEquals(activity.getString(R.string.positiveBtn), dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The looper runs after the click so any posted dismissal is done before isShowing is
		// checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void contactAndLockedSceneDialogsShowTheirTextAndClose()
	{
		assertDialog(DonutGameActivity::sendMSG_toShowMail, activity.getString(R.string.mailmsg));
		assertDialog(DonutGameActivity::sendMSG_toNetQQ, activity.getString(R.string.donutqq));
		assertDialog(DonutGameActivity::sendMSG_toNetWeixing, activity.getString(R.string.donutweixin));
		// The scene number is placed in the message text, here 7.
		assertDialog(() -> DonutGameActivity.sendMSG_CantOpenScene(7), "场景7还没有开放，完成前面的场景再来吧！");
	}

	private void assertOpens(Runnable call, String uri)
	{
		call.run();
		idle();
		// getNextStartedActivity consumes the intent, so each call sees the activity started by
		// its own entry point.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals(uri, intent.getDataString());
	}

	@Test
	public void linksAndRatingOpenTheirPages()
	{
		assertOpens(DonutGameActivity::sendMSG_toNetWeibo, "http://weibo.com/exampleaccount");
		assertOpens(DonutGameActivity::sendMSG_toDonutHome, "http://studio.example");
		// Rating opens this app's own market page.
		assertOpens(DonutGameActivity::sendMSG_showGrade, "market://details?id=com.ixleria.ChildPark");
	}
}
