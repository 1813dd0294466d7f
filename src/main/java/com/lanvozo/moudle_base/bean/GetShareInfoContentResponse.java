package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Share links and QR code images of an album, with (1) and without (2) watermark.
 */
public class GetShareInfoContentResponse {

    @JSONField(name = "qrcode1")
    private String qrcode1;
    @JSONField(name = "qrcode2")
    private String qrcode2;
    @JSONField(name = "url1")
    private String url1;
    @JSONField(name = "url2")
    private String url2;

    public String getQrcode1() {
        return qrcode1;
    }

    public String getQrcode2() {
        return qrcode2;
    }

    public String getUrl1() {
        return url1;
    }

    public String getUrl2() {
        return url2;
    }
}
