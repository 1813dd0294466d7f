/*
 * Plain data holder for an order with its shoot times, place, status, one recommended album and a
 * list of tasks, each of the latter two in its own nested bean. There is no logic beyond getters,
 * setters and toString, and the outer toString chains into the nested beans' toString methods to
 * print the whole tree. Of the three classes only TaskRespsBean implements Serializable, so a task
 * entry can be written to an object stream on its own while the outer bean and the album bean
 * cannot.
 */
package com.selrelia.vphoto.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Numeric fields are primitive ints, so an absent value reads as 0 and cannot be told apart from a
 * real zero; string and object fields read as null.
 */
public class UsbTaskBean {

    private String orderNo;
    private String address;
    /**
     * Numeric id kept next to the string orderNo; they are separate fields and nothing here keeps
     * them consistent.
     */
    private int orderId;
    private String city;
    private String shootEndTime;
    private String shootStartTime;
    private int userId;
    private String haveName;
    private String shootOrderNo;
    private String topic;
    /**
     * Single nested album; null until set, and toString then prints null for it.
     */
    private RecommendAlbumRespBean recommendAlbumResp;
    private int id;
    private int status;
    /**
     * Task list held by reference; null until set, and it may also be empty.
     */
    private List<TaskRespsBean> taskResps;

    /**
     * String concatenation calls recommendAlbumResp.toString and the list's toString, which calls
     * TaskRespsBean.toString for each element, so one call prints the whole nested tree; null
     * parts print as null.
     */
    @Override
    public String toString() {
        return "UsbTaskBean{" +
                "orderNo='" + orderNo + '\'' +
                ", address='" + address + '\'' +
                ", orderId=" + orderId +
                ", city='" + city + '\'' +
                ", shootEndTime='" + shootEndTime + '\'' +
                ", shootStartTime='" + shootStartTime + '\'' +
                ", userId=" + userId +
                ", haveName='" + haveName + '\'' +
                ", shootOrderNo='" + shootOrderNo + '\'' +
                ", topic='" + topic + '\'' +
                ", recommendAlbumResp=" + recommendAlbumResp +
                ", id=" + id +
                ", status=" + status +
                ", taskResps=" + taskResps +
                '}';
    }

    public String getOrderNo() {
        return orderNo;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getShootEndTime() {
        return shootEndTime;
    }

    public void setShootEndTime(String shootEndTime) {
        this.shootEndTime = shootEndTime;
    }

    public String getShootStartTime() {
        return shootStartTime;
    }

    public void setShootStartTime(String shootStartTime) {
        this.shootStartTime = shootStartTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getHaveName() {
        return haveName;
    }

    public void setHaveName(String haveName) {
        this.haveName = haveName;
    }

    public String getShootOrderNo() {
        return shootOrderNo;
    }

    public void setShootOrderNo(String shootOrderNo) {
        this.shootOrderNo = shootOrderNo;
    }

    public String getTopic() {
        return topic;
    }

    public void setTopic(String topic) {
        this.topic = topic;
    }

    public RecommendAlbumRespBean getRecommendAlbumResp() {
        return recommendAlbumResp;
    }

    public void setRecommendAlbumResp(RecommendAlbumRespBean recommendAlbumResp) {
        this.recommendAlbumResp = recommendAlbumResp;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through it changes this bean.
     */
    public List<TaskRespsBean> getTaskResps() {
        return taskResps;
    }

    /**
     * Stores the caller's list without copying; later changes the caller makes to that list show
     * up here.
     */
    public void setTaskResps(List<TaskRespsBean> taskResps) {
        this.taskResps = taskResps;
    }

    /**
     * Static nested class, so it can be created without an outer UsbTaskBean instance and holds no
     * reference to one.
     */
    public static class RecommendAlbumRespBean {

        private String photoAblumnUrlPostp;
        private String photoAblumnUrlSelected;
        /**
         * Like the other int fields here, albumShowType, livingType, directType and photoCount
         * read as 0 when never set.
         */
        private int albumShowType;
        private String shortUrl;
        private String shootAddress;
        /**
         * Integer album id, whereas PtpTaskInfo keeps albumId as a String; moving it between them
         * needs a conversion such as String.valueOf.
         */
        private int albumId;
        private String albumSn;
        private int livingType;
        private int photoCount;
        private String coverUrl;
        /**
         * Primitive boolean, false until set.
         */
        private boolean administrator;
        private int directType;
        /**
         * Creation time kept as an unparsed string.
         */
        private String createTime;
        private String name;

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

        public int getAlbumShowType() {
            return albumShowType;
        }

        public void setAlbumShowType(int albumShowType) {
            this.albumShowType = albumShowType;
        }

        public String getShortUrl() {
            return shortUrl;
        }

        public void setShortUrl(String shortUrl) {
            this.shortUrl = shortUrl;
        }

        public String getShootAddress() {
            return shootAddress;
        }

        public void setShootAddress(String shootAddress) {
            this.shootAddress = shootAddress;
        }

        public int getAlbumId() {
            return albumId;
        }

        public void setAlbumId(int albumId) {
            this.albumId = albumId;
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

        public void setLivingType(int livingType) {
            this.livingType = livingType;
        }

        public int getPhotoCount() {
            return photoCount;
        }

        public void setPhotoCount(int photoCount) {
            this.photoCount = photoCount;
        }

        public String getCoverUrl() {
            return coverUrl;
        }

        public void setCoverUrl(String coverUrl) {
            this.coverUrl = coverUrl;
        }

        public boolean isAdministrator() {
            return administrator;
        }

        public void setAdministrator(boolean administrator) {
            this.administrator = administrator;
        }

        public int getDirectType() {
            return directType;
        }

        public void setDirectType(int directType) {
            this.directType = directType;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * Prints all fourteen fields in declaration order, with string values in single quotes and
         * the numbers and the boolean bare.
         */
        @Override
        public String toString() {
            return "RecommendAlbumRespBean{" +
                    "photoAblumnUrlPostp='" + photoAblumnUrlPostp + '\'' +
                    ", photoAblumnUrlSelected='" + photoAblumnUrlSelected + '\'' +
                    ", albumShowType=" + albumShowType +
                    ", shortUrl='" + shortUrl + '\'' +
                    ", shootAddress='" + shootAddress + '\'' +
                    ", albumId=" + albumId +
                    ", albumSn='" + albumSn + '\'' +
                    ", livingType=" + livingType +
                    ", photoCount=" + photoCount +
                    ", coverUrl='" + coverUrl + '\'' +
                    ", administrator=" + administrator +
                    ", directType=" + directType +
                    ", createTime='" + createTime + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * It declares no serialVersionUID, so the JVM computes one from the class shape, and changing
     * its fields makes previously serialized instances unreadable.
     */
    public static class TaskRespsBean implements Serializable {

        private String copyRight;
        private String ticketTaskId;
        private String name;
        /**
         * Start and end times are plain strings; no parsing or ordering between them is enforced.
         */
        private String startTime;
        private String endTime;
        /**
         * Numeric task id, 0 when unset, while PtpTaskInfo keeps taskId as a String.
         */
        private int id;

        public String getCopyRight() {
            return copyRight;
        }

        public void setCopyRight(String copyRight) {
            this.copyRight = copyRight;
        }

        public String getTicketTaskId() {
            return ticketTaskId;
        }

        public void setTicketTaskId(String ticketTaskId) {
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

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        /**
         * Prints all six fields; this is the text that appears for each element inside taskResps
         * when the outer toString runs.
         */
        @Override
        public String toString() {
            return "TaskRespsBean{" +
                    "copyRight='" + copyRight + '\'' +
                    ", ticketTaskId='" + ticketTaskId + '\'' +
                    ", name='" + name + '\'' +
                    ", startTime='" + startTime + '\'' +
                    ", endTime='" + endTime + '\'' +
                    ", id=" + id +
                    '}';
        }
    }
}
