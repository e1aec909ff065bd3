/*
 * Creates, writes and reads whole UTF-8 text files given a folder path and a file name, and
 * reports failure as false or null instead of throwing IOException.
 */
package com.elvoro.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Text files addressed by folder and name.
 */
public final class FileUtil {
	/**
	 * Creates the folder and the file when they are missing.
	 */
	public static boolean prepareFile(String dir, String name) {
		File folder = new File(dir);
		if (!folder.isDirectory() && !folder.mkdirs())
			return false;
		try {
			File file = new File(folder, name);
			// An existing file counts as success and is left unchanged.
			return file.exists() || file.createNewFile();
		} catch (IOException e) {
			return false;
		}
	}

	public static boolean writeFile(String dir, String name, String text) {
		try {
			// FileOutputStream truncates an existing file, so the text replaces the old content,
			// and the folder must already exist.
			OutputStream out = new FileOutputStream(new File(dir, name));
			try {
				out.write(text.getBytes("UTF-8"));
			} finally {
				out.close();
			}
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The whole file, or null when it can't be read.
	 */
	public static String readFile(String dir, String name) {
		try {
			InputStream in = new FileInputStream(new File(dir, name));
			try {
				// The buffer is sized from the file length when the file is opened. If the file
				// shrinks, the loop stops at end of stream and only the bytes read are decoded.
				byte[] data = new byte[(int) new File(dir, name).length()];
				int read = 0;
				while (read < data.length) {
					int n = in.read(data, read, data.length - read);
					if (n < 0)
						break;
					read += n;
				}
				return new String(data, 0, read, "UTF-8");
			} finally {
				in.close();
			}
		} catch (IOException e) {
			return null;
		}
	}
}
