/*
 * Covers the two photo paths between the game and the gallery. Picking: the game opens the image
 * picker, and the test answers with a picture it put in Robolectric's media store. The game must
 * scale it to 1024x1024, save it in DonutABC under a fixed name with the picked format's
 * extension, and pass that path to the game. Saving: a file named by the game is copied byte for
 * byte into DonutABC and given to the media scanner.
 */
package com.ixleria.ChildPark;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaScannerConnection;

public class PhotosTest extends GameTest
{
	/**
	 * This is the same folder AlbumUtils writes to, built from the same external storage root.
	 */
	private final File donutABC = new File(Environment.getExternalStorageDirectory(), "DonutABC");

	/** A picture put in the phone's media store (Robolectric's), as the picker would answer it. */
	private Intent picked(String name, Bitmap.CompressFormat format) throws Exception
	{
		ContentValues values = new ContentValues();
		values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
		// insert returns a content URI like the one a picker returns, which the activity resolves
		// back to a file path.
		Uri uri = activity.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
		OutputStream out = activity.getContentResolver().openOutputStream(uri);
		// The picture is only 60x40, so a 1024x1024 result shows the game scales it rather than
		// copying it. Quality 90 affects only the JPEG.
		Bitmap.createBitmap(60, 40, Bitmap.Config.ARGB_8888).compress(format, 90, out);
		out.close();
		return new Intent().setData(uri);
	}

	/** The game asks for the album; the image picker is started for request code 2. */
	private Intent openAlbum()
	{
		DonutGameActivity.sendMSG_openAlbum();
		idle();
		ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(2, pick.requestCode);
		assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
		assertEquals("vnd.android.cursor.dir/image", pick.intent.getType());
		return pick.intent;
	}

	@Test
	public void pickedPhotoIsScaledSavedInDonutABCAndHandedToTheGame() throws Exception
	{
		// Removes the folder if it is empty so the game must create it; delete returns false for a
		// folder that still holds files.
		donutABC.delete();
		shadowOf(activity).receiveResult(openAlbum(), Activity.RESULT_OK, picked("a.png", Bitmap.CompressFormat.PNG));
		shadowOf(activity).receiveResult(openAlbum(), Activity.RESULT_OK, picked("b.jpg", Bitmap.CompressFormat.JPEG));
		// Both picks use the same base name and differ only in extension: png for the PNG pick,
		// jpg for the JPEG one.
		String png = donutABC.getPath() + "/temperalbumrobote.png";
		String jpg = donutABC.getPath() + "/temperalbumrobote.jpg";
		assertEquals(Arrays.asList("nativedoOpenAlbumResult " + png, "nativedoOpenAlbumResult " + jpg), gameLog());
		assertEquals("png 1024x1024", pictureAt(png));
		assertEquals("jpeg 1024x1024", pictureAt(jpg));
	}

	private static String pictureAt(String path) throws Exception
	{
		byte[] bytes = Files.readAllBytes(new File(path).toPath());
		// The format is told by its signature bytes: PNG files start with 0x89 followed by P N G,
		// and JPEG files start with 0xFF 0xD8.
		String format = bytes[1] == 'P' && bytes[2] == 'N' ? "png" : bytes[0] == (byte) 0xFF && bytes[1] == (byte) 0xD8 ? "jpeg" : "?";
		BitmapFactory.Options options = new BitmapFactory.Options();
		// inJustDecodeBounds reads only the size into outWidth and outHeight, without decoding
		// pixels.
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		return format + " " + options.outWidth + "x" + options.outHeight;
	}

	@Test
	public void cancelledPickTellsTheGameNothing() throws Exception
	{
		shadowOf(activity).receiveResult(openAlbum(), Activity.RESULT_CANCELED, null);
		// A cancelled pick must not reach the game at all.
		assertEquals(Collections.emptyList(), gameLog());
	}

	@Test
	public void gamePictureIsCopiedToDonutABCAndScannedIntoTheGallery() throws Exception
	{
		File picture = new File(activity.getFilesDir(), "drawing.png");
		// Four arbitrary bytes, not a real image, so the copy is compared byte for byte rather
		// than decoded.
		Files.write(picture.toPath(), new byte[] { 1, 2, 3, 4 });
		DonutGameActivity.sendMSG_UpdateMediaImages(picture.getPath());
		idle();
		File copy = new File(donutABC, "drawing.png");
		assertArrayEquals(new byte[] { 1, 2, 3, 4 }, Files.readAllBytes(copy.toPath()));
		// It is the copy, not the original in internal storage, that must be scanned.
		assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(copy.getPath()));
	}
}
