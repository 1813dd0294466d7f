/*
 * Plain data holder for a user's subscription. It holds ids, start and expire dates as strings, a
 * level number and name, a remaining value and a nested ContentBean of limits and permissions.
 * Every member is a field with a getter and setter, and there is no validation, parsing or derived
 * value, so each field holds exactly what was last set, or the Java default.
 */
package com.lanvozo.moudle_base.commondentity;

public class UserSubscriptionResultBean {

    /**
     * Dates stay as strings; nothing here parses them or compares the start date with the expire
     * date.
     */
    private String startDate;
    private long userId;
    private long id;
    private String expireDate;
    private String levelName;
    /**
     * level and levelName are set separately; nothing keeps them consistent.
     */
    private int level;
    /**
     * Null until setContent is called, so callers reading limits through getContent() must handle
     * that case.
     */
    private ContentBean content;
    /**
     * Remaining value stored as a double with no unit fixed here; it is 0.0 if never set.
     */
    private double remainValue;

    public String getStartDate() {
        return startDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(String expireDate) {
        this.expireDate = expireDate;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public ContentBean getContent() {
        return content;
    }

    public void setContent(ContentBean content) {
        this.content = content;
    }

    public double getRemainValue() {
        return remainValue;
    }

    public void setRemainValue(double remainValue) {
        this.remainValue = remainValue;
    }

    /**
     * Limits and permissions of the subscription. Several limits come as a pair of a number and a
     * separate text form, such as capacity and capacityStr. The two are set independently, so
     * changing one does not update the other.
     */
    public static class ContentBean {

        /**
         * Booleans are false until set, and their getters use the is- prefix.
         */
        private boolean delegablePs;
        private String uploadSpeedLimitStr;
        private String downloadSpeedLimitStr;
        private boolean purchableAlbum;
        /**
         * participantType and participantCount are unrelated ints here; no check ties the count to
         * the type.
         */
        private int participantType;
        private String capacityStr;
        private boolean delegableShoot;
        private String fileSizeLimitStr;
        /**
         * capacity is a long while fileSizeLimit and downloadSpeedLimit are ints, so only capacity
         * can hold values above Integer.MAX_VALUE.
         */
        private long capacity;
        private int downloadSpeedLimit;
        private boolean purchableCapacity;
        private int participantCount;
        private int fileSizeLimit;

        public String getDownloadSpeedLimitStr() {
            return downloadSpeedLimitStr;
        }

        public void setDownloadSpeedLimitStr(String downloadSpeedLimitStr) {
            this.downloadSpeedLimitStr = downloadSpeedLimitStr;
        }


        public boolean isDelegableShoot() {
            return delegableShoot;
        }

        public void setDelegableShoot(boolean delegableShoot) {
            this.delegableShoot = delegableShoot;
        }

        public boolean isPurchableAlbum() {
            return purchableAlbum;
        }

        public void setPurchableAlbum(boolean purchableAlbum) {
            this.purchableAlbum = purchableAlbum;
        }



        public int getParticipantCount() {
            return participantCount;
        }

        public void setParticipantCount(int participantCount) {
            this.participantCount = participantCount;
        }

        public int getFileSizeLimit() {
            return fileSizeLimit;
        }

        public void setFileSizeLimit(int fileSizeLimit) {
            this.fileSizeLimit = fileSizeLimit;
        }

        public boolean isDelegablePs() {
            return delegablePs;
        }

        public void setDelegablePs(boolean delegablePs) {
            this.delegablePs = delegablePs;
        }


        public int getParticipantType() {
            return participantType;
        }

        public void setParticipantType(int participantType) {
            this.participantType = participantType;
        }



        public long getCapacity() {
            return capacity;
        }

        public void setCapacity(long capacity) {
            this.capacity = capacity;
        }

        public int getDownloadSpeedLimit() {
            return downloadSpeedLimit;
        }

        public void setDownloadSpeedLimit(int downloadSpeedLimit) {
            this.downloadSpeedLimit = downloadSpeedLimit;
        }

        public boolean isPurchableCapacity() {
            return purchableCapacity;
        }

        public void setPurchableCapacity(boolean purchableCapacity) {
            this.purchableCapacity = purchableCapacity;
        }

        public String getUploadSpeedLimitStr() {
            return uploadSpeedLimitStr;
        }

        public void setUploadSpeedLimitStr(String uploadSpeedLimitStr) {
            this.uploadSpeedLimitStr = uploadSpeedLimitStr;
        }

        public String getFileSizeLimitStr() {
            return fileSizeLimitStr;
        }

        public void setFileSizeLimitStr(String fileSizeLimitStr) {
            this.fileSizeLimitStr = fileSizeLimitStr;
        }

        public String getCapacityStr() {
            return capacityStr;
        }

        public void setCapacityStr(String capacityStr) {
            this.capacityStr = capacityStr;
        }
    }
}
