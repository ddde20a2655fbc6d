/*
 * Plays sound files and records the child's voice from the microphone. Recording stops by itself
 * after speech followed by silence, or after a time limit, and the recording is then played back.
 * All state is static and each public method is synchronized on the class. Sampling is a loop run
 * by the activity's handler: startRecord posts the first sample, keepdb reschedules itself each
 * interval until it decides to stop, and foceExit breaks the loop by removing pending messages.
 */
package com.ixleria.ChildPark;

import android.app.Activity;
import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import java.io.File;
import java.io.IOException;

/**
 * 声音：播放声音文件，录下孩子的声音，说完后回放录音。
 * The parts meet through DonutGameActivity.myhandler: SAVE_FB samples the level,
 * RECORDEND_AND_PLAIED ends the recording and plays it back, PLAY_VOID_END releases the player.
 */
public class RecordManager
{
	//采样间隔（毫秒）
	static final long SAMPLE_INTERVAL_MS = 100;
	//高于这个分贝算孩子在说话
	static final double SPEAK_DB = 50;
	//说完话后安静这么久就结束录音（毫秒）
	static final long SILENCE_MS = 1500;
	//最长录音时间（毫秒）
	static final long MAX_RECORD_MS = 10000;

	static MediaPlayer player;
	static MediaRecorder recorder;
	static String recordPath;
	private static long recordStart;
	//最后一次听到说话的时间，0 表示还没说话
	private static long lastVoice;

	public static synchronized void play(String path)
	{
		// Any player still held is released first, so a new sound cuts off the previous one
		// instead of overlapping it.
		audioPlayerDidFinishPlaying();
		player = new MediaPlayer();
		player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
		{
			public void onCompletion(MediaPlayer mp)
			{
				DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.PLAY_VOID_END);
			}
		});
		try
		{
			player.setDataSource(path);
			player.prepare();
			player.start();
		}
		catch (IOException e)
		{
			// On failure the unprepared player stays in player until the next play or
			// audioPlayerDidFinishPlaying releases it, and no completion message is sent.
			e.printStackTrace();
		}
	}

	public static synchronized void startRecord()
	{
		// Each recording overwrites the same file in internal storage, so only the latest take is
		// kept.
		recordPath = new File(DonutGameActivity.context.getFilesDir(), "record.3gp").getPath();
		recorder = new MediaRecorder();
		try
		{
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(recordPath);
			recorder.prepare();
			recorder.start();
		}
		catch (Exception e)
		{
			// If setup fails the recorder is released and cleared. keepdb and
			// audioRecorderDidFinishRecording then see null and do nothing, and no sampling loop
			// starts.
			e.printStackTrace();
			recorder.release();
			recorder = null;
			return;
		}
		// Uptime is monotonic, and timing starts only after start() has succeeded.
		recordStart = SystemClock.uptimeMillis();
		// This reset means silence before the child first speaks never ends the recording; only
		// MAX_RECORD_MS does.
		lastVoice = 0;
		DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.SAVE_FB);
	}

	//保存分贝：说过话又安静下来，或者录满最长时间，就结束录音
	public static synchronized void keepdb(Activity activity)
	{
		if (recorder == null)
		{
			return;
		}
		long now = SystemClock.uptimeMillis();
		// getMaxAmplitude returns the peak since the previous call, so each sample covers about
		// one interval, and max(1, …) keeps log10 finite when the peak is 0. For example, a peak
		// of 1000 gives 60 dB and counts as speech, 316 gives about 50 dB and does not, and the
		// 16-bit maximum 32767 gives about 90 dB.
		double db = 20 * Math.log10(Math.max(1, recorder.getMaxAmplitude()));
		if (db > SPEAK_DB)
		{
			lastVoice = now;
		}
		// Example with the defaults: recording starts at 0 ms and speech is last heard at 2300 ms.
		// The first sample at or after 3800 ms has 1500 ms of silence and ends the recording. With
		// no speech at all, it ends at the first sample at or after 10000 ms.
		if (now - recordStart >= MAX_RECORD_MS || (lastVoice > 0 && now - lastVoice >= SILENCE_MS))
		{
			DonutGameActivity.myhandler.sendEmptyMessage(DonutGameActivity.MYhander.RECORDEND_AND_PLAIED);
		}
		else
		{
			// Resending with a delay keeps sampling about every 100 ms; the real spacing also
			// includes the handler's own latency.
			DonutGameActivity.myhandler.sendEmptyMessageDelayed(DonutGameActivity.MYhander.SAVE_FB, SAMPLE_INTERVAL_MS);
		}
	}

	public static synchronized void audioRecorderDidFinishRecording()
	{
		if (recorder == null)
		{
			return;
		}
		// stop finishes the file before recordPath is played.
		recorder.stop();
		recorder.release();
		recorder = null;
		// Playback goes through play, so the recording ends with the same completion message as
		// any other sound.
		play(recordPath);
	}

	public static synchronized void audioPlayerDidFinishPlaying()
	{
		// A second call finds player null and does nothing.
		if (player != null)
		{
			player.release();
			player = null;
		}
	}

	//游戏强制退出：停下录音和播放，丢掉还没处理的消息
	public static synchronized void foceExit()
	{
		// Pending messages are removed first so that none queued before the teardown is handled
		// after it.
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.SAVE_FB);
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.RECORDEND_AND_PLAIED);
		DonutGameActivity.myhandler.removeMessages(DonutGameActivity.MYhander.PLAY_VOID_END);
		if (recorder != null)
		{
			try
			{
				recorder.stop();
			}
			catch (RuntimeException e)
			{
				//刚开始就停止时没有录到数据
				e.printStackTrace();
			}
			// Release runs whether or not stop succeeded, so the recorder is freed either way.
			recorder.release();
			recorder = null;
		}
		audioPlayerDidFinishPlaying();
	}
}
