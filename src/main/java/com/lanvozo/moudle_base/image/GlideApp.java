package com.lanvozo.moudle_base.image;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * The app's entry to Glide (as Glide's annotation processor writes it for VphotoGlideModule):
 * request managers that build GlideRequest.
 */
public final class GlideApp {
    private GlideApp() {
    }

    public static GlideRequests with(Context context) {
        return (GlideRequests) Glide.with(context);
    }
}
