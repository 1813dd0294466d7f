/*
 * Keeps media rows in an in-memory SQLite table created in onCreate. insert derives media_type
 * from the uri and fills in the name, size, date and mime type that the caller leaves out. query
 * turns the uri's media kind and trailing id into SQL conditions, ANDed with the caller's
 * selection. getType and openFile go through query, so they follow the same uri rules. delete and
 * update target one row when the uri ends in an id, and otherwise use the caller's selection.
 */
package com.lanvozo.photo;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Plays the host's media store (authority "media"): one table of files like the platform's,
 * where an image or video added under images/media or video/media gets its media type, and every
 * item is read back through the files view (external/file) or opened by its own uri.
 */
public class HostMediaStore extends ContentProvider {
    private SQLiteDatabase db;

    /** Registers the media store with the host for the running test's app. */
    public static void install() {
        Robolectric.setupContentProvider(HostMediaStore.class, MediaStore.AUTHORITY);
    }

    @Override
    public boolean onCreate() {
        // A null path makes an in-memory database, so the rows last only as long as this provider
        // instance.
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _data TEXT, _display_name TEXT,"
                + " mime_type TEXT, media_type INTEGER, date_added INTEGER, _size INTEGER)");
        return true;
    }

    /**
     * Picks the media kind from a path segment: external/images/media/5 gives MEDIA_TYPE_IMAGE,
     * external/video/media gives VIDEO, and external/file gives NONE. query treats NONE as no
     * media filter at all.
     */
    private static int mediaType(Uri uri) {
        String path = uri.getPath();
        if (path.contains("/images/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
        }
        if (path.contains("/video/")) {
            return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
        }
        return MediaStore.Files.FileColumns.MEDIA_TYPE_NONE;
    }

    /** The row id of an item uri (…/media/12), or -1 for a whole table. */
    private static long id(Uri uri) {
        String last = uri.getLastPathSegment();
        // Only an all-digit last segment counts as an id: …/media/12 gives 12, while …/media gives
        // -1.
        return last != null && last.matches("\\d+") ? Long.parseLong(last) : -1;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Starting from 1=1 lets every later condition be appended with AND, whether or not one
        // came before it.
        StringBuilder where = new StringBuilder("1=1");
        int type = mediaType(uri);
        if (type != MediaStore.Files.FileColumns.MEDIA_TYPE_NONE) {
            where.append(" AND media_type=").append(type);
        }
        if (id(uri) >= 0) {
            where.append(" AND _id=").append(id(uri));
        }
        // The caller's selection is wrapped in parentheses so that an OR inside it cannot escape
        // the AND with the uri's conditions.
        if (selection != null && !selection.isEmpty()) {
            where.append(" AND (").append(selection).append(')');
        }
        return db.query("files", projection, where.toString(), selectionArgs, null, null, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        try (Cursor c = query(uri, new String[]{"mime_type"}, null, null, null)) {
            return c != null && c.moveToFirst() ? c.getString(0) : null;
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        ContentValues row = new ContentValues(values);
        // media_type always comes from the uri and overrides any value the caller passed.
        row.put("media_type", mediaType(uri));
        String data = row.getAsString(MediaStore.MediaColumns.DATA);
        if (data != null) {
            File file = new File(data);
            if (!row.containsKey(MediaStore.MediaColumns.DISPLAY_NAME)) {
                row.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
            }
            // The size is read from the file at insert time; File.length gives 0 for a missing
            // file.
            row.put(MediaStore.MediaColumns.SIZE, file.length());
        }
        if (!row.containsKey(MediaStore.MediaColumns.DATE_ADDED)) {
            row.put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000);
        }
        if (!row.containsKey(MediaStore.MediaColumns.MIME_TYPE)) {
            // Anything not under video, including an insert through the files view, defaults to
            // image/jpeg.
            row.put(MediaStore.MediaColumns.MIME_TYPE, mediaType(uri) == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO ? "video/mp4" : "image/jpeg");
        }
        long id = db.insert("files", null, row);
        // The result is the insert uri plus the new id, such as images/media/3, which query,
        // openFile, update and delete resolve back to that row.
        return id < 0 ? null : ContentUris.withAppendedId(uri, id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // An id in the uri replaces the caller's selection and its args entirely.
        return db.delete("files", id(uri) >= 0 ? "_id=" + id(uri) : selection, id(uri) >= 0 ? null : selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return db.update("files", values, id(uri) >= 0 ? "_id=" + id(uri) : selection, id(uri) >= 0 ? null : selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor c = query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            if (c == null || !c.moveToFirst() || c.getString(0) == null) {
                throw new FileNotFoundException(uri.toString());
            }
            return ParcelFileDescriptor.open(new File(c.getString(0)), ParcelFileDescriptor.MODE_READ_ONLY);
        }
    }
}
