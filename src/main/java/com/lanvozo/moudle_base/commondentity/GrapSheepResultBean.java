/*
 * Holds a grab/dispatch push: a flag that says whether to show the pager, and a list of orders,
 * each with a list of time slots. The class has no annotations, so each JSON key must match a
 * field name exactly. Orders describe the place and remarks; the timing data and status sit on
 * each slot.
 */
package com.lanvozo.moudle_base.commondentity;

import java.util.List;

/**
 * Grab/dispatch order push parsed by GrapView (Gson): whether to show the pager, and the orders
 * with their time slots. Times are "yyyy-MM-dd HH:mm:ss" text except systemTime (milliseconds).
 */
public class GrapSheepResultBean {

    /**
     * Defaults to false, so a payload without this key shows no pager.
     */
    private boolean showGrap;
    /**
     * Null when the key is missing; an empty list means no orders.
     */
    private List<ListBean> list;

    public boolean isShowGrap() {
        return showGrap;
    }

    public void setShowGrap(boolean showGrap) {
        this.showGrap = showGrap;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order: scenario, city, address, remarks and its slots.
     */
    public static class ListBean {
        private String scenarioName;
        private String cityName;
        private String address;
        private String remarks;
        /**
         * An order can hold several slots, each with its own status and times.
         */
        private List<TimesLotDtosBean> timesLotDtos;

        public String getScenarioName() {
            return scenarioName;
        }

        public void setScenarioName(String scenarioName) {
            this.scenarioName = scenarioName;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public List<TimesLotDtosBean> getTimesLotDtos() {
            return timesLotDtos;
        }

        public void setTimesLotDtos(List<TimesLotDtosBean> timesLotDtos) {
            this.timesLotDtos = timesLotDtos;
        }
    }

    /**
     * One time slot: type 1 dispatched, 2 grab; appStatus up to 10 open, 10 to 60 taken, 60 and
     * above timed out.
     */
    public static class TimesLotDtosBean {
        /**
         * A long item id for the slot, so values past 2,147,483,647 still fit.
         */
        private long inItemId;
        private int type;
        /**
         * Starts at 0 when the key is absent, which falls in the open range.
         */
        private int appStatus;
        private String startTime;
        private String endTime;
        /**
         * expireTime is text, while systemTime is a number, so any comparison between them needs a
         * conversion first.
         */
        private String expireTime;
        /**
         * A long, because millisecond counts pass the int limit after 2,147,483,647 ms, which is
         * under 25 days.
         */
        private long systemTime;
        /**
         * A separate display string; nothing in this class derives it from expireTime.
         */
        private String showExpireTime;

        public long getInItemId() {
            return inItemId;
        }

        public void setInItemId(long inItemId) {
            this.inItemId = inItemId;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getAppStatus() {
            return appStatus;
        }

        public void setAppStatus(int appStatus) {
            this.appStatus = appStatus;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public long getSystemTime() {
            return systemTime;
        }

        public void setSystemTime(long systemTime) {
            this.systemTime = systemTime;
        }

        public String getShowExpireTime() {
            return showExpireTime;
        }

        public void setShowExpireTime(String showExpireTime) {
            this.showExpireTime = showExpireTime;
        }
    }
}
