/*
 * Maps a JSON response made of a currentSex value, a personalize flag and an editPhoto array,
 * filled by fastjson through the @JSONField keys. The array elements use the nested static
 * EditPhotoDTO, not the top-level class of the same name in this package, so the two are separate
 * types. A list from this response can't be passed where a List of the top-level EditPhotoDTO is
 * expected; values must be copied field by field. The nested class binds the same fifteen keys but
 * has no constructor with arguments and no getDefault, so its instances start at 0 and false until
 * parsed or set.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetAiEditPhotoResponse {

    /**
     * currentSex : 1
     * editPhoto : [{"bigeye":20,"face":30,"faceBuffing":20,"faceQb":30,"faceShape":true,"faceWhite":30,"jaw":30,"lighteye":30,"local":true,"redmouth":30,"sex":1,"skin":true,"smallFace":20,"toothwhite":30,"vface":20}]
     * personalize : true
     */

    @JSONField(name = "currentSex")
    private int currentSex;
    /**
     * No initializer, so the field stays null when the key is missing from the JSON; check before
     * iterating. An empty JSON array gives an empty list instead.
     */
    @JSONField(name = "editPhoto")
    private List<EditPhotoDTO> editPhoto;
    @JSONField(name = "personalize")
    private boolean personalize;

    public int getCurrentSex() {
        return currentSex;
    }

    public void setCurrentSex(int currentSex) {
        this.currentSex = currentSex;
    }

    /**
     * Returns the stored list itself, so changes made by the caller show up in this response.
     */
    public List<EditPhotoDTO> getEditPhoto() {
        return editPhoto;
    }

    public void setEditPhoto(List<EditPhotoDTO> editPhoto) {
        this.editPhoto = editPhoto;
    }

    public boolean isPersonalize() {
        return personalize;
    }

    public void setPersonalize(boolean personalize) {
        this.personalize = personalize;
    }

    /**
     * Declared static, so its instances need no enclosing GetAiEditPhotoResponse and can be
     * created on their own, one per array element.
     */
    public static class EditPhotoDTO {
        /**
         * bigeye : 20
         * face : 30
         * faceBuffing : 20
         * faceQb : 30
         * faceShape : true
         * faceWhite : 30
         * jaw : 30
         * lighteye : 30
         * local : true
         * redmouth : 30
         * sex : 1
         * skin : true
         * smallFace : 20
         * toothwhite : 30
         * vface : 20
         */

        @JSONField(name = "bigeye")
        private int bigeye;
        /**
         * The keys mirror the top-level EditPhotoDTO one for one, which lets a value be copied
         * across by matching getter to setter.
         */
        @JSONField(name = "face")
        private int face;
        @JSONField(name = "faceBuffing")
        private int faceBuffing;
        @JSONField(name = "faceQb")
        private int faceQb;
        @JSONField(name = "faceShape")
        private boolean faceShape;
        @JSONField(name = "faceWhite")
        private int faceWhite;
        @JSONField(name = "jaw")
        private int jaw;
        @JSONField(name = "lighteye")
        private int lighteye;
        @JSONField(name = "local")
        private boolean local;
        @JSONField(name = "redmouth")
        private int redmouth;
        /**
         * An int like the outer currentSex; the sample shows 1, and no range is checked here.
         */
        @JSONField(name = "sex")
        private int sex;
        @JSONField(name = "skin")
        private boolean skin;
        @JSONField(name = "smallFace")
        private int smallFace;
        @JSONField(name = "toothwhite")
        private int toothwhite;
        @JSONField(name = "vface")
        private int vface;

        public int getBigeye() {
            return bigeye;
        }

        public void setBigeye(int bigeye) {
            this.bigeye = bigeye;
        }

        public int getFace() {
            return face;
        }

        public void setFace(int face) {
            this.face = face;
        }

        public int getFaceBuffing() {
            return faceBuffing;
        }

        public void setFaceBuffing(int faceBuffing) {
            this.faceBuffing = faceBuffing;
        }

        public int getFaceQb() {
            return faceQb;
        }

        public void setFaceQb(int faceQb) {
            this.faceQb = faceQb;
        }

        public boolean isFaceShape() {
            return faceShape;
        }

        public void setFaceShape(boolean faceShape) {
            this.faceShape = faceShape;
        }

        public int getFaceWhite() {
            return faceWhite;
        }

        public void setFaceWhite(int faceWhite) {
            this.faceWhite = faceWhite;
        }

        public int getJaw() {
            return jaw;
        }

        public void setJaw(int jaw) {
            this.jaw = jaw;
        }

        public int getLighteye() {
            return lighteye;
        }

        public void setLighteye(int lighteye) {
            this.lighteye = lighteye;
        }

        public boolean isLocal() {
            return local;
        }

        public void setLocal(boolean local) {
            this.local = local;
        }

        public int getRedmouth() {
            return redmouth;
        }

        public void setRedmouth(int redmouth) {
            this.redmouth = redmouth;
        }

        /**
         * Returns the raw int as parsed; a key missing from its element gives 0.
         */
        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public boolean isSkin() {
            return skin;
        }

        public void setSkin(boolean skin) {
            this.skin = skin;
        }

        public int getSmallFace() {
            return smallFace;
        }

        public void setSmallFace(int smallFace) {
            this.smallFace = smallFace;
        }

        public int getToothwhite() {
            return toothwhite;
        }

        public void setToothwhite(int toothwhite) {
            this.toothwhite = toothwhite;
        }

        public int getVface() {
            return vface;
        }

        /**
         * Sets vface only; like every setter here it validates nothing.
         */
        public void setVface(int vface) {
            this.vface = vface;
        }
    }
}
