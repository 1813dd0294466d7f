package com.lanvozo.photo.home.guide;

/**
 * The page a home banner links to, from the "webUrl" extra.
 */
public class BannerLinkActivity extends GuideWebActivity {

    @Override
    protected String getTitleText() {
        return getString(com.lanvozo.photo.R.string.guide_banner);
    }
}
