package com.renmera.vcloud.moudle_uploadpic.component.uploadmqtt;

/**
 * Standard Base64 (RFC 4648 alphabet with padding) for CryptionUtils. Line breaks and other
 * whitespace in the input are skipped.
 */
public class Base64 {

    /**
     * Decodes s; throws IllegalArgumentException when s is not Base64.
     */
    public static byte[] decode(String s) {
        return android.util.Base64.decode(s, android.util.Base64.DEFAULT);
    }
}
