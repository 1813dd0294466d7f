package com.lanvozo.moudle_base.utils;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.provider.MediaStore;

import com.lanvozo.moudle_base.base.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Locale;

/**
 * File helpers: saving picked images for upload, size text and video thumbnails.
 */
public class FileUtil {

    private static final String TAG = "FileUtil";

    /**
     * Writes the bitmap into the app cache folder "upload" as "tag_time" (PNG when it has
     * transparency, JPEG otherwise) and returns the file, or null when it cannot be written.
     */
    public static File saveFile(Bitmap bitmap, String tag) {
        if (bitmap == null || BaseApplication.mContext == null) {
            return null;
        }
        File dir = new File(BaseApplication.mContext.getCacheDir(), "upload");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        boolean png = bitmap.hasAlpha();
        File file = new File(dir, tag + "_" + System.currentTimeMillis() + (png ? ".png" : ".jpg"));
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            return file;
        } catch (Exception e) {
            LogS.e(TAG, "saveFile failed", e);
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    /**
     * Size text for a byte count: "512B", "1.5KB", "2.35MB", "1.02GB".
     */
    public static String getFileScope(long size) {
        if (size < 1024) {
            return Math.max(size, 0) + "B";
        }
        double kb = size / 1024d;
        if (kb < 1024) {
            return trim(kb) + "KB";
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return trim(mb) + "MB";
        }
        return trim(mb / 1024d) + "GB";
    }

    private static String trim(double value) {
        String text = String.format(Locale.US, "%.2f", value);
        while (text.endsWith("0")) {
            text = text.substring(0, text.length() - 1);
        }
        return text.endsWith(".") ? text.substring(0, text.length() - 1) : text;
    }

    /**
     * First frame of a local or http(s) video, scaled like the MediaStore thumbnails: MINI_KIND
     * to at most 512 px on the long side, MICRO_KIND to 96 x 96. Null when it cannot be read.
     */
    public static Bitmap createVideoThumbnail(String path, int kind) {
        if (path == null) {
            return null;
        }
        Bitmap bitmap = null;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            if (path.startsWith("http://") || path.startsWith("https://")) {
                retriever.setDataSource(path, new HashMap<String, String>());
            } else {
                retriever.setDataSource(path);
            }
            bitmap = retriever.getFrameAtTime(-1);
        } catch (Exception e) {
            LogS.w(TAG, "createVideoThumbnail: " + e);
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
        if (bitmap == null) {
            return null;
        }
        if (kind == MediaStore.Images.Thumbnails.MICRO_KIND) {
            return Bitmap.createScaledBitmap(bitmap, 96, 96, true);
        }
        int max = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (max > 512) {
            float scale = 512f / max;
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        return bitmap;
    }
}
