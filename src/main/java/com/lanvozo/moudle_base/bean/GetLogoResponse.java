/*
 * Describes an album's watermark: background image URLs and a type, a canvas width and height, and
 * the placed logos as ListDTO rows with position, scale and transparency. Top-level fields are
 * read through getters only. Each ListDTO has setters, so a screen can move or resize a logo and
 * keep a decoded Drawable next to its data.
 */
package com.lanvozo.moudle_base.bean;

import android.graphics.drawable.Drawable;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Watermark setting of an album: background image, canvas size and the placed logos.
 */
public class GetLogoResponse {

    /** Whether the watermark is unlocked for this album, and the user's watermark purchases left. */
    @JSONField(name = "accessPermissions")
    private boolean accessPermissions;
    @JSONField(name = "count")
    private int count;
    /**
     * Two background URLs are kept. bgType is a raw int, and this class does not say which URL
     * each type uses.
     */
    @JSONField(name = "bgImageUrl")
    private String bgImageUrl;
    @JSONField(name = "bgImageUrl2")
    private String bgImageUrl2;
    @JSONField(name = "bgType")
    private int bgType;
    /**
     * height and width hold the canvas size as ints, and this class gives no unit for them.
     */
    @JSONField(name = "height")
    private int height;
    @JSONField(name = "list")
    private List<ListDTO> list;
    @JSONField(name = "width")
    private int width;

    public boolean isAccessPermissions() {
        return accessPermissions;
    }

    public int getCount() {
        return count;
    }

    public String getBgImageUrl() {
        return bgImageUrl;
    }

    public String getBgImageUrl2() {
        return bgImageUrl2;
    }

    public int getBgType() {
        return bgType;
    }

    public int getHeight() {
        return height;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public int getWidth() {
        return width;
    }

    /**
     * One logo placed on the canvas, together with its geometry and look.
     */
    public static class ListDTO {

        /**
         * Decoded logo kept by the watermark screen. Transient, so Gson neither reads nor writes it.
         */
        private transient Drawable drawable;
        @JSONField(name = "header")
        private boolean header;
        @JSONField(name = "height")
        private int height;
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "imageUrl")
        private String imageUrl;
        /**
         * The key is logoKey, not "key" as in GetLogoListForUserResponse.ListDTO.
         */
        @JSONField(name = "logoKey")
        private String logoKey;
        /**
         * logoScale, positionX, positionY and transparency are plain ints with no range checks.
         * Each setter stores any value it is given, negative ones included.
         */
        @JSONField(name = "logoScale")
        private int logoScale;
        @JSONField(name = "positionX")
        private int positionX;
        @JSONField(name = "positionY")
        private int positionY;
        @JSONField(name = "transparency")
        private int transparency;
        @JSONField(name = "width")
        private int width;

        /**
         * Only stores the reference. Nothing is decoded here, and the field has no JSON mapping.
         */
        public void setDrawable(Drawable drawable) {
            this.drawable = drawable;
        }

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

        public String getLogoKey() {
            return logoKey;
        }

        public void setLogoKey(String logoKey) {
            this.logoKey = logoKey;
        }

        public int getLogoScale() {
            return logoScale;
        }

        public void setLogoScale(int logoScale) {
            this.logoScale = logoScale;
        }

        public int getPositionX() {
            return positionX;
        }

        public void setPositionX(int positionX) {
            this.positionX = positionX;
        }

        public int getPositionY() {
            return positionY;
        }

        public void setPositionY(int positionY) {
            this.positionY = positionY;
        }

        public int getTransparency() {
            return transparency;
        }

        public void setTransparency(int transparency) {
            this.transparency = transparency;
        }

        public int getWidth() {
            return width;
        }

        public void setWidth(int width) {
            this.width = width;
        }
    }
}
