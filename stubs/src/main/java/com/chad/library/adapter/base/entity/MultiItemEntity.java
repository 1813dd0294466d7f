/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): an item that
 * tells a multi-type list which kind of row it is.
 */
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
