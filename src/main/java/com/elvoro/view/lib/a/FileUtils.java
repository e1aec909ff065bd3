/*
 * File helpers built on java.io: they find the app's external cache folder, create and clear
 * folders, copy files, read, write and append UTF-8 text, and list folder entries. Failure comes
 * back as false, null or an empty list rather than an exception. copy and appendText both stream
 * through the private write helper, which always closes the output it is given.
 */
package com.elvoro.view.lib.a;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

import com.elvoro.util.FileUtil;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * File helpers for FileStore: folders, text files, copies and listings.
 */
public final class FileUtils {

	// Whether Context.getExternalCacheDir exists (API 8 and later)
	public static boolean hasCacheDir() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.FROYO;
	}

	// The app's external cache dir, or its usual place on the external storage
	public static File getStorageDir(Context context) {
		// getExternalCacheDir returns null when external storage is unavailable, so the fallback
		// is also used then.
		File dir = hasCacheDir() ? context.getExternalCacheDir() : null;
		if (dir != null)
			return dir;
		// The fallback is <external storage>/Android/data/<package>/cache. It is only named here,
		// not created.
		return new File(Environment.getExternalStorageDirectory(), "Android/data/"
				+ context.getPackageName() + "/cache");
	}

	public static boolean makeDirs(File dir) {
		// true when the folder already exists or all missing folders were made.
		return dir.isDirectory() || dir.mkdirs();
	}

	// Deletes the files in dir; all also deletes its sub-folders with their content
	public static boolean clearFiles(File dir, boolean all) {
		File[] files = dir.listFiles();
		// listFiles returns null when dir is not a folder or can't be read.
		if (files == null)
			return false;
		// One failed delete turns result false but does not stop the loop, so as much as possible
		// is removed.
		boolean result = true;
		for (File file : files) {
			if (!file.isDirectory())
				result &= file.delete();
			else if (all)
				result &= clearFiles(file, true) && file.delete();
		}
		return result;
	}

	public static boolean copy(File from, File to) {
		try {
			InputStream in = new FileInputStream(from);
			try {
				// write closes the output, and the finally block closes the input. If opening to
				// throws, from is still closed and the result is false.
				return write(in, new FileOutputStream(to));
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return false;
		}
	}

	// The whole file, or null when it can't be read
	public static String readText(File file) {
		// A bare file name has a null parent, and new File(null, name) then resolves the name
		// against the working directory.
		return FileUtil.readFile(file.getParent(), file.getName());
	}

	public static boolean writeText(String content, File file) {
		return FileUtil.writeFile(file.getParent(), file.getName(), content);
	}

	public static boolean appendText(String content, File file) {
		try {
			// The true flag makes FileOutputStream append instead of truncating.
			return write(new ByteArrayInputStream(content.getBytes("UTF-8")),
					new FileOutputStream(file, true));
		} catch (IOException e) {
			return false;
		}
	}

	// The names of the entries in dir, empty when it is no folder
	public static ArrayList<String> listFiles(File dir) {
		ArrayList<String> names = new ArrayList<String>();
		String[] list = dir.list();
		if (list != null) {
			for (String name : list)
				names.add(name);
		}
		return names;
	}

	private static boolean write(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			int n;
			// The loop ends when read returns -1 at end of stream.
			while ((n = in.read(buffer)) > 0)
				out.write(buffer, 0, n);
			return true;
		} finally {
			// Only out is closed here: the input stays the caller's to close.
			out.close();
		}
	}
}
