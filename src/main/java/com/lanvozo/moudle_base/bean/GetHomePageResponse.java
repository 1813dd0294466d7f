/*
 * Maps the home page reply into five fields read through getters: banner rows that carry a link, a
 * guide link, the live album rows, a list of plain logo strings and a quick start link. The nested
 * BannerDTO and LivingListDTO hold only the keys named here. Each list stays null if its key is
 * absent, so check before iterating.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Home page content: guide links, partner logos, banners and the albums that are live.
 */
public class GetHomePageResponse {

    @JSONField(name = "banners")
    private List<BannerDTO> banners;
    /**
     * The field keeps the server's lowercase key spelling, so its getter is getLinkguide.
     */
    @JSONField(name = "linkguide")
    private String linkguide;
    @JSONField(name = "livingList")
    private List<LivingListDTO> livingList;
    /**
     * logoList holds plain strings rather than row objects, unlike the other two lists.
     */
    @JSONField(name = "logoList")
    private List<String> logoList;
    @JSONField(name = "quickStartUrl")
    private String quickStartUrl;

    public List<BannerDTO> getBanners() {
        return banners;
    }

    public String getLinkguide() {
        return linkguide;
    }

    public List<LivingListDTO> getLivingList() {
        return livingList;
    }

    public List<String> getLogoList() {
        return logoList;
    }

    public String getQuickStartUrl() {
        return quickStartUrl;
    }

    public static class BannerDTO {

        @JSONField(name = "linkUrl")
        private String linkUrl;

        public String getLinkUrl() {
            return linkUrl;
        }
    }

    /**
     * One album in livingList. id is a string but userId is an int. startTime and endTime stay
     * strings here, unlike the long times in GetStorageDetailsResponse.ListDTO.
     */
    public static class LivingListDTO {

        @JSONField(name = "albumCode")
        private String albumCode;
        @JSONField(name = "endTime")
        private String endTime;
        @JSONField(name = "id")
        private String id;
        @JSONField(name = "imageUrl")
        private String imageUrl;
        @JSONField(name = "name")
        private String name;
        /**
         * ownerships and types are raw ints, and this class gives them no named values.
         */
        @JSONField(name = "ownerships")
        private int ownerships;
        @JSONField(name = "startTime")
        private String startTime;
        @JSONField(name = "subtitle")
        private String subtitle;
        @JSONField(name = "types")
        private int types;
        @JSONField(name = "userId")
        private int userId;

        public String getAlbumCode() {
            return albumCode;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getId() {
            return id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public int getOwnerships() {
            return ownerships;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getTypes() {
            return types;
        }

        public int getUserId() {
            return userId;
        }
    }
}
