/*
 * Models a paged result of album records plus a total count, where each record is both a row for a
 * multi-type list adapter and a selectable item. The adapter asks each record for getItemType to
 * pick a row layout, and that answer comes from viewChangeType and livingType together, so
 * changing either one changes the layout the record asks for. Selection is a separate in-memory
 * flag, changed through the Selectable methods, and has no effect on the layout choice.
 */
package com.lanvozo.moudle_base.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.lanvozo.moudle_base.Selectable;

import java.util.ArrayList;

public class LivingBean {
    /**
     * records is null until setRecords runs, so callers must check it before iterating.
     */
    private ArrayList<Record> records;
    /**
     * totalCount is set on its own and is not derived from records.size(), so the two can differ,
     * for example a page of 20 records under a total of 135.
     */
    private int totalCount;

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public ArrayList<Record> getRecords() {
        return records;
    }

    public void setRecords(ArrayList<Record> records) {
        this.records = records;
    }

    /**
     * Each record is one album row: getItemType reads its fields to choose a layout, and the
     * isSelect flag below carries its multi-select state.
     */
    public static class Record implements MultiItemEntity, Selectable {
        private String createTime;
        /**
         * albumShowType starts at 2 and is only read back through its getter; getItemType ignores
         * it.
         */
        private int albumShowType = 2;
        /**
         * Because this defaults to 0, getItemType returns 3 for every new record until
         * setViewChangeType stores a non-zero value.
         */
        private int viewChangeType = 0;//0管理  1正常
        private boolean administrator;//是否有管理权限
        private String photoAblumnUrlSelected;
        private String photoAblumnUrlPostp;
        private long albumOwnerUserId;
        private int directType;
        private int photoCount;
        private String albumOwnerName;
        private long albumOwnerId;
        private String cityCode;
        private String shootEndTime;
        private long albumId;
        private String shootAddress;
        private String city;
        private String shootStartTime;
        private String name;
        private int externalAlbumId;
        private boolean isShootTask;
        private String coverUrl;
        private String shortUrl;
        private boolean collaboration;
        private long shootOrderId;
        private String shootingStatus;
        private String albumSn;
        private int livingType;
        private boolean entrust;

        /**
         * The field is named isShootTask, but under JavaBean naming this getter and setShootTask
         * expose a property called shootTask.
         */
        public boolean isShootTask() {
            return isShootTask;
        }

        public void setShootTask(boolean shootTask) {
            isShootTask = shootTask;
        }

        public int getAlbumShowType() {
            return albumShowType;
        }

        public void setAlbumShowType(int albumShowType) {
            this.albumShowType = albumShowType;
        }

        public int getViewChangeType() {
            return viewChangeType;
        }

        public void setViewChangeType(int viewChangeType) {
            this.viewChangeType = viewChangeType;
        }


        public boolean isAdministrator() {
            return administrator;
        }

        public void setAdministrator(boolean manage) {
            administrator = manage;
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

        public long getAlbumOwnerUserId() {
            return albumOwnerUserId;
        }

        public void setAlbumOwnerUserId(long albumOwnerUserId) {
            this.albumOwnerUserId = albumOwnerUserId;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public String getAlbumOwnerName() {
            return albumOwnerName;
        }

        public void setAlbumOwnerName(String albumOwnerName) {
            this.albumOwnerName = albumOwnerName;
        }

        public long getAlbumOwnerId() {
            return albumOwnerId;
        }

        public void setAlbumOwnerId(long albumOwnerId) {
            this.albumOwnerId = albumOwnerId;
        }

        public String getCityCode() {
            return cityCode;
        }

        public void setCityCode(String cityCode) {
            this.cityCode = cityCode;
        }

        public String getShootEndTime() {
            return shootEndTime;
        }

        public void setShootEndTime(String shootEndTime) {
            this.shootEndTime = shootEndTime;
        }

        public long getAlbumId() {
            return albumId;
        }

        public void setAlbumId(long albumId) {
            this.albumId = albumId;
        }

        public String getShootAddress() {
            return shootAddress;
        }

        public void setShootAddress(String shootAddress) {
            this.shootAddress = shootAddress;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getShootStartTime() {
            return shootStartTime;
        }

        public void setShootStartTime(String shootStartTime) {
            this.shootStartTime = shootStartTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getExternalAlbumId() {
            return externalAlbumId;
        }

        public void setExternalAlbumId(int externalAlbumId) {
            this.externalAlbumId = externalAlbumId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public boolean isCollaboration() {
            return collaboration;
        }

        public void setCollaboration(boolean collaboration) {
            this.collaboration = collaboration;
        }

        public long getShootOrderId() {
            return shootOrderId;
        }

        public void setShootOrderId(long shootOrderId) {
            this.shootOrderId = shootOrderId;
        }

        public String getShootingStatus() {
            return shootingStatus;
        }

        public void setShootingStatus(String shootingStatus) {
            this.shootingStatus = shootingStatus;
        }

        public String getAlbumSn() {
            return albumSn;
        }

        public void setAlbumSn(String albumSn) {
            this.albumSn = albumSn;
        }

        public int getLivingType() {
            return livingType;
        }

        /**
         * True only when livingType is 1. Unlike getItemType it ignores viewChangeType, so a
         * record can count as live here while still being drawn with layout 3.
         */
        public boolean isAlbumLive() {
            return livingType == 1;
        }

        public void setLivingType(int livingType) {
            this.livingType = livingType;
        }

        public boolean isEntrust() {
            return entrust;
        }

        public void setEntrust(boolean entrust) {
            this.entrust = entrust;
        }

        //        getItemType 1是直播样式，2是类型2的样式，其他显示普通相册的样式
        @Override
        public int getItemType() {

//            设置选择状态时，返回普通样式
            if (viewChangeType == 0) {
                // The livingType branches below are skipped, so livingType 1 with viewChangeType 0
                // still gives 3.
                return 3;
            }

            // Reached only when viewChangeType is non-zero: viewChangeType 1 with livingType 2
            // returns 2, and with livingType 1 returns 1.
            if (livingType == 2) {
                return 2;
            } else if (livingType == 1) {
                return 1;
            } else {
                // Any other livingType, including the default 0 or an unknown value such as 5,
                // falls back to 3, the same value used when viewChangeType is 0.
                return 3;
            }
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDirectType() {
            return directType;
        }

        public void setDirectType(int directType) {
            this.directType = directType;
        }


        /*******************************************************************************多选*/
        private boolean isSelect = false;

        /**
         * Selection lives only in isSelect, which starts false for every new record; none of these
         * methods touch viewChangeType or livingType.
         */
        @Override
        public boolean isSelected() {
            return isSelect;
        }

        @Override
        public void select() {
            isSelect = true;
        }

        @Override
        public void unSelect() {
            isSelect = false;
        }

        @Override
        public void toggleSelect() {
            // Flips the flag, so two calls in a row restore the starting state, while select and
            // unSelect set it outright and give the same result when repeated.
            isSelect = !isSelect;
        }

        /*******************************************************************************多选*/
    }
}
