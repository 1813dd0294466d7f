/*
 * Writes a bitmap as a JPEG into the app's Pictures folder and announces it to the media scanner,
 * and fetches and decodes a picture over HTTP. The two static methods share no state and do not
 * throw. Each logs the exception through LogS and reports failure as false or null.
 */
package com.lanvozo.moudle_base.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Saving shared pictures (QR codes) and loading a picture from the network.
 */
public class BitmapUtil {

    private static final String TAG = "BitmapUtil";

    /**
     * Saves the bitmap as a JPEG named fileName into the app's Pictures folder and lets the media
     * scanner index it. Returns whether the file was written.
     */
    public static boolean saveBitmap(String fileName, Bitmap bitmap, Context context) {
        if (bitmap == null || context == null || fileName == null) {
            return false;
        }
        // getExternalFilesDir returns null when external storage is unavailable. In that case the
        // folder is a Pictures folder of the same name under the internal files folder.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        // If the folder is missing and mkdirs cannot create it, nothing can be written, so the
        // result is false.
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        // FileOutputStream truncates an existing file, so saving under a name already used
        // replaces that picture.
        File file = new File(dir, fileName);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // Quality 100 is the highest JPEG setting. compress returns false when the bitmap
            // cannot be encoded, and then the file is not scanned.
            boolean ok = bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
            if (ok) {
                // The scan adds the file to MediaStore so galleries can list it. No completion
                // callback is passed.
                MediaScannerConnection.scanFile(context, new String[]{file.getAbsolutePath()},
                        new String[]{"image/jpeg"}, null);
            }
            return ok;
        } catch (Exception e) {
            LogS.e(TAG, "saveBitmap failed", e);
            return false;
        } finally {
            // Closing in finally releases the stream on the success, failure and exception paths.
            // A close error is ignored because the result is already decided.
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Downloads and decodes a picture; null on any failure. Must not run on the main thread.
     */
    public static Bitmap returnBitMapFromNet(String url) {
        if (url == null || url.isEmpty()) {
            return null;
        }
        HttpURLConnection connection = null;
        InputStream in = null;
        try {
            // The cast assumes an http or https URL. Any other scheme throws, and the catch turns
            // that into null.
            connection = (HttpURLConnection) new URL(url).openConnection();
            // Connecting may take up to 10 s, and each read may wait up to 20 s. A timeout is
            // caught and gives null.
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(20000);
            connection.setDoInput(true);
            connection.connect();
            in = connection.getInputStream();
            // getInputStream throws for HTTP error statuses. decodeStream returns null for data
            // that is not an image, so both cases end in null.
            return BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            LogS.w(TAG, "returnBitMapFromNet: " + e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
            // Disconnect runs after the stream is closed, so the connection is released on every
            // path.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
