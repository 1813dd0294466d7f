package com.lanvozo.upload.voss.model;

/**
 * Kinds of transfer progress reported to a ProgressListener.
 */
public enum ProgressEventType {
    TRANSFER_PREPARING_EVENT,
    TRANSFER_STARTED_EVENT,
    TRANSFER_COMPLETED_EVENT,
    TRANSFER_FAILED_EVENT,
    TRANSFER_CANCELED_EVENT,
    TRANSFER_PART_STARTED_EVENT,
    TRANSFER_PART_COMPLETED_EVENT,
    TRANSFER_PART_FAILED_EVENT,
    /** bytes were sent; getBytes() says how many since the last such event */
    REQUEST_BYTE_TRANSFER_EVENT
}
