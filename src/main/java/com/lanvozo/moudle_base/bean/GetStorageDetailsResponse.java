/*
 * Holds the storage details reply: totals for the user, plus one page of per-album rows in list.
 * The totals keep sizes as strings, while rate is a double and albumCount is an int. In the rows,
 * startTime and endTime are longs.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Storage use of the user and one page of albums with their size. Sizes are display strings.
 */
public class GetStorageDetailsResponse {

    /**
     * albumCount is its own figure and need not equal list's size, because list holds only one
     * page.
     */
    @JSONField(name = "albumCount")
    private int albumCount;
    @JSONField(name = "allStorage")
    private String allStorage;
    @JSONField(name = "list")
    private List<ListDTO> list;
    /**
     * rate is a double, and this class does not fix whether it is a fraction or a percent.
     */
    @JSONField(name = "rate")
    private double rate;
    @JSONField(name = "recycleStorage")
    private String recycleStorage;
    @JSONField(name = "remainStorage")
    private String remainStorage;
    /**
     * status is a raw int and time is a string, and neither is checked here.
     */
    @JSONField(name = "status")
    private int status;
    @JSONField(name = "time")
    private String time;
    @JSONField(name = "usedStorage")
    private String usedStorage;

    public int getAlbumCount() {
        return albumCount;
    }

    public String getAllStorage() {
        return allStorage;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public double getRate() {
        return rate;
    }

    public String getRecycleStorage() {
        return recycleStorage;
    }

    public String getRemainStorage() {
        return remainStorage;
    }

    public int getStatus() {
        return status;
    }

    public String getTime() {
        return time;
    }

    public String getUsedStorage() {
        return usedStorage;
    }

    public static class ListDTO {

        @JSONField(name = "albumCode")
        private String albumCode;
        /**
         * endTime and startTime are longs, unlike the string times in
         * GetHomePageResponse.LivingListDTO. Both read 0 when absent.
         */
        @JSONField(name = "endTime")
        private long endTime;
        @JSONField(name = "name")
        private String name;
        @JSONField(name = "startTime")
        private long startTime;
        @JSONField(name = "usedStorage")
        private String usedStorage;

        public String getAlbumCode() {
            return albumCode;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getName() {
            return name;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getUsedStorage() {
            return usedStorage;
        }
    }
}
