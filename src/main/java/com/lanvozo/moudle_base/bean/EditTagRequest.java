/*
 * Names the album, picks the tag by its int id and gives the new name. The caller fills all three
 * through setters, since nothing here reads them back.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body for renaming an album tag.
 */
public class EditTagRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Nothing here checks the new name for null or blank; it is stored as given.
     */
    public void setName(String name) {
        this.name = name;
    }
}
