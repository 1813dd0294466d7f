package com.lanvozo.moudle_base.utils;

/**
 * One RxBusUtil event: a type key that receivers filter on, and an optional payload.
 */
public class Message {

    private String type;
    private Object object;

    public Message(String type, Object object) {
        this.type = type;
        this.object = object;
    }

    public String getType() {
        return type;
    }

    public Object getObject() {
        return object;
    }

    @Override
    public String toString() {
        return "Message{type='" + type + "', object=" + object + '}';
    }
}
