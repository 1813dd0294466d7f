/*
 * Checks that Glide runs the app's own module. GlideApp must hand out the generated GlideRequests,
 * URLs must resolve first to the OkHttp loader, and strings must resolve first to UsbModelLoader.
 * Only the registry's loader lookup is used; nothing is fetched.
 */
package com.lanvozo.moudle_base;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.lanvozo.moudle_base.base.BaseApplication;
import com.lanvozo.moudle_base.image.GlideApp;
import com.lanvozo.moudle_base.image.GlideRequests;
import com.lanvozo.moudle_base.image.UsbModelLoader;
import com.lanvozo.photo.AppTest;

import org.junit.Test;

import java.util.List;

/** The app's Glide module (VphotoGlideModule) is the one Glide runs: GlideApp builders, its loaders. */
public class GlideModuleTest extends AppTest {

    @Test
    public void glideRunsTheAppModule() {
        assertTrue(GlideApp.with(BaseApplication.mContext) instanceof GlideRequests);

        List<ModelLoader<GlideUrl, ?>> urlLoaders = Glide.get(BaseApplication.mContext).getRegistry()
                .getModelLoaders(new GlideUrl("http://127.0.0.1:1/a.jpg"));
        // Index 0 is the loader Glide tries first, which is why only that entry is checked here
        // and below.
        assertTrue("URLs go through OkHttp", urlLoaders.get(0) instanceof OkHttpUrlLoader);

        List<ModelLoader<String, ?>> stringLoaders = Glide.get(BaseApplication.mContext).getRegistry()
                .getModelLoaders("vphoto_base64:a.jpg");
        assertTrue("the USB loader comes first", stringLoaders.get(0) instanceof UsbModelLoader);
    }
}
