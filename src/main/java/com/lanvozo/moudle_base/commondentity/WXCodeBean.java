/*
 * Holds one string, wxCode, which can be set through either constructor or the setter and read
 * back with getWxCode.
 */
package com.lanvozo.moudle_base.commondentity;

public class WXCodeBean {
    private String wxCode;

    public WXCodeBean() {
    }

    public WXCodeBean(String code) {
        this.wxCode = code;
    }

    public String getWxCode() {
        return wxCode;
    }

    public void setWxCode(String wxCode) {
        this.wxCode = wxCode;
    }
}
