/*
 * Parcelable description of an album: city, name, start and end time, address, order and album
 * ids, cover URLs, administrator and owner markers, a save target and a flag for the album kind.
 * It carries these values between components. writeToParcel flattens the fields in a fixed order,
 * and the protected Parcel constructor, called by CREATOR, reads them back in that order.
 */
package com.lanvozo.moudle_base.commondentity;

import android.os.Parcel;
import android.os.Parcelable;

public class LivingEntity implements Parcelable {
    private String cityCode;//城市cityCode
    private String abumName;
    private String startTime;
    private String address;
    private String endTime;
    private String cityName;//城市名称
    private long orderId;
    private long albumId;
    private String albumUrl;
    private String photoAblumnUrlSelected;   //相册封面url
    private String photoAblumnUrlPostp;     //精修封面url
    /**
     * Starts as an empty string, but a null set through setIsAdministrator is written to the
     * parcel and comes back as null.
     */
    private String administrator = "";//是否是相册管理者 默认否
    private String albumOwnerUserId = "";//相册所有者ID
    private int directType;//是否是保存到本地相册 0：保存到摄影师云 1：保存到本地相册
    private int isVPaiAlbum = 0;//是否是微影相册,默认否

    public String getAlbumUrl() {
        return albumUrl;
    }

    public void setAlbumUrl(String albumUrl) {
        this.albumUrl = albumUrl;
    }

    /**
     * The no-argument constructor keeps the field defaults: empty strings for administrator and
     * owner id, and 0 for directType and the album flag.
     */
    public LivingEntity() {
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getAbumName() {
        return abumName;
    }

    public void setAbumName(String abumName) {
        this.abumName = abumName;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public long getOrderId() {
        return orderId;
    }

    public void setOrderId(long orderId) {
        this.orderId = orderId;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }


    public String getPhotoAblumnUrlSelected() {
        return photoAblumnUrlSelected;
    }

    public void setPhotoAblumnUrlSelected(String photoAblumnUrlSelected) {
        this.photoAblumnUrlSelected = photoAblumnUrlSelected;
    }

    public String getPhotoAblumnUrlPostp() {
        return photoAblumnUrlPostp;
    }

    public void setPhotoAblumnUrlPostp(String photoAblumnUrlPostp) {
        this.photoAblumnUrlPostp = photoAblumnUrlPostp;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written as six strings, then two longs, then albumUrl, administrator, owner id and the
        // two cover URLs, then two ints. This differs from the field declaration order, where the
        // cover URLs come before administrator, so follow this list rather than the declarations
        // when adding a field.
        dest.writeString(this.cityCode);
        dest.writeString(this.abumName);
        dest.writeString(this.startTime);
        dest.writeString(this.address);
        dest.writeString(this.endTime);
        dest.writeString(this.cityName);
        dest.writeLong(this.orderId);
        dest.writeLong(this.albumId);
        dest.writeString(this.albumUrl);
        dest.writeString(this.administrator);
        dest.writeString(this.albumOwnerUserId);
        dest.writeString(this.photoAblumnUrlSelected);
        dest.writeString(this.photoAblumnUrlPostp);
        dest.writeInt(this.directType);
        dest.writeInt(this.isVPaiAlbum);
    }

    /**
     * Must read in exactly the write order above; reading one int or long out of place misaligns
     * every later value.
     */
    protected LivingEntity(Parcel in) {
        this.cityCode = in.readString();
        this.abumName = in.readString();
        this.startTime = in.readString();
        this.address = in.readString();
        this.endTime = in.readString();
        this.cityName = in.readString();
        this.orderId = in.readLong();
        this.albumId = in.readLong();
        this.albumUrl = in.readString();
        this.administrator = in.readString();
        this.albumOwnerUserId = in.readString();
        this.photoAblumnUrlSelected = in.readString();
        this.photoAblumnUrlPostp = in.readString();
        this.directType = in.readInt();
        this.isVPaiAlbum = in.readInt();
    }

    /**
     * The Android framework finds CREATOR by name when it rebuilds an object from a Parcel; both
     * factories only delegate to the constructor or an empty array.
     */
    public static final Creator<LivingEntity> CREATOR = new Creator<LivingEntity>() {
        @Override
        public LivingEntity createFromParcel(Parcel source) {
            return new LivingEntity(source);
        }

        @Override
        public LivingEntity[] newArray(int size) {
            return new LivingEntity[size];
        }
    };

    public void setAlbumOwnerUserId(String ownerUserId) {
        albumOwnerUserId = ownerUserId;
    }

    /**
     * Stores the string as given; nothing here checks its form, and getAdministrator returns it
     * unchanged.
     */
    public void setIsAdministrator(String isAdministrator) {
        administrator = isAdministrator;
    }

    public String getAlbumOwnerUserId() {
        return albumOwnerUserId;
    }

    public String getAdministrator() {
        return administrator;
    }

    public int getDirectType() {
        return directType;
    }

    public void setDirectType(int directType) {
        this.directType = directType;
    }

    /**
     * Set and read as an int; the value is 0 if it was never set.
     */
    public void setIsVPaiAlbum(int vPaiAlbum) {
        isVPaiAlbum = vPaiAlbum;
    }

    public int getVPaiAlbum(){
        return isVPaiAlbum;
    }
}
