/*
 * Declares one event name string, EVENT_GET_WX_CODE, shared between sender and receiver.
 */
package com.lanvozo.moudle_base.constants;

public class EventConstants {

    public static final String EVENT_GET_WX_CODE = "get_wx_code";
}
