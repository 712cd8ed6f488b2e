/*
 * Tests two utilities from the shared mail code under Robolectric: the VIP address loader and the
 * directory zipper. The first test fills the contacts provider through addContact and addGroup and
 * starts the background VIP refresh. It then polls the static sInitialized flag while draining the
 * main looper, because the refresh finishes off the main thread and posts its results back. The
 * second test writes a small file tree into a JUnit temporary folder, zips it, and reads the
 * archive back entry by entry to compare names and bytes.
 */
package com.android.emailcommon.utility;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

@RunWith(RobolectricTestRunner.class)
public class EmailCommonUtilityTest {
    /**
     * JUnit creates a fresh folder before each test and deletes it afterwards, so the zip test's
     * tree and output never outlive the test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** A raw contact with the given addresses, in the given group (0: none); returns its id. */
    private static long addContact(Context context, long group, String... emails) {
        // An empty raw contact is inserted first so that its parsed id can link every data row
        // below; all addresses and the one membership row share this raw id.
        long raw = ContentUris.parseId(context.getContentResolver().insert(
                ContactsContract.RawContacts.CONTENT_URI, new ContentValues()));
        for (String email : emails) {
            ContentValues e = new ContentValues();
            e.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            e.put(ContactsContract.Data.MIMETYPE, Email.CONTENT_ITEM_TYPE);
            e.put(Email.ADDRESS, email);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, e);
        }
        // Zero means no group, so no membership row is written and the contact belongs to no
        // group, which the VIP test relies on for its third contact.
        if (group != 0) {
            ContentValues member = new ContentValues();
            member.put(ContactsContract.Data.RAW_CONTACT_ID, raw);
            member.put(ContactsContract.Data.MIMETYPE, GroupMembership.CONTENT_ITEM_TYPE);
            member.put(GroupMembership.GROUP_ROW_ID, group);
            context.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, member);
        }
        return raw;
    }

    private static long addGroup(Context context, String title) {
        ContentValues group = new ContentValues();
        group.put(ContactsContract.Groups.TITLE, title);
        // The parsed id of the new group row is what addContact stores as GROUP_ROW_ID.
        return ContentUris.parseId(context.getContentResolver().insert(ContactsContract.Groups.CONTENT_URI, group));
    }

    @Test
    public void vipManagerReadsTheAddressesOfTheVipGroup() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        long vip = addGroup(context, "VIP");
        long friends = addGroup(context, "Friends");
        addContact(context, vip, "Boss@Example.com", "boss@home.org");
        addContact(context, friends, "pal@example.com");
        addContact(context, 0, "nobody@example.com");

        VIPManager manager = VIPManager.getInstance();
        manager.updateVIPInBackground(context, new EmailAsyncTask.Tracker());
        // Polls at most 200 times with 10 ms sleeps, about two seconds in all, and idles the main
        // looper each round so that posted results are delivered; the assert after the loop fails
        // if the flag never flips.
        for (int i = 0; i < 200 && !VIPManager.sInitialized; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }

        assertTrue(VIPManager.sInitialized);
        // Both sides are compared as sets, so the order of the map's keys does not matter.
        assertEquals(new HashSet<Object>(Arrays.asList("boss@example.com", "boss@home.org")),
                new HashSet<Object>(manager.getVipAddressToIdMap().keySet()));
        boolean told = false;
        // Any recorded broadcast with the list-changed action counts as the refresh having
        // announced its result.
        for (Intent sent : Shadows.shadowOf((Application) context).getBroadcastIntents()) {
            told |= "com.teltario.email.MESSAGE_LIST_DATASET_CHANGED".equals(sent.getAction());
        }
        assertTrue(told);
    }

    @Test
    public void compressFilesZipsFilesThatUnzipToTheSameBytes() throws Exception {
        File logs = folder.newFolder("logs");
        Map<String, byte[]> files = new HashMap<String, byte[]>();
        files.put("logs/a.txt", "first log\n".getBytes(StandardCharsets.UTF_8));
        // The 5000 bytes are each the low byte of i * 31 (for i = 9 that is 279, stored as 23),
        // giving a binary payload placed in a nested folder.
        byte[] binary = new byte[5000];
        for (int i = 0; i < binary.length; i++) {
            binary[i] = (byte) (i * 31);
        }
        files.put("logs/old/b.bin", binary);
        Files.write(new File(logs, "a.txt").toPath(), files.get("logs/a.txt"));
        assertTrue(new File(logs, "old").mkdir());
        Files.write(new File(logs, "old/b.bin").toPath(), binary);

        // The output path points into an out folder that does not exist yet. The entry names
        // asserted below are relative to the temporary root and start with logs/.
        File zip = new CompressFiles().ZipFiles(logs.getPath(), folder.getRoot() + "/out/logs.zip");

        assertNotNull(zip);
        Map<String, byte[]> unzipped = new HashMap<String, byte[]>();
        try (ZipInputStream in = new ZipInputStream(new FileInputStream(zip))) {
            ZipEntry entry;
            while ((entry = in.getNextEntry()) != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // transferTo reads only to the end of the current entry, so each entry's bytes are
                // collected separately.
                in.transferTo(bytes);
                unzipped.put(entry.getName(), bytes.toByteArray());
            }
        }
        // Equal key sets mean that no entry is missing and that no extra entry was written, such
        // as a separate one for the old directory.
        assertEquals(files.keySet(), unzipped.keySet());
        for (String name : files.keySet()) {
            assertArrayEquals(name, files.get(name), unzipped.get(name));
        }
    }
}
