package com.lanvozo.moudle_base.utils;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.lanvozo.moudle_base.base.BaseApplication;

import java.io.InputStream;

/**
 * Decoding and shrinking of pictures picked for upload.
 */
public class BitmapUtils {

    private static final String TAG = "BitmapUtils";
    /** Longest side a decoded picture is sampled down to. */
    private static final int MAX_DECODE_SIDE = 2048;
    /** Longest side of smallBitmap's result. */
    private static final int MAX_SMALL_SIDE = 1280;

    /**
     * Decodes the picture behind a content or file Uri, sampled down so that its longest side is
     * at most 2048 px. Null when it cannot be read.
     */
    public static Bitmap decodeBitmapByUri(Uri uri) {
        if (uri == null || BaseApplication.mContext == null) {
            return null;
        }
        ContentResolver resolver = BaseApplication.mContext.getContentResolver();
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            InputStream in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                BitmapFactory.decodeStream(in, null, bounds);
            } finally {
                in.close();
            }
            int sample = 1;
            int longest = Math.max(bounds.outWidth, bounds.outHeight);
            while (longest / sample > MAX_DECODE_SIDE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            in = resolver.openInputStream(uri);
            if (in == null) {
                return null;
            }
            try {
                return BitmapFactory.decodeStream(in, null, options);
            } finally {
                in.close();
            }
        } catch (Exception e) {
            LogS.w(TAG, "decodeBitmapByUri " + uri + ": " + e);
            return null;
        }
    }

    /**
     * A copy scaled down so that its longest side is at most 1280 px; smaller pictures are
     * returned as they are. Null gives null.
     */
    public static Bitmap smallBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longest <= MAX_SMALL_SIDE) {
            return bitmap;
        }
        float scale = (float) MAX_SMALL_SIDE / longest;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /**
     * The drawable drawn into a bitmap of its intrinsic size (1 x 1 when it has none).
     */
    public static Bitmap drawableToBitmap(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int width = Math.max(drawable.getIntrinsicWidth(), 1);
        int height = Math.max(drawable.getIntrinsicHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, width, height);
        drawable.draw(canvas);
        return bitmap;
    }
}
