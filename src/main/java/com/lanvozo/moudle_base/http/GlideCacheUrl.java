/*
 * Glide URL model whose cache key can be pinned to a name chosen by the caller, so different URLs
 * built with the same name resolve to one cache entry.
 */
package com.lanvozo.moudle_base.http;

import android.text.TextUtils;

import com.bumptech.glide.load.model.GlideUrl;

public class GlideCacheUrl extends GlideUrl {
    private String mCacheName;
    public GlideCacheUrl(String url,String cacheName) {
        super(url);
        this.mCacheName = cacheName;
    }

    @Override
    public String getCacheKey() {
        // A null or empty name falls back to Glide's usual URL-based key.
        if(TextUtils.isEmpty(mCacheName)){
            return super.getCacheKey();
        }else{
            return mCacheName;
        }
    }
}
