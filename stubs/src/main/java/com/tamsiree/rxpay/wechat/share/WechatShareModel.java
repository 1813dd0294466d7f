// Stand-in for WechatShareModel (com.tamsiree:RxPay, not served here): what a WeChat link share carries.
package com.tamsiree.rxpay.wechat.share;

public class WechatShareModel {

    private final String url;
    private final String title;
    private final String description;
    private final byte[] thumbData;

    public WechatShareModel(String url, String title, String description, byte[] thumbData) {
        this.url = url;
        this.title = title;
        this.description = description;
        this.thumbData = thumbData;
    }

    public String getUrl() {
        return url;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public byte[] getThumbData() {
        return thumbData;
    }
}
