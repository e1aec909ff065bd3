/*
 * Checks the contact lookups and the contact record reader against a fake contacts provider that
 * TableProvider registers under the contacts authority with hand-built tables. ContactLookup is
 * queried by phone number and is expected to match regardless of dashes, then to gather ids,
 * names, photo ids, notes, group membership and a photo for every matching contact. ContactRecord
 * reads the phone table into records, sorts, counts and groups them by contact id. Phone
 * formatting depends on the default locale, so that test sets and restores it.
 */
package com.elvoro.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;

import com.elvoro.provider.TableProvider;

import java.util.ArrayList;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ContactsJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void lookupByNumberIgnoresDashes() {
        // Rows are given as column/value pairs; the data, groups and contacts/photo tables supply
        // what the lookups join against the phone rows by contact_id and photo_id.
        TableProvider contacts = TableProvider.register("com.android.contacts")
                .table("data/phones", "_id INTEGER", "contact_id INTEGER", "display_name TEXT", "data1 TEXT", "photo_id INTEGER")
                .row("data/phones", "_id", 10, "contact_id", 1, "display_name", "Park", "data1", "010-1111-2222", "photo_id", 50)
                .row("data/phones", "_id", 11, "contact_id", 2, "display_name", "Park Jr", "data1", "01011112222")
                .row("data/phones", "_id", 12, "contact_id", 3, "display_name", "Choi", "data1", "010-9999-0000", "photo_id", 51)
                .table("data", "_id INTEGER", "contact_id INTEGER", "mimetype TEXT", "data1 TEXT", "account_type TEXT", "data15 BLOB")
                .row("data", "_id", 20, "contact_id", 1, "mimetype", ContactLookup.MIME_NOTE, "data1", "friend")
                .row("data", "_id", 21, "contact_id", 2, "mimetype", ContactLookup.MIME_NOTE, "data1", "")
                .row("data", "_id", 22, "contact_id", 3, "mimetype", ContactLookup.MIME_NOTE, "data1", "boss")
                .row("data", "_id", 23, "contact_id", 1, "mimetype", ContactLookup.MIME_GROUP_MEMBERSHIP, "data1", "7", "account_type", "com.google")
                .row("data", "_id", 24, "contact_id", 2, "mimetype", ContactLookup.MIME_GROUP_MEMBERSHIP, "data1", "8", "account_type", "local")
                .row("data", "_id", 50, "contact_id", 1, "mimetype", ContactLookup.MIME_PHOTO, "data15", TableProvider.png(16))
                .table("groups", "_id INTEGER", "title TEXT")
                .row("groups", "_id", 7, "title", "Family")
                .row("groups", "_id", 8, "title", "Work")
                .table("contacts/photo", "_id INTEGER", "data15 BLOB");

        // Contacts 1 and 2 store the same digits, one with dashes and one without, so both match
        // either spelling while contact 3 does not.
        assertEquals("[1, 2]", ContactLookup.getContactIds(context, "01011112222").toString());
        assertEquals("[Park, Park Jr]", ContactLookup.getDisplayNames(context, "010-1111-2222").toString());
        // Only contact 1 has a photo_id, so contact 2 adds nothing to the list.
        assertEquals("[50]", ContactLookup.getPhotoIds(context, "010-1111-2222").toString());
        // Contact 2's note is an empty string and is left out, leaving only contact 1's.
        assertEquals("[friend]", ContactLookup.getNotes(context, "010-1111-2222").toString());
        assertTrue(ContactLookup.isContactInGroup(context, "010-1111-2222", "com.google", "Family"));
        // The Work group is linked only through contact 2 under a different account type, so the
        // check needs group title and account type to match on the same membership row.
        assertFalse(ContactLookup.isContactInGroup(context, "010-1111-2222", "com.google", "Work"));
        BitmapDrawable photo = (BitmapDrawable) ContactLookup.getContactPhoto(context, "010-1111-2222");
        // The photo comes from the data row whose _id equals contact 1's photo_id.
        assertEquals(256, photo.getBitmap().getWidth());

        // Contact 3's photo_id has no row in data, so this photo can only come from the
        // contacts/photo row keyed by its contact id.
        contacts.row("contacts/photo", "_id", 3, "data15", TableProvider.png(4));
        assertEquals(256, ((BitmapDrawable) ContactLookup.getContactPhoto(context, "010-9999-0000")).getBitmap().getHeight());
    }

    /**
     * Builds one phone row as column/value pairs: photo_id is ten times the contact id, and data4
     * is "+82" plus the digits without their leading 0, e.g. 010-1234-5678 becomes +821012345678.
     */
    private static Object[] phone(int id, int contactId, String name, String number) {
        return new Object[] {"_id", id, "contact_id", contactId, "photo_id", contactId * 10, "display_name", name,
                "data1", number, "data2", "2", "data4", "+82" + number.replace("-", "").substring(1),
                "account_name", "a@x.kr", "account_type", "com.google", "contact_status_ts", 111};
    }

    @Test
    public void contactRecordsAllSortedGroupedAndCounted() {
        TableProvider.register("com.android.contacts").table("data/phones", "_id INTEGER", "contact_id INTEGER",
                "photo_id INTEGER", "display_name TEXT", "data1 TEXT", "data2 TEXT", "data4 TEXT", "account_name TEXT",
                "account_type TEXT", "contact_status_ts INTEGER")
                .row("data/phones", phone(1, 7, "Bae", "010-1234-5678"))
                .row("data/phones", phone(2, 7, "Bae", "010-5555-6666"))
                .row("data/phones", phone(3, 8, "Ahn", "010-2222-3333"))
                .row("data/phones", phone(4, 8, "Ahn", "010-4444-5555"))
                .row("data/phones", phone(5, 8, "Ahn", "0104444-5555"));
        ContactRecord reader = new ContactRecord(context);

        ArrayList<ContactRecord> all = reader.queryAll();
        assertEquals(5, all.size());
        ContactRecord first = all.get(0);
        assertEquals("1", first.getId());
        assertEquals("7", first.getContactId());
        assertEquals("70", first.getPhotoId());
        assertEquals("Bae", first.getDisplayName());
        assertEquals("01012345678", first.getStrippedPhone());
        assertEquals("2", first.getPhoneType());
        assertEquals("+821012345678", first.getNormalizedNumber());
        assertEquals("a@x.kr", first.getAccountName());
        assertEquals("com.google", first.getAccountType());
        assertEquals("111", first.getContactStatusTs());
        assertEquals("Ahn", reader.queryWithSortOrder(ContactRecord.SORT_NAME_ASC).get(0).getDisplayName());
        assertEquals("Bae", reader.queryWithSortOrder(ContactRecord.SORT_NAME_DESC).get(0).getDisplayName());
        ContactRecord byName = reader.queryContactsByName().get(0);
        assertEquals("Ahn", byName.getDisplayName());
        // The by-name query is expected to leave the status timestamp empty even though the row
        // has one.
        assertEquals("", byName.getContactStatusTs());
        // Five phone rows belong to only two contacts, so countContacts counts rows, not distinct
        // contacts.
        assertEquals(5, reader.countContacts());

        ArrayList<ContactRecord> grouped = reader.queryGroupedContacts();
        // One record per contact id: the first number becomes the stripped phone and the others go
        // to getPhoneNumbers.
        assertEquals(2, grouped.size());
        assertEquals("01012345678", grouped.get(0).getStrippedPhone());
        assertEquals("[01055556666]", grouped.get(0).getPhoneNumbers().toString());
        assertEquals("8", grouped.get(1).getContactId());
        // the last contact's repeated extra number is dropped too
        assertEquals("[01044445555]", grouped.get(1).getPhoneNumbers().toString());

        // Formatting follows the default locale, so the test forces Korea and restores the old
        // locale in finally so later tests see the usual default.
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.KOREA);
        try {
            assertEquals("010-1234-5678", first.getFormattedPhone());
        } finally {
            Locale.setDefault(before);
        }
    }
}
