/*
 * Opens a content stream for a URI string through the ContentResolver.
 */
package com.elvoro.util;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;

public class UriUtils {
	public static InputStream openUriStream(Context context, String photoUri) {
		ContentResolver contentResolver = context.getContentResolver();
		Uri uri = Uri.parse(photoUri);
		InputStream stream = null;
		
		try {
			stream = contentResolver.openInputStream(uri);
		}
		catch (FileNotFoundException e) {
		}
		
		// Returns null when the URI cannot be opened; the caller owns any returned stream and must
		// close it.
		return stream;
	}
}
