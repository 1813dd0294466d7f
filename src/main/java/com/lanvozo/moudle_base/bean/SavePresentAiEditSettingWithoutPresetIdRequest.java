/*
 * Holds the preset settings for an album: sex choice, personalize flag, preset name and the photo
 * edit list. It has getters and setters, so the body can be read back and changed before sending.
 * Fields map to the JSON keys in @JSONField, along with whatever BaseBean adds.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Same body as SavePresentAiEditSettingRequest but without presetId, so no presetId key is ever
 * sent. editPhoto is left out while null.
 */
public class SavePresentAiEditSettingWithoutPresetIdRequest extends BaseBean{

    /**
     * An int code; it holds 0 if never set.
     */
    @JSONField(name = "currentSex")
    private int currentSex;
    /**
     * Defaults to false until setPersonalize(true) is called.
     */
    @JSONField(name = "personalize")
    private boolean personalize;
    @JSONField(name = "presetName")
    private String presetName;
    @JSONField(name = "albumCode")
    private String albumCode;
    /**
     * Holds the caller's list reference as given; changes made to that list later show up here.
     */
    @JSONField(name = "editPhoto")
    private List<EditPhotoDTO> editPhoto;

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

    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public List<EditPhotoDTO> getEditPhoto() {
        return editPhoto;
    }

    public void setEditPhoto(List<EditPhotoDTO> editPhoto) {
        this.editPhoto = editPhoto;
    }

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }


}
