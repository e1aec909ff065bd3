/*
 * Represents one phone row of the contacts provider, and also serves as the query helper that
 * builds such records. A helper instance uses the context and resolver inherited from ColumnReader
 * to query the phone table. readRecord turns each cursor row into a new ContactRecord, using the
 * helper's own column arrays. queryGroupedContacts then folds consecutive rows of one contact into
 * a single record whose extra numbers go into phoneNumbers. Stored numbers pass through
 * DeviceUtils.stripPhone, because setPhoneNumber is the only way the field is set.
 */
package com.elvoro.contacts;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.ContactsContract;

import com.elvoro.util.BitmapUtils;
import com.elvoro.util.DatabaseUtil;
import com.elvoro.util.DeviceUtils;
import com.elvoro.util.StringUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class ContactRecord extends ColumnReader {

    private static final long serialVersionUID = 5985403649651707508L;

    /**
     * processPhoneRows reads the data table through this URI. PHONE_URI holds only phone rows and
     * serves every other query here.
     */
    public static Uri DATA_URI = ContactsContract.Data.CONTENT_URI;

    public static Uri PHONE_URI = ContactsContract.CommonDataKinds.Phone.CONTENT_URI;

    /**
     * Sort orders meant for queryWithSortOrder.
     */
    public static String SORT_NAME_ASC = "display_name ASC";

    public static String SORT_NAME_DESC = "display_name DESC";

    private String id;

    private String contactId;

    private String photoId;

    private String displayName;

    private String phoneNumber;

    private String phoneType;

    private String normalizedNumber;

    private String accountName;

    private String accountType;

    private String contactStatusTs;

    /**
     * Neither readRecord nor copyRecordAt fills this field; only setLookupKey or direct assignment
     * sets it.
     */
    public String lookupKey;

    /**
     * Holds only a grouped contact's extra numbers. The record's first number stays in phoneNumber
     * and is not added here, and the list starts empty for every record.
     */
    public ArrayList<String> phoneNumbers = new ArrayList<String>();

    /**
     * The column subset requested by queryContactsByName.
     */
    private final String[] CONTACT_PROJECTION = {
            ContactsContract.Data._ID,               // 0
            ContactsContract.Data.CONTACT_ID,        // 1
            ContactsContract.Data.PHOTO_ID,          // 2
            ContactsContract.Data.DISPLAY_NAME,      // 3
            ContactsContract.CommonDataKinds.Phone.NUMBER,
            ContactsContract.CommonDataKinds.Phone.TYPE,
            ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER,
            ContactsContract.RawContacts.ACCOUNT_NAME,
            ContactsContract.RawContacts.ACCOUNT_TYPE};

    /**
     * readRecord hands this array and the single-column arrays below to getFieldName, one array
     * per field it fills.
     */
    private String[] idStatusProjection = new String[]{
            ContactsContract.Data._ID,
            ContactsContract.CommonDataKinds.Phone.CONTACT_STATUS_TIMESTAMP};

    private String[] contactIdProjection = new String[]{ContactsContract.Data.CONTACT_ID};

    private String[] photoIdProjection = new String[]{ContactsContract.Data.PHOTO_ID};

    private String[] displayNameProjection = new String[]{ContactsContract.Data.DISPLAY_NAME};

    private String[] data1Projection = new String[]{ContactsContract.CommonDataKinds.Phone.NUMBER};

    private String[] data2Projection = new String[]{ContactsContract.CommonDataKinds.Phone.TYPE};

    private String[] data4Projection = new String[]{ContactsContract.CommonDataKinds.Phone.NORMALIZED_NUMBER};

    private String[] accountNameProjection = new String[]{ContactsContract.RawContacts.ACCOUNT_NAME,};

    private String[] accountTypeProjection = new String[]{ContactsContract.RawContacts.ACCOUNT_TYPE,};

    private String[] contactStatusTsProjection = new String[]{ContactsContract.CommonDataKinds.Phone.CONTACT_STATUS_TIMESTAMP};

    /**
     * Every query method below relies on the context and resolver that come from ColumnReader.
     */
    public ContactRecord(Context context) {
        super(context);
    }

    /**
     * Tries the contact's photo stream first. Only when the provider has none does it read the
     * thumbnail bytes of the Data row dataId. Either result is scaled to 200 by 200, and null
     * comes back when neither source yields bytes.
     */
    public static Drawable loadPhoto(Context context, long contactId, long dataId) {
        Drawable photo = null;
        ContentResolver cr = context.getContentResolver();
        Uri targetUri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId);
        InputStream photoIs = ContactsContract.Contacts.openContactPhotoInputStream(cr, targetUri);
        if (photoIs != null) {
            Bitmap bitmap = BitmapUtils.decodeStream(photoIs);
            // The stream is closed right after decoding and before scaling; a failed close is
            // ignored.
            try { photoIs.close(); } catch (IOException e) { }
            photo = BitmapUtils.toScaledDrawable(bitmap, 200, 200);
        } else {
            // Falls back to the thumbnail BLOB in the data15 column of the given Data row.
            Uri uri = ContentUris.withAppendedId(ContactsContract.Data.CONTENT_URI, dataId);
            String[] projection = new String[]{ContactsContract.Data.DATA15};
            Cursor cursor = cr.query(uri, projection, null, null, null);
            byte[] imageBytes = null;
            try {
                if (cursor.moveToFirst()) {
                    // The row exists; read the thumbnail bytes.
                    imageBytes = cursor.getBlob(0);
                }
            } catch (Exception e) {
                // Unreadable row: no photo.
            } finally {
                // Closing in finally releases the cursor even after an exception.
                cursor.close();
            }
            if (imageBytes != null) {
                Bitmap bitmap = BitmapUtils.decodeBytes(imageBytes);
                photo = BitmapUtils.toScaledDrawable(bitmap, 200, 200);
            }
        }
        return photo;
    }

    /**
     * Appends to deduplicateList a fresh record copying the row at recordIndex. phoneNumbers and
     * lookupKey are not copied, so the copy starts with an empty extra-number list. The phone is
     * read stripped and then stripped again by setPhoneNumber.
     */
    private void copyRecordAt(ArrayList<ContactRecord> records, ArrayList<ContactRecord> deduplicateList, int recordIndex) {
        ContactRecord temp = new ContactRecord(context);
        temp.setId(records.get(recordIndex).getId());
        temp.setContactId(records.get(recordIndex).getContactId());
        temp.setPhotoId(records.get(recordIndex).getPhotoId());
        temp.setDisplayName(records.get(recordIndex).getDisplayName());
        temp.setPhoneNumber(records.get(recordIndex).getStrippedPhone());
        temp.setPhoneType(records.get(recordIndex).getPhoneType());
        temp.setNormalizedNumber(records.get(recordIndex).getNormalizedNumber());
        temp.setAccountName(records.get(recordIndex).getAccountName());
        temp.setAccountType(records.get(recordIndex).getAccountType());
        temp.setContactStatusTs(records.get(recordIndex).getContactStatusTs());
        deduplicateList.add(temp);
    }

    /**
     * Reads from the cursor's current position onward, so rows already passed are not included;
     * the caller closes the cursor.
     */
    public ArrayList<ContactRecord> readRecords(Cursor cursor) {
        ArrayList<ContactRecord> records = new ArrayList<ContactRecord>();
        while (cursor.moveToNext()) {
            records.add(readRecord(cursor));
        }
        return records;
    }

    /**
     * Fetches every column of all phone-type data rows and passes the cursor to
     * DatabaseUtil.logCursorLimited with the argument 1. Nothing is returned.
     */
    public void processPhoneRows() {
        String selection = "mimetype = ?";
        String[] selectionArgs = new String[]{
                "vnd.android.cursor.item/phone_v2"
        };
        Cursor cursor = resolver.query(DATA_URI, null, selection, selectionArgs, null);
        DatabaseUtil.logCursorLimited(cursor, 1);
        cursor.close();
    }

    /**
     * Works like processPhoneRows, but for the phone rows of one number. SQL removes only dashes
     * from the stored data1, while the argument goes through DeviceUtils.stripPhone.
     */
    public void processPhoneNumber(String phoneNumber) {
        String selection = "REPLACE(data1, \"-\", \"\") = ?";
        String[] selectionArgs = new String[]{
                DeviceUtils.stripPhone(phoneNumber)
        };
        Cursor cursor = resolver.query(PHONE_URI, null, selection, selectionArgs, null);
        DatabaseUtil.logCursorLimited(cursor, 1);
        cursor.close();
    }

    /**
     * readRecord uses this helper's arrays, not the new record's. So this setter changes which
     * column fills photoId in every record this instance reads afterwards.
     */
    public void setPhotoIdProjection(String[] photoIdProjection) {
        this.photoIdProjection = photoIdProjection;
    }

    /**
     * The cursor must already sit on a row, which readRecords and queryContactsByName ensure
     * through moveToNext.
     */
    public ContactRecord readRecord(Cursor cursor) {
        ContactRecord record = new ContactRecord(context);
        record.setId(getFieldName(idStatusProjection, cursor));
        record.setContactId(getFieldName(contactIdProjection, cursor));
        record.setDisplayName(getFieldName(displayNameProjection, cursor));
        record.setPhoneNumber(getFieldName(data1Projection, cursor));
        record.setPhotoId(getFieldName(photoIdProjection, cursor));
        record.setPhoneType(getFieldName(data2Projection, cursor));
        record.setNormalizedNumber(getFieldName(data4Projection, cursor));
        record.setAccountName(getFieldName(accountNameProjection, cursor));
        record.setAccountType(getFieldName(accountTypeProjection, cursor));
        record.setContactStatusTs(getFieldName(contactStatusTsProjection, cursor));
        return record;
    }

    public ArrayList<ContactRecord> queryWithSortOrder(String sortOrder) {
        // A null sortOrder leaves the order to the provider; SORT_NAME_ASC or SORT_NAME_DESC
        // orders the rows by display name.
        Cursor cursor = resolver.query(PHONE_URI, null, null, null, sortOrder);
        ArrayList<ContactRecord> records = readRecords(cursor);
        cursor.close();
        return records;
    }

    /**
     * Counts phone rows, not people, so a contact with two numbers counts twice.
     */
    public int countContacts() {
        Cursor cursor = resolver.query(PHONE_URI, null, null, null, null);
        int count = cursor.getCount();
        cursor.close();
        return count;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = DeviceUtils.stripPhone(phoneNumber);
    }

    /**
     * Reads every phone row with all its columns, in provider order, giving one record per number.
     */
    public ArrayList<ContactRecord> queryAll() {
        Cursor cursor = resolver.query(PHONE_URI, null, null, null, null);
        ArrayList<ContactRecord> records = readRecords(cursor);
        cursor.close();
        return records;
    }

    public ArrayList<ContactRecord> queryGroupedContacts() {
        // Rows must arrive ordered by contact id, then by row id, so that each contact's rows are
        // contiguous. The loop only compares a row with the latest kept record, so without this
        // order one contact would be split across several records.
        String sortOrderByContactId = ContactsContract.CommonDataKinds.Phone.CONTACT_ID + ", "
                + ContactsContract.Data._ID;
        Cursor cursor = resolver.query(PHONE_URI, null, null, null, sortOrderByContactId);
        ArrayList<ContactRecord> records = readRecords(cursor);
        cursor.close();
        ArrayList<ContactRecord> deduplicateList = new ArrayList<ContactRecord>();
        for (int i = 0; i < records.size(); i++) {
            // Rows after the first are compared with the last kept record, not with the previous
            // row. Example: contact 7 has rows A, B, B, A, then contact 9 has C. Record 7 keeps A,
            // receives B twice in phoneNumbers and skips the second A. Reaching 9 passes [B, B] to
            // deduplicatePhoneNumbers, then copies 9 with C.
            if (i > 0) {
                String contactIdCurrent = deduplicateList.get(deduplicateList.size() - 1).getContactId();
                String contactPhoneCurrent = deduplicateList.get(deduplicateList.size() - 1).getStrippedPhone();
                String contactIdNext = records.get(i).getContactId();
                String contactPhoneNext = records.get(i).getStrippedPhone();
                if (contactIdCurrent.equals(contactIdNext)) {
                    if (!contactPhoneCurrent.equals(contactPhoneNext)) {
                        deduplicateList.get(deduplicateList.size() - 1).addPhoneNumber(contactPhoneNext);
                    }
                } else {
                    // Settles the previous contact's extra-number list before a new record is
                    // started.
                    deduplicateList.get(deduplicateList.size() - 1).deduplicatePhoneNumbers();
                    copyRecordAt(records, deduplicateList, i);
                }
            } else {
                copyRecordAt(records, deduplicateList, i);
            }
        }
        if (deduplicateList.size() > 0) {
            // The last contact has no next one to trigger this.
            deduplicateList.get(deduplicateList.size() - 1).deduplicatePhoneNumbers();
        }
        return deduplicateList;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Restricts the columns to CONTACT_PROJECTION and sorts ascending by display name; rows are
     * otherwise read the same way readRecords reads them.
     */
    public ArrayList<ContactRecord> queryContactsByName() {
        ArrayList<ContactRecord> records = new ArrayList<ContactRecord>();
        Cursor cursor = resolver.query(PHONE_URI, CONTACT_PROJECTION, null, null, ContactsContract.Contacts.DISPLAY_NAME + " asc");
        while (cursor.moveToNext()) {
            records.add(readRecord(cursor));
        }
        cursor.close();
        return records;
    }

    public void setContactId(String contactId) {
        this.contactId = contactId;
    }

    /**
     * Returns the provider's fixed vCard URI; it does not depend on this record's fields.
     */
    public Uri getVcardUri() {
        return ContactsContract.Contacts.CONTENT_VCARD_URI;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    /**
     * Formats the stored, already stripped number with DeviceUtils.formatPhone.
     */
    public String getFormattedPhone() {
        return DeviceUtils.formatPhone(phoneNumber);
    }

    public void setPhotoId(String photoId) {
        this.photoId = photoId;
    }

    /**
     * Strips again on read, so queryGroupedContacts always compares numbers in stripped form.
     */
    public String getStrippedPhone() {
        return DeviceUtils.stripPhone(phoneNumber);
    }

    public void setPhoneType(String phoneType) {
        this.phoneType = phoneType;
    }

    public String getId() {
        return this.id;
    }

    public void setNormalizedNumber(String normalizedNumber) {
        this.normalizedNumber = normalizedNumber;
    }

    public String getContactId() {
        return this.contactId;
    }

    public void setAccountName(String accountName) {
        this.accountName = accountName;
    }

    public String getDisplayName() {
        return this.displayName;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getPhotoId() {
        return this.photoId;
    }

    public void setContactStatusTs(String contactStatusTs) {
        this.contactStatusTs = contactStatusTs;
    }

    public String getPhoneType() {
        return this.phoneType;
    }

    public void setLookupKey(String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getNormalizedNumber() {
        return this.normalizedNumber;
    }

    /**
     * Adds without any check, so repeats stay until deduplicatePhoneNumbers runs.
     */
    public void addPhoneNumber(String phoneNumber) {
        phoneNumbers.add(phoneNumber);
    }

    public String getAccountName() {
        return this.accountName;
    }

    public String getAccountType() {
        return this.accountType;
    }

    public String getContactStatusTs() {
        return this.contactStatusTs;
    }

    public String getLookupKey() {
        return this.lookupKey;
    }

    public String[] getPhotoIdProjection() {
        return this.photoIdProjection;
    }

    /**
     * Returns the list itself, so a caller's changes alter this record.
     */
    public ArrayList<String> getPhoneNumbers() {
        return phoneNumbers;
    }

    /**
     * Replaces the list with whatever StringUtils.distinctSorted returns. A list obtained earlier
     * from getPhoneNumbers may no longer be the one this record holds.
     */
    public void deduplicatePhoneNumbers() {
        this.phoneNumbers = StringUtils.distinctSorted(this.phoneNumbers);
    }
}
