/*
 * Thin wrappers over BitmapFactory for streams, byte arrays and files, plus scaling a bitmap into
 * a drawable and compressing one to a file, with the format picked from the file name.
 */
package com.elvoro.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Decodes, scales, saves and loads the bitmaps of the library. Data that does not decode gives
 * null, and a null bitmap scales to a null drawable.
 */
public final class BitmapUtils {

	public static Bitmap decodeStream(InputStream is) {
		return BitmapFactory.decodeStream(is);
	}

	public static Bitmap decodeBytes(byte[] bytes) {
		// A null array throws NullPointerException at bytes.length before any decoding.
		return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
	}

	/**
	 * The bitmap scaled to width by height, as a drawable.
	 */
	public static Drawable toScaledDrawable(Bitmap bitmap, int width, int height) {
		if (bitmap == null)
			return null;
		// The last argument turns on filtering, which smooths the result when scaling.
		Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
		// The drawable is tied to the system Resources, not to an app Context's.
		return new BitmapDrawable(Resources.getSystem(), scaled);
	}

	/**
	 * Compresses bmp into target at the given quality: PNG for a ".png" name, JPEG otherwise.
	 */
	public static boolean saveBitmap(Bitmap bmp, int quality, File target) {
		// toLowerCase makes "photo.PNG" count as PNG. Any other name, with or without an
		// extension, gives JPEG, and PNG ignores quality.
		Bitmap.CompressFormat format = target.getName().toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try {
			FileOutputStream out = new FileOutputStream(target);
			try {
				return bmp.compress(format, quality, out);
			} finally {
				// The stream is closed on both success and failure, and an IOException from
				// opening or closing returns false.
				out.close();
			}
		} catch (IOException e) {
			return false;
		}
	}

	// The decoded file, or null when it is missing or no image
	public static Bitmap loadBitmap(String path) {
		return BitmapFactory.decodeFile(path);
	}
}
