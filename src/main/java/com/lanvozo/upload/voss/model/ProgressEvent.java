package com.lanvozo.upload.voss.model;

/**
 * One progress report of a transfer: its kind and the byte count that came with it.
 */
public class ProgressEvent {
    private final ProgressEventType eventType;
    private final long bytes;

    public ProgressEvent(ProgressEventType eventType, long bytes) {
        this.eventType = eventType;
        this.bytes = bytes;
    }

    public ProgressEventType getEventType() {
        return eventType;
    }

    public long getBytes() {
        return bytes;
    }
}
