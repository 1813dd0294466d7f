/*
 * Stores one photography event as a Realm row keyed by id. The row holds an order id, a name, a
 * user name and user id, a start and end time in epoch milliseconds, and a list of task id
 * strings. The class is plain state: each setter replaces one value, and toString prints every
 * field for logging.
 */
package com.lanvozo.moudle_base.dao.realmbean;

import io.realm.RealmList;
import io.realm.RealmModel;
import io.realm.annotations.PrimaryKey;
import io.realm.annotations.RealmClass;

@RealmClass
public class PhotographyEvent implements RealmModel {
    /**
     * Primary key, so Realm keeps at most one event per id; it must be set before the event is
     * stored.
     */
    @PrimaryKey
    private String id;
    private String orderId;
    private String name;
    private String user;
    private String userId;
    /**
     * Start and end are independent fields, and nothing here checks that start comes before end.
     */
    private long startTimeMillis;
    private long endTimeMillis;
    /**
     * A list of plain strings stored inline with the event; it stays null until setTaskIdList is
     * called, and toString then prints null for it.
     */
    private RealmList<String> taskIdList;

    public PhotographyEvent() {
    }


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUser() {
        return user;
    }

    public void setUser(String user) {
        this.user = user;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public long getStartTimeMillis() {
        return startTimeMillis;
    }

    public void setStartTimeMillis(long startTimeMillis) {
        this.startTimeMillis = startTimeMillis;
    }

    public long getEndTimeMillis() {
        return endTimeMillis;
    }

    public void setEndTimeMillis(long endTimeMillis) {
        this.endTimeMillis = endTimeMillis;
    }

    public RealmList<String> getTaskIdList() {
        return taskIdList;
    }

    public void setTaskIdList(RealmList<String> taskIdList) {
        this.taskIdList = taskIdList;
    }

    @Override
    public String toString() {
        return "PhotographyEvent{" +
                "id='" + id + '\'' +
                ", orderId='" + orderId + '\'' +
                ", name='" + name + '\'' +
                ", user='" + user + '\'' +
                ", userId='" + userId + '\'' +
                ", startTimeMillis=" + startTimeMillis +
                ", endTimeMillis=" + endTimeMillis +
                ", taskIdList=" + taskIdList +
                '}';
    }
}
