/*
 * Resolves a Uri to a file path in stages: a Uri with no scheme or the file scheme returns its own
 * path, any scheme other than content gives null, and a content Uri is looked up through
 * documentPath for document Uris or dataColumn for others. A looked-up path is used only if the
 * file can be read. Otherwise, including when the lookup throws, copyToCache streams the content
 * into the cache and names the copy after displayName. The private helpers all run queries through
 * the context's ContentResolver and close their cursors themselves.
 */
package com.lanvozo.moudle_base.utils;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a picked Uri (file, media, documents or any content provider) into a readable file path.
 */
public class UriUtils {

    private static final String TAG = "UriUtils";

    /**
     * The file path behind the Uri, or null when it cannot be resolved. Content that has no file
     * path of its own (for example from a cloud provider) is copied into the app cache and the
     * copy's path is returned.
     */
    public static String getPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A Uri without a scheme is treated as a bare path, so "/sdcard/a.jpg" comes back
        // unchanged.
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }
        String path = null;
        // Exceptions from the lookup are only logged, so the method falls through to the copy step
        // instead of returning null.
        try {
            if (DocumentsContract.isDocumentUri(context, uri)) {
                path = documentPath(context, uri);
            } else {
                path = dataColumn(context, uri, null, null);
            }
        } catch (Exception e) {
            LogS.w(TAG, "getPath " + uri + ": " + e);
        }
        // An empty path, or a path the app cannot open, is discarded here so that the content is
        // copied instead.
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /**
     * Picks the lookup by provider authority: external storage and download ids are turned into
     * paths or content Uris directly, media ids become an _id query, and any other provider is
     * asked for its DATA column.
     */
    private static String documentPath(Context context, Uri uri) {
        String authority = uri.getAuthority();
        String docId = DocumentsContract.getDocumentId(uri);
        if ("com.android.externalstorage.documents".equals(authority)) {
            String[] split = docId.split(":");
            // For "primary:DCIM/a.jpg" the split gives ["primary", "DCIM/a.jpg"] and the result is
            // the external storage directory plus "/DCIM/a.jpg". Any volume other than primary
            // gives null, which leads to the copy step.
            if (split.length > 1 && "primary".equalsIgnoreCase(split[0])) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
            return null;
        }
        if ("com.android.providers.downloads.documents".equals(authority)) {
            // "raw:/storage/emulated/0/Download/a.pdf" already holds the path; substring(4)
            // removes the "raw:" prefix.
            if (docId.startsWith("raw:")) {
                return docId.substring(4);
            }
            // A numeric id is appended to the public downloads Uri and queried there. An id that
            // is not numeric makes parseLong throw, and the null result leads to the copy.
            try {
                Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                return dataColumn(context, contentUri, null, null);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        if ("com.android.providers.media.documents".equals(authority)) {
            // "image:42" splits into the media type "image" and the row id "42", which is then
            // queried with _id=? in that type's table.
            String[] split = docId.split(":");
            if (split.length < 2) {
                return null;
            }
            Uri contentUri;
            if ("image".equals(split[0])) {
                contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
            } else if ("video".equals(split[0])) {
                contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
            } else if ("audio".equals(split[0])) {
                contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
            } else {
                // Any type other than image, video or audio is looked up in the general external
                // Files table.
                contentUri = MediaStore.Files.getContentUri("external");
            }
            return dataColumn(context, contentUri, "_id=?", new String[]{split[1]});
        }
        return dataColumn(context, uri, null, null);
    }

    /**
     * Queries only the DATA column and returns the first row's value. No row, no such column, or
     * an exception gives null, and the cursor is closed in every case.
     */
    private static String dataColumn(Context context, Uri uri, String selection, String[] args) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                    selection, args, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogS.d(TAG, "no data column for " + uri + ": " + e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Each copy lands in cache/picked under the display name, so picking another file with the
     * same name overwrites the earlier copy. Without a name the copy is called "picked_" plus the
     * current time in milliseconds.
     */
    private static String copyToCache(Context context, Uri uri) {
        String name = displayName(context, uri);
        if (TextUtils.isEmpty(name)) {
            name = "picked_" + System.currentTimeMillis();
        }
        File dir = new File(context.getCacheDir(), "picked");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // Slashes are replaced so that a name such as "a/b.jpg" becomes the single file "a_b.jpg"
        // directly inside the picked directory.
        File target = new File(dir, name.replace('/', '_'));
        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            // Copies in 64 KiB chunks until read returns -1 at the end of the stream.
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return target.getAbsolutePath();
        } catch (Exception e) {
            LogS.w(TAG, "copy " + uri + " failed: " + e);
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Asks the provider for the display name column. When that gives no value or the query throws,
     * the Uri's last path segment is used instead.
     */
    private static String displayName(Context context, Uri uri) {
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME},
                    null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            LogS.d(TAG, "no display name for " + uri);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return uri.getLastPathSegment();
    }
}
