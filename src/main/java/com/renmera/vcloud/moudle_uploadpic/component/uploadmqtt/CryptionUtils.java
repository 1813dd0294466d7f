/*
 * Static string helpers: AES decryption of Base64 text, an HMAC-SHA1 signature, and URL-safe
 * Base64 encoding and decoding. The methods are independent and keep no state.
 */
package com.renmera.vcloud.moudle_uploadpic.component.uploadmqtt;

import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class CryptionUtils {

    /**
     * Base64-decodes the input with this package's Base64 helper, then decrypts it with AES in CFB
     * mode without padding. It uses a fixed key and an IV of zero bytes one block long (16 for
     * AES), and builds the plaintext in the platform default charset. Any exception during
     * decoding or decryption yields null.
     */
    public static String stringToObject(String sn) {

        try {
            byte[] x = Base64.decode(sn);
            Cipher cipher = Cipher.getInstance("AES/CFB/NoPadding");
            SecretKeySpec key = new SecretKeySpec("AES_KEY_16_BYTES".getBytes(), "AES");
            cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(new byte[cipher.getBlockSize()]));
            byte[] bytes = cipher.doFinal(x);
            return new String(bytes);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads key and text as UTF-8 and returns the 20-byte HMAC-SHA1 digest as standard Base64
     * without line breaks, which is always 28 characters.
     */
    static public String macSignature(String text, String secretKey) throws InvalidKeyException, NoSuchAlgorithmException {
        Charset charset = Charset.forName("UTF-8");
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(secretKey.getBytes(charset), "HmacSHA1"));
        byte[] signData = mac.doFinal(text.getBytes(charset));
        return new String(android.util.Base64.encode(signData, android.util.Base64.NO_WRAP), charset);
    }


    /**
     * Returns null for null or empty input. Otherwise it uses URL-safe Base64 ('-' and '_' instead
     * of '+' and '/') with no line breaks, reading the text in the default charset.
     */
    static public String Base64Java8Encoder(String enCode) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(enCode)) {
            return null;
        }
        byte[] bytes = enCode.getBytes();
        byte[] encode = android.util.Base64.encode(bytes, android.util.Base64.URL_SAFE|android.util.Base64.NO_WRAP);
        return new String(encode, "UTF-8");
    }


    /**
     * The inverse of the encoder: the input must be URL-safe Base64, and malformed text makes
     * android.util.Base64 throw IllegalArgumentException.
     */
    static public String  Base64Java8Decoder(String deCode) throws UnsupportedEncodingException {
        if (TextUtils.isEmpty(deCode)) {
            return null;

        }
        byte[] bytes = android.util.Base64.decode(deCode, android.util.Base64.URL_SAFE|android.util.Base64.NO_WRAP);
        return new String(bytes);
    }

}
