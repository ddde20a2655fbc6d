/*
 * Tells whether the phone has a connected network, judged by the connectivity service's active
 * network.
 */
package com.ixleria.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkIsConnect {

	/**
	 * 判断手机是否有已连接的网络
	 */
	public static boolean theNetIsOK(Context context) {
		ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm.getActiveNetworkInfo();
		// No active network gives null, which counts as offline, and a network that is still
		// connecting also counts as offline.
		return info != null && info.isConnected();
	}
}
