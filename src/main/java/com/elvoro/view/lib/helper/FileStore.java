/*
 * Maps file names to files under a base directory held in the path field, and hands the disk work
 * to FileUtils and BitmapUtils. Only resolve, createDir and createInternalDir set that base.
 * fileFor, hasFile, getFilePath and the methods built on fileFor append their name to whichever
 * base was stored last. Calls on one instance therefore depend on order, and one of those three
 * setters has to run first.
 */
package com.elvoro.view.lib.helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import com.elvoro.util.BitmapUtils;
import com.elvoro.view.lib.a.FileUtils;

import java.io.File;
import java.util.ArrayList;

public class FileStore {
	private Context context;
	/**
	 * Shared base directory; null until resolve, createDir or createInternalDir assigns it.
	 */
	private String path;

	public FileStore(Context currContext) {
		this.context = currContext;
	}

	/**
	 * Uses FileUtils' storage dir when external storage is mounted or FileUtils reports no cache
	 * dir, else the context cache dir, then appends filePath unless it is null or empty. The
	 * joined result stays in path, so deleteFile("x") followed by fileFor("y") points at
	 * <dir>/x/y.
	 */
	private File resolve(String filePath) {
		File file;
		// Determine whether using an internal or external path
		if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !FileUtils.hasCacheDir()) {
			path = FileUtils.getStorageDir(this.context).getPath();
		} else {
			path = this.context.getCacheDir().getPath();
		}

		// Set the target to save the file
		if (filePath != null && filePath.length() != 0) {
			path += File.separator + filePath;

			file = new File(path);
		} else {
			file = new File(path);
		}

		return file;
	}

	public File getRootDir() {
		return new File(path);
	}

	public boolean deleteFile(String fileName) {
		File target = resolve(fileName);
		return target.delete();
	}

	// Save the content of an image
	public boolean saveBitmap(String filePath, Bitmap bmp, int quality) {
		File target = this.fileFor(filePath);
		return BitmapUtils.saveBitmap(bmp, quality, target);
	}

	/**
	 * Create a directory from a parent and a child path.
	 *
	 * @param parentPath parent directory path
	 * @param childPath sub-directory path
	 */
	public boolean createDir(String parentPath, String childPath) {
		// Resets path to the external storage root when mounted, else to the app files dir, then
		// appends whichever names are non-empty: ("a", "b") gives <root>/a/b, ("", "b") gives
		// <root>/b, and both empty leave <root>.
		if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
			// SD card
			path = Environment.getExternalStorageDirectory().getPath();
		} else {
			// System's own path
			path = this.context.getFilesDir().getPath();
		}

		if (parentPath != null && parentPath.length() != 0) {
			if (childPath != null && childPath.length() != 0) {
				path += File.separator + parentPath + File.separator + childPath;
			} else {
				path += File.separator + parentPath;
			}
		} else {
			if (childPath != null && childPath.length() != 0) {
				path += File.separator + childPath;
			}
		}

		File dir = new File(path);
		return FileUtils.makeDirs(dir);
	}

	// Clear all files and directories
	public boolean clearFiles(boolean clearAll, String filePath) {
		// Reports false without touching disk while no base is stored.
		if (path != null) {
			File target = this.fileFor(filePath);
			if (target != null) {
				return FileUtils.clearFiles(target, clearAll);
			}
		}

		return false;
	}

	// Create a local directory
	public boolean createInternalDir(String dirPath) {
		// A null dirPath makes the files dir itself the base; path keeps the new value whether or
		// not makeDirs succeeds.
		if (dirPath == null) {
			path = this.context.getFilesDir().getPath();
		} else {
			path = this.context.getFilesDir().getPath() + File.separator
					+ dirPath;
		}

		return FileUtils.makeDirs(new File(path));
	}

	// Copy files to path
	public boolean copyFile(String fromFile, String toFile) {
		// Both names resolve against the same stored base.
		return FileUtils.copy(this.fileFor(fromFile), this.fileFor(toFile));
	}

	// Read text file
	public String readText(String fileName) {
		File file = this.fileFor(fileName);
		return FileUtils.readText(file);
	}

	// Write to file
	public boolean writeText(String fileName, String content) {
		boolean result = false;

		File file = this.fileFor(fileName);
		if (file != null || clearFiles(false, fileName)) {
			result = FileUtils.writeText(content, file);
		}

		return result;
	}

	// Retrieve all files and directories
	public ArrayList<String> listFiles(String fileName) {
		File file = this.fileFor(fileName);
		return FileUtils.listFiles(file);
	}

	// Append to file
	public boolean appendText(String fileName, String content) {
		boolean result = false;

		File file = this.fileFor(fileName);
		if (file != null || clearFiles(false, fileName)) {
			result = FileUtils.appendText(content, file);
		}

		return result;
	}

	public File fileFor(String filePath) {
		return new File(path + File.separator + filePath);
	}

	public boolean hasFile(String filePath) {
		File file = new File(path + File.separator + filePath);
		return file.exists();
	}

	public String getFilePath(String filePath) {
		File file = new File(path + File.separator + filePath);
		return file.getPath();
	}

	public Bitmap loadBitmap(String filePath) {
		File file = this.fileFor(filePath);
		return BitmapUtils.loadBitmap(file.getPath());
	}

}
