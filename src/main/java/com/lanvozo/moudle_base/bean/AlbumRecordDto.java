/*
 * One album entry for a list: short link, cover settings, name, photo count, ids, status, shooting
 * times and place. By implementing MultiItemEntity it lets a BaseRecyclerViewAdapterHelper
 * multi-type adapter pick a layout per row from getItemType, which looks only at livingType. The
 * cover is a nested AlbumCoverDto reference that stays null until set. photoCount is a String, so
 * it is never summed or compared as a number here.
 */
package com.lanvozo.moudle_base.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.Date;

public class AlbumRecordDto implements MultiItemEntity {
    /**
     * 相册短链地址
     */
    private String albumShortUrl;
    /**
     * 封面属性
     */
    private AlbumCoverDto albumCoverGqVo;
    /**
     * 相册名称
     */
    private String name;
    /**
     * 相册照片数
     */
    private String photoCount;
    /**
     * 相册id
     */
    private Long albumId;
    /**
     * 相册编码
     */
    private String albumSn;
    /**
     * 是否是直播相册 (1 是 其他否)
     */
    private String livingType;
    /**
     * 状态
     */
    private String shootingStatus;
    /**
     * 相册拍摄时间
     */
    private Date shootStartTime;
    /**
     * 相册完成时间
     */
    private Date shootEndTime;
    /**
     * 拍摄地址
     */
    private String shootAddress;

    public String getAlbumShortUrl() {
        return albumShortUrl;
    }

    public void setAlbumShortUrl(String albumShortUrl) {
        this.albumShortUrl = albumShortUrl;
    }

    public AlbumCoverDto getAlbumCoverGqVo() {
        return albumCoverGqVo;
    }

    public void setAlbumCoverGqVo(AlbumCoverDto albumCoverGqVo) {
        this.albumCoverGqVo = albumCoverGqVo;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhotoCount() {
        return photoCount;
    }

    public void setPhotoCount(String photoCount) {
        this.photoCount = photoCount;
    }

    /**
     * Boxed Long, so it can be null; unboxing it into a long without a check throws
     * NullPointerException.
     */
    public Long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(Long albumId) {
        this.albumId = albumId;
    }

    public String getAlbumSn() {
        return albumSn;
    }

    public void setAlbumSn(String albumSn) {
        this.albumSn = albumSn;
    }

    public String getLivingType() {
        return livingType;
    }

    public void setLivingType(String livingType) {
        this.livingType = livingType;
    }

    public String getShootingStatus() {
        return shootingStatus;
    }

    public void setShootingStatus(String shootingStatus) {
        this.shootingStatus = shootingStatus;
    }

    public Date getShootStartTime() {
        return shootStartTime;
    }

    /**
     * Stores the Date reference itself, so changing the caller's Date afterwards also changes this
     * record; the same holds for setShootEndTime.
     */
    public void setShootStartTime(Date shootStartTime) {
        this.shootStartTime = shootStartTime;
    }

    public Date getShootEndTime() {
        return shootEndTime;
    }

    public void setShootEndTime(Date shootEndTime) {
        this.shootEndTime = shootEndTime;
    }

    public String getShootAddress() {
        return shootAddress;
    }

    public void setShootAddress(String shootAddress) {
        this.shootAddress = shootAddress;
    }

    /**
     * Maps livingType to a view type: exactly "1" gives 1, while null or any other text gives 2,
     * e.g. "1" gives 1, "0" gives 2, null gives 2. The null check runs first so equals is never
     * called on null. The match is exact, so " 1" with a space also gives 2.
     */
    @Override
    public int getItemType() {
        if (livingType == null){
            return 2;
        }else if (livingType.equals("1")){
            return 1;
        }else {
            return 2;
        }

    }
}
