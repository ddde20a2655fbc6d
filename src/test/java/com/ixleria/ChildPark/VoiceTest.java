/*
 * Checks voice playback and recording run through RecordManager's static player and recorder
 * fields. It uses Robolectric's media shadows with fake durations and virtual time.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.media.MediaRecorder;

import java.io.File;

import org.junit.Test;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.util.DataSource;

public class VoiceTest extends GameTest
{
	private static void playable(String path)
	{
		// Registers 1000 ms of media with no preparation delay for the path. The shadow player can
		// then start it and complete after 1000 ms of idled time.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
	}

	@Test
	public void playVoicePlaysTheFileAndReleasesThePlayerAtItsEnd()
	{
		playable("/sdcard/voice/hello.mp3");
		DonutGameActivity.playVoice("/sdcard/voice/hello.mp3");
		idle();
		MediaPlayer player = RecordManager.player;
		assertEquals(DataSource.toDataSource("/sdcard/voice/hello.mp3"), shadowOf(player).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
		idleFor(1000);
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		// Completion must release the player and clear the shared field.
		assertNull(RecordManager.player);
	}

	@Test
	public void recordingStopsAtTheMaximumLengthAndIsPlayedBack()
	{
		DonutGameActivity.startRecord();
		idle();
		MediaRecorder recorder = RecordManager.recorder;
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
		assertEquals(new File(activity.getFilesDir(), "record.3gp").getPath(), shadowOf(recorder).getOutputPath());
		// Registered before the limit is reached, because playback of the recording starts at that
		// point.
		playable(RecordManager.recordPath);

		idleFor(RecordManager.MAX_RECORD_MS - 200);
		assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
		// The recorder is still recording 200 ms before MAX_RECORD_MS and released 100 ms after
		// it. The stop and the playback therefore happen at the limit.
		idleFor(300);
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		assertEquals(DataSource.toDataSource(RecordManager.recordPath), shadowOf(RecordManager.player).getDataSource());
		assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(RecordManager.player).getState());
	}

	@Test
	public void foceExitStopsTheRecordingAndNothingMoreIsPosted()
	{
		DonutGameActivity.startRecord();
		idle();
		MediaRecorder recorder = RecordManager.recorder;
		DonutGameActivity.foceExit();
		// No idle comes before this check, so foceExit must release the recorder by itself.
		assertEquals(ShadowMediaRecorder.STATE_RELEASED, shadowOf(recorder).getState());
		assertFalse(DonutGameActivity.myhandler.hasMessages(DonutGameActivity.MYhander.SAVE_FB));
		// Idling for twice the limit shows that no delayed stop or playback sets either field
		// again.
		idleFor(RecordManager.MAX_RECORD_MS * 2);
		assertNull(RecordManager.recorder);
		assertNull(RecordManager.player);
	}
}
