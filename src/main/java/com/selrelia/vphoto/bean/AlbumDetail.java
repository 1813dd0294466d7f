/*
 * Holds one album's details in two parts: an AlbumRecordResponseBean with the album record, and a
 * list of TaskRespsBean entries. Every class here is Serializable and has plain get/set pairs with
 * no checks, so a whole AlbumDetail can be put in a Bundle or Intent extra. Java serialization
 * works through field names and types, so renaming or retyping a field breaks reading back
 * instances that were serialized earlier. Boxed fields (Integer, Boolean) may be null, while long
 * fields default to 0 when never set.
 */
package com.selrelia.vphoto.bean;

import java.io.Serializable;
import java.util.List;

public class AlbumDetail implements Serializable {

    /**
     * Null until set; callers must check it before reading album fields through it.
     */
    private AlbumRecordResponseBean albumRecordResponse;
    /**
     * May be null or empty; nothing here creates a default list.
     */
    private List<TaskRespsBean> taskResps;

    public AlbumRecordResponseBean getAlbumRecordResponse() {
        return albumRecordResponse;
    }

    public void setAlbumRecordResponse(AlbumRecordResponseBean albumRecordResponse) {
        this.albumRecordResponse = albumRecordResponse;
    }

    public List<TaskRespsBean> getTaskResps() {
        return taskResps;
    }

    public void setTaskResps(List<TaskRespsBean> taskResps) {
        this.taskResps = taskResps;
    }

    /**
     * Flat record of album values. Static and Serializable, so it serializes on its own or as part
     * of AlbumDetail.
     */
    public static class AlbumRecordResponseBean implements Serializable {

        private String city;
        private String cityCode;
        private String shortUrl;
        /**
         * Times are kept as raw Strings with no parsing here, so their format is whatever the
         * supplier gives.
         */
        private String shootEndTime;
        private String shootAddress;
        /**
         * Primitive long, so a missing value reads as 0 rather than null.
         */
        private long albumId;
        private String albumSn;
        /**
         * Typed as Object, so serializing the outer object fails with NotSerializableException if
         * the stored value isn't Serializable.
         */
        private Object livingType;
        private String shootingStatus;
        /**
         * Boxed Integer: unset reads as null, and unboxing it into an int throws
         * NullPointerException.
         */
        private Integer photoCount;
        /**
         * Boxed Boolean: writing if (getAdministrator()) throws NullPointerException when the
         * value is null, so test with Boolean.TRUE.equals.
         */
        private Boolean administrator;
        private Integer directType;
        private String photoAblumnUrlPostp;
        private String photoAblumnUrlSelected;
        private String address;
        private long albumOwnerUserId;
        private Integer photoAlbumType;
        private String albumShortUrl;
        /**
         * Object like livingType, with the same serialization rule for whatever value is stored.
         */
        private Object albumShowType;
        private String shootStartTime;
        private long shootOrderId;
        private String coverUrl;
        private String createTime;
        /**
         * Boxed, with the same null rule as administrator.
         */
        private Boolean collaboration;
        private String albumOwnerName;
        private String name;
        private String topic;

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

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getShootEndTime() {
            return shootEndTime;
        }

        public void setShootEndTime(String shootEndTime) {
            this.shootEndTime = shootEndTime;
        }

        public String getShootAddress() {
            return shootAddress;
        }

        public void setShootAddress(String shootAddress) {
            this.shootAddress = shootAddress;
        }

        public long getAlbumId() {
            return albumId;
        }

        public void setAlbumId(long albumId) {
            this.albumId = albumId;
        }

        public String getAlbumSn() {
            return albumSn;
        }

        public void setAlbumSn(String albumSn) {
            this.albumSn = albumSn;
        }

        public Object getLivingType() {
            return livingType;
        }

        public void setLivingType(Object livingType) {
            this.livingType = livingType;
        }

        public String getShootingStatus() {
            return shootingStatus;
        }

        public void setShootingStatus(String shootingStatus) {
            this.shootingStatus = shootingStatus;
        }

        public Integer getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(Integer photoCount) {
            this.photoCount = photoCount;
        }

        /**
         * Returns the boxed value as stored, null included.
         */
        public Boolean getAdministrator() {
            return administrator;
        }

        public void setAdministrator(Boolean administrator) {
            this.administrator = administrator;
        }

        public Integer getDirectType() {
            return directType;
        }

        public void setDirectType(Integer directType) {
            this.directType = directType;
        }

        public String getPhotoAblumnUrlPostp() {
            return photoAblumnUrlPostp;
        }

        public void setPhotoAblumnUrlPostp(String photoAblumnUrlPostp) {
            this.photoAblumnUrlPostp = photoAblumnUrlPostp;
        }

        public String getPhotoAblumnUrlSelected() {
            return photoAblumnUrlSelected;
        }

        public void setPhotoAblumnUrlSelected(String photoAblumnUrlSelected) {
            this.photoAblumnUrlSelected = photoAblumnUrlSelected;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public long getAlbumOwnerUserId() {
            return albumOwnerUserId;
        }

        public void setAlbumOwnerUserId(long albumOwnerUserId) {
            this.albumOwnerUserId = albumOwnerUserId;
        }

        public Integer getPhotoAlbumType() {
            return photoAlbumType;
        }

        public void setPhotoAlbumType(Integer photoAlbumType) {
            this.photoAlbumType = photoAlbumType;
        }

        public String getAlbumShortUrl() {
            return albumShortUrl;
        }

        public void setAlbumShortUrl(String albumShortUrl) {
            this.albumShortUrl = albumShortUrl;
        }

        public Object getAlbumShowType() {
            return albumShowType;
        }

        public void setAlbumShowType(Object albumShowType) {
            this.albumShowType = albumShowType;
        }

        public String getShootStartTime() {
            return shootStartTime;
        }

        public void setShootStartTime(String shootStartTime) {
            this.shootStartTime = shootStartTime;
        }

        public long getShootOrderId() {
            return shootOrderId;
        }

        public void setShootOrderId(long shootOrderId) {
            this.shootOrderId = shootOrderId;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public Boolean getCollaboration() {
            return collaboration;
        }

        public void setCollaboration(Boolean collaboration) {
            this.collaboration = collaboration;
        }

        public String getAlbumOwnerName() {
            return albumOwnerName;
        }

        public void setAlbumOwnerName(String albumOwnerName) {
            this.albumOwnerName = albumOwnerName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }
    }

    /**
     * One task entry of the album. Serializable so the taskResps list serializes with AlbumDetail.
     */
    public static class TaskRespsBean implements Serializable {

        private String copyRight;
        /**
         * Both ids are primitive long and read as 0 when unset.
         */
        private long ticketTaskId;
        private String name;
        /**
         * Start and end are kept as raw Strings, not parsed or compared here.
         */
        private String startTime;
        private String endTime;
        private long id;

        public String getCopyRight() {
            return copyRight;
        }

        public void setCopyRight(String copyRight) {
            this.copyRight = copyRight;
        }

        public long getTicketTaskId() {
            return ticketTaskId;
        }

        public void setTicketTaskId(long ticketTaskId) {
            this.ticketTaskId = ticketTaskId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }

}
