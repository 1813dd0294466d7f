/*
 * Holds one page of album summaries in data and the full match count in total. Fields map from the
 * JSON keys in @JSONField and are read through getters only.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of albums and the total count.
 */
public class ShowAlbumResponse {

    /**
     * Null when the data key is absent; check it before iterating.
     */
    @JSONField(name = "data")
    private List<DataDTO> data;
    /**
     * Counts all matching albums, not just this page: with total 45 and a 10-album page, data
     * holds 10 and 35 remain. Missing reads as 0.
     */
    @JSONField(name = "total")
    private int total;

    public List<DataDTO> getData() {
        return data;
    }

    public int getTotal() {
        return total;
    }

    public static class DataDTO {

        /**
         * Each album has a String albumCode and an int albumId; the id reads 0 when it is not
         * sent.
         */
        @JSONField(name = "albumCode")
        private String albumCode;
        @JSONField(name = "albumId")
        private int albumId;
        /**
         * Start and end times are kept as received text.
         */
        @JSONField(name = "endTime")
        private String endTime;
        @JSONField(name = "imageUrl")
        private String imageUrl;
        @JSONField(name = "name")
        private String name;
        /**
         * ownerships and types are int codes whose values this class does not define.
         */
        @JSONField(name = "ownerships")
        private int ownerships;
        @JSONField(name = "startTime")
        private String startTime;
        @JSONField(name = "subtitle")
        private String subtitle;
        @JSONField(name = "types")
        private int types;
        @JSONField(name = "userId")
        private int userId;

        public String getAlbumCode() {
            return albumCode;
        }

        public int getAlbumId() {
            return albumId;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }

        public int getOwnerships() {
            return ownerships;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getSubtitle() {
            return subtitle;
        }

        public int getTypes() {
            return types;
        }

        public int getUserId() {
            return userId;
        }
    }
}
