/*
 * Builds a request that saves logo settings for one album: an album code, a background type and a
 * list of logo entries, each with an id, a key, a scale, a position and a transparency. fastjson
 * writes each field under the key named in @JSONField.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class SaveAlbumLogoRequest extends BaseBean{
    @JSONField(name = "albumCode")
    private String albumCode;
    /**
     * albumLogo may be null or empty; this class checks neither case.
     */
    @JSONField(name = "albumLogo")
    private List<AlbumLogoDTO> albumLogo;
    /**
     * bgType starts at 1, so it is sent as 1 unless setBgType stores another value.
     */
    @JSONField(name = "bgType")
    private int bgType = 1;

    public int getBgType() {
        return bgType;
    }

    public void setBgType(int bgType) {
        this.bgType = bgType;
    }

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
     * All numeric members are primitives, so an entry built without setters sends id 0 and 0.0 for
     * scale, both positions and transparency; nothing here checks their ranges.
     */
    public static class AlbumLogoDTO {
        @JSONField(name = "id")
        private int id;
        @JSONField(name = "logoKey")
        private String logoKey;
        @JSONField(name = "logoScale")
        private double logoScale;
        @JSONField(name = "positionX")
        private double positionX;
        @JSONField(name = "positionY")
        private double positionY;
        @JSONField(name = "transparency")
        private double transparency;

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

        public double getLogoScale() {
            return logoScale;
        }

        public void setLogoScale(double logoScale) {
            this.logoScale = logoScale;
        }

        public double getPositionX() {
            return positionX;
        }

        public void setPositionX(double positionX) {
            this.positionX = positionX;
        }

        public double getPositionY() {
            return positionY;
        }

        public void setPositionY(double positionY) {
            this.positionY = positionY;
        }

        public double getTransparency() {
            return transparency;
        }

        public void setTransparency(double transparency) {
            this.transparency = transparency;
        }
    }
}
