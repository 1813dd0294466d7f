/*
 * Receives an album's display settings from JSON: descriptive text, banner data, sharing text,
 * time strings, numeric codes and a nested set of on/off switches for page features. fastjson
 * fills the top-level fields through @JSONField names that equal the field names, and it builds
 * the nested BannerShowOutDTODTO, HomeSwitchOutDTODTO and BannerDTO objects the same way.
 * Primitive fields read as false or 0 when their key is absent, while String, list and
 * nested-object fields stay null, so callers must check the reference types before use. The class
 * only stores values, and no method computes or validates anything.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetAlbumInfoResponse {


    /**
     * activityIntroduction : string
     * address : string
     * allTagType : true
     * banner : [{"additionalProp1":{},"additionalProp2":{},"additionalProp3":{}}]
     * bannerShow : true
     * bannerShowOutDTO : {"banner":[{"additionalProp1":{},"additionalProp2":{},"additionalProp3":{}}],"bannerShow":true,"bannerType":0,"defaultBannerKey":"string"}
     * bannerUrl : string
     * bottomBrandShow : true
     * brandIntroduction : string
     * brandLogoUrl : string
     * ccode : string
     * cityId : 0
     * cityName : string
     * customBrand : string
     * customTitle : string
     * endTime : string
     * fileType : 0
     * homeSwitchOutDTO : {"activityIntroductionTy":true,"addressTy":true,"aiFind":true,"albumShare":true,"appointment":true,"hotType":true,"jigsaw":true,"mine":true,"photoInformation":true,"photoShare":true,"sidebar":true,"thumbUp":true,"time":true}
     * hotType : true
     * languageSettings : 0
     * mainVenue : true
     * name : string
     * openRevision : true
     * photoBrowsing : 0
     * photoSort : 0
     * startTime : string
     * subtitle : string
     * viewsType : true
     * watch : 0
     * wxContent : string
     * wxTitle : string
     */

    @JSONField(name = "activityIntroduction")
    private String activityIntroduction;
    @JSONField(name = "address")
    private String address;
    /**
     * allTagType is a primitive boolean, so to callers an absent key looks the same as an explicit
     * false.
     */
    @JSONField(name = "allTagType")
    private boolean allTagType;
    /**
     * A list of the outer GetAlbumInfoResponse.BannerDTO. This element type is separate from the
     * BannerDTO nested inside BannerShowOutDTODTO, so a list from one field cannot be assigned to
     * the other.
     */
    @JSONField(name = "banner")
    private List<BannerDTO> banner;
    /**
     * This top-level bannerShow is stored apart from the bannerShow inside bannerShowOutDTO. The
     * code keeps no link between the two, so each is read from its own JSON key.
     */
    @JSONField(name = "bannerShow")
    private boolean bannerShow;
    /**
     * A nested object that holds its own banner list, show flag, int banner type and default
     * banner key; it stays null when the key is missing.
     */
    @JSONField(name = "bannerShowOutDTO")
    private BannerShowOutDTODTO bannerShowOutDTO;
    /**
     * bannerUrl and brandLogoUrl are plain Strings, with no URL parsing or format check.
     */
    @JSONField(name = "bannerUrl")
    private String bannerUrl;
    @JSONField(name = "bottomBrandShow")
    private boolean bottomBrandShow;
    @JSONField(name = "brandIntroduction")
    private String brandIntroduction;
    @JSONField(name = "brandLogoUrl")
    private String brandLogoUrl;
    @JSONField(name = "ccode")
    private String ccode;
    /**
     * cityId is an int stored beside the String cityName, and a missing cityId reads as 0.
     */
    @JSONField(name = "cityId")
    private int cityId;
    @JSONField(name = "cityName")
    private String cityName;
    @JSONField(name = "customBrand")
    private String customBrand;
    @JSONField(name = "customTitle")
    private String customTitle;
    /**
     * endTime and startTime are Strings, not date types, so nothing is parsed here and whatever
     * format the server sends is kept as is.
     */
    @JSONField(name = "endTime")
    private String endTime;
    /**
     * fileType, languageSettings, photoBrowsing, photoSort and watch are int codes or counts
     * passed through unchanged, and no range is enforced.
     */
    @JSONField(name = "fileType")
    private int fileType;
    /**
     * Per-feature switches. Every flag inside is a primitive boolean, so once this object exists,
     * each switch missing from the JSON reads as false.
     */
    @JSONField(name = "homeSwitchOutDTO")
    private HomeSwitchOutDTODTO homeSwitchOutDTO;
    /**
     * This top-level hotType is separate from the hotType inside homeSwitchOutDTO. Both use the
     * key hotType, but at different nesting levels of the JSON, so the two values can differ.
     */
    @JSONField(name = "hotType")
    private boolean hotType;
    @JSONField(name = "languageSettings")
    private int languageSettings;
    @JSONField(name = "mainVenue")
    private boolean mainVenue;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "openRevision")
    private boolean openRevision;
    @JSONField(name = "photoBrowsing")
    private int photoBrowsing;
    @JSONField(name = "photoSort")
    private int photoSort;
    @JSONField(name = "startTime")
    private String startTime;
    @JSONField(name = "subtitle")
    private String subtitle;
    @JSONField(name = "viewsType")
    private boolean viewsType;
    @JSONField(name = "watch")
    private int watch;
    /**
     * wxContent and wxTitle use the same keys as the fields of the same names in
     * GetAlbumShareResponse.
     */
    @JSONField(name = "wxContent")
    private String wxContent;
    @JSONField(name = "wxTitle")
    private String wxTitle;

    public String getActivityIntroduction() {
        return activityIntroduction;
    }

    public void setActivityIntroduction(String activityIntroduction) {
        this.activityIntroduction = activityIntroduction;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Getters for primitive booleans use the is prefix, which bean-style serializers such as
     * fastjson recognise as the property accessor.
     */
    public boolean isAllTagType() {
        return allTagType;
    }

    public void setAllTagType(boolean allTagType) {
        this.allTagType = allTagType;
    }

    /**
     * Returns the stored list itself, so changes made through it affect this object. It is null
     * until it is set or filled from a banner key.
     */
    public List<BannerDTO> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerDTO> banner) {
        this.banner = banner;
    }

    public boolean isBannerShow() {
        return bannerShow;
    }

    public void setBannerShow(boolean bannerShow) {
        this.bannerShow = bannerShow;
    }

    /**
     * May return null, so callers that read banner settings from it should check before calling
     * its getters.
     */
    public BannerShowOutDTODTO getBannerShowOutDTO() {
        return bannerShowOutDTO;
    }

    public void setBannerShowOutDTO(BannerShowOutDTODTO bannerShowOutDTO) {
        this.bannerShowOutDTO = bannerShowOutDTO;
    }

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }

    public boolean isBottomBrandShow() {
        return bottomBrandShow;
    }

    public void setBottomBrandShow(boolean bottomBrandShow) {
        this.bottomBrandShow = bottomBrandShow;
    }

    public String getBrandIntroduction() {
        return brandIntroduction;
    }

    public void setBrandIntroduction(String brandIntroduction) {
        this.brandIntroduction = brandIntroduction;
    }

    public String getBrandLogoUrl() {
        return brandLogoUrl;
    }

    public void setBrandLogoUrl(String brandLogoUrl) {
        this.brandLogoUrl = brandLogoUrl;
    }

    public String getCcode() {
        return ccode;
    }

    public void setCcode(String ccode) {
        this.ccode = ccode;
    }

    public int getCityId() {
        return cityId;
    }

    public void setCityId(int cityId) {
        this.cityId = cityId;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getCustomBrand() {
        return customBrand;
    }

    public void setCustomBrand(String customBrand) {
        this.customBrand = customBrand;
    }

    public String getCustomTitle() {
        return customTitle;
    }

    public void setCustomTitle(String customTitle) {
        this.customTitle = customTitle;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }

    /**
     * May return null when the payload has no homeSwitchOutDTO; a non-null result can still carry
     * all-false switches if the JSON object was empty.
     */
    public HomeSwitchOutDTODTO getHomeSwitchOutDTO() {
        return homeSwitchOutDTO;
    }

    public void setHomeSwitchOutDTO(HomeSwitchOutDTODTO homeSwitchOutDTO) {
        this.homeSwitchOutDTO = homeSwitchOutDTO;
    }

    public boolean isHotType() {
        return hotType;
    }

    public void setHotType(boolean hotType) {
        this.hotType = hotType;
    }

    /**
     * languageSettings mirrors the field of the same name in GetBrowseSettingResponse, and both
     * are plain int codes.
     */
    public int getLanguageSettings() {
        return languageSettings;
    }

    public void setLanguageSettings(int languageSettings) {
        this.languageSettings = languageSettings;
    }

    public boolean isMainVenue() {
        return mainVenue;
    }

    public void setMainVenue(boolean mainVenue) {
        this.mainVenue = mainVenue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isOpenRevision() {
        return openRevision;
    }

    public void setOpenRevision(boolean openRevision) {
        this.openRevision = openRevision;
    }

    public int getPhotoBrowsing() {
        return photoBrowsing;
    }

    public void setPhotoBrowsing(int photoBrowsing) {
        this.photoBrowsing = photoBrowsing;
    }

    public int getPhotoSort() {
        return photoSort;
    }

    public void setPhotoSort(int photoSort) {
        this.photoSort = photoSort;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public boolean isViewsType() {
        return viewsType;
    }

    public void setViewsType(boolean viewsType) {
        this.viewsType = viewsType;
    }

    public int getWatch() {
        return watch;
    }

    public void setWatch(int watch) {
        this.watch = watch;
    }

    public String getWxContent() {
        return wxContent;
    }

    public void setWxContent(String wxContent) {
        this.wxContent = wxContent;
    }

    public String getWxTitle() {
        return wxTitle;
    }

    public void setWxTitle(String wxTitle) {
        this.wxTitle = wxTitle;
    }

    /**
     * Groups the banner settings that arrive as one nested object: the list of banners, whether to
     * show them, an int banner type and a String default banner key. Its banner field uses the
     * BannerDTO declared inside this class, which shadows the outer GetAlbumInfoResponse.BannerDTO
     * within this scope.
     */
    public static class BannerShowOutDTODTO {
        /**
         * banner : [{"additionalProp1":{},"additionalProp2":{},"additionalProp3":{}}]
         * bannerShow : true
         * bannerType : 0
         * defaultBannerKey : string
         */

        @JSONField(name = "banner")
        private List<BannerDTO> banner;
        @JSONField(name = "bannerShow")
        private boolean bannerShow;
        /**
         * bannerType is an int code passed through unchanged; a missing key gives 0, while a
         * missing defaultBannerKey stays null.
         */
        @JSONField(name = "bannerType")
        private int bannerType;
        @JSONField(name = "defaultBannerKey")
        private String defaultBannerKey;

        /**
         * Returns the inner BannerDTO list held by this object, not the top-level banner list of
         * GetAlbumInfoResponse.
         */
        public List<BannerDTO> getBanner() {
            return banner;
        }

        public void setBanner(List<BannerDTO> banner) {
            this.banner = banner;
        }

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

        /**
         * An element of the nested banner list. It has the same three properties as the outer
         * BannerDTO but is a separate type, so an object of one cannot be used where the other is
         * expected.
         */
        public static class BannerDTO {
            /**
             * additionalProp1 : {}
             * additionalProp2 : {}
             * additionalProp3 : {}
             */

            @JSONField(name = "additionalProp1")
            private AdditionalProp1DTO additionalProp1;
            /**
             * Each additionalProp field holds an instance of an empty nested class. A JSON object
             * under that key yields a non-null marker, but its inner keys have no field to land
             * in.
             */
            @JSONField(name = "additionalProp2")
            private AdditionalProp2DTO additionalProp2;
            @JSONField(name = "additionalProp3")
            private AdditionalProp3DTO additionalProp3;

            public AdditionalProp1DTO getAdditionalProp1() {
                return additionalProp1;
            }

            public void setAdditionalProp1(AdditionalProp1DTO additionalProp1) {
                this.additionalProp1 = additionalProp1;
            }

            public AdditionalProp2DTO getAdditionalProp2() {
                return additionalProp2;
            }

            public void setAdditionalProp2(AdditionalProp2DTO additionalProp2) {
                this.additionalProp2 = additionalProp2;
            }

            public AdditionalProp3DTO getAdditionalProp3() {
                return additionalProp3;
            }

            public void setAdditionalProp3(AdditionalProp3DTO additionalProp3) {
                this.additionalProp3 = additionalProp3;
            }

            /**
             * Declares no fields or methods; it exists only as the target type for
             * additionalProp1.
             */
            public static class AdditionalProp1DTO {
            }

            public static class AdditionalProp2DTO {
            }

            public static class AdditionalProp3DTO {
            }
        }
    }

    /**
     * Holds thirteen on/off switches read from one nested JSON object. All are primitive booleans
     * with is-getters and setters, so every switch defaults to false, and nothing here ties one
     * switch to another.
     */
    public static class HomeSwitchOutDTODTO {
        /**
         * activityIntroductionTy : true
         * addressTy : true
         * aiFind : true
         * albumShare : true
         * appointment : true
         * hotType : true
         * jigsaw : true
         * mine : true
         * photoInformation : true
         * photoShare : true
         * sidebar : true
         * thumbUp : true
         * time : true
         */

        @JSONField(name = "activityIntroductionTy")
        private boolean activityIntroductionTy;
        /**
         * Switch keys ending in Ty, such as addressTy, are distinct from the top-level address and
         * activityIntroduction text fields; they are flags only and hold no text.
         */
        @JSONField(name = "addressTy")
        private boolean addressTy;
        @JSONField(name = "aiFind")
        private boolean aiFind;
        @JSONField(name = "albumShare")
        private boolean albumShare;
        @JSONField(name = "appointment")
        private boolean appointment;
        @JSONField(name = "hotType")
        private boolean hotType;
        @JSONField(name = "jigsaw")
        private boolean jigsaw;
        @JSONField(name = "mine")
        private boolean mine;
        @JSONField(name = "photoInformation")
        private boolean photoInformation;
        @JSONField(name = "photoShare")
        private boolean photoShare;
        @JSONField(name = "sidebar")
        private boolean sidebar;
        @JSONField(name = "thumbUp")
        private boolean thumbUp;
        /**
         * time is a boolean switch here, unrelated to the startTime and endTime Strings of the
         * outer class.
         */
        @JSONField(name = "time")
        private boolean time;

        public boolean isActivityIntroductionTy() {
            return activityIntroductionTy;
        }

        public void setActivityIntroductionTy(boolean activityIntroductionTy) {
            this.activityIntroductionTy = activityIntroductionTy;
        }

        public boolean isAddressTy() {
            return addressTy;
        }

        public void setAddressTy(boolean addressTy) {
            this.addressTy = addressTy;
        }

        public boolean isAiFind() {
            return aiFind;
        }

        public void setAiFind(boolean aiFind) {
            this.aiFind = aiFind;
        }

        public boolean isAlbumShare() {
            return albumShare;
        }

        public void setAlbumShare(boolean albumShare) {
            this.albumShare = albumShare;
        }

        public boolean isAppointment() {
            return appointment;
        }

        public void setAppointment(boolean appointment) {
            this.appointment = appointment;
        }

        public boolean isHotType() {
            return hotType;
        }

        public void setHotType(boolean hotType) {
            this.hotType = hotType;
        }

        public boolean isJigsaw() {
            return jigsaw;
        }

        public void setJigsaw(boolean jigsaw) {
            this.jigsaw = jigsaw;
        }

        public boolean isMine() {
            return mine;
        }

        public void setMine(boolean mine) {
            this.mine = mine;
        }

        public boolean isPhotoInformation() {
            return photoInformation;
        }

        public void setPhotoInformation(boolean photoInformation) {
            this.photoInformation = photoInformation;
        }

        public boolean isPhotoShare() {
            return photoShare;
        }

        public void setPhotoShare(boolean photoShare) {
            this.photoShare = photoShare;
        }

        public boolean isSidebar() {
            return sidebar;
        }

        public void setSidebar(boolean sidebar) {
            this.sidebar = sidebar;
        }

        public boolean isThumbUp() {
            return thumbUp;
        }

        public void setThumbUp(boolean thumbUp) {
            this.thumbUp = thumbUp;
        }

        public boolean isTime() {
            return time;
        }

        public void setTime(boolean time) {
            this.time = time;
        }
    }

    /**
     * The element type of the top-level banner list. Its three additionalProp fields point at
     * empty classes declared inside it, which are separate from the same-named classes inside
     * BannerShowOutDTODTO.BannerDTO.
     */
    public static class BannerDTO {
        /**
         * additionalProp1 : {}
         * additionalProp2 : {}
         * additionalProp3 : {}
         */

        @JSONField(name = "additionalProp1")
        private AdditionalProp1DTO additionalProp1;
        @JSONField(name = "additionalProp2")
        private AdditionalProp2DTO additionalProp2;
        @JSONField(name = "additionalProp3")
        private AdditionalProp3DTO additionalProp3;

        /**
         * Returns null unless the JSON carried an additionalProp1 object, and a non-null value has
         * no content to read.
         */
        public AdditionalProp1DTO getAdditionalProp1() {
            return additionalProp1;
        }

        public void setAdditionalProp1(AdditionalProp1DTO additionalProp1) {
            this.additionalProp1 = additionalProp1;
        }

        public AdditionalProp2DTO getAdditionalProp2() {
            return additionalProp2;
        }

        public void setAdditionalProp2(AdditionalProp2DTO additionalProp2) {
            this.additionalProp2 = additionalProp2;
        }

        public AdditionalProp3DTO getAdditionalProp3() {
            return additionalProp3;
        }

        public void setAdditionalProp3(AdditionalProp3DTO additionalProp3) {
            this.additionalProp3 = additionalProp3;
        }

        /**
         * An empty target type, so mapping an object onto it keeps only the fact that the object
         * was present.
         */
        public static class AdditionalProp1DTO {
        }

        public static class AdditionalProp2DTO {
        }

        public static class AdditionalProp3DTO {
        }
    }
}
