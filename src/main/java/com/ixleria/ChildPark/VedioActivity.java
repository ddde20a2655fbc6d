/*
 * Builds its only view in code: a VideoView that plays the raw resource vedio. The activity
 * finishes itself whether playback completes or fails.
 */
package com.ixleria.ChildPark;

import android.app.Activity;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.widget.VideoView;

/**
 * 全屏播放视频；播完（或无法播放）就结束，DonutGameActivity 在 onActivityResult 收到请求码 3。
 */
public class VedioActivity extends Activity
{
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		VideoView videoView = new VideoView(this);
		setContentView(videoView);
		videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				finish();
			}
		});
		videoView.setOnErrorListener(new MediaPlayer.OnErrorListener()
		{
			public boolean onError(MediaPlayer mp, int what, int extra)
			{
				finish();
				// Returning true marks the error as handled, so the completion listener is not
				// also called.
				return true;
			}
		});
		// The android.resource URI points to the raw resource by its numeric id inside this
		// package.
		videoView.setVideoURI(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.vedio));
		videoView.start();
	}
}
