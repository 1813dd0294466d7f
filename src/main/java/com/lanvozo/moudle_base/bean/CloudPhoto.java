/*
 * Holds one cloud photo record that is stored in Realm and passed between Android components as a
 * Parcelable; it is also Serializable. Every public getter and setter goes through the
 * realmGet$/realmSet$ accessor pairs rather than the fields. When Realm hands out a managed proxy
 * subclass that overrides those accessors, reads and writes therefore reach the database. Each
 * constructor first calls realm$injectObjectContext if the instance is such a proxy.
 * writeToParcel, readFromParcel and the Parcel constructor share one fixed field order that must
 * stay in step.
 */
package com.lanvozo.moudle_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;
import io.realm.com_lanvozo_moudle_base_bean_CloudPhotoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

@RealmClass
public class CloudPhoto implements Serializable, Parcelable, RealmModel,
        com_lanvozo_moudle_base_bean_CloudPhotoRealmProxyInterface {

    /**
     * taskId and photographerId have setters but no public getters, and neither is parceled, so a
     * copy rebuilt from a Parcel keeps null and 0 for them.
     */
    private String taskId;
    private long photographerId;
    private int isTransferPhoto;
    private String libraryPhotoId;
    private String libraryKey;




    public void setTaskId(String taskId) {
        realmSet$taskId(taskId);
    }


    public void setPhotographerId(long photographerId) {
        realmSet$photographerId(photographerId);
    }


    /**
     * Returns the stored int as is; no conversion to boolean happens despite the is- prefix.
     */
    public int isTransferPhoto() {
        return realmGet$isTransferPhoto();
    }

    public void setIsTransferPhoto(int isTransferPhoto) {
        realmSet$isTransferPhoto(isTransferPhoto);
    }

    public String getLibraryPhotoId() {
        return realmGet$libraryPhotoId();
    }

    public void setLibraryPhotoId(String libraryPhotoId) {
        realmSet$libraryPhotoId(libraryPhotoId);
    }

    public String getLibraryKey() {
        return realmGet$libraryKey();
    }

    public void setLibraryKey(String libraryKey) {
        realmSet$libraryKey(libraryKey);
    }

    /**
     * 记录是否选中
     */
    private boolean isSelect;

    /**
     * Selection state is stored like the other fields, so it survives both a Realm save and a
     * parcel round trip.
     */
    public boolean isSelect() {
        return realmGet$isSelect();
    }

    public void setSelect(boolean select) {
        realmSet$isSelect(select);
    }

    /**
     * Reads and writes through the accessors, so on a managed proxy the flip needs an open write
     * transaction like any other set; false becomes true and true becomes false.
     */
    public void toggleSelect() {
        realmSet$isSelect(!realmGet$isSelect());
    }

    private String photoName;


    private String smallUrl;


    private int recommend;


    private int hasPostp;


    private long photoTime;


    /**
     * The primary key must be unique among stored rows; the Parcel constructor restores it, so a
     * rebuilt copy keeps the same identity.
     */
    @PrimaryKey
    private String photoId;


    // 缩略图片
    private String thumbUrl;


    private String largeUrl;


    private int photoAlbumType;


    public String getPhotoName() {
        return realmGet$photoName();
    }

    public void setPhotoName(String photoName) {
        realmSet$photoName(photoName);
    }

    public String getSmallUrl() {
        return realmGet$smallUrl();
    }

    public void setSmallUrl(String smallUrl) {
        realmSet$smallUrl(smallUrl);
    }

    public int getRecommend() {
        return realmGet$recommend();
    }

    public void setRecommend(int recommend) {
        realmSet$recommend(recommend);
    }

    public int getHasPostp() {
        return realmGet$hasPostp();
    }

    public void setHasPostp(int hasPostp) {
        realmSet$hasPostp(hasPostp);
    }

    public long getPhotoTime() {
        return realmGet$photoTime();
    }

    public void setPhotoTime(long photoTime) {
        realmSet$photoTime(photoTime);
    }

    public String getPhotoId() {
        return realmGet$photoId();
    }

    public void setPhotoId(String photoId) {
        realmSet$photoId(photoId);
    }


    public String getThumbUrl() {
        return realmGet$thumbUrl();
    }

    public void setThumbUrl(String thumbUrl) {
        realmSet$thumbUrl(thumbUrl);
    }

    public String getLargeUrl() {
        return realmGet$largeUrl();
    }

    public void setLargeUrl(String largeUrl) {
        realmSet$largeUrl(largeUrl);
    }

    public int getPhotoAlbumType() {
        return realmGet$photoAlbumType();
    }

    public void setPhotoAlbumType(int photoAlbumType) {
        realmSet$photoAlbumType(photoAlbumType);
    }

    /**
     * Realm needs a public no-argument constructor; when the instance is a managed proxy, the
     * context is injected before any accessor can be called.
     */
    public CloudPhoto() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Sets each argument through its realmSet$ accessor after the proxy check; isSelect,
     * isTransferPhoto, taskId and photographerId are not parameters and keep false, 0, null and 0.
     */
    public CloudPhoto(String photoName, String smallUrl, int recommend, int hasPostp, long photoTime, String photoId, String libraryPhotoId,
                      String libraryKey, String thumbUrl, String largeUrl, int photoAlbumType) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$photoName(photoName);
        realmSet$smallUrl(smallUrl);
        realmSet$recommend(recommend);
        realmSet$hasPostp(hasPostp);
        realmSet$photoTime(photoTime);
        realmSet$photoId(photoId);
        realmSet$libraryPhotoId(libraryPhotoId);
        realmSet$libraryKey(libraryKey);
        realmSet$thumbUrl(thumbUrl);
        realmSet$largeUrl(largeUrl);
        realmSet$photoAlbumType(photoAlbumType);
    }

    /**
     * Builds a debug string from the accessors; libraryPhotoId, libraryKey, isSelect,
     * isTransferPhoto, taskId and photographerId are not included.
     */
    @Override
    public String toString() {
        return "AdminAlbumPhotoItemRespsBean{" +
                "photoName='" + realmGet$photoName() + '\'' +
                ", smallUrl='" + realmGet$smallUrl() + '\'' +
                ", recommend=" + realmGet$recommend() +
                ", hasPostp=" + realmGet$hasPostp() +
                ", photoTime='" + realmGet$photoTime() + '\'' +
                ", photoId=" + realmGet$photoId() +
                ", thumbUrl='" + realmGet$thumbUrl() + '\'' +
                ", largeUrl='" + realmGet$largeUrl() + '\'' +
                ", photoAlbumType=" + realmGet$photoAlbumType() +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes thirteen values in a fixed order: eleven record fields, then isSelect as one byte,
     * then isTransferPhoto. Both readers must follow the same order, or every later value shifts
     * into the wrong field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(realmGet$photoName());
        dest.writeString(realmGet$smallUrl());
        dest.writeInt(realmGet$recommend());
        dest.writeInt(realmGet$hasPostp());
        dest.writeLong(realmGet$photoTime());
        dest.writeString(realmGet$photoId());
        dest.writeString(realmGet$libraryPhotoId());
        dest.writeString(realmGet$libraryKey());
        dest.writeString(realmGet$thumbUrl());
        dest.writeString(realmGet$largeUrl());
        dest.writeInt(realmGet$photoAlbumType());
        // True becomes byte 1 and false byte 0; the readers treat any non-zero byte as true.
        dest.writeByte(realmGet$isSelect() ? (byte) 1 : (byte) 0);
        dest.writeInt(realmGet$isTransferPhoto());
    }

    /**
     * Refills this existing instance in writeToParcel's order, overwriting every parceled field
     * while leaving taskId and photographerId untouched.
     */
    public void readFromParcel(Parcel source) {
        realmSet$photoName(source.readString());
        realmSet$smallUrl(source.readString());
        realmSet$recommend(source.readInt());
        realmSet$hasPostp(source.readInt());
        realmSet$photoTime(source.readLong());
        realmSet$photoId(source.readString());
        realmSet$libraryPhotoId(source.readString());
        realmSet$libraryKey(source.readString());
        realmSet$thumbUrl(source.readString());
        realmSet$largeUrl(source.readString());
        realmSet$photoAlbumType(source.readInt());
        realmSet$isSelect(source.readByte() != 0);
        realmSet$isTransferPhoto(source.readInt());
    }

    /**
     * Called from CREATOR; it runs the same proxy check as the other constructors, then reads the
     * thirteen values in writeToParcel's order.
     */
    protected CloudPhoto(Parcel in) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$photoName(in.readString());
        realmSet$smallUrl(in.readString());
        realmSet$recommend(in.readInt());
        realmSet$hasPostp(in.readInt());
        realmSet$photoTime(in.readLong());
        realmSet$photoId(in.readString());
        realmSet$libraryPhotoId(in.readString());
        realmSet$libraryKey(in.readString());
        realmSet$thumbUrl(in.readString());
        realmSet$largeUrl(in.readString());
        realmSet$photoAlbumType(in.readInt());
        realmSet$isSelect(in.readByte() != 0);
        realmSet$isTransferPhoto(in.readInt());
    }

    /**
     * Android looks up this static field by name to rebuild CloudPhoto objects from a parcel;
     * newArray returns an array of nulls for the caller to fill.
     */
    public static final Parcelable.Creator<CloudPhoto> CREATOR = new Parcelable.Creator<CloudPhoto>() {
        @Override
        public CloudPhoto createFromParcel(Parcel source) {
            return new CloudPhoto(source);
        }

        @Override
        public CloudPhoto[] newArray(int size) {
            return new CloudPhoto[size];
        }
    };

    /**
     * Plain-field implementations of the proxy interface: on an unmanaged object they read the
     * fields directly, while a managed proxy overrides them.
     */
    @Override
    public int realmGet$hasPostp() {
        return hasPostp;
    }

    @Override
    public boolean realmGet$isSelect() {
        return isSelect;
    }

    @Override
    public int realmGet$isTransferPhoto() {
        return isTransferPhoto;
    }

    @Override
    public String realmGet$largeUrl() {
        return largeUrl;
    }

    @Override
    public String realmGet$libraryKey() {
        return libraryKey;
    }

    @Override
    public String realmGet$libraryPhotoId() {
        return libraryPhotoId;
    }

    @Override
    public int realmGet$photoAlbumType() {
        return photoAlbumType;
    }

    @Override
    public String realmGet$photoId() {
        return photoId;
    }

    @Override
    public String realmGet$photoName() {
        return photoName;
    }

    @Override
    public long realmGet$photoTime() {
        return photoTime;
    }

    @Override
    public long realmGet$photographerId() {
        return photographerId;
    }

    @Override
    public int realmGet$recommend() {
        return recommend;
    }

    @Override
    public String realmGet$smallUrl() {
        return smallUrl;
    }

    @Override
    public String realmGet$taskId() {
        return taskId;
    }

    @Override
    public String realmGet$thumbUrl() {
        return thumbUrl;
    }

    /**
     * The setters only assign, with no validation or null checks, so a null string is stored
     * exactly as given.
     */
    @Override
    public void realmSet$hasPostp(int hasPostp) {
        this.hasPostp = hasPostp;
    }

    @Override
    public void realmSet$isSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    @Override
    public void realmSet$isTransferPhoto(int isTransferPhoto) {
        this.isTransferPhoto = isTransferPhoto;
    }

    @Override
    public void realmSet$largeUrl(String largeUrl) {
        this.largeUrl = largeUrl;
    }

    @Override
    public void realmSet$libraryKey(String libraryKey) {
        this.libraryKey = libraryKey;
    }

    @Override
    public void realmSet$libraryPhotoId(String libraryPhotoId) {
        this.libraryPhotoId = libraryPhotoId;
    }

    @Override
    public void realmSet$photoAlbumType(int photoAlbumType) {
        this.photoAlbumType = photoAlbumType;
    }

    @Override
    public void realmSet$photoId(String photoId) {
        this.photoId = photoId;
    }

    @Override
    public void realmSet$photoName(String photoName) {
        this.photoName = photoName;
    }

    @Override
    public void realmSet$photoTime(long photoTime) {
        this.photoTime = photoTime;
    }

    @Override
    public void realmSet$photographerId(long photographerId) {
        this.photographerId = photographerId;
    }

    @Override
    public void realmSet$recommend(int recommend) {
        this.recommend = recommend;
    }

    @Override
    public void realmSet$smallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    @Override
    public void realmSet$taskId(String taskId) {
        this.taskId = taskId;
    }

    @Override
    public void realmSet$thumbUrl(String thumbUrl) {
        this.thumbUrl = thumbUrl;
    }
}
