/*
 * Response holder that fastjson fills by the @JSONField names, which match the field names one for
 * one.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Logo added to the user's logo library: its id, storage key, image URL and pixel size.
 */
public class AddUserLogoResponse {

    /**
     * An int, so it stays 0 when the response omits it; the same holds for id and width.
     */
    @JSONField(name = "height")
    private int height;
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "imageUrl")
    private String imageUrl;
    /**
     * key and imageUrl are separate values, and either stays null when the response lacks it.
     */
    @JSONField(name = "key")
    private String key;
    @JSONField(name = "width")
    private int width;

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
