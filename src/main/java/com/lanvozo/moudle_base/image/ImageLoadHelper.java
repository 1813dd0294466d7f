/*
 * Static helpers wrap Glide requests for the app's ImageViews: each builds RequestOptions (disk
 * strategy, placeholder and error drawables, crop or rounding, target size) and starts a load from
 * a url, Uri, Bitmap, Drawable, path or resource id. Many overloads only fill in defaults and
 * forward to a fuller overload. The String load chain and the loadUriPic chain both end in a
 * DrawableImageViewTarget that can report the drawable to an OnLoadListener. Strings that start
 * with "usb:" or contain "vphoto_base64:" are the shapes UsbModelLoader.handles accepts, and
 * loadMqttUrl raises an RxBus event when such a load fails. Two download methods block until a
 * cached File is ready instead of filling a view.
 */
package com.lanvozo.moudle_base.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.lanvozo.moudle_base.R;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.callback.OnGlideLoadCallBack;
import com.lanvozo.moudle_base.callback.OnGlideWithThumLoadListener;
import com.lanvozo.moudle_base.http.GlideCacheUrl;
import com.lanvozo.moudle_base.utils.LogS;
import com.lanvozo.moudle_base.utils.PxTransformer;
import com.lanvozo.moudle_base.utils.RxBusUtil;
import com.lanvozo.moudle_base.utils.ScreenUtil;

import java.io.File;
import java.security.MessageDigest;
import java.util.concurrent.ExecutionException;

/**
 * 功能描述：图片加载
 */
public class ImageLoadHelper {

    /**
     * Shown while a load runs; it is the same drawable as FAILED_PLACE_HOLDER, so the view looks
     * the same while loading and after a failure.
     */
    public static final int LOADING_PLACE_HOLDER = R.drawable.pic_photoempty;

    /**
     * Error image used by the overloads that fill in default options.
     */
    public static final int FAILED_PLACE_HOLDER = R.drawable.pic_photoempty;

    private OnLoadListener loadListener;

    private static final String TAG = "ImageLoadHelper";

    /**
     * Called by the listener-taking overloads only after a successful load, once the drawable is
     * already on the ImageView; failures never reach it.
     */
    public interface OnLoadListener {
        void onResourceReady(Drawable resource);
    }

    /**
     * Shortest form: uses the shared default drawable for both placeholder and error and forwards
     * to the five-argument load.
     */
    public static void load(Context context, String url, ImageView imageView) {
        load(context, url, imageView, LOADING_PLACE_HOLDER, FAILED_PLACE_HOLDER);
    }

    /**
     * Same defaults as the plain load (the fetched original bytes go to the disk cache and the
     * memory cache is used), but routed through the seven-argument overload so loadListener hears
     * about success. A null listener is allowed. Any exception while building the request is
     * printed and swallowed, so the caller gets no image and no error.
     */
    public static void load(Context context, String url, ImageView imageView, OnLoadListener loadListener) {
        try{
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                    .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER);
            load(context, url, imageView, LOADING_PLACE_HOLDER, FAILED_PLACE_HOLDER, options, loadListener);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * The corner radius is the pixel value of the dp_13 dimension, read through the application
     * context and truncated by the int cast (35.75 px becomes 35).
     */
    public static void loadRoundImage(Context context, String url, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                    .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER)
                    .transform(new RoundedCorners((int) BaseApplication.mContext.getResources().getDimension(R.dimen.dp_13)));
            load(context, url, imageView, LOADING_PLACE_HOLDER, FAILED_PLACE_HOLDER, options);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Forces decoding of the resource as an animated GIF; no placeholder, error image or cache
     * option is set.
     */
    public static void loadGif(Context context, int resourceId, ImageView imageView) {
        Glide.with(context)
                .asGif()
                .load(resourceId)
                .into(imageView);
    }

    /**
     * Builds options that keep the original data on disk (DATA) and allow the memory cache, then
     * forwards to the options-taking overload.
     */
    public static void load(Context context, String url, final ImageView imageView, int placeHolder, int error) {
        try {
            load(context, url, imageView, placeHolder, error, new RequestOptions().diskCacheStrategy(
                    DiskCacheStrategy.DATA).skipMemoryCache(false).placeholder(placeHolder).error(error));
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Terminal overload without a listener: options alone decide caching, placeholders and
     * transforms. Glide.with throws for a destroyed Activity; the catch prints that and leaves the
     * view untouched.
     */
    public static void load(Context context, String url, final ImageView imageView, int placeHolder, int error, RequestOptions options) {
        try {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> anim) {
                            super.onResourceReady(drawable, anim);
                            getView().setImageDrawable(drawable);
                        }

                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Terminal overload with a listener: same flow as the six-argument one, plus the listener call
     * once the drawable is shown.
     */
    public static void load(Context context, String url, final ImageView imageView, int placeHolder, int error, RequestOptions options, OnLoadListener loadListener) {
        try {
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> anim) {
                            super.onResourceReady(drawable, anim);
                            getView().setImageDrawable(drawable);
                            // The listener runs after the view already shows the drawable, so it
                            // can rely on the view's final state.
                            if (loadListener != null) {
                                loadListener.onResourceReady(drawable);
                            }
                        }

                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Hands an existing Drawable to Glide with default options; any earlier request on the view is
     * replaced.
     */
    public static void loadDrawable(Context context, Drawable drawable, ImageView imageView) {
        Glide.with(context).load(drawable).into(imageView);
    }

    /**
     * The one given drawable serves as both placeholder and error image; the memory cache stays at
     * Glide's default.
     */
    public static void loadDrawable(Context context, String url, Drawable drawable, ImageView imageView) {
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .placeholder(drawable)
                .error(drawable);
        Glide.with(context)
                .load(url)
                .apply(options)
                .into(imageView);
    }

    /**
     * roundRadius goes straight to RoundedCorners, so it is in pixels; forwards with no listener.
     */
    public static void loadUriPic(Context context, Uri uri, ImageView imageView, int roundRadius) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER)
                .transform(new RoundedCorners(roundRadius));
        loadUriPic(context, uri, imageView, options, null);
    }

    public static void loadUriPic(Context context, Uri uri, ImageView imageView) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER);
        loadUriPic(context, uri, imageView, options, null);
    }

    /**
     * Default options as in the plain Uri overload, but the listener is notified on success.
     */
    public static void loadUriPic(Context context, Uri uri, ImageView imageView, OnLoadListener loadListener) {
        RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA).skipMemoryCache(false)
                .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER);
        loadUriPic(context, uri, imageView, options, loadListener);
    }

    /**
     * Terminal Uri overload with the same target logic as the String listener overload;
     * loadListener may be null. It has no try/catch, so an exception while building the request
     * reaches the caller.
     */
    public static void loadUriPic(Context context, Uri uri, ImageView imageView, RequestOptions options, OnLoadListener loadListener) {
        Glide.with(context)
                .load(uri)
                .apply(options)
                .into(new DrawableImageViewTarget(imageView) {
                    @Override
                    public void onResourceReady(Drawable drawable, Transition<? super Drawable> anim) {
                        super.onResourceReady(drawable, anim);
                        getView().setImageDrawable(drawable);
                        if (loadListener != null) {
                            loadListener.onResourceReady(drawable);
                        }
                    }
                });
    }

    /**
     * centerCrop is called after apply, so it is added on top of these options rather than
     * overwritten by them.
     */
    public static void loadImg(Context context, String url, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .centerCrop()
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same option chain as loadImg, but the model is an in-memory Bitmap.
     */
    public static void loadBitmap(Context context, Bitmap bm, ImageView imageView) {
        try {
            RequestOptions options = new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER);
            Glide.with(context)
                    .load(bm)
                    .apply(options)
                    .centerCrop()
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * The radius is in pixels, and override(300, 300) requests a 300x300 px target whatever the
     * view's size. No placeholder or error image is set.
     */
    public static void loadLoaclRoundImg(Context context, String path, ImageView imageView, int roundRadius) {
        try {
            RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(roundRadius)).override(300, 300);
            Glide.with(context)
                    .load(path)
                    .apply(options)
                    .into(imageView);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Circle crop with DATA disk caching and the caller's placeholder and error ids.
     */
    public static void loadCropCircle(Context context, String url, final ImageView imageView, int placeHolder, int error) {
        try{
            RequestOptions options = new RequestOptions().circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(placeHolder)
                    .error(error);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> anim) {
                            super.onResourceReady(drawable, anim);
                            imageView.setImageDrawable(drawable);    //原理就是加载到drawable 再set图片到控件
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * Uri form of the circle-crop load above, with the same options and target.
     */
    public static void loadCropCircle(Context context, Uri url, final ImageView imageView, int placeHolder, int error) {
        try{
            RequestOptions options = new RequestOptions().circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.DATA)
                    .placeholder(placeHolder)
                    .error(error);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(new DrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> anim) {
                            super.onResourceReady(drawable, anim);
                            imageView.setImageDrawable(drawable);    //原理就是加载到drawable 再set图片到控件
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * AUTOMATIC lets Glide choose what to keep on disk; one resource id covers both placeholder
     * and error.
     */
    public static void loadCropCircle(Context context, String url, final ImageView imageView, int defaultPicRes) {
        try{
            RequestOptions options = new RequestOptions().circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .placeholder(defaultPicRes)
                    .error(defaultPicRes);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .into(new DrawableImageViewTarget(imageView){
                        @Override
                        public void onResourceReady(Drawable drawable, Transition<? super Drawable> anim) {
                            super.onResourceReady(drawable, anim);
                            getView().setImageDrawable(drawable);
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Despite the name, disk caching is on (AUTOMATIC) and the memory cache is not skipped.
     * dontAnimate shows the result with no transition. The caller's RequestListener sees success
     * and failure first; returning true from it stops Glide from setting the result or error image
     * on target.
     */
    public static void loadNoCash(Context context, String url, ImageView target, RequestListener listener) {
        try{
            RequestOptions options = new RequestOptions().override(-1, -1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .placeholder(LOADING_PLACE_HOLDER).error(FAILED_PLACE_HOLDER);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .listener(listener)
                    .into(target);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Same request as the overload above, with one Drawable used as both placeholder and error
     * image.
     */
    public static void loadNoCash(Context context, String url, ImageView target, Drawable drawable, RequestListener listener) {
        try{
            RequestOptions options = new RequestOptions().override(-1, -1)
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .dontAnimate()
                    .placeholder(drawable).error(drawable);
            Glide.with(context)
                    .load(url)
                    .apply(options)
                    .listener(listener)
                    .into(target);
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Shows a single video frame. frameOf takes microseconds (2,000,000 picks the frame at two
     * seconds), and OPTION_CLOSEST asks for the frame nearest that time rather than the nearest
     * sync frame.
     */
    public static void loadVideoScreenshot(final Context context, String uri, ImageView imageView, long frameTimeMicros) {
        RequestOptions requestOptions = RequestOptions.frameOf(frameTimeMicros);
        requestOptions.set(VideoDecoder.FRAME_OPTION, MediaMetadataRetriever.OPTION_CLOSEST);
        // The transformation returns the frame unchanged; its only effect is the fixed string it
        // adds to the disk-cache key of the transformed result.
        requestOptions.transform(new BitmapTransformation() {

            @Override
            public void updateDiskCacheKey(MessageDigest messageDigest) {
                try {
                    // The key bytes depend only on the package name and a fixed suffix, so they
                    // are identical for every uri and frame time.
                    messageDigest.update((context.getPackageName() + "RotateTransform").getBytes("utf-8"));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
                return toTransform;
            }

        });

        Glide.with(context)
                .load(uri)
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载缩略图
     */
    public static void loadThumbnail(final Context context, String url, String thumbnail, String urlCacheKey, String thumbnailCacheKey, ImageView imageView, final OnGlideWithThumLoadListener listener) {
        // A null view returns before any request starts, so no listener callback fires.
        if (null == imageView) {
            return;
        }
        //先加载缩略图，然后再加载高清图
        GlideRequest<Drawable> thumbRequest = GlideApp.with(context).load(new GlideCacheUrl(thumbnail, thumbnailCacheKey));
        thumbRequest.diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        // listener is called without a null check in all four callbacks, so callers must pass one.
        thumbRequest.addListener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                listener.onThumbImageLoadFail();
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                int screenWidth = ScreenUtil.getScreenWidth(context);
                int intrinsicWidth = resource.getIntrinsicWidth();
                int intrinsicHeight = resource.getIntrinsicHeight();
                // Scales the thumbnail to the screen width while keeping its aspect ratio: a 1080
                // px screen and a 270x480 thumbnail give ratio 4.0 and report 1080x1920. The int
                // cast truncates the float products.
                float ratio = (float) screenWidth / (float) intrinsicWidth;
                listener.onThumbImageLoadSuc((int) (intrinsicWidth * ratio), (int) (intrinsicHeight * ratio));
                return false;
            }
        });

        // Main request: Glide shows the thumbnail until this full image arrives, and a thumbnail
        // that finishes later than the full image is not shown.
        GlideApp.with(context)
                .load(new GlideCacheUrl(url, urlCacheKey))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)

                .thumbnail(thumbRequest)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Reports only the full image's failure; the thumbnail reports its own, so
                        // both failure callbacks can fire for one call.
                        listener.onNormalImageLoadFail();
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        int screenWidth = ScreenUtil.getScreenWidth(context);
                        int intrinsicWidth = resource.getIntrinsicWidth();
                        int intrinsicHeight = resource.getIntrinsicHeight();
                        // Reports the full image's own intrinsic size, not scaled to the screen as
                        // the thumbnail callback is.
                        listener.onNormalImageLoadSuc(resource.getIntrinsicWidth(), resource.getIntrinsicHeight());
                        return false;
                    }
                })

                .into(imageView);
    }

    /**
     * The callback may be null. errorIcon is turned into a Drawable with Resources.getDrawable
     * before the load starts, which throws Resources.NotFoundException for a bad id. Both listener
     * methods return false, so Glide still sets the result or error image.
     */
    public static void loadGalleryDetail(final Context context, String url, String urlCacheKey, int errorIcon, ImageView imageView, OnGlideLoadCallBack onGlideLoadCallBack) {
        GlideApp.with(context)
                .load(new GlideCacheUrl(url, urlCacheKey))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()

                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        if (null != onGlideLoadCallBack) {
                            onGlideLoadCallBack.onLoadFailed();
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        if (null != onGlideLoadCallBack) {
                            onGlideLoadCallBack.onResourceReady();
                        }
                        return false;
                    }
                })

                .apply(new RequestOptions().error(context.getResources().getDrawable(errorIcon)))
                .into(imageView);
    }

    //加载本地图片
    public static void loadLocalPic(Context context, String path, ImageView imageView, int width, int height) {
        // An empty or null path, or a null view, returns quietly with nothing loaded.
        if (TextUtils.isEmpty(path) || imageView == null) {
            return;
        }

        GlideApp.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.uploadpic_bg_square_shape)
                .error(R.drawable.uploadpic_bg_square_shape)
                .centerCrop()
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // Failures are only logged; returning false lets the error drawable show.
                        if (e != null) {
                            LogS.w(TAG, "loadLocalPic-->onLoadFailed: " + e.getMessage());
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    /**
     * centerInside shrinks large images to fit and leaves smaller ones at their own size.
     */
    public static void loadCenterInside(Context context, String path, ImageView imageView) {
        if (TextUtils.isEmpty(path) || imageView == null) {
            return;
        }

        GlideApp.with(context)
                .load(path)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.uploadpic_bg_square_shape)
                .error(R.drawable.uploadpic_bg_square_shape)
                .centerInside()
                .into(imageView);
    }

    /**
     * Warms the cache without a view. It joins url + "vphoto_base64:" + data ("a.jpg" and "xyz"
     * give "a.jpgvphoto_base64:xyz"), which UsbModelLoader.handles accepts because of the marker,
     * and preloads it at 360x360 with the decoded result kept on disk. Nothing happens if either
     * string is empty.
     */
    public static void storeBaseB4(Context context, String url, String base64B4){
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(base64B4)) {
            String base64Url = url + "vphoto_base64:" + base64B4;
            GlideApp.with(context)
                    .load(base64Url)
                    .override(360,360)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .addListener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            return false;
                        }
                    })
                    .preload();
        }
    }

    /**
     * Returns early on an empty url, a null view or a null key; an empty key is allowed and
     * becomes "vphoto_base64:".
     */
    public static void loadCacheUrl(Context context, String cache_key, String url , ImageView imageView, int width, int height) {
        if (TextUtils.isEmpty(url) || imageView == null || cache_key == null) {
            return;
        }
        // Adds the prefix unless the key already starts with it: "abc" becomes
        // "vphoto_base64:abc", and a prefixed key is not doubled.
        String imageBase = cache_key;
        if (!cache_key.startsWith("vphoto_base64:")) {
            imageBase = "vphoto_base64:" + cache_key;
        }
        GlideApp.with(context)
                .load(new GlideCacheUrl(url, imageBase))
                .override(width == 0?360:width,height == 0?360:height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.uploadpic_bg_square_shape)
                .error(R.drawable.uploadpic_bg_square_shape)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Loads the prefixed cache key string itself as the model, in the form UsbModelLoader.handles
     * accepts, at 360x360 px with center crop.
     */
    public static void loadMqttUrl(Context context, String cache_key, String base64B4Url , ImageView imageView, String mqttApi, Object params) {
        if (TextUtils.isEmpty(cache_key) || imageView == null || base64B4Url == null) {
            return;
        }
        String imageBase = cache_key;
        if (!cache_key.startsWith("vphoto_base64:")) {
            imageBase = "vphoto_base64:" + cache_key;
        }

        GlideApp.with(context)
                .load(imageBase)
                .override(360,360)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.uploadpic_bg_square_shape)
                .error(R.drawable.uploadpic_bg_square_shape)
                .centerCrop()
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        // On failure with a non-empty mqttApi, sends mqttApi and params through
                        // RxBusUtil. Returning false still lets the error drawable show.
                        if (!TextUtils.isEmpty(mqttApi)) {
                            RxBusUtil.getInstance().send(mqttApi, params);
                        }
                        return false;
                    }
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
    }

    public static void loadSdDirImage(Context context, String path, ImageView imageView, int width, int height, int radius){
        if (TextUtils.isEmpty(path) || imageView == null) {
            return;
        }

        // With radius > 0, the radius is converted from dp to px with the application context and
        // combined after the center crop in one MultiTransformation; otherwise only center crop is
        // used.
        RequestOptions requestOptions = radius > 0
                ? RequestOptions.bitmapTransform(new MultiTransformation<Bitmap>(new CenterCrop(), new RoundedCorners(PxTransformer.dp2px(BaseApplication.mContext, radius))))
                : RequestOptions.centerCropTransform();

        GlideApp.with(context)
                .load(path)
                .override(width == 0?PxTransformer.dp2px(context,64):width,height == 0?PxTransformer.dp2px(context,64):height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .centerCrop()
                .apply(requestOptions)
                .into(imageView);
    }

    /**
     * 加载圆角中心截图
     * @param context
     */
    public static void loadRoundCentImage(Context context, String path, ImageView imageView, int width, int height, int radius){

        // The radius is passed to GlideRoundTransform as is. A zero width or height falls back to
        // 360 px, and the placeholder and error image are the square upload background.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(radius));
        GlideApp.with(context)
                .load(path)
                .override(width == 0?360:width,height == 0?360:height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.uploadpic_bg_square_shape)
                .error(R.drawable.uploadpic_bg_square_shape)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载圆角中心截图
     * @param context
     */
    public static void loadRoundCentImage(Context context, Drawable drawable, ImageView imageView, int width, int height, int radius){

        // Drawable overload: it sets no size override, cache strategy or placeholder.
        RequestOptions options = new RequestOptions()
                .centerCrop()
                .transform(new GlideRoundTransform(radius));
        GlideApp.with(context)
                .load(drawable)
                .apply(options)
                .into(imageView);
    }

    /**
     * 加载本地bitmap
     */
    public static void loadLocalBitmap(Context context, String url, ImageView imageView, int width, int height) {
        // Only an empty url returns early. The "usb:" prefix is added unless already present
        // ("photo1" becomes "usb:photo1"), giving the form UsbModelLoader.handles accepts.
        if (TextUtils.isEmpty(url)) {
            return;
        }
        String imageUrl = url;
        if (!url.startsWith("usb:")) {
            imageUrl = "usb:" + url;
        }
        GlideApp.with(context)
                .load(imageUrl)
                .override(width == 0?360:width,height == 0?360:height)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .placeholder(R.drawable.uploadpic_bg_square_shape)
                .error(R.drawable.uploadpic_bg_square_shape)
                .centerCrop()
                .into(imageView);
    }

    /**
     * Blocks until the original-size file is in Glide's cache and returns it; a failed load comes
     * out as ExecutionException. Glide's get refuses to block on the main thread, so call it from
     * a background thread. The application context keeps the request free of any screen's
     * lifecycle.
     */
    public static File downloadImageByUrl(String url) throws ExecutionException, InterruptedException {
        return Glide.with(BaseApplication.mContext).load(url).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
    }

    //自定义缩略图大小
    public static File downloadThumbByUrl(String url, int width, int height) throws ExecutionException, InterruptedException {
        // width and height are the target size in pixels; the same blocking rules apply.
        return Glide.with(BaseApplication.mContext).load(url).downloadOnly(width, height).get();
    }

    public static void showImageByUrl(Context context, String url, ImageView view){
        // setDefaultRequestOptions changes the defaults of the RequestManager for this context, so
        // later loads through it get them too. The fitCenter set after centerCrop is the one that
        // takes effect for bitmaps. ALL keeps both the original data and the decoded result on
        // disk.
        GlideApp.with(context)
                .setDefaultRequestOptions(new RequestOptions().centerCrop().fitCenter())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(view);
    }

}
