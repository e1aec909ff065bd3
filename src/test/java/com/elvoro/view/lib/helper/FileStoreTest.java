/*
 * Walks FileStore through one root directory at a time: createDir or createInternalDir sets the
 * root that later text, listing, clearing and bitmap calls resolve names against, so the order of
 * calls matters. The first root sits under external storage, the second under the app's files dir,
 * and deleteFile is checked against another directory.
 */
package com.elvoro.view.lib.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FileStoreTest {

    private static ArrayList<String> sorted(ArrayList<String> names) {
        Collections.sort(names);
        return names;
    }

    @Test
    public void storesTextFilesFoldersAndBitmaps() throws Exception {
        // Makes external storage report as mounted for the rest of the test.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Context context = RuntimeEnvironment.getApplication();
        FileStore store = new FileStore(context);
        // Before any root has been set, clearing is expected to return false.
        assertFalse(store.clearFiles(true, ""));

        assertTrue(store.createDir("notes", "2024"));
        assertEquals(new File(Environment.getExternalStorageDirectory(), "notes/2024"), store.getRootDir());
        assertTrue(store.getRootDir().isDirectory());
        assertTrue(store.writeText("a.txt", "one"));
        // writeText replaces a file's content and appendText adds to it, so "one" then " two"
        // reads back as "one two".
        assertTrue(store.appendText("a.txt", " two"));
        assertEquals("one two", store.readText("a.txt"));
        assertTrue(store.copyFile("a.txt", "b.txt"));
        assertEquals("one two", store.readText("b.txt"));
        // A missing file reads as null and cannot be copied.
        assertNull(store.readText("missing.txt"));
        assertFalse(store.copyFile("missing.txt", "c.txt"));
        assertTrue(store.writeText("b.txt", "new"));
        assertEquals("new", store.readText("b.txt"));
        // A subfolder holding a file is made directly, so clearing can be checked with and without
        // folders.
        assertTrue(new File(store.getRootDir(), "sub").mkdir());
        assertTrue(new File(store.getRootDir(), "sub/c.txt").createNewFile());
        assertEquals("[a.txt, b.txt, sub]", sorted(store.listFiles("")).toString());
        // clearFiles(false) removes only the plain files; clearFiles(true) also removes the
        // subfolder and its content.
        assertTrue(store.clearFiles(false, ""));
        assertEquals("[sub]", store.listFiles("").toString());
        assertTrue(store.clearFiles(true, ""));
        assertEquals("[]", store.listFiles("").toString());

        assertTrue(store.createInternalDir("pics"));
        assertEquals(new File(context.getFilesDir(), "pics"), store.getRootDir());
        Bitmap bitmap = Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888);
        // Saved with quality 90; the bitmap read back keeps the 30 by 20 size.
        assertTrue(store.saveBitmap("p.png", bitmap, 90));
        assertTrue(store.hasFile("p.png"));
        Bitmap loaded = store.loadBitmap("p.png");
        assertEquals(30, loaded.getWidth());
        assertEquals(20, loaded.getHeight());

        // deleteFile addresses the app's storage dir.
        File old = new File(context.getExternalCacheDir(), "old.txt");
        old.getParentFile().mkdirs();
        new FileWriter(old).close();
        // The first delete removes the file; the second finds nothing and returns false.
        assertTrue(store.deleteFile("old.txt"));
        assertFalse(old.exists());
        assertFalse(store.deleteFile("old.txt"));
    }
}
