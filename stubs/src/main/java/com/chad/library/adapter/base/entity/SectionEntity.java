/*
 * Stand-in for BaseRecyclerViewAdapterHelper 2.x (not served by any registry here): one row of a
 * sectioned list, either a header row holding its title or an item row holding its value t.
 */
package com.chad.library.adapter.base.entity;

import java.io.Serializable;

public abstract class SectionEntity<T> implements Serializable {
    public boolean isHeader;
    public T t;
    public String header;

    /** A header row (when isHeader is true) with the given title and no value. */
    public SectionEntity(boolean isHeader, String header) {
        this.isHeader = isHeader;
        this.header = header;
        this.t = null;
    }

    /** An item row wrapping t. */
    public SectionEntity(T t) {
        this.isHeader = false;
        this.header = null;
        this.t = t;
    }
}
