package com.elvoro.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Bitmaps saved to and loaded from files.
 */
public final class BitmapUtils {

	/**
	 * Compresses bmp into target at the given quality: PNG for a ".png" name, JPEG otherwise.
	 */
	public static boolean saveBitmap(Bitmap bmp, int quality, File target) {
		Bitmap.CompressFormat format = target.getName().toLowerCase().endsWith(".png")
				? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
		try {
			FileOutputStream out = new FileOutputStream(target);
			try {
				return bmp.compress(format, quality, out);
			} finally {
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
