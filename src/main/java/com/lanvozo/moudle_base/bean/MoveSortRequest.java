package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Request body for reordering tags: tag ids in their new order.
 */
public class MoveSortRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "list")
    private List<Integer> list;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setList(List<Integer> list) {
        this.list = list;
    }
}
