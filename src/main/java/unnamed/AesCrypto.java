/*
 * Encrypts UTF-8 text to a one-line Base64 string and decrypts it back. Before use, padIv forces
 * both the key and the IV to 16 characters. StringDecoder supplies the cipher transformation and
 * key algorithm names at call time, so both methods must decode to the same values for a round
 * trip to work.
 */
package unnamed;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesCrypto {

    public static String encrypt(String content, String key, String iv) throws Exception {
        //保证偏移量为16位
        iv = padIv(iv);
        //保证AES密钥为16位
        key = padIv(key);
        // getBytes() uses the platform default charset, so 16 characters give 16 key bytes only
        // when each character is a single byte.
        SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec iv2 = new IvParameterSpec(iv.getBytes());
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, iv2);
        byte[] encrypted = cipher.doFinal(content.getBytes(StandardCharsets.UTF_8));
        // BASE64做转码。
        return new String(Base64.encode(encrypted, Base64.NO_WRAP), StandardCharsets.UTF_8).trim();
    }

    /**
     * 解密AES加密过的字符串。
     *
     * @param aesKey        解密密钥
     * @param aes128key    偏移量
     * @param content 加密过的字符串
     * @return 明文
     * @throws Exception
     */
    public static String decrypt(String content, String aesKey, String aes128key) throws Exception {
        aes128key = padIv(aes128key);
        //保证AES密钥为16位
        aesKey = padIv(aesKey);
        SecretKeySpec skeySpec = new SecretKeySpec(aesKey.getBytes(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        Cipher cipher = Cipher.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
        IvParameterSpec iv = new IvParameterSpec(aes128key.getBytes());
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv);// 初始化
        byte[] byteMi = Base64.decode(content, Base64.DEFAULT);
        byte[] byteMing = cipher.doFinal(byteMi);
        return new String(byteMing, StandardCharsets.UTF_8);
    }

    /**
     * Forces a string to 16 characters. A 10-character input gives n = -6, so six copies of the
     * decoded filler are prepended. A 20-character input gives n = 4, and substring(0, 16) keeps
     * the first 16 characters. A null argument fails at length().
     */
    private static String padIv(String aes128key) {
        int i;
        //保证长度为16位
        int n = aes128key.length() - 16;
        if (n < 0) {
            StringBuilder builder = new StringBuilder("");
            for (i = 0; i < -n; i++) {
                builder.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            aes128key = builder.append(aes128key).toString();
        } else if (n > 0) {
            i = 0;
            aes128key = aes128key.substring(i, aes128key.length() - n + i);
        }
        return aes128key;
    }
}
