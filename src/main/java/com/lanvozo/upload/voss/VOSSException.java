package com.lanvozo.upload.voss;

/**
 * Failure of a VOSS call (server API, credentials or storage). Unchecked, so it passes through the
 * client interfaces; errorCode names the kind, e.g. "NoSuchKey" or "Remote API Error".
 */
public class VOSSException extends RuntimeException {
    private String errorCode;

    public VOSSException(String message, String errorCode) {
        super(message);
        this.errorCode = errorCode;
    }

    public String getErrorCode() {
        return errorCode;
    }
}
