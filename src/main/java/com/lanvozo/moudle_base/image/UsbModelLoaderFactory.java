/*
 * Factory that gives Glide a new UsbModelLoader on each build call; teardown has nothing to
 * release because the loader keeps no state.
 */
package com.lanvozo.moudle_base.image;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

public class UsbModelLoaderFactory implements ModelLoaderFactory<String, InputStream> {

    @Override
    public ModelLoader<String, InputStream> build(MultiModelLoaderFactory multiFactory) {
        return new UsbModelLoader();
    }

    @Override
    public void teardown() {
    }

}
