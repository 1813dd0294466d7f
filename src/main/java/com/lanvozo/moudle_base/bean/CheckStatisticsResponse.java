/*
 * Holds a boolean accessPermissions and an int count read from JSON through fastjson; when either
 * key is missing, the field keeps its default of false or 0.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

public class CheckStatisticsResponse {
    @JSONField(name = "accessPermissions")
    private boolean accessPermissions;
    @JSONField(name = "count")
    private int count;

    public boolean isAccessPermissions() {
        return accessPermissions;
    }

    public void setAccessPermissions(boolean accessPermissions) {
        this.accessPermissions = accessPermissions;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
