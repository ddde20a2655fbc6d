/*
 * Drives the user-center dialog through the game's message entry point. It checks that the dialog
 * shows the QR views, fills the screen in landscape, and comes back as the same dialog instance
 * after being closed.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.ixleria.plugin.user.KLUserDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class UserCenterTest extends GameTest
{
	@Test
	public void userCenterShowsQrCodesFullScreenAndReopensTheSameDialog()
	{
		DonutGameActivity.sendMSG_openUsercenter();
		idle();
		KLUserDialog dialog = (KLUserDialog) ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		ViewGroup center = (ViewGroup) dialog.findViewById(com.ixleria.plugin.user.R.id.klc_relative_center);
		assertNotNull(center.findViewById(com.ixleria.plugin.user.R.id.uc_donut_qr_4));

		DisplayMetrics dm = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
		WindowManager.LayoutParams size = dialog.getWindow().getAttributes();
		// Width gets the longer display side and height the shorter one, whatever the display
		// reports. For example, 480x800 metrics must give an 800x480 window.
		assertEquals(Math.max(dm.widthPixels, dm.heightPixels), size.width);
		assertEquals(Math.min(dm.widthPixels, dm.heightPixels), size.height);

		dialog.findViewById(com.ixleria.plugin.user.R.id.button_back).performClick();
		assertFalse(dialog.isShowing());
		DonutGameActivity.sendMSG_openUsercenter();
		idle();
		// Reopening must reuse the hidden dialog rather than build a new one.
		assertSame(dialog, ShadowDialog.getLatestDialog());
		assertTrue(dialog.isShowing());
	}
}
