/*
 * Stateless static helpers that turn resources, streams, delimited strings and lists into other
 * forms and check strings. Splitting helpers take the delimiter as a regular expression and use
 * String.split, which drops trailing empty pieces. Several return null or an empty result for null
 * or empty input instead of throwing, while others expect non-null arguments. The public static
 * fields are shared names for content types and the euc-kr charset.
 */
package com.elvoro.util;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;

public class StringUtils {

	public static String typeString = "string";
	public static String typeJson = "json";

	public static String charsetEucKr = "euc-kr";

	public static String getResourceString(Context context, int stringId) {
		// A null result from the resource lookup is turned into "" so callers can use the string
		// directly.
		String xRet = context.getResources().getString(stringId);

		if (xRet == null) {
			xRet = "";
		}

		return xRet;
	}

	/**
	 * Reads the whole stream as text and always closes it, even when reading fails. A null or
	 * empty charset uses the platform default; any other names the charset, e.g. "euc-kr". Any
	 * failure returns whatever default result is still set, which is "" on error.
	 */
	public static String readStream(InputStream iStream, String charSet) {
		String xRet = "";
		StringBuilder xBuilder = new StringBuilder();

		BufferedReader xBuffer = null;

		try {
			if (charSet == null || charSet.length() == 0) {
				xBuffer = new BufferedReader(new InputStreamReader(iStream));
			} else {
				xBuffer = new BufferedReader(new InputStreamReader(iStream,
						charSet));
			}

			String line = null;

			while ((line = xBuffer.readLine()) != null) {
				// readLine strips each line ending, so every line gets "\n" back and the last one
				// is trimmed below; e.g. "a\r\nb\n" becomes "a\nb".
				xBuilder.append(line + "\n");
			}
			if (xBuilder.length() > 0)
				xRet = xBuilder.substring(0, xBuilder.length() - 1);
		} catch (Exception e) {
		} finally {
			try {
				iStream.close();
			} catch (IOException e) {

			}
		}

		return xRet;
	}

	/**
	 * Returns the text after the last dot.
	 */
	public static String lastDotSegment(String xSegment) {
		String xReturn = "";
		// The dot is escaped because split takes a regex; e.g. "com.example.app" gives "app", and
		// "a.b." gives "b" since trailing empty pieces are dropped.
		String[] xValues = xSegment.split("\\.");

		String xTail = xValues[xValues.length - 1];

		xReturn = xTail.replace(".", "");

		return xReturn;
	}

	/**
	 * Returns the text after the last slash.
	 */
	public static String lastPathSegment(String xSegment) {
		String xReturn = "";
		// E.g. "dir/sub/file.txt" gives "file.txt"; a string with no slash is returned whole.
		String[] xValues = xSegment.split("/");

		String xTail = xValues[xValues.length - 1];

		xReturn = xTail.replace("/", "");

		return xReturn;
	}

	/**
	 * Returns the text between the first start marker and the first end
	 * marker, or null if either is missing.
	 */
	public static String substringBetween(String xSegment, String xStart,
			String xEnd) {
		String xReturn = null;

		try {
			// Both markers are searched from the start independently; if the end marker comes
			// before the text after the start marker, substring throws and the catch leaves null;
			// e.g. "[x]" with "[" and "]" gives "x".
			int start = xSegment.indexOf(xStart);
			int end = xSegment.indexOf(xEnd);

			if (start >= 0 && end >= 0)
				xReturn = xSegment.substring(start + xStart.length(), end);
		} catch (Exception e) {

		}

		return xReturn;
	}

	/**
	 * Splits the string by the given pattern; returns null for null input.
	 */
	public static ArrayList<String> splitToList(String xSegment, String xDelim) {
		ArrayList<String> xList = null;

		if (xSegment != null) {
			xList = new ArrayList<String>();

			String[] tokenizer = xSegment.split(xDelim);

			// An empty input splits to one empty piece, which is treated as no tokens, so "" gives
			// an empty list; inner empties stay, e.g. "a,,b" gives a, "", b.
			if (tokenizer.length > 0
					&& !(tokenizer.length == 1 && tokenizer[0].length() == 0)) {
				for (int i = 0; i < tokenizer.length; i++)
					xList.add(tokenizer[i]);
			}
		}

		return xList;
	}

	public static ArrayList<String> splitTrimmed(String xSegment, String xDelim) {
		ArrayList<String> xList = null;

		if (xSegment != null) {
			xList = new ArrayList<String>();

			String[] tokenizer = xSegment.split(xDelim);

			if (tokenizer.length > 0
					&& !(tokenizer.length == 1 && tokenizer[0].length() == 0)) {
				// Same rules as splitToList, but each token is trimmed, so "a, b" split on ","
				// gives a and b.
				for (int i = 0; i < tokenizer.length; i++)
					xList.add(tokenizer[i].trim());
			}
		}

		return xList;
	}

	public static ArrayList<String> extractColumn(
			ArrayList<HashMap<String, String>> xValues, String xHashKey) {
		ArrayList<String> xList = new ArrayList<String>();

		for (int i = 0; i < xValues.size(); i++) {
			HashMap<String, String> aValue = xValues.get(i);

			// A map without the key adds null; the list is then made distinct and sorted.
			xList.add(aValue.get(xHashKey));
		}

		xList = distinctSorted(xList);

		return xList;
	}

	public static ArrayList<String> distinctSorted(ArrayList<String> xContainer) {
		// The HashSet drops duplicates and the sort uses natural String order, which is
		// case-sensitive, so "B" comes before "a".
		HashSet<String> xSet = new HashSet<String>(xContainer);

		ArrayList<String> xList = new ArrayList<String>(xSet);

		Collections.sort(xList);

		return xList;
	}

	public static String[] toArray(ArrayList<String> xValues) {
		String[] xArray = null;

		// A null or empty list gives null, not an empty array.
		if (xValues != null && xValues.size() != 0) {
			Object[] xObjArray = xValues.toArray();

			xArray = Arrays.asList(xObjArray).toArray(
					new String[xObjArray.length]);
		}

		return xArray;
	}

	public static ArrayList<String> toList(String[] xValues) {
		ArrayList<String> xList = new ArrayList<String>();

		for (int i = 0; i < xValues.length; i++)
			xList.add(xValues[i]);

		return xList;
	}

	/**
	 * Counts how often the separator pattern splits the string.
	 */
	public static int countTokens(String xValue, String xSeperator) {
		int xReturnValue = 0;

		if (xValue != null && xValue.length() != 0) {
			// The space keeps a trailing separator from being dropped by split; e.g. "a,b,"
			// becomes "a,b, " and splits into three pieces, giving 2.
			String[] xTokens = (xValue + " ").split(xSeperator);

			if (xTokens.length > 0)
				xReturnValue = (xTokens.length - 1);
		}

		return xReturnValue;
	}

	public static String md5(String in) {
		MessageDigest digest;
		StringBuffer hexString = new StringBuffer();
		try {
			digest = MessageDigest.getInstance("MD5");
			digest.reset();
			// getBytes uses the platform default charset, so non-ASCII input hashes as that
			// encoding.
			digest.update(in.getBytes());
			byte[] hash = digest.digest();

			for (int i = 0; i < hash.length; i++) {
				// Each byte is written as two hex digits, high nibble then low, so leading zeros
				// are kept and the result is 32 lowercase characters; it stays "" if MD5 is
				// unavailable.
				hexString.append(Integer.toString((hash[i] & 0xf0) >> 4, 16));
				hexString.append(Integer.toString(hash[i] & 0x0f, 16));
			}
		} catch (NoSuchAlgorithmException e) {

			e.printStackTrace();
		}

		return hexString.toString();
	}

	public static String concatenate(ArrayList<String> xValues) {
		String xOutput = "";

		for (int i = 0; i < xValues.size(); i++) {
			String lData = xValues.get(i);

			// Pieces are joined with no separator, and a null element is appended as the text
			// "null".
			xOutput += lData;
		}

		return xOutput;
	}

	public static boolean isNotEmpty(String xValue) {
		boolean result = false;

		if (xValue != null && xValue.length() != 0)
			result = true;

		return result;
	}

}
