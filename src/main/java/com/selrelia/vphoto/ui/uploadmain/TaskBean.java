/*
 * Immutable value for one entry of the task switcher, passed between components as a Parcelable.
 * writeToParcel and the Parcel constructor must keep the same field order, three strings and then
 * two flag bytes, or values land in the wrong fields when read back.
 */
package com.selrelia.vphoto.ui.uploadmain;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One task of the task switcher sheet: name, date, copyright text, and the recent/today marks.
 */
public class TaskBean implements Parcelable {
    private final String taskName;
    private final String taskDate;
    private final String taskCopyright;
    private final boolean recently;
    private final boolean today;

    public TaskBean(String taskName, String taskDate, String taskCopyright, boolean recently, boolean today) {
        this.taskName = taskName;
        this.taskDate = taskDate;
        this.taskCopyright = taskCopyright;
        this.recently = recently;
        this.today = today;
    }

    protected TaskBean(Parcel in) {
        taskName = in.readString();
        taskDate = in.readString();
        taskCopyright = in.readString();
        // Booleans are stored as a byte 1 or 0, and any nonzero byte reads back as true.
        recently = in.readByte() != 0;
        today = in.readByte() != 0;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getTaskDate() {
        return taskDate;
    }

    public String getTaskCopyright() {
        return taskCopyright;
    }

    public boolean isRecently() {
        return recently;
    }

    public boolean isToday() {
        return today;
    }

    /**
     * Keep this order in step with the Parcel constructor above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(taskName);
        dest.writeString(taskDate);
        dest.writeString(taskCopyright);
        dest.writeByte((byte) (recently ? 1 : 0));
        dest.writeByte((byte) (today ? 1 : 0));
    }

    @Override
    public int describeContents() {
        // Zero: the parcel holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this static field to rebuild TaskBean objects and arrays of them from a
     * Parcel.
     */
    public static final Creator<TaskBean> CREATOR = new Creator<TaskBean>() {
        @Override
        public TaskBean createFromParcel(Parcel in) {
            return new TaskBean(in);
        }

        @Override
        public TaskBean[] newArray(int size) {
            return new TaskBean[size];
        }
    };
}
