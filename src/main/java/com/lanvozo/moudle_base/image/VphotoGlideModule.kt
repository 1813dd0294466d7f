/*
 * Configures Glide for the whole app. It sets an LRU memory cache sized for the device and a 1 GB
 * disk cache in a "GlideImages" directory, placed according to whether external storage is
 * mounted. It also registers a String-to-InputStream loader and routes every GlideUrl fetch
 * through an OkHttp client with GlideInterceptor attached.
 */
package com.lanvozo.moudle_base.image

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.cache.ExternalPreferredCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.load.engine.cache.LruResourceCache
import com.bumptech.glide.load.engine.cache.MemorySizeCalculator
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.lanvozo.moudle_base.utils.StorageUtils
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class VphotoGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 设置内存缓存大小：按设备内存计算
        val memoryCacheSize: Long = MemorySizeCalculator.Builder(context).build().memoryCacheSize.toLong()
        // The size comes from Glide's MemorySizeCalculator, which scales it to the device's
        // memory class.
        builder.setMemoryCache(LruResourceCache(memoryCacheSize))

        // 设置磁盘缓存大小：1GB
        val diskCacheSize: Long = 1024 * 1024 * 1024

        // 1024 * 1024 * 1024 is computed in Int as 1,073,741,824, just under Int.MAX_VALUE, and
        // only then widened to Long; a larger product written the same way would overflow first.
        if (isSDCardEnable()) {
            // Both branches use the same directory name and size, so only the base cache location
            // differs.
            builder.setDiskCache(
                ExternalPreferredCacheDiskCacheFactory(
                    context,
                    "GlideImages",
                    diskCacheSize
                )
            )
        } else {
            builder.setDiskCache(
                InternalCacheDiskCacheFactory(
                    context,
                    "GlideImages",
                    diskCacheSize
                )
            )
        }
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // 注册 USB 本地路径的加载器
        registry.prepend(String::class.java, InputStream::class.java, UsbModelLoaderFactory())

        val builder = OkHttpClient.Builder()
        builder.addInterceptor(GlideInterceptor())
        // replace removes the default GlideUrl loaders, so every network URL load uses this client
        // and its interceptor.
        registry.replace(GlideUrl::class.java, InputStream::class.java,
            OkHttpUrlLoader.Factory(builder.build())
        )
    }

    /**
     * Returning false stops Glide from scanning the manifest for older module declarations.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }

    private fun isSDCardEnable(): Boolean {
        return StorageUtils.isExternalStorageMounted()
    }
}
