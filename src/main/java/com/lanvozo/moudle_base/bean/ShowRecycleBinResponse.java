/*
 * Holds one page of recycle-bin albums and the total count, read-only, mapped from the JSON keys
 * in @JSONField.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of albums in the recycle bin and the total count.
 */
public class ShowRecycleBinResponse {

    @JSONField(name = "data")
    private List<DataDTO> data;
    /**
     * The count across all pages, which can exceed data.size().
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
         * albumCode is the only identifier an entry carries.
         */
        @JSONField(name = "albumCode")
        private String albumCode;
        /**
         * count and duration are ints that read 0 when missing; no unit is given for duration.
         */
        @JSONField(name = "count")
        private int count;
        @JSONField(name = "duration")
        private int duration;
        @JSONField(name = "imageUrl")
        private String imageUrl;
        @JSONField(name = "name")
        private String name;

        public String getAlbumCode() {
            return albumCode;
        }

        public int getCount() {
            return count;
        }

        public int getDuration() {
            return duration;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getName() {
            return name;
        }
    }
}
