/*
 * Decrypts RSA text that was encrypted in key-sized blocks. The Base64 key is parsed as PKCS#8,
 * the Base64 ciphertext is cut into blocks as long as the modulus in bytes, and each block is
 * decrypted with PKCS#1 padding. The plain parts are then joined and decoded as UTF-8.
 */
package com.yao.guang.convert;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPrivateKey;
import java.security.spec.PKCS8EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA: 用 Base64 的 PKCS#8 私钥解密 Base64 密文 (分段), 得到 UTF-8 文本; 失败时返回 null
 */
public class ConvertR {

    public static String decryptByPrivate(String encrypted, String privateKey) {
        // Null ciphertext, or a null or empty key, returns null before any parsing.
        if (encrypted == null || privateKey == null || privateKey.isEmpty()) {
            return null;
        }
        try {
            byte[] keyBytes = Base64.decode(privateKey, Base64.DEFAULT);
            RSAPrivateKey key = (RSAPrivateKey) KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.DECRYPT_MODE, key);
            byte[] data = Base64.decode(encrypted, Base64.DEFAULT);
            // The block length is the modulus in bytes: a 2048-bit key gives 256, so 512 bytes of
            // ciphertext are decrypted in two doFinal calls of 256 bytes each.
            int block = key.getModulus().bitLength() / 8;
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int offset = 0; offset < data.length; offset += block) {
                out.write(cipher.doFinal(data, offset, Math.min(block, data.length - offset)));
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            // Any parse or decryption error gives null, the same result as missing input, so
            // callers can't tell the causes apart.
            return null;
        }
    }
}
