package com.renmera.vgphoto.dto;

/**
 * An event the native camera library reports from waitForEvent: its type (see
 * CameraEventType.of) and its data, a JSON text such as {"folder":..,"name":..} for an added file.
 * The native side fills the two fields.
 */
public class CameraEvent {
    private int eventType;
    private String data;

    public CameraEvent() {
    }

    public CameraEvent(int eventType, String data) {
        this.eventType = eventType;
        this.data = data;
    }

    public int getEventType() {
        return eventType;
    }

    public String getData() {
        return data;
    }
}
