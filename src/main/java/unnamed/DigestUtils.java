/*
 * Hashes a string's UTF-8 bytes with MD5 and formats the 16 digest bytes as 32 lowercase hex
 * characters.
 */
package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/**
 * 摘要工具
 */
public class DigestUtils {

    /** 字符串的 MD5 (小写十六进制), 空值返回 null */
    public static String md5Of(String value) {
        if (value == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                // Masking with 0xff turns negative bytes into 0 to 255, so byte -1 prints as ff
                // rather than as a sign-extended value.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Any failure to compute the digest also returns null, the same as a null input.
            return null;
        }
    }
}
