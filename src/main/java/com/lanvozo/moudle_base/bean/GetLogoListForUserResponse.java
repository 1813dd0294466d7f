/*
 * Holds the user's logo library as ListDTO rows. Unlike most reply beans here, each row has
 * setters as well as getters, so code can build or change a row after parsing, such as an extra
 * row with header set to true.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * The user's logo library. header marks the add button row the watermark screen puts first.
 */
public class GetLogoListForUserResponse {

    @JSONField(name = "list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        /**
         * header has a setter so a row can be marked locally, and it also maps a JSON key of the
         * same name.
         */
        @JSONField(name = "header")
        private boolean header;
        /**
         * height and width are ints, so a row built by hand reads 0 for both until they are set.
         */
        @JSONField(name = "height")
        private int height;
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "imageUrl")
        private String imageUrl;
        /**
         * This row uses the key "key", while GetLogoResponse.ListDTO uses "logoKey". Copying
         * between the two row types needs the names mapped.
         */
        @JSONField(name = "key")
        private String key;
        @JSONField(name = "width")
        private int width;

        public boolean isHeader() {
            return header;
        }

        public void setHeader(boolean header) {
            this.header = header;
        }

        public int getHeight() {
            return height;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getKey() {
            return key;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
