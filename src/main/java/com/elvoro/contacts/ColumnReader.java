/*
 * Contact readers share one constructor here, which takes the resolver from the context once, and
 * a helper that reads one string column of the cursor's current row through DatabaseUtil.
 */
package com.elvoro.contacts;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import com.elvoro.util.DatabaseUtil;

import java.io.Serializable;

/**
 * Base of the contact readers: holds the context and its resolver, and reads a field of the
 * current row by the first column a projection names.
 */
public class ColumnReader implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * context and resolver are transient, so an instance restored by deserialization has both
     * null.
     */
    protected transient Context context;

    protected transient ContentResolver resolver;

    public ColumnReader(Context context) {
        this.context = context;
        this.resolver = context.getContentResolver();
    }

    /**
     * The value of the column projection[0] in the current row, "" when the cursor lacks it.
     */
    public String getFieldName(String[] projection, Cursor cursor) {
        // Only projection[0] is read, and an empty array throws ArrayIndexOutOfBoundsException.
        return DatabaseUtil.getString(cursor, projection[0]);
    }
}
