package com.lanvozo.photo.home.guide;

/**
 * The quick start guide, from the "webUrl" extra.
 */
public class QuickStartGuideActivity extends GuideWebActivity {

    @Override
    protected String getTitleText() {
        return getString(com.lanvozo.photo.R.string.guide_quick_start);
    }
}
