package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.UUID;

/**
 * Stand-in for Umeng push (no served version has this API). enable registers this device: it
 * makes the device's token and hands it to the callback on the main thread.
 */
public class PushAgent {
	private static PushAgent instance;
	private final Context context;

	private PushAgent(Context context) {
		this.context = context.getApplicationContext();
	}

	public static synchronized PushAgent getInstance(Context context) {
		if (instance == null) {
			instance = new PushAgent(context);
		}
		return instance;
	}

	public void enable(final IUmengRegisterCallback callback) {
		final String token = UUID.randomUUID().toString().replace("-", "");
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				callback.onRegistered(token);
			}
		});
	}

	public void onAppStart() {
		Log.d("PushAgent", "onAppStart " + context.getPackageName());
	}
}
