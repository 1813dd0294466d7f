package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Request body for reordering organizers or guests: ids in their new order.
 */
public class MoveGuestRequest extends BaseBean {

    @JSONField(name = "albumCode")
    private String albumCode;
    @JSONField(name = "idList")
    private List<Integer> idList;

    public void setAlbumCode(String albumCode) {
        this.albumCode = albumCode;
    }

    public void setIdList(List<Integer> idList) {
        this.idList = idList;
    }
}
