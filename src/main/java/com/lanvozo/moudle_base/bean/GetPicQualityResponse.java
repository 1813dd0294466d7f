/*
 * Decodes a photo-quality reply into three ints, photoQuality, resolvingPower and definition, each
 * left at 0 when its key is absent. This class gives none of the values a meaning or a range, so
 * the code that reads them decides what each number selects.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetPicQualityResponse {

    @JSONField(name = "photoQuality")
    private int photoQuality;
    @JSONField(name = "resolvingPower")
    private int resolvingPower;
    @JSONField(name = "definition")
    private int definition;

    public int getPhotoQuality() {
        return photoQuality;
    }

    public void setPhotoQuality(int photoQuality) {
        this.photoQuality = photoQuality;
    }

    public int getResolvingPower() {
        return resolvingPower;
    }

    public void setResolvingPower(int resolvingPower) {
        this.resolvingPower = resolvingPower;
    }

    public int getDefinition() {
        return definition;
    }

    public void setDefinition(int definition) {
        this.definition = definition;
    }
}
