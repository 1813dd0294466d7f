/*
 * Holds two separate lists of AlbumBuyGoodsEntity.ListBean, each read and set on its own and null
 * until set.
 */
package com.lanvozo.moudle_base.commondentity;

import java.util.List;

public class GoodsEntity {
    /**
     * No relation between list1 and list2 is enforced here.
     */
    private List<AlbumBuyGoodsEntity.ListBean> list1;
    private List<AlbumBuyGoodsEntity.ListBean> list2;

    public List<AlbumBuyGoodsEntity.ListBean> getList1() {
        return list1;
    }

    public void setList1(List<AlbumBuyGoodsEntity.ListBean> list1) {
        this.list1 = list1;
    }

    public List<AlbumBuyGoodsEntity.ListBean> getList2() {
        return list2;
    }

    public void setList2(List<AlbumBuyGoodsEntity.ListBean> list2) {
        this.list2 = list2;
    }
}
