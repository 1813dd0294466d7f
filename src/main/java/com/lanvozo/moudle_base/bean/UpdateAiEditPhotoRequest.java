/*
 * Holds the parameters of an AI photo-edit update for fastjson to serialize: a preset id, an album
 * code, a sex value, a personalize flag and a list of EditPhotoDTO entries, all filled through
 * setters.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class UpdateAiEditPhotoRequest extends BaseBean{

    /**
     * presetId : AI打底id
     * albumCode : 相册唯一标识
     * currentSex : 当前用户性别
     * personalize : 是否个性化修图
     */

    @JSONField(name = "presetId")
    private int presetId;
    private String albumCode;
    @JSONField(name = "currentSex")
    private int currentSex;
    @JSONField(name = "personalize")
    private boolean personalize;
    /**
     * The setter keeps the caller's list itself, so later changes to that list appear in this
     * request.
     */
    @JSONField(name = "editPhoto")
    private List<EditPhotoDTO> editPhoto;

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public int getCurrentSex() {
        return currentSex;
    }

    public void setCurrentSex(int currentSex) {
        this.currentSex = currentSex;
    }

    public boolean isPersonalize() {
        return personalize;
    }

    public void setPersonalize(boolean personalize) {
        this.personalize = personalize;
    }

    public List<EditPhotoDTO> getEditPhoto() {
        return editPhoto;
    }

    public void setEditPhoto(List<EditPhotoDTO> editPhoto) {
        this.editPhoto = editPhoto;
    }
}
