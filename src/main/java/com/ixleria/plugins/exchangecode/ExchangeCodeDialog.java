/*
 * Builds its form in code, an input box above a send button. Each tap trims the typed code and
 * sends it to the server on a new background thread. Results come back through the callback given
 * at construction. Several taps can run requests at the same time, and their answers arrive in the
 * order they finish.
 */
package com.ixleria.plugins.exchangecode;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.ixleria.ChildPark.R;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;

/**
 * 兑换码对话框：输入兑换码，发给兑换服务器（地址是字符串资源 exchangecode_url）。
 * The server's JSON answer reaches withReceiver on the main thread unchanged; a failed request
 * reaches withError with a message for the user. The dialog stays open; the caller closes it.
 */
public class ExchangeCodeDialog extends Dialog {

	/**
	 * Both methods run on the main thread and receive this dialog, so an implementation can update
	 * or dismiss it directly.
	 */
	public interface ExchangeCodeCallBack {
		void withReceiver(ExchangeCodeDialog dialog, String data);

		void withError(ExchangeCodeDialog dialog, String data);
	}

	private final ExchangeCodeCallBack callBack;

	public ExchangeCodeDialog(Context context, String title, ExchangeCodeCallBack callBack) {
		super(context);
		this.callBack = callBack;
		setTitle(title);

		final EditText input = new EditText(context);
		// The fixed ids let code outside the dialog find the input and the button with
		// findViewById.
		input.setId(R.id.exchangecode_input);
		input.setHint(R.string.exchangecode_hint);
		Button send = new Button(context);
		send.setId(R.id.exchangecode_send);
		send.setText(R.string.exchangecode_send);
		send.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// After trimming, a code made only of spaces is sent as an empty string rather
				// than skipped.
				exchange(input.getText().toString().trim());
			}
		});
		LinearLayout layout = new LinearLayout(context);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(input);
		layout.addView(send);
		setContentView(layout);
	}

	// 在后台线程请求服务器，结果回到主线程
	private void exchange(final String code) {
		// The handler is bound to the main looper, so results posted from the worker thread run on
		// the UI thread.
		final Handler main = new Handler(Looper.getMainLooper());
		final String url = getContext().getString(R.string.exchangecode_url);
		final String error = getContext().getString(R.string.NetError);
		new Thread(new Runnable() {
			public void run() {
				try {
					// The code is URL-encoded as UTF-8, so A B&C is sent as code=A+B%26C.
					HttpURLConnection conn = (HttpURLConnection) new URL(url + "?code=" + URLEncoder.encode(code, "UTF-8")).openConnection();
					// Ten-second connect and read limits turn an unreachable or silent server into
					// an IOException, which reports the NetError text.
					conn.setConnectTimeout(10000);
					conn.setReadTimeout(10000);
					// getInputStream throws an IOException for HTTP statuses of 400 and above, so
					// those answers also reach withError.
					InputStream in = conn.getInputStream();
					// The \A delimiter matches only at the start of input, so next() returns the
					// whole body as one token. An empty body yields an empty string.
					Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
					final String data = scanner.hasNext() ? scanner.next() : "";
					in.close();
					main.post(new Runnable() {
						public void run() {
							callBack.withReceiver(ExchangeCodeDialog.this, data);
						}
					});
				} catch (IOException e) {
					main.post(new Runnable() {
						public void run() {
							callBack.withError(ExchangeCodeDialog.this, error);
						}
					});
				}
			}
		}).start();
	}
}
