/*
 * Maps a JSON response holding currentSex, a personalize flag and an editPhoto array, filled by
 * fastjson through the @JSONField keys. Unlike GetAiEditPhotoResponse, EditPhotoDTO here resolves
 * to the top-level class in this package, so its elements have the 15-argument constructor and
 * getDefault.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GetAiEditSettingResponse {

    /**
     * currentSex : 1
     * personalize : true
     * editPhoto : [{"sex":1,"local":true,"skin":true,"faceShape":true,"face":20,"smallFace":20,"vface":20,"jaw":20,"faceBuffing":20,"bigeye":20,"lighteye":20,"toothwhite":20,"faceWhite":20,"faceQb":20,"redmouth":20},{"sex":0,"local":false,"skin":false,"faceShape":false,"face":30,"smallFace":30,"vface":30,"jaw":30,"faceBuffing":30,"bigeye":30,"lighteye":30,"toothwhite":30,"faceWhite":30,"faceQb":30,"redmouth":30}]
     */

    @JSONField(name = "currentSex")
    private int currentSex;
    @JSONField(name = "personalize")
    private boolean personalize;
    /**
     * Null when the key is absent; the sample shows two entries, with sex 1 and sex 0.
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

    public List<EditPhotoDTO> getEditPhoto() {
        return editPhoto;
    }

    public void setEditPhoto(List<EditPhotoDTO> editPhoto) {
        this.editPhoto = editPhoto;
    }

}
