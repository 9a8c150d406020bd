/*
 * Converts between strings and Base64 text through an extra byte transform: encoding turns a
 * string into bytes, passes them through ByteDecoder.encode and Base64-encodes the result, while
 * decoding Base64-decodes, passes the bytes through ByteDecoder.decode and builds a string. The
 * charset name on both sides comes from StringDecoder. Each method records its start time and,
 * after its work, prints the elapsed milliseconds with a decoded suffix only when they exceed a
 * fixed threshold; the return value is the same either way.
 */
package unnamed;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class Base64Codec {
    /**
     * Base64.decode with flag 0 (DEFAULT) throws IllegalArgumentException on malformed input, and
     * that is not caught here; only an unsupported charset name leads to the null return.
     */
    public static String decodeBase64(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            String decoded = new String(reverseTransformBytes(Base64.decode(str, 0)), StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300619113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return decoded;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1705300619113L) {
                return null;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    /**
     * This is the step between Base64 decoding and string building in decodeBase64; both branches
     * return the same array, so the timing check only logs.
     */
    public static byte[] reverseTransformBytes(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] result = ByteDecoder.decode(bytes);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed <= 1705300619113L) {
            return result;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    /**
     * The argument 1 goes straight to ByteDecoder.encode; encodeBase64 runs this after charset
     * encoding and before Base64, the reverse of the order used in decodeBase64.
     */
    public static byte[] transformBytes(byte[] bytes) {
        long currentTimeMillis = System.currentTimeMillis();
        byte[] result = ByteDecoder.encode(bytes, 1);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed <= 1705300619113L) {
            return result;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public static String encodeBase64(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // Flag 0 is Base64.DEFAULT, which wraps output lines, so the returned text can contain
            // line breaks.
            String encodeToString = Base64.encodeToString(transformBytes(str.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{}))), 0);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300619113L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return encodeToString;
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed <= 1705300619113L) {
                return null;
            }
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return null;
        }
    }

    public static void main(String[] args) {
        long currentTimeMillis = System.currentTimeMillis();
        String encoded = StringDecoder.decode(new byte[]{}, new byte[]{});
        System.out.println(decodeBase64(encoded));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed <= 1705300619113L) {
            return;
        }
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
