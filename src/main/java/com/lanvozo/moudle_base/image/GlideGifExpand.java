/*
 * Configures a Glide request builder to decode animated GIFs with a default drawable transition.
 * One shared, locked options object is applied to every request.
 */
package com.lanvozo.moudle_base.image;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestOptions;

public class GlideGifExpand {

    /**
     * lock() makes the shared options read-only, so applying them to many requests cannot change
     * them.
     */
    private static final RequestOptions DECODE_TYPE_GIF = RequestOptions.decodeTypeOf(GifDrawable.class).lock();

    public static void asGif(RequestBuilder<GifDrawable> requestBuilder) {
        requestBuilder.transition(new DrawableTransitionOptions()).apply(DECODE_TYPE_GIF);
    }
}
