/*
 * A setter-only album list query: paging, order, ownership and activity filters, an optional name
 * and a time range. Field names follow the JSON keys in @JSONField.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * Request body of the album list: paging, order, ownership and live filters, name and time range.
 */
public class ShowAlbumRequest extends BaseBean {

    /**
     * activity, order and ownership are int codes; each holds 0 until set, and their meanings are
     * not defined here.
     */
    @JSONField(name = "activity")
    private int activity;
    @JSONField(name = "endTime")
    private String endTime;
    /**
     * limit and offset both start at 0, so a query that never sets them asks for a limit of 0.
     */
    @JSONField(name = "limit")
    private int limit;
    @JSONField(name = "name")
    private String name;
    /**
     * false unless set; it is an explicit flag, not derived from any other field.
     */
    @JSONField(name = "needAlbumId")
    private boolean needAlbumId;
    @JSONField(name = "offset")
    private int offset;
    @JSONField(name = "order")
    private int order;
    @JSONField(name = "ownership")
    private int ownership;
    /**
     * Text times with no format check; either one may stay null.
     */
    @JSONField(name = "startTime")
    private String startTime;

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNeedAlbumId(boolean needAlbumId) {
        this.needAlbumId = needAlbumId;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }

    public void setOrder(int order) {
        this.order = order;
    }

    public void setOwnership(int ownership) {
        this.ownership = ownership;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
