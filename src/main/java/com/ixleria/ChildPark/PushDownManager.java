/*
 * Handles an app the game promotes. The JSON description is parsed into a DownApp. If the app is
 * installed it is simply launched; otherwise its APK is queued with the system DownloadManager
 * into this app's own Downloads folder. A receiver waits for the completion broadcast that carries
 * this download's id, then unregisters itself and opens the package installer on the saved file.
 */
package com.ixleria.ChildPark;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;

import com.ixleria.nativetools.AndroidToolsForNative;

import java.io.File;

/**
 * 推送的应用：已安装就打开，没装就用系统的 DownloadManager 下载，下载完打开安装界面。
 */
public class PushDownManager
{
	private Context context;

	public PushDownManager(Context context)
	{
		this.context = context;
	}

	/**
	 * @param path 应用的 JSON（appname, apppackage, downurl）
	 */
	public void pushDownAppfromOtherMarket(String path)
	{
		final DownApp app = DownApp.initWithJsonData(path);
		// A null result means the JSON could not be used, so nothing is launched or downloaded.
		if (app == null)
		{
			return;
		}
		if (AndroidToolsForNative.isAppInstalled(app.getPackeage()))
		{
			// For an installed package only its launch intent is started and no download is
			// queued.
			context.startActivity(context.getPackageManager().getLaunchIntentForPackage(app.getPackeage()));
			return;
		}
		// The file is named after the package, so package a.b is saved as a.b.apk, and pushing the
		// same app again targets the same file.
		File apk = new File(context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), app.getPackeage() + ".apk");
		// The path is stored on app because the receiver reaches the file only through app.
		app.setApklocpath(apk.getPath());
		DownloadManager.Request request = new DownloadManager.Request(Uri.parse(app.getDownurl()));
		request.setTitle(app.getName());
		request.setDestinationUri(Uri.fromFile(apk));
		// It is final so the anonymous receiver can compare it with the id in each completion
		// broadcast.
		final long downloadId = ((DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE)).enqueue(request);
		context.registerReceiver(new BroadcastReceiver()
		{
			@Override
			public void onReceive(Context c, Intent intent)
			{
				// ACTION_DOWNLOAD_COMPLETE is sent for every finished download, including those of
				// other pushes, each of which has its own receiver. Other ids, or -1 when the
				// extra is missing, are ignored and this receiver stays registered.
				if (intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1) != downloadId)
				{
					return;
				}
				// Unregistering before the installer starts means each receiver acts on only one
				// matching broadcast.
				context.unregisterReceiver(this);
				//下载完成，打开安装界面
				Intent install = new Intent(Intent.ACTION_VIEW);
				install.setDataAndType(Uri.fromFile(new File(app.getApklocpath())), "application/vnd.android.package-archive");
				// This flag is required whenever context is not an Activity.
				install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(install);
			}
		}, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
	}
}
