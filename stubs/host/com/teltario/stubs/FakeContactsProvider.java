/*
 * Stand-in for the device's contacts provider (ContactsProvider2, authority "com.android.contacts"),
 * for tests and the launcher: Robolectric.setupContentProvider(FakeContactsProvider.class,
 * ContactsContract.AUTHORITY). Rows live in an in-memory SQLite database per provider instance, empty
 * at start (callers insert their own), with ContactsContract's table and column names (raw_contacts,
 * contacts, data, groups; data rows keep their mimetype string).
 *
 * Serves contacts[/#], contacts/lookup/<key>[/#], contacts/#/data, contacts/#/photo (the photo data
 * row, data15), raw_contacts[/#], raw_contacts/#/data, data[/#], data/emails[/#],
 * data/emails/filter[/<text>], data/emails/lookup/<address>, data/phones[/#],
 * data/phones/filter[/<text>], groups[/#] and groups_summary (summ_count, summ_phones, group_count_per_account): query (through a non-strict
 * SQLiteQueryBuilder, so caller SQL, subqueries and sort orders such as "_id LIMIT 1" work; the
 * "limit" query parameter too), insert (raw_contacts, raw_contacts/#/data, data, groups), update and
 * delete (the caller's selection is read on the same view as a query, so contact columns work for data
 * rows), getType (data/# gives the row's mimetype), applyBatch (the default, with back-references, in
 * one transaction). Raw contact and group queries and inserts honour the account_name/account_type
 * query parameters. Contacts and data are read through views: a data row carries its raw contact's
 * contact_id, account and sync columns and its contact's columns (display_name, display_name_alt,
 * lookup, photo_id, photo_uri, photo_thumb_uri, starred, has_phone_number, ...). Aggregation: each raw
 * contact gets its own contact (lookup key "0r<raw id>") unless it is inserted with the contact_id of
 * an existing one. A data row needs raw_contact_id and mimetype; contact_id comes from the raw
 * contact. Raw contact display names (display_name, display_name_alt "Family, Given",
 * display_name_source) come from the data rows as on the device: a StructuredName row (data1, filled
 * from prefix/given/middle/family/suffix when missing), else nickname, organization, phone, email. A
 * display_name put on the raw contact itself (the device would ignore it) is kept until a
 * StructuredName row names the raw contact. A contact's name is that of its best-named raw contact;
 * photo_id is its super-primary (else first) photo row with data15. Group membership rows are data
 * rows of mimetype group_membership with data1 = the group's _id. Deleting a contact deletes its raw
 * contacts; deleting a raw contact deletes its data rows and, if it was the last one, its contact;
 * deleting a group deletes its membership rows. Starred is kept in step between a contact and its raw
 * contacts. Contacts carry the maker's "isSim" column (0: phone contacts), as the provider of the
 * devices the calendar is made for does; the calendar then runs its own birthday sync. Changes are
 * notified on ContactsContract.AUTHORITY_URI as on the device (once per batch), and cursors watch it.
 * When event or name rows are inserted, updated or deleted (also with their raw contact or contact),
 * the calendar gets the maker's asus.intent.action.SPECIAL_EVENT_UPDATE with the raw contact ids
 * ("eventUpdate"), as the maker's contacts app sends it.
 * Under Robolectric only observers registered on that very URI hear it (the device also tells
 * observers of its sub-URIs).
 *
 * Left out: a name derived from a data row is not cleared when the last such row goes; sync-adapter
 * rules (caller_is_syncadapter is ignored: deletes remove rows instead of marking deleted=1, no
 * dirty/version bookkeeping), aggregation by name and AggregationExceptions, contact inserts (as on
 * the device, contacts come from raw contacts), the mimetypes table, phone_lookup, normalized numbers
 * (data4 of phones), search and strequent, profile, directories, display photos and openFile,
 * group_sourceid on membership rows, presence/status, the vendor URIs (vip_group, contact_cover),
 * call(), and the permission checks.
 */
package com.teltario.stubs;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.provider.ContactsContract;
import android.provider.ContactsContract.CommonDataKinds.Email;
import android.provider.ContactsContract.CommonDataKinds.Event;
import android.provider.ContactsContract.CommonDataKinds.GroupMembership;
import android.provider.ContactsContract.CommonDataKinds.Nickname;
import android.provider.ContactsContract.CommonDataKinds.Organization;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.provider.ContactsContract.CommonDataKinds.Photo;
import android.provider.ContactsContract.CommonDataKinds.StructuredName;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Groups;
import android.provider.ContactsContract.RawContacts;
import java.util.ArrayList;
import java.util.List;

public class FakeContactsProvider extends SQLiteStandInProvider {
    private static final String AUTHORITY = ContactsContract.AUTHORITY;

    /** Per URI pattern (match code = index): the view read, the table written (null: read-only), the MIME type. */
    private static final String[][] ROUTES = {
            {"contacts", "view_contacts", "contacts", Contacts.CONTENT_TYPE},
            {"contacts/#", "view_contacts", "contacts", Contacts.CONTENT_ITEM_TYPE},
            {"contacts/lookup/*", "view_contacts", "contacts", Contacts.CONTENT_ITEM_TYPE},
            {"contacts/lookup/*/#", "view_contacts", "contacts", Contacts.CONTENT_ITEM_TYPE},
            {"contacts/#/data", "view_data", "data", Data.CONTENT_TYPE},
            {"contacts/#/photo", "view_data", null, "image/jpeg"},
            {"raw_contacts", "raw_contacts", "raw_contacts", RawContacts.CONTENT_TYPE},
            {"raw_contacts/#", "raw_contacts", "raw_contacts", RawContacts.CONTENT_ITEM_TYPE},
            {"raw_contacts/#/data", "view_data", "data", Data.CONTENT_TYPE},
            {"data", "view_data", "data", Data.CONTENT_TYPE},
            {"data/#", "view_data", "data", null}, // the row's mimetype
            {"data/emails", "view_data", "data", Email.CONTENT_TYPE},
            {"data/emails/#", "view_data", "data", Email.CONTENT_ITEM_TYPE},
            {"data/emails/filter", "view_data", null, Email.CONTENT_TYPE},
            {"data/emails/filter/*", "view_data", null, Email.CONTENT_TYPE},
            {"data/emails/lookup/*", "view_data", null, Email.CONTENT_TYPE},
            {"data/phones", "view_data", "data", Phone.CONTENT_TYPE},
            {"data/phones/#", "view_data", "data", Phone.CONTENT_ITEM_TYPE},
            {"data/phones/filter", "view_data", null, Phone.CONTENT_TYPE},
            {"data/phones/filter/*", "view_data", null, Phone.CONTENT_TYPE},
            {"groups", "groups", "groups", Groups.CONTENT_TYPE},
            {"groups/#", "groups", "groups", Groups.CONTENT_ITEM_TYPE},
            {"groups_summary", "view_groups_summary", null, Groups.CONTENT_TYPE}};
    private static final UriMatcher MATCHER = new UriMatcher(UriMatcher.NO_MATCH);

    static {
        for (int i = 0; i < ROUTES.length; i++) MATCHER.addURI(AUTHORITY, ROUTES[i][0], i);
    }


    private static String q(String s) {
        return DatabaseUtils.sqlEscapeString(s);
    }

    private static String numbered(String prefix, int count, String type) {
        StringBuilder sb = new StringBuilder();
        for (int i = 1; i <= count; i++) sb.append(", ").append(prefix).append(i).append(' ').append(type);
        return sb.toString();
    }

    /** DisplayNameSources of a name-giving data row d (SQL). */
    private static final String SOURCE = "CASE d.mimetype WHEN " + q(StructuredName.CONTENT_ITEM_TYPE)
            + " THEN 40 WHEN " + q(Nickname.CONTENT_ITEM_TYPE) + " THEN 35 WHEN " + q(Organization.CONTENT_ITEM_TYPE)
            + " THEN 30 WHEN " + q(Phone.CONTENT_ITEM_TYPE) + " THEN 20 WHEN " + q(Email.CONTENT_ITEM_TYPE)
            + " THEN 10 END";

    /** {@code column} of the raw contact's best name-giving data row (SQL, inside an UPDATE of raw_contacts). */
    private static String bestName(String column) {
        return "(SELECT " + column + " FROM data d WHERE d.raw_contact_id=raw_contacts._id AND " + SOURCE
                + " IS NOT NULL AND d.data1<>'' ORDER BY " + SOURCE
                + " DESC, d.is_super_primary DESC, d.is_primary DESC, d._id LIMIT 1)";
    }

    @Override
    void createSchema(SQLiteDatabase db) {
        String name = q(StructuredName.CONTENT_ITEM_TYPE), phone = q(Phone.CONTENT_ITEM_TYPE);
        String member = q(GroupMembership.CONTENT_ITEM_TYPE);
        // contact_last_updated_timestamp is set only when the raw_contact_added trigger creates
        // the contact, and nothing here changes it later. On the device the provider renews it
        // whenever the contact, its raw contacts or their data change.
        db.execSQL("CREATE TABLE contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, lookup TEXT,"
                + " starred INTEGER NOT NULL DEFAULT 0, pinned INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT,"
                + " send_to_voicemail INTEGER NOT NULL DEFAULT 0, times_contacted INTEGER NOT NULL DEFAULT 0,"
                + " last_time_contacted INTEGER, contact_last_updated_timestamp INTEGER)");
        db.execSQL("CREATE TABLE raw_contacts (_id INTEGER PRIMARY KEY AUTOINCREMENT, contact_id INTEGER,"
                + " account_name TEXT, account_type TEXT, data_set TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1,"
                + " dirty INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0, display_name TEXT,"
                + " display_name_alt TEXT, display_name_source INTEGER NOT NULL DEFAULT 0, phonetic_name TEXT,"
                + " starred INTEGER NOT NULL DEFAULT 0, custom_ringtone TEXT, send_to_voicemail INTEGER NOT NULL DEFAULT 0,"
                + " times_contacted INTEGER NOT NULL DEFAULT 0, last_time_contacted INTEGER,"
                + " aggregation_mode INTEGER NOT NULL DEFAULT 0, raw_contact_is_read_only INTEGER NOT NULL DEFAULT 0"
                + numbered("sync", 4, "TEXT") + ")");
        db.execSQL("CREATE TABLE data (_id INTEGER PRIMARY KEY AUTOINCREMENT, raw_contact_id INTEGER NOT NULL,"
                + " mimetype TEXT NOT NULL, is_primary INTEGER NOT NULL DEFAULT 0,"
                + " is_super_primary INTEGER NOT NULL DEFAULT 0, data_version INTEGER NOT NULL DEFAULT 0,"
                + " is_read_only INTEGER NOT NULL DEFAULT 0" + numbered("data", 15, "TEXT")
                + numbered("data_sync", 4, "TEXT") + ")");
        db.execSQL("CREATE TABLE groups (_id INTEGER PRIMARY KEY AUTOINCREMENT, account_name TEXT, account_type TEXT,"
                + " data_set TEXT, sourceid TEXT, version INTEGER NOT NULL DEFAULT 1, dirty INTEGER NOT NULL DEFAULT 0,"
                + " title TEXT, title_res INTEGER, res_package TEXT, notes TEXT, system_id TEXT,"
                + " group_visible INTEGER NOT NULL DEFAULT 0, deleted INTEGER NOT NULL DEFAULT 0,"
                + " should_sync INTEGER NOT NULL DEFAULT 1, auto_add INTEGER NOT NULL DEFAULT 0,"
                + " favorites INTEGER NOT NULL DEFAULT 0, group_is_read_only INTEGER NOT NULL DEFAULT 0"
                + numbered("sync", 4, "TEXT") + ")");

        // A raw contact without an existing contact gets a new one.
        db.execSQL("CREATE TRIGGER raw_contact_added AFTER INSERT ON raw_contacts WHEN new.contact_id IS NULL"
                + " OR NOT EXISTS (SELECT 1 FROM contacts WHERE _id=new.contact_id) BEGIN"
                + " INSERT INTO contacts (lookup, starred, contact_last_updated_timestamp)"
                + " VALUES ('0r' || new._id, new.starred, CAST(strftime('%s','now') AS INTEGER) * 1000);"
                + " UPDATE raw_contacts SET contact_id=last_insert_rowid() WHERE _id=new._id; END");
        db.execSQL("CREATE TRIGGER raw_contact_removed AFTER DELETE ON raw_contacts BEGIN"
                + " DELETE FROM data WHERE raw_contact_id=old._id; DELETE FROM contacts WHERE _id=old.contact_id"
                + " AND NOT EXISTS (SELECT 1 FROM raw_contacts WHERE contact_id=old.contact_id); END");
        db.execSQL("CREATE TRIGGER contact_removed AFTER DELETE ON contacts BEGIN"
                + " DELETE FROM raw_contacts WHERE contact_id=old._id; END");
        db.execSQL("CREATE TRIGGER contact_starred AFTER UPDATE OF starred ON contacts BEGIN"
                + " UPDATE raw_contacts SET starred=new.starred WHERE contact_id=new._id; END");
        db.execSQL("CREATE TRIGGER raw_contact_starred AFTER UPDATE OF starred ON raw_contacts BEGIN UPDATE contacts"
                + " SET starred=(SELECT MAX(starred) FROM raw_contacts WHERE contact_id=new.contact_id)"
                + " WHERE _id=new.contact_id; END");
        db.execSQL("CREATE TRIGGER group_removed AFTER DELETE ON groups BEGIN"
                + " DELETE FROM data WHERE mimetype=" + member + " AND data1=old._id; END");
        db.execSQL("CREATE TRIGGER data_checked BEFORE INSERT ON data WHEN NOT EXISTS"
                + " (SELECT 1 FROM raw_contacts WHERE _id=new.raw_contact_id) BEGIN"
                + " SELECT RAISE(ABORT, 'raw_contact_id is not a raw contact'); END");
        // StructuredName.DISPLAY_NAME (data1) from prefix, given, middle, family and suffix when missing.
        db.execSQL("CREATE TRIGGER name_filled AFTER INSERT ON data WHEN new.mimetype=" + name
                + " AND new.data1 IS NULL BEGIN UPDATE data SET data1=NULLIF(trim(COALESCE(data4 || ' ', '')"
                + " || COALESCE(data2 || ' ', '') || COALESCE(data5 || ' ', '') || COALESCE(data3 || ' ', '')"
                + " || COALESCE(data6, '')), '') WHERE _id=new._id; END");
        String rename = "UPDATE raw_contacts SET display_name=COALESCE(" + bestName("d.data1") + ", display_name),"
                + " display_name_alt=COALESCE(" + bestName("CASE WHEN d.mimetype=" + name
                + " AND d.data3<>'' AND d.data2<>'' THEN d.data3 || ', ' || d.data2 ELSE d.data1 END")
                + ", display_name_alt), display_name_source=COALESCE(" + bestName(SOURCE) + ", display_name_source)"
                // a name put by the caller (source 0) gives way only to a StructuredName row
                + " WHERE (display_name_source<>0 OR display_name IS NULL OR EXISTS (SELECT 1 FROM data d"
                + " WHERE d.raw_contact_id=raw_contacts._id AND d.mimetype=" + name + " AND d.data1<>'')) AND _id";
        db.execSQL("CREATE TRIGGER data_added AFTER INSERT ON data BEGIN " + rename + "=new.raw_contact_id; END");
        db.execSQL("CREATE TRIGGER data_changed AFTER UPDATE ON data BEGIN " + rename
                + " IN (old.raw_contact_id, new.raw_contact_id); END");
        db.execSQL("CREATE TRIGGER data_removed AFTER DELETE ON data BEGIN " + rename + "=old.raw_contact_id; END");

        String ofContact = " FROM data d JOIN raw_contacts r ON r._id=d.raw_contact_id WHERE r.contact_id=contacts._id";
        String photoUri = "CASE WHEN photo_id IS NOT NULL THEN 'content://" + AUTHORITY
                + "/contacts/' || _id || '/photo' END";
        // in_visible_group is always 1 in this stub. On the device it follows the visibility of
        // the contact's groups and accounts. sort_key and sort_key_alt are also just the display
        // names here, while the device builds them per locale and may take them from phonetic
        // names.
        db.execSQL("CREATE VIEW view_contacts AS SELECT c.*, " + photoUri + " AS photo_uri, " + photoUri
                + " AS photo_thumb_uri, display_name AS sort_key, display_name_alt AS sort_key_alt FROM"
                + " (SELECT contacts.*, n._id AS name_raw_contact_id, n.display_name AS display_name,"
                + " COALESCE(n.display_name_alt, n.display_name) AS display_name_alt,"
                + " COALESCE(n.display_name_source, 0) AS display_name_source, n.phonetic_name AS phonetic_name,"
                + " (SELECT d._id" + ofContact + " AND d.mimetype=" + q(Photo.CONTENT_ITEM_TYPE)
                + " AND d.data15 IS NOT NULL ORDER BY d.is_super_primary DESC, d.is_primary DESC, d._id LIMIT 1)"
                + " AS photo_id, NULL AS photo_file_id, EXISTS (SELECT 1" + ofContact + " AND d.mimetype=" + phone
                + ") AS has_phone_number, 1 AS in_visible_group, 1 AS in_default_directory, 0 AS is_user_profile,"
                + " 0 AS isSim"
                + " FROM contacts LEFT JOIN raw_contacts n ON n._id=(SELECT r._id FROM raw_contacts r"
                + " WHERE r.contact_id=contacts._id ORDER BY r.deleted, r.display_name_source DESC, r._id LIMIT 1)) c");
        StringBuilder sql = new StringBuilder("CREATE VIEW view_data AS SELECT data.*, r.contact_id AS contact_id,"
                + " r.account_name AS account_name, r.account_type AS account_type, r.data_set AS data_set,"
                + " r.sourceid AS sourceid, r.version AS version, r.dirty AS dirty, r.sync1 AS sync1, r.sync2 AS sync2,"
                + " r.sync3 AS sync3, r.sync4 AS sync4, r.raw_contact_is_read_only AS raw_contact_is_read_only");
        try (Cursor c = db.rawQuery("SELECT * FROM view_contacts LIMIT 0", null)) {
            for (String column : c.getColumnNames()) {
                if (!column.equals("_id")) sql.append(", c.").append(column).append(" AS ").append(column);
            }
        }
        db.execSQL(sql.append(" FROM data JOIN raw_contacts r ON r._id=data.raw_contact_id")
                .append(" LEFT JOIN view_contacts c ON c._id=r.contact_id").toString());
        String members = " FROM data d JOIN raw_contacts r ON r._id=d.raw_contact_id WHERE d.mimetype=" + member
                + " AND d.data1=groups._id AND r.deleted=0";
        db.execSQL("CREATE VIEW view_groups_summary AS SELECT groups.*, (SELECT COUNT(DISTINCT r.contact_id)"
                + members + ") AS summ_count, (SELECT COUNT(DISTINCT r.contact_id)" + members + " AND EXISTS (SELECT 1"
                + " FROM data p JOIN raw_contacts pr ON pr._id=p.raw_contact_id WHERE pr.contact_id=r.contact_id AND"
                + " p.mimetype=" + phone + ")) AS summ_phones, (SELECT COUNT(*) FROM groups g WHERE g.account_name IS"
                + " groups.account_name AND g.account_type IS groups.account_type) AS group_count_per_account FROM groups");
    }

    private static int match(Uri uri) {
        int code = MATCHER.match(uri);
        if (code < 0) throw new IllegalArgumentException("Unknown URI " + uri);
        return code;
    }

    /** The rows a URI stands for, as SQL on its view ("" for all). */
    private static String scope(Uri uri, String path) {
        List<String> segments = uri.getPathSegments();
        List<String> where = new ArrayList<>();
        if (path.startsWith("data/emails")) where.add("mimetype=" + q(Email.CONTENT_ITEM_TYPE));
        if (path.startsWith("data/phones")) where.add("mimetype=" + q(Phone.CONTENT_ITEM_TYPE));
        if (path.endsWith("/#") && !path.startsWith("contacts/lookup")) where.add("_id=" + ContentUris.parseId(uri));
        String text = segments.size() > 3 ? segments.get(3).toLowerCase() : null;
        switch (path) {
            case "contacts/lookup/*": case "contacts/lookup/*/#":
                where.add("lookup=" + q(segments.get(2)));
                break;
            case "contacts/#/data":
                where.add("contact_id=" + Long.parseLong(segments.get(1)));
                break;
            case "contacts/#/photo":
                where.add("_id=(SELECT photo_id FROM view_contacts WHERE _id=" + Long.parseLong(segments.get(1)) + ")");
                break;
            case "raw_contacts/#/data":
                where.add("raw_contact_id=" + Long.parseLong(segments.get(1)));
                break;
            case "data/emails/filter/*": // a name word or the address starting with the text
                where.add("(lower(display_name) LIKE " + like(text, "") + " ESCAPE '\\' OR lower(display_name) LIKE "
                        + like(text, "% ") + " ESCAPE '\\' OR lower(data1) LIKE " + like(text, "") + " ESCAPE '\\')");
                break;
            case "data/phones/filter/*": // a name word starting with the text, or the number containing it
                where.add("(lower(display_name) LIKE " + like(text, "") + " ESCAPE '\\' OR lower(display_name) LIKE "
                        + like(text, "% ") + " ESCAPE '\\' OR data1 LIKE " + like(text, "%") + " ESCAPE '\\')");
                break;
            case "data/emails/lookup/*":
                where.add("lower(data1)=" + q(text));
                break;
            default:
                break;
        }
        if (path.startsWith("raw_contacts") || path.startsWith("groups")) {
            String accountName = uri.getQueryParameter(RawContacts.ACCOUNT_NAME);
            String accountType = uri.getQueryParameter(RawContacts.ACCOUNT_TYPE);
            if (accountName != null) where.add("account_name=" + q(accountName));
            if (accountType != null) where.add("account_type=" + q(accountType));
        }
        return String.join(" AND ", where);
    }

    /** A LIKE pattern: before + text (with %, _ and \ escaped) + "%". */
    private static String like(String text, String before) {
        return q(before + text.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%");
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String[] route = ROUTES[match(uri)];
        SQLiteQueryBuilder qb = new SQLiteQueryBuilder();
        qb.setTables(route[1]);
        String scope = scope(uri, route[0]);
        if (!scope.isEmpty()) qb.appendWhere(scope);
        Cursor cursor = qb.query(helper.getWritableDatabase(), projection, selection, selectionArgs, null, null,
                sortOrder, uri.getQueryParameter("limit"));
        cursor.setNotificationUri(getContext().getContentResolver(), ContactsContract.AUTHORITY_URI);
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        String[] route = ROUTES[match(uri)];
        if (route[3] != null) return route[3];
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT mimetype FROM data WHERE _id=?",
                new String[] {String.valueOf(ContentUris.parseId(uri))})) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        String path = ROUTES[match(uri)][0];
        values = values == null ? new ContentValues() : new ContentValues(values);
        String table;
        Uri base;
        switch (path) {
            case "raw_contacts": case "groups":
                table = path;
                base = path.equals("groups") ? Groups.CONTENT_URI : RawContacts.CONTENT_URI;
                for (String key : new String[] {RawContacts.ACCOUNT_NAME, RawContacts.ACCOUNT_TYPE}) {
                    String param = uri.getQueryParameter(key);
                    if (param != null && !values.containsKey(key)) values.put(key, param);
                }
                break;
            case "raw_contacts/#/data":
                values.put(Data.RAW_CONTACT_ID, Long.parseLong(uri.getPathSegments().get(1)));
                // fall through
            case "data":
                table = "data";
                base = Data.CONTENT_URI;
                if (values.get(Data.RAW_CONTACT_ID) == null || values.get(Data.MIMETYPE) == null) {
                    throw new IllegalArgumentException("Data rows need raw_contact_id and mimetype: " + values);
                }
                break;
            default:
                throw new UnsupportedOperationException("Cannot insert into " + uri);
        }
        long id = helper.getWritableDatabase().insertOrThrow(table, "_id", values);
        changed();
        if (table.equals("data") && EVENT_OR_NAME.contains(values.getAsString(Data.MIMETYPE))) {
            tellCalendar(java.util.Collections.singleton(values.getAsString(Data.RAW_CONTACT_ID)));
        }
        return ContentUris.withAppendedId(base, id);
    }

    /** The caller's selection, read on the URI's view, as a selection on the table written. */
    private static String rows(Uri uri, String[] route, String selection) {
        if (route[2] == null) throw new UnsupportedOperationException("Read-only URI " + uri);
        String scope = scope(uri, route[0]);
        boolean hasSelection = selection != null && !selection.isEmpty();
        String where = scope.isEmpty() ? (hasSelection ? selection : null)
                : hasSelection ? "(" + scope + ") AND (" + selection + ")" : scope;
        return "_id IN (SELECT _id FROM " + route[1] + (where == null ? "" : " WHERE " + where) + ")";
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        String[] route = ROUTES[match(uri)];
        String where = rows(uri, route, selection);
        java.util.Set<String> owners = eventOwners(route[2], where, selectionArgs);
        // Updated data rows keep data_version as it was. The device raises data_version every time
        // a data row changes, so code that watches this column to spot edits sees none here.
        int count = helper.getWritableDatabase().update(route[2], values, where, selectionArgs);
        if (count > 0) changed();
        tellCalendar(owners);
        return count;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        String[] route = ROUTES[match(uri)];
        String where = rows(uri, route, selection);
        java.util.Set<String> owners = eventOwners(route[2], where, selectionArgs);
        int count = helper.getWritableDatabase().delete(route[2], where, selectionArgs);
        if (count > 0) changed();
        tellCalendar(owners);
        return count;
    }

    private static final List<String> EVENT_OR_NAME =
            java.util.Arrays.asList(Event.CONTENT_ITEM_TYPE, StructuredName.CONTENT_ITEM_TYPE);

    /**
     * The raw contacts whose event or name rows the rows of the table (where) are or hold; an update
     * of raw contacts or contacts changes none.
     */
    private java.util.Set<String> eventOwners(String table, String where, String[] args) {
        java.util.Set<String> owners = new java.util.LinkedHashSet<>();
        String rawContacts = table.equals("data") ? where
                : table.equals("raw_contacts") ? "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE " + where + ")"
                : table.equals("contacts") ? "raw_contact_id IN (SELECT _id FROM raw_contacts WHERE contact_id IN"
                        + " (SELECT _id FROM contacts WHERE " + where + "))" : null;
        if (rawContacts == null) return owners;
        List<String> allArgs = new ArrayList<>(EVENT_OR_NAME);
        if (args != null) allArgs.addAll(java.util.Arrays.asList(args));
        try (Cursor c = helper.getReadableDatabase().rawQuery("SELECT DISTINCT raw_contact_id FROM data"
                + " WHERE mimetype IN (?, ?) AND " + rawContacts, allArgs.toArray(new String[0]))) {
            while (c.moveToNext()) owners.add(c.getString(0));
        }
        return owners;
    }

    /**
     * As the maker's contacts app does, tells the calendar which raw contacts' events or names
     * changed (the extra its update receiver reads; the calendar replaces their events).
     */
    private void tellCalendar(java.util.Set<String> rawContactIds) {
        if (rawContactIds.isEmpty()) return;
        getContext().sendBroadcast(new android.content.Intent("asus.intent.action.SPECIAL_EVENT_UPDATE")
                .setPackage("com.teltario.calendar")
                .putStringArrayListExtra("eventUpdate", new ArrayList<>(rawContactIds)));
    }

    @Override
    void sendChange() {
        // This always passes syncToNetwork=false. The device asks for a network sync on changes
        // made by callers that are not sync adapters.
        getContext().getContentResolver().notifyChange(ContactsContract.AUTHORITY_URI, null, false);
    }
}
