/*
 * Copies a picture the game saved into a DonutABC folder on external storage, then asks the media
 * scanner to index the copy so it shows in the gallery. One instance is shared by the whole
 * process. It is created on the first request and keeps the application context rather than the
 * caller's.
 */
package com.ixleria.ChildPark;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 把游戏保存的图片放进手机相册。
 */
public class AlbumUtils
{
	private static AlbumUtils instance;
	private Context context;

	private AlbumUtils(Context context)
	{
		this.context = context.getApplicationContext();
	}

	public static AlbumUtils shareAlbumUtils(Context context)
	{
		// Once the instance exists, later calls ignore their context argument.
		if (instance == null)
		{
			instance = new AlbumUtils(context);
		}
		return instance;
	}

	//把图片复制到 DonutABC 文件夹（没有就创建），再让媒体扫描器把它加入相册
	public void installImagetoAlbum(String path)
	{
		File dir = new File(Environment.getExternalStorageDirectory(), "DonutABC");
		// mkdirs also returns false when the folder already exists, so its result is not checked.
		// If the folder really cannot be made, opening the output below throws an IOException.
		dir.mkdirs();
		// The copy keeps the source file's name, so saving a picture with the same name again
		// overwrites the earlier copy.
		File dest = new File(dir, new File(path).getName());
		try
		{
			InputStream in = new FileInputStream(path);
			OutputStream out = new FileOutputStream(dest);
			byte[] buffer = new byte[8192];
			int n;
			// Copies in 8 KB chunks until read reports end of stream with -1.
			while ((n = in.read(buffer)) > 0)
			{
				out.write(buffer, 0, n);
			}
			in.close();
			out.close();
		}
		catch (IOException e)
		{
			e.printStackTrace();
			// After a failed copy no scan is requested.
			return;
		}
		// With null MIME types the scanner takes the type from the file extension, and with a null
		// callback completion is not reported back.
		MediaScannerConnection.scanFile(context, new String[] { dest.getPath() }, null, null);
	}
}
