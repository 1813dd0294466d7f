/*
 * Glide model loader for String models that start with "usb:" or contain "vphoto_base64:". It
 * pairs each model with an ObjectKey of the whole string and a UsbStreamModelLoader built from it.
 */
package com.lanvozo.moudle_base.image;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public class UsbModelLoader implements ModelLoader<String, InputStream> {

    private static final String DATA_URI_PREFIX = "usb:";
    private static final String DATA_URI_PREFIX_BASE64 = "vphoto_base64:";

    @Override
    public LoadData<InputStream> buildLoadData(String model, int width, int height, Options options) {
        // The exact model string is the cache key, so strings that differ in any character are
        // separate entries.
        return new LoadData<>(new ObjectKey(model), new UsbStreamModelLoader(model));
    }

    @Override
    public boolean handles(String model) {
        // "usb:" must lead the string, but the base64 marker may appear anywhere, which lets
        // url-plus-marker strings match; a null model throws here.
        return model.startsWith(DATA_URI_PREFIX) || model.contains(DATA_URI_PREFIX_BASE64);
    }

}
