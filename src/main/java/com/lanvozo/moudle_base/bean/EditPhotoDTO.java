/*
 * Carries one set of photo-edit settings that fastjson maps to and from JSON, with each field
 * bound by @JSONField to the key of the same name. There are twelve int fields, including sex, and
 * three booleans: faceShape, local and skin. The no-argument constructor plus the setters cover
 * parsing, where every field starts at 0 or false until its key is read. The full constructor and
 * getDefault build a fixed set in code without JSON. The class holds values only and checks no
 * range, so any int passes through unchanged.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class EditPhotoDTO {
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
     * Each annotation name equals its Java field name, so the annotation pins the JSON key:
     * renaming a field keeps the key as long as the annotation stays.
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

    public void setVface(int vface) {
        this.vface = vface;
    }

    /**
     * Used when the object is filled through setters, as a parser like fastjson does; any key
     * missing from the JSON leaves its field at 0 or false.
     */
    public EditPhotoDTO() {
    }

    /**
     * Arguments come in alphabetical field order, not grouped by type, so two adjacent ints such
     * as face and faceBuffing can be swapped without any compile error; match each position
     * against this signature.
     */
    public EditPhotoDTO(int bigeye, int face, int faceBuffing, int faceQb, boolean faceShape, int faceWhite, int jaw, int lighteye, boolean local, int redmouth, int sex, boolean skin, int smallFace, int toothwhite, int vface) {
        this.bigeye = bigeye;
        this.face = face;
        this.faceBuffing = faceBuffing;
        this.faceQb = faceQb;
        this.faceShape = faceShape;
        this.faceWhite = faceWhite;
        this.jaw = jaw;
        this.lighteye = lighteye;
        this.local = local;
        this.redmouth = redmouth;
        this.sex = sex;
        this.skin = skin;
        this.smallFace = smallFace;
        this.toothwhite = toothwhite;
        this.vface = vface;
    }

    /**
     * Builds a new instance on every call, so a caller may change the result without affecting
     * later calls. Traced through the constructor, it gives bigeye 20, face 30, faceBuffing 20,
     * faceQb 30, faceShape true, faceWhite 30, jaw 30, lighteye 30, local true, redmouth 30, sex
     * 1, skin true, smallFace 20, toothwhite 30 and vface 20, the same values as the sample in the
     * field comment.
     */
    public static EditPhotoDTO getDefault() {
        return new EditPhotoDTO(20, 30, 20, 30, true, 30, 30, 30, true, 30, 1, true, 20, 30, 20);
    }
}
