package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * A saved AI retouch preset. checked is the selection state of the preset lists.
 */
public class GetPresetListResponse {

    @JSONField(name = "checked")
    private boolean checked;
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "name")
    private String name;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
