package com.selrelia.vphoto.activity.web;

/**
 * Camera connection guide page (album manager's guide links): shows the page given as the "webUrl"
 * extra, like the statistics page, under its own title.
 */
public class ConnectGuideActivity extends StaticsWebActivity {

    @Override
    protected String getTitleText() {
        return "连接指南";
    }
}
