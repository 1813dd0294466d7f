/*
 * A setter-only body that sets an album's banners, pairing the album code with a list of banner id
 * and URL entries.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Request body for setting the album banner images by URL.
 */
public class UploadBannerPicUrlRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    /**
     * Holds the caller's list as given; a null list leaves banner unset.
     */
    @JSONField(name = "banner")
    private List<BannerDTO> banner;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setBanner(List<BannerDTO> banner) {
        this.banner = banner;
    }

    /**
     * One banner: an int id (0 if never set) and its URL string.
     */
    public static class BannerDTO {

        @JSONField(name = "bannerId")
        private int bannerId;
        @JSONField(name = "bannerUrl")
        private String bannerUrl;

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }
    }
}
