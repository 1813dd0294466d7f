/*
 * Carries a user's storage figures, all held as strings, together with a list of expansion
 * records, and lets Android move the whole object between components inside a Parcel.
 * writeToParcel writes ten strings in a fixed order and then the record list; the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two sides must
 * change together. The nested ExpandRecordsBean follows the same pattern for its own fields, and
 * each element of the list is rebuilt through its own CREATOR.
 */
package com.lanvozo.moudle_base.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class UserSpaceListEntity implements Parcelable {
    /**
     * Android calls createFromParcel to rebuild an instance through the Parcel constructor and
     * newArray to allocate a typed array whose slots all start null.
     */
    public static final Creator<UserSpaceListEntity> CREATOR = new Creator<UserSpaceListEntity>() {
        @Override
        public UserSpaceListEntity createFromParcel(Parcel source) {
            return new UserSpaceListEntity(source);
        }

        @Override
        public UserSpaceListEntity[] newArray(int size) {
            return new UserSpaceListEntity[size];
        }
    };
    /**
     * videoMaterialCount : 上传相册视频数量
     * recycleBinPhotoMaterialCount : 回收站照片数量
     * systemTime : 系统时间
     * capacity : 使用总存储空间
     * fileSizeLimit : 单个文件大小上限
     * recycleBinUsedCapacity : 照片回收站使用容量
     * photoUsedCapacity : 照片相册使用容量
     * videoUsedCapacity : 视频相册使用容量
     * usedCapacity : 已使用的存储空间
     * photoMaterialCount : 上传相册照片数量
     * recycleBinVideoMaterialCount : 回收站视频数量
     */

    private String videoMaterialCount = "";
    /**
     * The counts and capacities are strings that start as empty strings rather than null, so
     * callers must parse them before doing any arithmetic on them.
     */
    private String photoMaterialCount = "";
    private String recycleBinPhotoMaterialCount = "";
    private String recycleBinVideoMaterialCount = "";
    private String recycleBinUsedCapacity = "";
    private String photoUsedCapacity = "";
    private String videoUsedCapacity = "";
    private String usedCapacity = "";
    private String capacity = "";
    private String fileSizeLimit = "";
    /**
     * Has a getter and setter but is neither written by writeToParcel nor read by the Parcel
     * constructor, so an instance rebuilt from a Parcel keeps its empty-string initial value.
     */
    private String systemTime = "";
    /**
     * Has no initializer, so a default-constructed instance holds null here until setExpandRecords
     * is called; only the Parcel constructor creates a list of its own.
     */
    private List<ExpandRecordsBean> expandRecords;

    public UserSpaceListEntity() {
    }

    /**
     * Must read in exactly the order writeToParcel writes; since every entry is an untagged
     * string, swapping two lines would silently move one value into another field. readString
     * returns null where null was written, so these fields can end up null despite their defaults.
     */
    protected UserSpaceListEntity(Parcel in) {
        this.videoMaterialCount = in.readString();
        this.photoMaterialCount = in.readString();
        this.recycleBinPhotoMaterialCount = in.readString();
        this.recycleBinVideoMaterialCount = in.readString();
        this.recycleBinUsedCapacity = in.readString();
        this.photoUsedCapacity = in.readString();
        this.videoUsedCapacity = in.readString();
        this.usedCapacity = in.readString();
        this.capacity = in.readString();
        this.fileSizeLimit = in.readString();
        // A fresh list is needed because readList appends into the list it is given; the
        // ExpandRecordsBean class loader lets the Parcel resolve each element's class name and
        // find its CREATOR. A list written as null comes back empty rather than null.
        this.expandRecords = new ArrayList<ExpandRecordsBean>();
        in.readList(this.expandRecords, ExpandRecordsBean.class.getClassLoader());
    }

    public String getVideoMaterialCount() {
        return videoMaterialCount;
    }

    public void setVideoMaterialCount(String videoMaterialCount) {
        this.videoMaterialCount = videoMaterialCount;
    }

    public String getSystemTime() {
        return systemTime;
    }

    public void setSystemTime(String systemTime) {
        this.systemTime = systemTime;
    }

    public String getCapacity() {
        return capacity;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public String getFileSizeLimit() {
        return fileSizeLimit;
    }

    public void setFileSizeLimit(String fileSizeLimit) {
        this.fileSizeLimit = fileSizeLimit;
    }

    public String getRecycleBinPhotoMaterialCount() {
        return recycleBinPhotoMaterialCount;
    }

    public void setRecycleBinPhotoMaterialCount(String recycleBinPhotoMaterialCount) {
        this.recycleBinPhotoMaterialCount = recycleBinPhotoMaterialCount;
    }

    public String getUsedCapacity() {
        return usedCapacity;
    }

    public void setUsedCapacity(String usedCapacity) {
        this.usedCapacity = usedCapacity;
    }

    public String getPhotoMaterialCount() {
        return photoMaterialCount;
    }

    public void setPhotoMaterialCount(String photoMaterialCount) {
        this.photoMaterialCount = photoMaterialCount;
    }

    public String getRecycleBinUsedCapacity() {
        return recycleBinUsedCapacity;
    }

    public void setRecycleBinUsedCapacity(String recycleBinUsedCapacity) {
        this.recycleBinUsedCapacity = recycleBinUsedCapacity;
    }

    public String getPhotoUsedCapacity() {
        return photoUsedCapacity;
    }

    public void setPhotoUsedCapacity(String photoUsedCapacity) {
        this.photoUsedCapacity = photoUsedCapacity;
    }

    public String getRecycleBinVideoMaterialCount() {
        return recycleBinVideoMaterialCount;
    }

    public void setRecycleBinVideoMaterialCount(String recycleBinVideoMaterialCount) {
        this.recycleBinVideoMaterialCount = recycleBinVideoMaterialCount;
    }

    public String getVideoUsedCapacity() {
        return videoUsedCapacity;
    }

    public void setVideoUsedCapacity(String videoUsedCapacity) {
        this.videoUsedCapacity = videoUsedCapacity;
    }

    /**
     * One expansion record inside expandRecords; it implements Parcelable itself so that writeList
     * and readList can move each element.
     */
    public static class ExpandRecordsBean implements Parcelable {

        private String remark;
        private String createTime;
        private String expireAt;
        private String businessId;
        private String startAt;
        private String updateTime;
        private boolean neverExpire;
        private String type;
        private boolean reverted;
        private String capacity;
        /**
         * Parcel finds this field by reflection when readList meets an element of this class;
         * createFromParcel hands the Parcel to the protected constructor below.
         */
        public static final Creator<ExpandRecordsBean> CREATOR = new Creator<ExpandRecordsBean>() {
            @Override
            public ExpandRecordsBean createFromParcel(Parcel source) {
                return new ExpandRecordsBean(source);
            }

            @Override
            public ExpandRecordsBean[] newArray(int size) {
                return new ExpandRecordsBean[size];
            }
        };

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getExpireAt() {
            return expireAt;
        }

        public void setExpireAt(String expireAt) {
            this.expireAt = expireAt;
        }

        public String getBusinessId() {
            return businessId;
        }

        public void setBusinessId(String businessId) {
            this.businessId = businessId;
        }

        public String getStartAt() {
            return startAt;
        }

        public void setStartAt(String startAt) {
            this.startAt = startAt;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public boolean isNeverExpire() {
            return neverExpire;
        }

        public void setNeverExpire(boolean neverExpire) {
            this.neverExpire = neverExpire;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public boolean isReverted() {
            return reverted;
        }

        public void setReverted(boolean reverted) {
            this.reverted = reverted;
        }

        public String getCapacity() {
            return capacity;
        }

        public void setCapacity(String capacity) {
            this.capacity = capacity;
        }

        /**
         * Writes six strings, the neverExpire byte, type, the reverted byte and capacity; this
         * sequence and these types must match the Parcel constructor, and each boolean goes out as
         * one byte, 1 for true and 0 for false.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.remark);
            dest.writeString(this.createTime);
            dest.writeString(this.expireAt);
            dest.writeString(this.businessId);
            dest.writeString(this.startAt);
            dest.writeString(this.updateTime);
            dest.writeByte(this.neverExpire ? (byte) 1 : (byte) 0);
            dest.writeString(this.type);
            dest.writeByte(this.reverted ? (byte) 1 : (byte) 0);
            dest.writeString(this.capacity);
        }

        public ExpandRecordsBean() {
        }

        /**
         * Reads the same sequence back; any nonzero byte counts as true, so the 1 written for a
         * true flag returns true and a 0 returns false.
         */
        protected ExpandRecordsBean(Parcel in) {
            this.remark = in.readString();
            this.createTime = in.readString();
            this.expireAt = in.readString();
            this.businessId = in.readString();
            this.startAt = in.readString();
            this.updateTime = in.readString();
            this.neverExpire = in.readByte() != 0;
            this.type = in.readString();
            this.reverted = in.readByte() != 0;
            this.capacity = in.readString();
        }

        /**
         * Zero tells Android the parcel holds no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }
    }

    public List<ExpandRecordsBean> getExpandRecords() {
        return expandRecords;
    }

    public void setExpandRecords(List<ExpandRecordsBean> expandRecords) {
        this.expandRecords = expandRecords;
    }

    /**
     * Zero, as in the nested class: no file descriptors are written.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * writeList records the list size and, for each element, its class name followed by that
     * element's own writeToParcel output, which is why ExpandRecordsBean must be Parcelable. A
     * null expandRecords is written as a size of -1.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.videoMaterialCount);
        dest.writeString(this.photoMaterialCount);
        dest.writeString(this.recycleBinPhotoMaterialCount);
        dest.writeString(this.recycleBinVideoMaterialCount);
        dest.writeString(this.recycleBinUsedCapacity);
        dest.writeString(this.photoUsedCapacity);
        dest.writeString(this.videoUsedCapacity);
        dest.writeString(this.usedCapacity);
        dest.writeString(this.capacity);
        dest.writeString(this.fileSizeLimit);
        dest.writeList(this.expandRecords);
    }
}
