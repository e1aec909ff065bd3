/*
 * Answers questions about device contacts that are keyed by a phone number, using the Android
 * contacts provider. Most lookups start from getContactIds, or from a twin query on the phone
 * table that compares the stored number and the argument with their dashes removed. They then
 * follow the resulting contact ids into the data or groups tables. Photo lookup tries each
 * contact's own photo stream first, and only then reads thumbnail bytes from the data rows named
 * by photo ids. Every member is static except logRowsByMimeType, and no state is kept between
 * calls.
 */
package com.elvoro.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import com.elvoro.util.BitmapUtils;
import com.elvoro.util.DatabaseUtil;
import com.elvoro.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;

public class ContactLookup {

    /**
     * isContactInGroup, getNotes and logRowsByMimeType read DATA_URI through these fields, and
     * hasGroupTitle reads GROUPS_URI. loadContactPhoto and loadDataPhoto use the ContactsContract
     * constants directly instead.
     */
    public static Uri CONTACTS_URI = ContactsContract.Contacts.CONTENT_URI;
    public static Uri RAW_CONTACTS_URI = ContactsContract.RawContacts.CONTENT_URI;
    public static Uri DATA_URI = ContactsContract.Data.CONTENT_URI;
    public static Uri GROUPS_URI = ContactsContract.Groups.CONTENT_URI;

    // MIME types of rows in the data table.
    public static String MIME_NICKNAME = "vnd.android.cursor.item/nickname"; // nickname
    public static String MIME_WEBSITE = "vnd.android.cursor.item/website"; // url
    public static String MIME_POSTAL_ADDRESS = "vnd.android.cursor.item/postal-address_v2"; // postal address
    public static String MIME_PHOTO = "vnd.android.cursor.item/photo"; // photo
    public static String MIME_EVENT = "vnd.android.cursor.item/contact_event"; // event
    /**
     * getNotes selects data rows of this type and returns their data1 text.
     */
    public static String MIME_NOTE = "vnd.android.cursor.item/note"; // note
    public static String MIME_PHONE = "vnd.android.cursor.item/phone_v2"; // phone
    public static String MIME_IM = "vnd.android.cursor.item/im"; // IM
    /**
     * isContactInGroup filters data rows by this type. In such rows data1 holds the _id of a
     * groups-table row, which is why those values are later matched against the groups table.
     */
    public static String MIME_GROUP_MEMBERSHIP = "vnd.android.cursor.item/group_membership"; // group membership
    public static String MIME_ORGANIZATION = "vnd.android.cursor.item/organization"; // organization
    public static String MIME_EMAIL = "vnd.android.cursor.item/email_v2"; // email
    public static String MIME_NAME = "vnd.android.cursor.item/name"; // name
    public static String MIME_MISC = "vnd.com.google.cursor.item/contact_misc"; // misc

    public static String GOOGLE_ACCOUNT_TYPE = "com.google";

    public static String MIME_SEC_PHONE = "vnd.sec.contact.phone";

    public static String DEFAULT_MODE = "3";

    public static String FLAG_ONE = "1";

    public static String FLAG_ZERO = "0";

    public static String FLAG_ENABLED = "1";

    /**
     * Holds phone data rows only, one row per stored number, so a contact with several numbers
     * appears once per number. getContactIds, getDisplayNames and getPhotoIds all query it.
     */
    public static Uri PHONE_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    /**
     * The provider returns no stream when the contact has no photo, and then null is returned. A
     * decoded photo is scaled to 256 by 256, and the stream is closed afterwards; a failed close
     * is ignored.
     */
    private static Drawable loadContactPhoto(Context context, long contactId) {
        ContentResolver cr = context.getContentResolver();
        Uri targetUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        InputStream photoIs = ContactsContract.Contacts.openContactPhotoInputStream(cr, targetUri);
        Drawable photo = null;
        if (photoIs != null) {
            photo = BitmapUtils.toScaledDrawable(BitmapUtils.decodeStream(photoIs), 256, 256);
            try { photoIs.close(); } catch (IOException e) { }
        }
        return photo;
    }

    /**
     * Checks whether a contact with the given phone number belongs, within the given
     * account type, to a group with the given title.
     */
    public static boolean isContactInGroup(Context context, String phoneNumber, String accountTypeContraint, String groupTitleNeeded) {
        // Group ids are gathered from every contact that matches the number, so membership of any
        // one of those contacts counts.
        ArrayList<String> groupIds = new ArrayList<String>();
        ArrayList<String> contactIds = getContactIds(context, phoneNumber);
        String data1 = "data1";
        String[] projection = new String[]{data1};
        // The account type is bound as well, so a group with the same title under another account
        // type does not count.
        String selection = "contact_id = ? and mimetype = ? and account_type = ? ";
        String[] selectionArgs = null;
        for (int i = 0; i < contactIds.size(); i++) {
            selectionArgs = new String[]{
                    contactIds.get(i),
                    MIME_GROUP_MEMBERSHIP, accountTypeContraint
            };
            Cursor cursor = DatabaseUtil.query(context, DATA_URI, projection, selection, selectionArgs, null);
            ArrayList<HashMap<String, String>> maps = DatabaseUtil.cursorToMaps(projection, cursor);
            ArrayList<String> temp = new ArrayList<String>();
            for (int j = 0; j < maps.size(); j++) {
                // Rows whose data1 is null or empty are skipped, so no blank id reaches the groups
                // query.
                if (maps.get(j).get(data1) != null) {
                    if (maps.get(j).get(data1).length() != 0) {
                        temp.add(maps.get(j).get(data1));
                    }
                }
            }
            for (int k = 0; k < temp.size(); k++) {
                groupIds.add(temp.get(k));
            }
        }
        // With no matching contact or no membership rows, the id list is empty, the loop in
        // hasGroupTitle never runs, and the result is false.
        return hasGroupTitle(context, StringUtils.distinctSorted(groupIds), groupTitleNeeded);
    }

    /**
     * Runs one groups query per id, binding both _id and the title, and stops at the first id
     * whose row has the wanted title under SQL equality. For ids [4, 9] where only group 9 carries
     * the title, the first count is 0, the second is 1, and true is returned.
     */
    private static boolean hasGroupTitle(Context context, ArrayList<String> groupIdsAssignedToContact, String groupTitleNeeded) {
        boolean hasGroupTitle = false;
        String title = "title";
        String[] projection = new String[]{title};
        String selection = "_id = ? and title = ? ";
        for (int i = 0; i < groupIdsAssignedToContact.size(); i++) {
            String[] selectionArgs = new String[]{
                    groupIdsAssignedToContact.get(i),
                    groupTitleNeeded
            };
            Cursor cursor = DatabaseUtil.query(context, GROUPS_URI, projection, selection, selectionArgs, null);
            // Only the row count matters, so the cursor is closed before the count is checked.
            int count = cursor.getCount();
            cursor.close();
            if (count > 0) {
                hasGroupTitle = true;
                break;
            }
        }
        return hasGroupTitle;
    }

    /**
     * Returns null when the row is missing, the read throws, or the column is null. Decoded bytes
     * are scaled to 256 by 256, the same as in loadContactPhoto.
     */
    private static Drawable loadDataPhoto(Context context, long dataId) {
        // Reads the thumbnail BLOB from the data15 column of the given Data row.
        String DATA_15 = "data15";
        ContentResolver cr = context.getContentResolver();
        Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, dataId);
        String[] projection = new String[]{DATA_15};
        Cursor cursor = cr.query(uri, projection, null, null, null);
        Drawable photo = null;
        byte[] imageBytes = null;
        try {
            if (cursor.moveToFirst()) {
                // The row exists; read the thumbnail bytes.
                imageBytes = cursor.getBlob(0);
            }
        } catch (Exception e) {
            // Unreadable row: no photo.
        } finally {
            // Closing in finally releases the cursor on every path, including after an exception.
            cursor.close();
        }
        if (imageBytes != null) {
            photo = BitmapUtils.toScaledDrawable(BitmapUtils.decodeBytes(imageBytes), 256, 256);
        }
        return photo;
    }

    /**
     * Returns the contact ids whose phone number matches, ignoring dashes.
     */
    public static ArrayList<String> getContactIds(Context context, String phoneNumber) {
        String contact_id = "contact_id";
        String[] columns = new String[]{contact_id};
        String data1 = "data1";
        // SQL REPLACE drops the dashes from each stored data1 and the Java replace drops them from
        // the argument. So "555-0100" matches a stored "5550100", but spaces and parentheses are
        // kept on both sides. A null number throws at the replace call.
        String selection = "REPLACE(" + data1 + ", \"-\", \"\") = ?";
        phoneNumber = phoneNumber.replace("-", "");
        String[] selectionArgs = new String[]{phoneNumber};
        Cursor cursor = DatabaseUtil.query(context, PHONE_URI, columns, selection, selectionArgs, null);
        ArrayList<HashMap<String, String>> maps = DatabaseUtil.cursorToMaps(columns, cursor);
        return StringUtils.extractColumn(maps, contact_id);
    }

    /**
     * Uses the same per-contact loop as isContactInGroup, but with the note type. Empty notes are
     * dropped, and the collected texts are passed through StringUtils.distinctSorted.
     */
    public static ArrayList<String> getNotes(Context context, String phoneNumber) {
        ArrayList<String> notes = new ArrayList<String>();
        ArrayList<String> contactIds = getContactIds(context, phoneNumber);
        String data1 = "data1";
        String[] projection = new String[]{data1};
        String selection = "contact_id = ? and mimetype = ?";
        String[] selectionArgs = null;
        for (int i = 0; i < contactIds.size(); i++) {
            selectionArgs = new String[]{
                    contactIds.get(i),
                    MIME_NOTE
            };
            Cursor cursor = DatabaseUtil.query(context, DATA_URI, projection, selection, selectionArgs, null);
            ArrayList<HashMap<String, String>> maps = DatabaseUtil.cursorToMaps(projection, cursor);
            ArrayList<String> temp = new ArrayList<String>();
            for (int j = 0; j < maps.size(); j++) {
                if (maps.get(j).get(data1) != null) {
                    if (maps.get(j).get(data1).length() != 0) {
                        temp.add(maps.get(j).get(data1));
                    }
                }
            }
            for (int k = 0; k < temp.size(); k++) {
                notes.add(temp.get(k));
            }
        }
        return StringUtils.distinctSorted(notes);
    }

    /**
     * Uses the same dash-insensitive phone query as getContactIds, but reads display_name from the
     * matched phone rows instead of contact_id.
     */
    public static ArrayList<String> getDisplayNames(Context context, String phoneNumber) {
        String display_name = "display_name";
        String[] columns = new String[]{display_name};
        String data1 = "data1";
        String selection = "REPLACE(" + data1 + ", \"-\", \"\") = ?";
        phoneNumber = phoneNumber.replace("-", "");
        String[] selectionArgs = new String[]{phoneNumber};
        Cursor cursor = DatabaseUtil.query(context, PHONE_URI, columns, selection, selectionArgs, null);
        ArrayList<HashMap<String, String>> maps = DatabaseUtil.cursorToMaps(columns, cursor);
        return StringUtils.extractColumn(maps, display_name);
    }

    /**
     * Finds drawable for contact.
     *
     * @return Drawable for contact.
     */
    public static Drawable getContactPhoto(Context context, String phoneNumber) {
        // Drawable for phoneNumber contact.
        Drawable dr = null;
        // Contact ids for the number.
        ArrayList<String> contactIds = getContactIds(context, phoneNumber);
        // Stage one tries each matching contact's own photo in the order the query returned the
        // ids; the first non-null photo wins.
        for (int i = 0; i < contactIds.size(); i++) {
            dr = loadContactPhoto(context, Long.parseLong(contactIds.get(i)));
            if (dr != null) {
                return dr;
            }
        }
        // No dr found for contact, extract photo_ids instead.
        ArrayList<String> photoIds = getPhotoIds(context, phoneNumber);
        // Each photo id names a Data row, which loadDataPhoto reads by row id. null comes back
        // only when both stages find nothing.
        for (int j = 0; j < photoIds.size(); j++) {
            dr = loadDataPhoto(context, Long.parseLong(photoIds.get(j)));
            if (dr != null) {
                return dr;
            }
        }
        return null;
    }

    /**
     * @return ArrayList of photoIds.
     */
    public static ArrayList<String> getPhotoIds(Context context, String phoneNumber) {
        // Uses the same phone-row query as getContactIds, but reads the photo_id column that
        // getContactPhoto uses for its fallback.
        String photo_id = "photo_id";
        String[] columns = new String[]{photo_id};
        String data1 = "data1";
        String selection = "REPLACE(" + data1 + ", \"-\", \"\") = ?";
        phoneNumber = phoneNumber.replace("-", "");
        String[] selectionArgs = new String[]{phoneNumber};
        Cursor cursor = DatabaseUtil.query(context, PHONE_URI, columns, selection, selectionArgs, null);
        ArrayList<HashMap<String, String>> maps = DatabaseUtil.cursorToMaps(columns, cursor);
        return StringUtils.extractColumn(maps, photo_id);
    }

    /**
     * Unlike the rest of the class, this is an instance method. It fetches every column (null
     * projection) of the data rows of one MIME type, hands the cursor to
     * DatabaseUtil.logCursorLimited with the argument 1, then closes it.
     */
    public void logRowsByMimeType(Context context, String mimeType) {
        String selection = "mimetype = ?";
        String[] selectionArgs = new String[]{mimeType};
        Cursor cursor = DatabaseUtil.query(context, DATA_URI, null, selection, selectionArgs, null);
        DatabaseUtil.logCursorLimited(cursor, 1);
        cursor.close();
    }
}
