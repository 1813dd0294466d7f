package com.selrelia.vphoto.activity.setting.watermark;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * One logo placed on the watermark canvas: an ImageView that remembers the key of the logo it
 * shows.
 */
public class WatermarkImage extends AppCompatImageView {
    private String key;

    public WatermarkImage(Context context) {
        super(context);
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getKey() {
        return key;
    }
}
