package com.lanvozo.photo.home.guide;

/**
 * The camera connection guide, from the "webUrl" extra.
 */
public class ConnectGuideActivity extends GuideWebActivity {

    @Override
    protected String getTitleText() {
        return getString(com.lanvozo.photo.R.string.guide_connect);
    }
}
