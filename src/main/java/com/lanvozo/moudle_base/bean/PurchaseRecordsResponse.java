/*
 * Wraps a list of purchase records, each holding a comment, a date kept as a string and a numeric
 * id.
 */
package com.lanvozo.moudle_base.bean;

import java.util.List;

public class PurchaseRecordsResponse {
    /**
     * Null until the setter runs, so callers should check it before iterating.
     */
    private List<PurchaseRecordResponse> list;

    public List<PurchaseRecordResponse> getList() {
        return list;
    }

    public void setList(List<PurchaseRecordResponse> list) {
        this.list = list;
    }

    public static class PurchaseRecordResponse {
        private String comment;
        /**
         * crDate is stored as text; nothing here parses it or checks its format.
         */
        private String crDate;
        private long id;

        public String getComment() {
            return comment;
        }

        public void setComment(String comment) {
            this.comment = comment;
        }

        public String getCrDate() {
            return crDate;
        }

        public void setCrDate(String crDate) {
            this.crDate = crDate;
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }
    }
}
