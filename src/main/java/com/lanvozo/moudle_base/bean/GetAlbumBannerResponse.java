/*
 * Maps a banner configuration response: a show flag, an int type, a default key string and a list
 * of BannerDTO entries, all filled by fastjson through their @JSONField names. Each BannerDTO
 * carries an id, two key strings, several URL strings, a liveLink and an int fileType. No method
 * here checks the values or links them, for example by matching defaultBannerKey against an
 * entry's key, so callers get the raw strings and numbers as parsed.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetAlbumBannerResponse {

    /**
     * bannerShow : true
     * bannerType : 0
     * defaultBannerKey : xxxxxxrerere
     * banner : [{"coverImageUrl":"d0","bannerImageUrl":"d0","key":"d0","fileType":0,"bannerUrl":"d0"}]
     */

    @JSONField(name = "bannerShow")
    private boolean bannerShow;
    @JSONField(name = "bannerType")
    private int bannerType;
    @JSONField(name = "defaultBannerKey")
    private String defaultBannerKey;
    /**
     * Null when the key is absent and an empty list when the JSON array is empty, so both cases
     * need handling.
     */
    @JSONField(name = "banner")
    private List<BannerDTO> banner;

    public boolean isBannerShow() {
        return bannerShow;
    }

    public void setBannerShow(boolean bannerShow) {
        this.bannerShow = bannerShow;
    }

    public int getBannerType() {
        return bannerType;
    }

    public void setBannerType(int bannerType) {
        this.bannerType = bannerType;
    }

    public String getDefaultBannerKey() {
        return defaultBannerKey;
    }

    public void setDefaultBannerKey(String defaultBannerKey) {
        this.defaultBannerKey = defaultBannerKey;
    }

    public List<BannerDTO> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerDTO> banner) {
        this.banner = banner;
    }

    /**
     * The sample above lists five keys, but this class also binds coverKey, bannerId and liveLink,
     * which stay null or 0 when a response omits them.
     */
    public static class BannerDTO {
        /**
         * coverImageUrl : d0
         * bannerImageUrl : d0
         * key : d0
         * fileType : 0
         * bannerUrl : d0
         */

        @JSONField(name = "coverKey")
        private String coverKey;
        /**
         * An int id that reads 0 when missing, which can't be told apart from a real id of 0.
         */
        @JSONField(name = "bannerId")
        private int bannerId;
        @JSONField(name = "coverImageUrl")
        private String coverImageUrl;
        @JSONField(name = "bannerImageUrl")
        private String bannerImageUrl;
        @JSONField(name = "key")
        private String key;
        /**
         * The sample shows 0; no check here limits the values.
         */
        @JSONField(name = "fileType")
        private int fileType;
        @JSONField(name = "bannerUrl")
        private String bannerUrl;
        /**
         * Null unless the entry carries a liveLink key.
         */
        @JSONField(name = "liveLink")
        private String liveLink;

        public String getCoverKey() {
            return coverKey;
        }

        public void setCoverKey(String coverKey) {
            this.coverKey = coverKey;
        }

        public int getBannerId() {
            return bannerId;
        }

        public void setBannerId(int bannerId) {
            this.bannerId = bannerId;
        }

        public String getCoverImageUrl() {
            return coverImageUrl;
        }

        public void setCoverImageUrl(String coverImageUrl) {
            this.coverImageUrl = coverImageUrl;
        }

        public String getBannerImageUrl() {
            return bannerImageUrl;
        }

        public void setBannerImageUrl(String bannerImageUrl) {
            this.bannerImageUrl = bannerImageUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getFileType() {
            return fileType;
        }

        public void setFileType(int fileType) {
            this.fileType = fileType;
        }

        public String getBannerUrl() {
            return bannerUrl;
        }

        public void setBannerUrl(String bannerUrl) {
            this.bannerUrl = bannerUrl;
        }

        public String getLiveLink() {
            return liveLink;
        }

        public void setLiveLink(String liveLink) {
            this.liveLink = liveLink;
        }
    }
}
