/*
 * Serves fixed rows to code under test through content URIs: register installs the provider under
 * an authority with Robolectric, table and row create and fill tables in its private in-memory
 * database, and query maps a URI's path to a table name and its numeric segments to an _id filter.
 * Tables must exist before row or query names them, since nothing creates them on demand. Only
 * query reads the database; insert, update and delete through a resolver change nothing.
 */
package com.elvoro.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;

/**
 * Test helper: a content provider for one authority over an in-memory SQLite database, one table
 * per URI path (number segments select the row by _id), applying projection, selection, sort order
 * and the "limit" query parameter as the platform's providers do.
 */
public class TableProvider extends ContentProvider {
    /**
     * In memory, so every provider starts empty and its data ends with the instance.
     */
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    public static TableProvider register(String authority) {
        return Robolectric.setupContentProvider(TableProvider.class, authority);
    }

    /** A PNG of the given size, as a contact photo blob. */
    public static byte[] png(int size) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the bytes.
        Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    /**
     * Drops every all-digit segment and joins the rest with underscores, so "data/phones" and
     * "data/7/phones" both name table data_phones; a path with only numbers, or none, names table
     * main.
     */
    private static String name(List<String> segments) {
        List<String> words = new ArrayList<String>();
        for (String s : segments) if (!TextUtils.isDigitsOnly(s)) words.add(s);
        return words.isEmpty() ? "main" : TextUtils.join("_", words);
    }

    /** Creates the table of a path such as "data/phones" with column definitions. */
    public TableProvider table(String path, String... columns) {
        // Parsing the path as a URI splits it the way query splits real URIs, so both name the
        // same table; the authority "a" is never read.
        db.execSQL("CREATE TABLE " + name(Uri.parse("content://a/" + path).getPathSegments())
                + " (" + TextUtils.join(", ", columns) + ")");
        return this;
    }

    /** Adds a row of column/value pairs. */
    public TableProvider row(String path, Object... pairs) {
        ContentValues values = new ContentValues();
        // Pairs alternate column name and value, so an odd count fails on the missing value.
        for (int i = 0; i < pairs.length; i += 2) values.putObject((String) pairs[i], pairs[i + 1]);
        db.insert(name(Uri.parse("content://a/" + path).getPathSegments()), null, values);
        return this;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
        // Each numeric segment ANDs an _id test onto the caller's selection, so a URI ending in
        // /phones/3 returns at most row 3.
        for (String s : uri.getPathSegments())
            if (TextUtils.isDigitsOnly(s)) selection = DatabaseUtils.concatenateWhere(selection, "_id = " + s);
        // A "limit" query parameter becomes the SQL LIMIT; without it the value is null and every
        // matching row comes back.
        return db.query(name(uri.getPathSegments()), projection, selection, args, null, null, sortOrder,
                uri.getQueryParameter("limit"));
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
