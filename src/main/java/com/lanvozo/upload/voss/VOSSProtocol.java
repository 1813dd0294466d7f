package com.lanvozo.upload.voss;

/**
 * An enumeration of the protocols for connecting to an OSS endpoint.
 * <br/>
 */
public enum VOSSProtocol {
    /** The HTTP protocol */
    HTTP("http"),

    /** The HTTPS protocol */
    HTTPS("https");

    /**
     * Holds the lowercase scheme string, such as "https". toString returns it unchanged.
     */
    private final String protocol;

    VOSSProtocol(String protocol) {
        this.protocol = protocol;
    }

    @Override
    public String toString() {
        return protocol;
    }
}
