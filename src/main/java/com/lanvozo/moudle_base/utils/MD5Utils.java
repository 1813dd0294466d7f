/*
 * Computes MD5 digests of strings and of file contents, and renders the 16 digest bytes as hex
 * through toHex. md5 signals failure with an empty string and md5File with null, each after
 * logging. Callers must check for those different failure values.
 */
package com.lanvozo.moudle_base.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * MD5 digests as 32 lower-case hex characters.
 */
public class MD5Utils {

    /**
     * Lookup table indexed by a nibble value from 0 to 15.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * MD5 of the UTF-8 bytes of the text; null gives "".
     */
    public static String md5(String text) {
        if (text == null) {
            return "";
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Fixing the charset to UTF-8 makes the same text hash alike whatever the platform
            // default charset is.
            return toHex(digest.digest(text.getBytes(Charset.forName("UTF-8"))));
        } catch (Exception e) {
            LogS.e("MD5Utils", "md5 failed", e);
            return "";
        }
    }

    /**
     * MD5 of the file content, or null when the file cannot be read.
     */
    public static String md5File(File file) {
        // Folders and missing files return null without logging.
        if (file == null || !file.isFile()) {
            return null;
        }
        InputStream in = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            // The file is read in 64 KB chunks, so large files are never held whole in memory.
            // Only the bytes actually read are fed to the digest.
            byte[] buffer = new byte[64 * 1024];
            int read;
            while ((read = in.read(buffer)) != -1) {
                digest.update(buffer, 0, read);
            }
            return toHex(digest.digest());
        } catch (Exception e) {
            LogS.e("MD5Utils", "md5File failed: " + file, e);
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception ignored) {
                }
            }
        }
    }

    private static String toHex(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Shifting a negative byte right sign-extends, and & 0x0F keeps just the high nibble.
            // Byte 0xAB (-85) gives HEX[10], which is 'a', then HEX[11], which is 'b'.
            out[i * 2] = HEX[(bytes[i] >> 4) & 0x0F];
            out[i * 2 + 1] = HEX[bytes[i] & 0x0F];
        }
        return new String(out);
    }
}
