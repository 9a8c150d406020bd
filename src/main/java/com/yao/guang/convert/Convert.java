/*
 * encode and decode are inverses over UTF-8 text and single-line Base64. JSON parameters or an id
 * become lowercase hex digests through one shared digest helper.
 */
package com.yao.guang.convert;

import android.util.Base64;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * The SDK protocol's encoding: request bodies go out as Base64 of their UTF-8 text and answers come back the same way;
 * the device parameters carry a digest of themselves.
 */
public final class Convert {

    private Convert() {
    }

    public static String encode(String text) {
        if (text == null) {
            return null;
        }
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    public static String decode(String text) {
        if (text == null) {
            return null;
        }
        // Surrounding whitespace is trimmed before decoding. Text that is not valid Base64 makes
        // Base64.decode throw IllegalArgumentException, which is not caught here.
        return new String(Base64.decode(text.trim(), Base64.NO_WRAP), StandardCharsets.UTF_8);
    }

    /** MD5 digest (hex) of the parameters' JSON text. */
    public static String encodeSigned(JSONObject params) {
        // A null params object is digested as the text "null" by way of String.valueOf.
        return digest("MD5", String.valueOf(params));
    }

    /** SHA-256 digest (hex) of the parameters' JSON text. */
    public static String encodePlain(JSONObject params) {
        return digest("SHA-256", String.valueOf(params));
    }

    /** A device id as it is sent: its MD5 digest (hex). */
    public static String encodeId(String id) {
        return digest("MD5", id);
    }

    private static String digest(String algorithm, String text) {
        try {
            byte[] hash = MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : hash) {
                // Setting bit 8 before toHexString forces three digits, and substring drops the
                // leading 1, leaving two digits with any leading zero kept: byte 0x0a becomes
                // 0x10a, then "10a", then "0a".
                sb.append(Integer.toHexString((b & 0xff) | 0x100).substring(1));
            }
            return sb.toString();
        } catch (Exception e) {
            // Any failure, including a null id reaching getBytes, yields an empty string instead
            // of an exception.
            return "";
        }
    }
}
