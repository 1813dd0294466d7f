/*
 * Holds an album code, a tag id, a show flag and a tag index, which fastjson maps to JSON keys; id
 * and tagIndex default to 0 and isShow to false when unset.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class DeleteTagRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "isShow")
    private boolean isShow;
    @JSONField(name = "tagIndex")
    private int tagIndex;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * The getter is named isIsShow because the field itself starts with is; the JSON key stays
     * isShow, as the annotation on the field sets it.
     */
    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

}
