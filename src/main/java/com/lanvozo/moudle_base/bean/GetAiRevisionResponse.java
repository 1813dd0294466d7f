/*
 * Maps a flat JSON object of five numbers, presetId, aiRevisionNum, duration, num and type, bound
 * by @JSONField keys; fastjson creates it through the implicit no-argument constructor and fills
 * it through the setters.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class GetAiRevisionResponse {

    /**
     * presetId : 1
     * aiRevisionNum : 2
     * duration : 120
     * num : 24
     * type : 1
     */

    @JSONField(name = "presetId")
    private int presetId;
    @JSONField(name = "aiRevisionNum")
    private int aiRevisionNum;
    /**
     * The only long field, so large values fit; the sample shows 120, and this class applies no
     * unit or check.
     */
    @JSONField(name = "duration")
    private long duration;
    @JSONField(name = "num")
    private int num;
    @JSONField(name = "type")
    private int type;

    public int getPresetId() {
        return presetId;
    }

    public void setPresetId(int presetId) {
        this.presetId = presetId;
    }

    public int getAiRevisionNum() {
        return aiRevisionNum;
    }

    public void setAiRevisionNum(int aiRevisionNum) {
        this.aiRevisionNum = aiRevisionNum;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
