/*
 * Holds an album code, a tag name and a tag index, which fastjson writes to JSON under the keys
 * named in each @JSONField; tagIndex is a primitive int, so an unset index is written as 0.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class AddTagRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "name")
    private String name;
    @JSONField(name = "tagIndex")
    private int tagIndex;

    public String getAlbumCode() {
        return albumCode;
    }

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getTagIndex() {
        return tagIndex;
    }

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }

}
