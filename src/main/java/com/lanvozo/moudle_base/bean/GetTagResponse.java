/*
 * Holds one album tag with full getters and setters, so the tag lists can toggle checked and
 * change the name, status or order after parsing.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A tag of an album. checked is the selection state of the tag lists.
 */
public class GetTagResponse {

    @JSONField(name = "checked")
    private boolean checked;
    @JSONField(name = "id")
    private int id;
    /**
     * The accessors are named isIsShow and setIsShow because the field name itself starts with
     * "is".
     */
    @JSONField(name = "isShow")
    private boolean isShow;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "status")
    private int status;
    /**
     * tagIndex is an int, and setTagIndex stores any value without a bounds check.
     */
    @JSONField(name = "tagIndex")
    private int tagIndex;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public boolean isIsShow() {
        return isShow;
    }

    public void setIsShow(boolean isShow) {
        this.isShow = isShow;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }
}
