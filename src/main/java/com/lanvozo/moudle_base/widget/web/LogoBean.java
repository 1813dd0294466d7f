package com.lanvozo.moudle_base.widget.web;

/**
 * An image to download (ImageDownload): its source URL.
 */
public class LogoBean {
    private String logoSourceUrl;

    public String getLogoSourceUrl() {
        return logoSourceUrl;
    }

    public void setLogoSourceUrl(String logoSourceUrl) {
        this.logoSourceUrl = logoSourceUrl;
    }
}
