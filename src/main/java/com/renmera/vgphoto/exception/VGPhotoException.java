/*
 * Unchecked exception for this library's failures, so methods need not declare it and callers need
 * not catch it.
 */
package com.renmera.vgphoto.exception;

public class VGPhotoException extends RuntimeException {

    public VGPhotoException() {
    }

    public VGPhotoException(String message) {
        super(message);
    }

    public VGPhotoException(String message, Throwable cause) {
        super(message, cause);
    }
}
