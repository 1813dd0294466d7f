package com.lanvozo.moudle_base.image;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.engine.cache.LruResourceCache;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.lanvozo.moudle_base.utils.StorageUtils;

import java.io.InputStream;

import okhttp3.OkHttpClient;

/**
 * The app's Glide module in Java: the same settings as VphotoGlideModule.kt, which a plain javac
 * build cannot compile. Glide's annotation processor generates GlideApp, GlideRequests and
 * GlideRequest in this package from it (the only @GlideModule in the build).
 */
@GlideModule
public class VphotoAppGlideModule extends AppGlideModule {

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        // 1 GB memory cache; 1024 * 1024 * 1024 is an int product widened to long, as in the
        // Kotlin module.
        long memoryCacheSize = 1024 * 1024 * 1024;
        builder.setMemoryCache(new LruResourceCache(memoryCacheSize));

        // 1 GB disk cache "GlideImages": external cache when storage is mounted, else internal.
        long diskCacheSize = 1024 * 1024 * 1024;
        if (StorageUtils.isExternalStorageMounted()) {
            builder.setDiskCache(new ExternalPreferredCacheDiskCacheFactory(context, "GlideImages", diskCacheSize));
        } else {
            builder.setDiskCache(new InternalCacheDiskCacheFactory(context, "GlideImages", diskCacheSize));
        }
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        // USB paths are tried before Glide's own String loaders.
        registry.prepend(String.class, InputStream.class, new UsbModelLoaderFactory());

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.addInterceptor(new GlideInterceptor());
        // Every URL load goes through OkHttp and GlideInterceptor.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(builder.build()));
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
