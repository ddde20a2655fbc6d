/*
 * Two picture helpers: one turns a content URI into a file path by querying the media store, and
 * the other resizes a bitmap.
 */
package com.ixleria.robert.utils;

import android.app.Activity;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

public class CommonUtils {

	/**
	 * 取得相册里选中图片的文件路径（MediaStore 的 DATA 列）
	 */
	public static String getAbsoluteImagePath(Activity activity, Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		// Only the DATA column is requested, and the first row is read, so for a single-image URI
		// that image's path is returned.
		Cursor cursor = activity.getContentResolver().query(uri, proj, null, null, null);
		try {
			cursor.moveToFirst();
			return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
		} finally {
			// finally closes the cursor both on return and when getColumnIndexOrThrow throws.
			cursor.close();
		}
	}

	/**
	 * 把图片缩放到指定的宽和高
	 */
	public static Bitmap ScaleImage(Bitmap bitmap, int width, int height) {
		// Scales to exactly width by height without keeping the aspect ratio; true turns on
		// filtering for smoother results.
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
}
