/*
 * Tests the exchange-code dialog against a local ExchangeServer on the port of the configured URL,
 * and the pay flow through Q360Pay's paid flag. Outcomes reach the test as toasts and as lines
 * logged under the game tag.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.widget.EditText;
import android.widget.Toast;

import com.ixleria.plugins.exchangecode.ExchangeCodeDialog;
import com.qihoo360.pay.Q360Pay;

import exchangeserver.ExchangeServer;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class ExchangePayTest extends GameTest
{
	/** Sends the code from the dialog and waits for the toast that answers it. */
	private String exchange(ExchangeCodeDialog dialog, String code) throws InterruptedException
	{
		// The live list of shown toasts is kept so the test can see when a new one arrives.
		List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
		int before = toasts.size();
		((EditText) dialog.findViewById(R.id.exchangecode_input)).setText(code);
		dialog.findViewById(R.id.exchangecode_send).performClick();
		// The request runs on a background thread, so the loop sleeps and drains the main looper
		// up to 500 times, about 5 seconds, until a new toast appears. On timeout the newest older
		// toast is returned and the assertion fails.
		for (int i = 0; i < 500 && toasts.size() == before; i++)
		{
			Thread.sleep(10);
			idle();
		}
		return ShadowToast.getTextOfLatestToast();
	}

	@Test
	public void cdKeyAnswersEachServerStateAndTellsTheGameOnSuccess() throws Exception
	{
		// The port comes from the configured URL, so the dialog's real request reaches this
		// server.
		ExchangeServer server = new ExchangeServer(Uri.parse(activity.getString(R.string.exchangecode_url)).getPort());
		try
		{
			DonutGameActivity.sendMSG_CDKey(1);
			idle();
			ExchangeCodeDialog dialog = activity.dialog_CDKey;
			assertTrue(dialog.isShowing());
			// A first valid code shows success, closes the dialog and tells the game 10086.
			assertEquals(activity.getString(R.string.exchangecode_success), exchange(dialog, "DONUT2017"));
			assertFalse(dialog.isShowing());
			idle();
			assertEquals(Arrays.asList("native360OrderBack 10086"), gameLog());

			DonutGameActivity.sendMSG_CDKey(1);
			idle();
			dialog = activity.dialog_CDKey;
			// The same code a second time answers used. Other codes map to invalid or not-found,
			// and the empty code counts as not found.
			assertEquals(activity.getString(R.string.exchangecode_used), exchange(dialog, "DONUT2017"));
			assertEquals(activity.getString(R.string.exchangecode_invalid), exchange(dialog, "DONUT2016"));
			assertEquals(activity.getString(R.string.exchangecode_notexits), exchange(dialog, "NOSUCHCODE"));
			assertEquals(activity.getString(R.string.exchangecode_notexits), exchange(dialog, ""));
			// Failed exchanges leave the dialog open for another try.
			assertTrue(dialog.isShowing());
			server.stop();
			// With the server stopped the connection fails and NetError is shown, and the game log
			// still holds only the one success.
			assertEquals(activity.getString(R.string.NetError), exchange(dialog, "PARK0001"));
			assertEquals(1, gameLog().size());
		}
		finally
		{
			// Stopping in finally releases the port even when an earlier assertion fails.
			server.stop();
		}
	}

	@Test
	public void paymentTellsTheGameWhatThePayServiceAnswered()
	{
		// Unpaid, the game is told -1; once the flag is set it is told 0.
		DonutGameActivity.sendMSG_OrderGoods_360(2);
		idle();
		Q360Pay.setPaid(true);
		try
		{
			DonutGameActivity.sendMSG_OrderGoods_360(2);
			idle();
		}
		finally
		{
			// The flag is reset in finally so it does not carry into other tests.
			Q360Pay.setPaid(false);
		}
		assertEquals(Arrays.asList("native360OrderBack -1", "native360OrderBack 0"), gameLog());
	}
}
