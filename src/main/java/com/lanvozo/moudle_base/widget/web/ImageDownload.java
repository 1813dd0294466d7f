/*
 * Turns a list of logo URLs into bitmaps in one of two ways. The first overload downloads all
 * images in order on a pooled worker thread and reports them once, as an array. The second
 * overload starts a Glide load per URL and reports each bitmap separately as it arrives. Both
 * overloads report through the same ImageDownloadListerner, which has a separate callback for each
 * style.
 */
package com.lanvozo.moudle_base.widget.web;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

public class ImageDownload {

    //解析Logo地址
    public static void startDownload(final List<LogoBean> list, final ImageDownloadListerner listerner){
        // The whole download runs inside a task submitted to the pool, so the blocking network
        // calls don't run on the caller's thread, and every listener call is made from inside that
        // task.
        ThreadPoolProxyFactory.getNormalThreadPoolProxy().execute(new Runnable() {
            @Override
            public void run() {
                // Slots follow list order. A slot stays null when its URL doesn't answer 200 or
                // its data can't be decoded. For example, three logos where the second returns 404
                // give [bitmap, null, bitmap].
                Bitmap[] bitmaps = new Bitmap[list.size()];
                try {

                    for (int i = 0; i < list.size(); i++) {
                        // A malformed URL or a connection error throws here, which skips the
                        // remaining logos and reports downloadFailure instead of downloadOver.
                        URL url = new URL(list.get(i).getLogoSourceUrl());
                        HttpURLConnection con = (HttpURLConnection) url.openConnection();
                        try {
                            // The connect timeout is 5 × 1000 = 5000 ms; no read timeout is set.
                            con.setConnectTimeout(5 * 1000);
                            //设置请求方式，默认是GET
                            con.setRequestMethod("GET");
                            if (con.getResponseCode() == 200) {
                                InputStream in = con.getInputStream();
                                try {
                                    // decodeStream returns null for data it can't decode, leaving
                                    // this slot null without raising an error.
                                    bitmaps[i] = BitmapFactory.decodeStream(in);
                                } finally {
                                    in.close();
                                }
                            }
                        } finally {
                            // The finally block releases each connection even when reading or
                            // decoding throws.
                            con.disconnect();
                        }
                    }

                    // Called once, after every URL has been tried, with the array that may contain
                    // null slots.
                    listerner.downloadOver(bitmaps);
                } catch (Exception e) {
                    listerner.downloadFailure();
                    e.printStackTrace();
                }
            }
        });
    }

    //解析Logo地址
    public static void startDownload(final Context context, final List<LogoBean> list, final ImageDownloadListerner listerner){

        // Returns right away. Glide loads each URL asynchronously and calls downloadOver(Bitmap)
        // once per loaded image, in whatever order the loads finish, so results aren't tied to
        // list positions. Only onResourceReady is overridden, so a load that fails calls neither
        // listener method.
        try {

            for (int i = 0; i < list.size(); i++) {

                Glide.with(context)
                        .load(list.get(i).getLogoSourceUrl())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // Only BitmapDrawable exposes a Bitmap directly; any other
                                // drawable type is reported as a failure.
                                if (resource instanceof BitmapDrawable) {
                                    Bitmap bitmap = ((BitmapDrawable) resource).getBitmap();
                                    listerner.downloadOver(bitmap);
                                } else {
                                    listerner.downloadFailure();
                                }
                            }
                        });

            }
        } catch (Exception e) {
            // This catch only sees exceptions thrown while the loads are being started, not errors
            // from the loads themselves.
            listerner.downloadFailure();
            e.printStackTrace();
        }
    }

    /**
     * The array form of downloadOver serves the thread-pool overload; the single-bitmap form
     * serves the Glide overload, once per image.
     */
    public interface ImageDownloadListerner{
        void downloadOver(Bitmap bitmap);
        void downloadOver(Bitmap[] bitmaps);
        void downloadFailure();
    }
}
