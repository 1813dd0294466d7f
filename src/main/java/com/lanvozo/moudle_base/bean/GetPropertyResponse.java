/*
 * Holds a page of assets as ListDTO rows, each with a name and a count, read through getters.
 */
package com.lanvozo.moudle_base.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * One page of the user's assets (name and count).
 */
public class GetPropertyResponse {

    @JSONField(name = "list")
    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class ListDTO {

        /**
         * count is a String, so numeric use needs parsing. A non-numeric value fails at that
         * parse, not while the reply is read.
         */
        @JSONField(name = "count")
        private String count;
        @JSONField(name = "name")
        private String name;

        public String getCount() {
            return count;
        }

        public String getName() {
            return name;
        }
    }
}
