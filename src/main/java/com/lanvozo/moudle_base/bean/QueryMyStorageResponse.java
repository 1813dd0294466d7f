/*
 * Holds a storage summary: used and total capacity as strings, a rate as a double, and a list of
 * storage entries with a count, all mapped by fastjson through @JSONField names that match the
 * fields. Each entry also formats its own size for display through getFormatSize.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class QueryMyStorageResponse {
    @JSONField(name = "allStorage")
    private String allStorage;
    @JSONField(name = "useStorage")
    private String useStorage;
    @JSONField(name = "rate")
    private double rate;
    @JSONField(name = "userStoragelist")
    private List<UserStoragelistDTO> userStoragelist;
    /**
     * total is read separately and is not checked against userStoragelist.size().
     */
    @JSONField(name = "total")
    private int total;

    public String getAllStorage() {
        return allStorage;
    }

    public void setAllStorage(String allStorage) {
        this.allStorage = allStorage;
    }

    public String getUseStorage() {
        return useStorage;
    }

    public void setUseStorage(String useStorage) {
        this.useStorage = useStorage;
    }

    public double getRate() {
        return rate;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public List<UserStoragelistDTO> getUserStoragelist() {
        return userStoragelist;
    }

    public void setUserStoragelist(List<UserStoragelistDTO> userStoragelist) {
        this.userStoragelist = userStoragelist;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public static class UserStoragelistDTO {
        @JSONField(name = "userStorageId")
        private int userStorageId;
        @JSONField(name = "size")
        private int size;
        @JSONField(name = "source")
        private String source;
        /**
         * expirationDate is returned as given; nothing here converts it to a date or compares it
         * with the current time.
         */
        @JSONField(name = "expirationDate")
        private long expirationDate;
        @JSONField(name = "itemType")
        private int itemType;

        private int buyType;

        public int getBuyType() {
            return buyType;
        }

        public void setBuyType(int buyType) {
            this.buyType = buyType;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public int getUserStorageId() {
            return userStorageId;
        }

        public void setUserStorageId(int userStorageId) {
            this.userStorageId = userStorageId;
        }

        public int getSize() {
            return size;
        }

        /**
         * Labels size as GB and switches to TB only when it is strictly above 1024, using integer
         * division: 2048 gives 2TB, 1536 gives 1TB because the fraction is dropped, and exactly
         * 1024 stays 1024GB. The local variable shadows the field, so the stored size is never
         * changed.
         */
        public String getFormatSize() {
            int size = getSize();
            String formateStr = "GB";
            if (size > 1024) {
                size = size / 1024;
                formateStr = "TB";
            }
            return size + formateStr;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getSource() {
            return source;
        }

        public void setSource(String source) {
            this.source = source;
        }

        public long getExpirationDate() {
            return expirationDate;
        }

        public void setExpirationDate(long expirationDate) {
            this.expirationDate = expirationDate;
        }
    }
}
