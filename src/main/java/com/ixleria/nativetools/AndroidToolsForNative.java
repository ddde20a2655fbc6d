/*
 * Keeps one static Context and uses it to check whether a package is installed; the other methods
 * are native entry points implemented outside Java. setContext must run before isAppInstalled,
 * which reads that shared field.
 */
package com.ixleria.nativetools;

import android.content.Context;

import com.ixleria.utils.AppUtils;

public class AndroidToolsForNative {

	/** 上下文 */
	private static Context context;

	/**
	 * Replaces the shared context for every caller.
	 */
	public static void setContext(Context _context) {
		context = _context;
	}

	/**
	 * 判断应用是否已经安装
	 * 
	 * @param packagename
	 *            应用程序包名
	 * @return boolean
	 */
	public static boolean isAppInstalled(String packagename) {
		// Null or empty names return false without using the context, so they work even before
		// setContext.
		if (packagename == null || packagename.length() <= 0)
			return false;
		return AppUtils.checkApkExist(context, packagename);
	}

	/**
	 * 播放视频结束回调
	 */
	public static native void nativePlayMovieEnd();

	/**
	 * 打开相册结果回调
	 */
	public static native void nativedoOpenAlbumResult(String cbUrl);

	/**
	 * 关闭APP
	 */
	public static native void nativeCloseApp();

	/**
	 * 取消关闭app
	 */
	public static native void nativeCancleCloseApp();

	/**
	 * 360订单回调
	 */
	public static native void native360OrderBack(int state);
}
