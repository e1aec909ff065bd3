/*
 * Each test registers rows under a content-provider authority and path via TableProvider, then
 * reads them back through a manager class. The checks cover sort order, limits, filters, day
 * ranges and how columns map onto record getters, including fallbacks for null or missing columns.
 * at builds local times, so the date strings and day boundaries checked here follow the JVM's
 * default time zone.
 */
package com.elvoro.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;

import com.elvoro.util.DateBase;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.GregorianCalendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProviderJobsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static long at(int month, int day, int hour, int minute) {
        // month - 1 because GregorianCalendar counts months from 0.
        return new GregorianCalendar(2024, month - 1, day, hour, minute).getTimeInMillis();
    }

    private static ArrayList<Long> callIds(ArrayList<CallRecord> calls) {
        ArrayList<Long> ids = new ArrayList<Long>();
        for (CallRecord c : calls) ids.add(c.getId());
        return ids;
    }

    @Test
    public void callLogSortedLimitedAfterAndLatestByNumber() {
        // Call dates fall on days 1, 3 and 2 for ids 1, 2 and 3, so date order differs from id
        // order.
        TableProvider.register("call_log").table("calls", "_id INTEGER", "name TEXT", "date INTEGER",
                "duration INTEGER", "number TEXT", "type INTEGER")
                .row("calls", "_id", 1, "name", "Kim", "date", at(3, 1, 9, 0), "duration", 30, "number", "0101", "type", 1)
                .row("calls", "_id", 2, "name", null, "date", at(3, 3, 9, 0), "duration", 0, "number", "0102", "type", 3)
                .row("calls", "_id", 3, "name", "Kim", "date", at(3, 2, 9, 0), "duration", 60, "number", "0101", "type", 5);
        CallLogManager manager = new CallLogManager(context);

        // Newest first by date: id 2 (day 3), id 3 (day 2), id 1 (day 1).
        assertEquals("[2, 3, 1]", callIds(manager.getCalls(CallLogManager.SORT_DESC)).toString());
        // Oldest first and cut to two: ids 1 and 3.
        assertEquals("[1, 3]", callIds(manager.getCallsWithLimit(CallLogManager.SORT_ASC, 2)).toString());
        assertEquals(1, manager.getCallsWithLimit(CallLogManager.SORT_NONE, 1).size());
        // With argument 1, the calls with ids 2 and 3 come back, in that order.
        assertEquals("[2, 3]", callIds(manager.getCallsAfter(1)).toString());
        // Number 0101 has calls 1 and 3; only the newer one, id 3, comes back.
        ArrayList<CallRecord> latest = manager.getLatestCallByNumber("0101");
        assertEquals(1, latest.size());
        CallRecord call = latest.get(0);
        assertEquals(3, call.getId());
        // The date is formatted as year-month-day hour:minute:second in local time.
        assertEquals("2024-03-02 09:00:00", call.getDate());
        assertEquals(60, call.getDuration());
        // Platform type 5 maps to TYPE_REJECTED.
        assertEquals(CallRecord.TYPE_REJECTED, call.getType());
        assertEquals("Kim", call.getDisplayName());
        // Call 2 has a null name, so its display name falls back to its number.
        assertEquals("0102", manager.getCalls(CallLogManager.SORT_DESC).get(0).getDisplayName());
    }

    @Test
    public void callTypesFollowThePlatformValues() {
        CallLogHelper helper = new CallLogHelper();
        // The platform's type numbers map onto CallRecord constants; an unknown type such as 99
        // gives -1.
        assertEquals(CallRecord.TYPE_INCOMING, helper.getCallType(1));
        assertEquals(CallRecord.TYPE_VOICEMAIL, helper.getCallType(4));
        assertEquals(CallRecord.TYPE_REJECTED, helper.getCallType(5));
        assertEquals(CallRecord.TYPE_BLOCKED, helper.getCallType(6));
        assertEquals(CallRecord.TYPE_ANSWERED_EXTERNALLY, helper.getCallType(7));
        assertEquals(-1, helper.getCallType(99));
    }

    @Test
    public void contactsSortedByValueAndPhoto() {
        String phone = ContactHelper.MIME_PHONE;
        // Contact 2 has both a phone row and an email row; only phone rows count, so two records
        // come back.
        TableProvider.register("com.android.contacts")
                .table("data/phones", "_id INTEGER", "contact_id INTEGER", "raw_contact_id INTEGER",
                        "account_name TEXT", "account_type TEXT", "data1 TEXT", "display_name TEXT", "mimetype TEXT")
                .row("data/phones", "_id", 10, "contact_id", 1, "raw_contact_id", 100, "account_name", "me@gmail.com",
                        "account_type", "com.google", "data1", "010-1111-2222", "display_name", "Park", "mimetype", phone)
                .row("data/phones", "_id", 11, "contact_id", 2, "raw_contact_id", 200, "account_name", "Phone",
                        "account_type", "local", "data1", "010-3333-4444", "display_name", "Choi", "mimetype", phone)
                .row("data/phones", "_id", 12, "contact_id", 2, "raw_contact_id", 200, "data1", "c@x.kr",
                        "display_name", "Choi", "mimetype", ContactHelper.MIME_EMAIL)
                .table("contacts/photo", "_id INTEGER", "data15 BLOB")
                .row("contacts/photo", "_id", 2, "data15", TableProvider.png(8));
        ContactsManager manager = new ContactsManager(context);

        ArrayList<ContactRecord> sorted = manager.getContactsSorted(ContactHelper.SORT_NAME_ASC);
        assertEquals(2, sorted.size());
        // Ascending by display name, so contact 2's phone row sorts first.
        ContactRecord choi = sorted.get(0);
        assertEquals(11, choi.getId());
        assertEquals(2, choi.getContactId());
        assertEquals(200, choi.getRawContactId());
        // getName gives the data1 column, which here is the phone number.
        assertEquals("010-3333-4444", choi.getName());
        assertEquals("Phone", choi.getAccountName());
        assertEquals("local", choi.getAccountType());
        assertEquals("Choi", choi.getDisplayName());
        assertEquals("Park", sorted.get(1).getDisplayName());
        assertEquals("Park", manager.getContactsByValue("010-1111-2222").get(0).getDisplayName());

        // Only contact 2 has a photo row; the image comes back scaled to the requested 20 × 30.
        BitmapDrawable photo = (BitmapDrawable) manager.getFirstContactPhoto("010-3333-4444", 20, 30);
        assertEquals(20, photo.getBitmap().getWidth());
        assertEquals(30, photo.getBitmap().getHeight());
        // Contact 1 has no photo row, so the result is null.
        assertNull(manager.getFirstContactPhoto("010-1111-2222", 20, 30));
    }

    @Test
    public void mediaItemsOfAUri() {
        TableProvider.register("media").table("external/images/media", "_id INTEGER", "_data TEXT", "title TEXT")
                .row("external/images/media", "_id", 7, "_data", "/sdcard/DCIM/a.jpg", "title", "a")
                .row("external/images/media", "_id", 8, "_data", "/sdcard/b.jpg", "title", "b");

        // Rows map one to one onto MediaItem, in id order, with _data as the path.
        ArrayList<MediaItem> items = new MediaManager(context).getItems(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        assertEquals(2, items.size());
        assertEquals(7, items.get(0).getId());
        assertEquals("/sdcard/DCIM/a.jpg", items.get(0).getPath());
        assertEquals("/sdcard/b.jpg", items.get(1).getPath());
    }

    @Test
    public void ownerProfileWithThumbnail() throws Exception {
        // A thumbnail image on disk, which profile row 1 points to through a file URI.
        File thumb = new File(context.getCacheDir(), "thumb.png");
        FileOutputStream out = new FileOutputStream(thumb);
        out.write(TableProvider.png(40));
        out.close();
        TableProvider.register("com.android.contacts").table("profile", "_id INTEGER", "photo_uri TEXT",
                "photo_thumb_uri TEXT", "photo_id INTEGER", "display_name TEXT")
                .row("profile", "_id", 1, "photo_thumb_uri", Uri.fromFile(thumb).toString(), "photo_id", 9, "display_name", "Owner")
                .row("profile", "_id", 2, "display_name", "Work");

        ArrayList<ProfileRecord> profiles = new ProfileManager(context).getProfiles();
        assertEquals(2, profiles.size());
        ProfileRecord owner = profiles.get(0);
        assertEquals("Owner", owner.getDisplayName());
        assertEquals(9, owner.getPhotoId());
        // The profile photo loaded from that file comes back 200 pixels wide.
        assertEquals(200, ((BitmapDrawable) owner.getPhoto()).getBitmap().getWidth());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        // A round trip through Java serialisation keeps the display name, even for a record that
        // holds a photo.
        new ObjectOutputStream(bytes).writeObject(owner);
        Object copy = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();
        assertEquals("Owner", ((ProfileRecord) copy).getDisplayName());
        // Row 2 has no photo columns: photo id 0 and no photo.
        assertEquals(0, profiles.get(1).getPhotoId());
        assertNull(profiles.get(1).getPhoto());
    }

    @Test
    public void smsCountsByDayRangeAndAddressAndAllMessages() {
        // Rows 1 and 3 sit at the first and last minute of the range's edges: row 1 at midnight on
        // its first day, row 3 one minute after its last day ends, row 4 a minute before the first
        // day starts; row 5 is sent (type 2).
        TableProvider.register("sms").table("", "_id INTEGER", "address TEXT", "date INTEGER", "body TEXT", "type INTEGER")
                .row("", "_id", 1, "address", "0101", "date", at(3, 1, 0, 0), "body", "hi", "type", 1)
                .row("", "_id", 2, "address", "0102", "date", at(3, 2, 23, 30), "body", "yo", "type", 1)
                .row("", "_id", 3, "address", "0101", "date", at(3, 3, 0, 1), "body", "late", "type", 1)
                .row("", "_id", 4, "address", "0101", "date", at(2, 29, 23, 59), "body", "early", "type", 1)
                .row("", "_id", 5, "address", "0101", "date", at(3, 2, 10, 0), "body", "sent", "type", 2);
        SmsManager sms = new SmsManager(context);

        // Inbox rows within the two whole days are 1 and 2; rows 3 and 4 fall just outside, so the
        // range runs from the start of the first day to the end of the last.
        assertEquals(2, sms.countInboxSms("2024-03-01", "2024-03-02"));
        // Of those, only row 1 is from 0101.
        assertEquals(1, sms.countInboxSmsByAddress("2024-03-01", "2024-03-02", "0101"));
        // The only sent row in range is row 5, which is from 0101, so 0102 counts 0.
        assertEquals(1, sms.countSentSms("2024-03-01", "2024-03-02"));
        assertEquals(0, sms.countSentSmsByAddress("2024-03-01", "2024-03-02", "0102"));
        ArrayList<MessageItem> all = sms.getAllSms();
        // getAllSms returns inbox and sent rows alike, five in all, with row 1 first.
        assertEquals(5, all.size());
        MessageItem first = all.get(0);
        assertEquals(1, first.getId());
        assertEquals("0101", first.getAddress());
        assertEquals("hi", first.getBody());
        assertEquals(at(3, 1, 0, 0), first.getDate());
        assertEquals(1, first.getType());

        new ProviderLogger(context).dumpSmsLog();
        // The dump writes under the "DatabaseUtil" log tag, one "body: " entry per message.
        assertTrue(ShadowLog.getLogsForTag("DatabaseUtil").get(0).msg.contains("body: hi"));
    }
}
