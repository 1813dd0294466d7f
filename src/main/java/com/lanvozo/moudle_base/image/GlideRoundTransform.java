/*
 * Glide bitmap transformation: it center-crops first, then rounds the corners unless the radius is
 * 0. Glide compares transformations with equals and hashCode for its memory cache and uses
 * updateDiskCacheKey for its disk cache, so all three are built from the same ID and radius.
 */
package com.lanvozo.moudle_base.image;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Center-crops the image to the target size and rounds its corners by radius pixels. (A
 * transform() call replaces an earlier centerCrop(), so the crop is done here.)
 */
public class GlideRoundTransform extends BitmapTransformation {
    private static final String ID = "com.lanvozo.moudle_base.image.GlideRoundTransform";

    private final int radius;

    public GlideRoundTransform(int radius) {
        // A negative radius is clamped to 0, which means crop only.
        this.radius = Math.max(radius, 0);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        if (radius == 0) {
            return cropped;
        }
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public boolean equals(Object o) {
        // Equal radii mean equal transformations, so Glide can reuse a cached result made by
        // another instance.
        return o instanceof GlideRoundTransform && ((GlideRoundTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        // For radius 8 the hash is ID.hashCode() * 31 + 8, so each radius gets a different cache
        // entry.
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(CHARSET));
        // The radius goes into the key as 4 big-endian bytes. Any new field that changes the
        // output must also be added here and to equals and hashCode.
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
