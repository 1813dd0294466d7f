/*
 * Describes a watermark preview request as an album code plus a list of logo placements, each
 * AlbumLogoDTO giving a logo key with integer scale, x and y position and transparency, all mapped
 * to JSON keys by fastjson annotations.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Unlike the request classes above that extend BaseBean, this one extends nothing, so it carries
 * only the two fields declared here.
 */
public class WatermarkPreviewRequest {

    @JSONField(name = "albumCode")
    private String albumCode;
    /**
     * The setter stores the caller's list as given, and the field stays null when never set.
     */
    @JSONField(name = "albumLogo")
    private List<AlbumLogoDTO> albumLogo;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public List<AlbumLogoDTO> getAlbumLogo() {
        return albumLogo;
    }

    public void setAlbumLogo(List<AlbumLogoDTO> albumLogo) {
        this.albumLogo = albumLogo;
    }

    /**
     * Every numeric field is a primitive int, so any value the caller does not set is 0; no range
     * is checked for scale, position or transparency here.
     */
    public static class AlbumLogoDTO {

        @JSONField(name = "id")
        private int id;
        @JSONField(name = "logoKey")
        private String logoKey;
        @JSONField(name = "logoScale")
        private int logoScale;
        @JSONField(name = "positionX")
        private int positionX;
        @JSONField(name = "positionY")
        private int positionY;
        @JSONField(name = "transparency")
        private int transparency;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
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
    }
}
