/*
 * Coupon data that crosses screens as a Parcelable: writeToParcel writes the eight fields in a
 * fixed order and the Parcel constructor reads them back in that same order, so the two must
 * always change together.
 */
package com.lanvozo.moudle_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Coupon row handed from the pay screen to the coupon picker in an Intent, so it is Parcelable.
 * checked marks the coupon in use and travels with the parcel.
 */
public class CouponItem implements Parcelable {

    private boolean checked;
    private int couponType;
    private String desc;
    private String expirationDate;
    private String id;
    private String name;
    private double quota;
    private int status;

    public CouponItem() {
    }

    protected CouponItem(Parcel in) {
        // The boolean travels as a single byte, written as 1 or 0; any non-zero byte reads back as
        // true.
        checked = in.readByte() != 0;
        couponType = in.readInt();
        // Parcel strings keep null, so a coupon with no description or date comes back with null,
        // not an empty string.
        desc = in.readString();
        expirationDate = in.readString();
        id = in.readString();
        name = in.readString();
        quota = in.readDouble();
        status = in.readInt();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild coupons from a parcel, and
     * newArray lets it rebuild arrays of them.
     */
    public static final Creator<CouponItem> CREATOR = new Creator<CouponItem>() {
        @Override
        public CouponItem createFromParcel(Parcel in) {
            return new CouponItem(in);
        }

        @Override
        public CouponItem[] newArray(int size) {
            return new CouponItem[size];
        }
    };

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getExpirationDate() {
        return expirationDate;
    }

    public void setExpirationDate(String expirationDate) {
        this.expirationDate = expirationDate;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public double getQuota() {
        return quota;
    }

    public void setQuota(double quota) {
        this.quota = quota;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override
    public int describeContents() {
        // 0 because no file descriptors are written into the parcel.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must mirror CouponItem(Parcel): a field written at one position has to be read at the
        // same one, or every later field is read from the wrong bytes.
        dest.writeByte((byte) (checked ? 1 : 0));
        dest.writeInt(couponType);
        dest.writeString(desc);
        dest.writeString(expirationDate);
        dest.writeString(id);
        dest.writeString(name);
        dest.writeDouble(quota);
        dest.writeInt(status);
    }
}
