package com.lanvozo.moudle_base.widget.datepick.bean;

/**
 * Which fields a date picker shows: TYPE_ALL is year, month, day, hour and minute.
 */
public enum DateType {
    TYPE_ALL
}
