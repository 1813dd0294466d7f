package com.selrelia.vphoto.bean;

/**
 * A task wrapped by an item row of TaskListItemBean (the row keeps the task's fields itself).
 */
public class TaskListBean {
}
