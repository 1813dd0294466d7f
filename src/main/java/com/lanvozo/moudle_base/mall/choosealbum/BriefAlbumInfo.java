/*
 * Carries a short summary of a chosen album between screens: its name, serial, album and shoot
 * order ids, city and city code, shoot start and end times, and a parent order id. It implements
 * Parcelable by hand. writeToParcel writes the nine fields in a fixed order, and both the Parcel
 * constructor and readFromParcel read them back in exactly that order. A field added or moved must
 * change all three together, or every later value will be read into the wrong field.
 */
package com.lanvozo.moudle_base.mall.choosealbum;

import android.os.Parcel;
import android.os.Parcelable;

public class BriefAlbumInfo implements Parcelable {

    private String name;
    private String albumSn;
    private long albumId;
    /**
     * Shoot order id of the album; the chooser passes it to the presenter when it needs a parent
     * order id.
     */
    private long shootOrderId;
    private String city;
    private String cityCode;
    /**
     * Start and end times are held as strings in whatever form the album record supplies; they are
     * not parsed here.
     */
    private String shootStartTime;
    private String shootEndTime;
    /**
     * Stays 0 unless setParentOrderId is called; the album chooser sets it only on its
     * overtime-fee path.
     */
    private long parentOrderId;

    public long getParentOrderId() {
        return parentOrderId;
    }

    public void setParentOrderId(long parentOrderId) {
        this.parentOrderId = parentOrderId;
    }

    public String getShootStartTime() {
        return shootStartTime;
    }

    public void setShootStartTime(String shootStartTime) {
        this.shootStartTime = shootStartTime;
    }

    public String getShootEndTime() {
        return shootEndTime;
    }

    public void setShootEndTime(String shootEndTime) {
        this.shootEndTime = shootEndTime;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAlbumSn() {
        return albumSn;
    }

    public void setAlbumSn(String albumSn) {
        this.albumSn = albumSn;
    }

    public long getAlbumId() {
        return albumId;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    public long getShootOrderId() {
        return shootOrderId;
    }

    public void setShootOrderId(long shootOrderId) {
        this.shootOrderId = shootOrderId;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order is strings name, albumSn, then longs albumId, shootOrderId, then strings city,
        // cityCode, shootStartTime, shootEndTime, then long parentOrderId; readers must match it
        // exactly.
        dest.writeString(this.name);
        dest.writeString(this.albumSn);
        dest.writeLong(this.albumId);
        dest.writeLong(this.shootOrderId);
        dest.writeString(this.city);
        dest.writeString(this.cityCode);
        dest.writeString(this.shootStartTime);
        dest.writeString(this.shootEndTime);
        dest.writeLong(this.parentOrderId);
    }

    /**
     * Refills an existing instance from a parcel, reading in the same order that writeToParcel
     * writes.
     */
    public void readFromParcel(Parcel source) {
        this.name = source.readString();
        this.albumSn = source.readString();
        this.albumId = source.readLong();
        this.shootOrderId = source.readLong();
        this.city = source.readString();
        this.cityCode = source.readString();
        this.shootStartTime = source.readString();
        this.shootEndTime = source.readString();
        this.parentOrderId = source.readLong();
    }

    /**
     * Empty constructor for building an instance with the setters, as the album chooser does.
     */
    public BriefAlbumInfo() {
    }

    /**
     * Used by CREATOR; its reads mirror readFromParcel, so both must be kept in the same order.
     */
    protected BriefAlbumInfo(Parcel in) {
        this.name = in.readString();
        this.albumSn = in.readString();
        this.albumId = in.readLong();
        this.shootOrderId = in.readLong();
        this.city = in.readString();
        this.cityCode = in.readString();
        this.shootStartTime = in.readString();
        this.shootEndTime = in.readString();
        this.parentOrderId = in.readLong();
    }

    /**
     * Android finds this public static CREATOR field by reflection when it unparcels a
     * BriefAlbumInfo, so it must keep this name.
     */
    public static final Parcelable.Creator<BriefAlbumInfo> CREATOR = new Parcelable.Creator<BriefAlbumInfo>() {
        @Override
        public BriefAlbumInfo createFromParcel(Parcel source) {
            return new BriefAlbumInfo(source);
        }

        @Override
        public BriefAlbumInfo[] newArray(int size) {
            // Returns an array of nulls of the requested size, as Parcel's typed-array reading
            // expects.
            return new BriefAlbumInfo[size];
        }
    };
}
