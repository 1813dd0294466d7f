/*
 * Holds the share settings for one album, as the data part of the getAlbumShare reply. It covers
 * share title, text and picture, app logo and id, QR and short links, the officialMp entries and a
 * mini-program QR link. Every field is a String with a plain getter and setter, including the two
 * switch fields. Each one stays null until set.
 */
package com.lanvozo.moudle_base.share;

public class ShareDataEntity {
    /**
     * These five fields carry what a share shows: title, text, picture URL, logo and the
     * photoAblumnUrlSelected link.
     */
    private String appLogo;
    private String photoAblumnUrlSelected;
    private String shareTitle;
    private String shareContent;
    private String sharePicUrl;

    /**
     * Both switches are held as text, so callers compare string values instead of testing a
     * boolean. Which value counts as on is not defined anywhere in this class.
     */
    private String officialMpSwitch;
    private String albumQrSwitch;
    private String appId;
    /**
     * The URL fields from here on are kept exactly as received. This class neither checks nor
     * builds any link.
     */
    private String albumQrUrl;
    private String officialMpTitle;
    private String officialMpSubtitle;
    private String officialMpUrl;
    private String miniAppQrUrl;
    private String albumShortUrl;
    private String shareSetUrl;
    /**
     * path is a plain string with no format enforced here.
     */
    private String path;

    public String getPhotoAblumnUrlSelected() {
        return photoAblumnUrlSelected;
    }

    public void setPhotoAblumnUrlSelected(String photoAblumnUrlSelected) {
        this.photoAblumnUrlSelected = photoAblumnUrlSelected;
    }

    public String getAppLogo() {
        return appLogo;
    }

    public void setAppLogo(String appLogo) {
        this.appLogo = appLogo;
    }

    public String getOfficialMpSwitch() {
        return officialMpSwitch;
    }

    public void setOfficialMpSwitch(String officialMpSwitch) {
        this.officialMpSwitch = officialMpSwitch;
    }

    public String getOfficialMpUrl() {
        return officialMpUrl;
    }

    public void setOfficialMpUrl(String officialMpUrl) {
        this.officialMpUrl = officialMpUrl;
    }

    public String getMiniAppQrUrl() {
        return miniAppQrUrl;
    }

    public void setMiniAppQrUrl(String miniAppQrUrl) {
        this.miniAppQrUrl = miniAppQrUrl;
    }

    public String getAlbumShortUrl() {
        return albumShortUrl;
    }

    public void setAlbumShortUrl(String albumShortUrl) {
        this.albumShortUrl = albumShortUrl;
    }

    public String getOfficialMpTitle() {
        return officialMpTitle;
    }

    public void setOfficialMpTitle(String officialMpTitle) {
        this.officialMpTitle = officialMpTitle;
    }

    public String getOfficialMpSubtitle() {
        return officialMpSubtitle;
    }

    public void setOfficialMpSubtitle(String officialMpSubtitle) {
        this.officialMpSubtitle = officialMpSubtitle;
    }

    public String getShareSetUrl() {
        return shareSetUrl;
    }

    public void setShareSetUrl(String shareSetUrl) {
        this.shareSetUrl = shareSetUrl;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSharePicUrl() {
        return sharePicUrl;
    }

    public void setSharePicUrl(String sharePicUrl) {
        this.sharePicUrl = sharePicUrl;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getAlbumQrUrl() {
        return albumQrUrl;
    }

    public void setAlbumQrUrl(String albumQrUrl) {
        this.albumQrUrl = albumQrUrl;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getAlbumQrSwitch() {
        return albumQrSwitch;
    }

    public void setAlbumQrSwitch(String albumQrSwitch) {
        this.albumQrSwitch = albumQrSwitch;
    }
}
