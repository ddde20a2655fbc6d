/*
 * Tells whether a package is installed by asking the package manager for its info.
 */
package com.ixleria.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class AppUtils {

	/**
	 * 判断应用是否已经安装
	 */
	public static boolean checkApkExist(Context context, String packageName) {
		try {
			// Flag 0 asks for no extra details; only the NameNotFoundException signals an unknown
			// package.
			context.getPackageManager().getPackageInfo(packageName, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}
}
