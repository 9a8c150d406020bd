/*
 * Adds a token and a signature to a JSON request body, changing the body in place. The token is
 * the app secret, loaded from AppConfig through ModuleRegistry, encoded with StringConverter2, and
 * cached in a static field. The signature is an uppercase hex MAC, keyed with the app key, over a
 * string built from fields of the same body. attachSignature adds both fields only when both are
 * non-empty. Otherwise the body is left unchanged.
 */
package unnamed;

import android.text.TextUtils;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

public class RequestSigner {
    /**
     * Encoded secret shared by all threads. It is null until a non-empty secret has been encoded,
     * so an empty secret or a failed encode leads to a new load on the next call.
     */
    private static volatile String cachedValue;
    private static final String tokenKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String signatureKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String algorithm = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String charset = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static String getCachedValue() {
        long startTime = System.currentTimeMillis();
        String result;
        // A missing value is loaded under the class lock. Throwables from the load are rethrown to
        // the caller. An exception from the encode call is printed and leaves the cache as it was.
        if (cachedValue == null) {
            synchronized(RequestSigner.class) {
                try {
                    String secret = loadSecret();
                    try {
                        cachedValue = !TextUtils.isEmpty(secret) ? StringConverter2.encode(secret) : null;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (Throwable t) {
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618952L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    throw t;
                }
            }
        }

        result = cachedValue;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * The signature covers the fields as they are at this moment. Fields the signature reads that
     * change after this call are not reflected in it.
     */
    public static void attachSignature(JSONObject data) {
        long startTime = System.currentTimeMillis();
        String token = getCachedValue();
        String signature = computeSignature(data);
        if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(signature)) {
            try {
                data.put(tokenKey, token);
                data.put(signatureKey, signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    private static String loadAppKey() {
        long startTime = System.currentTimeMillis();
        String appKey = ModuleRegistry.get(AppConfig.class).getAppKey();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return appKey;
    }

    /**
     * Setting bit 256 ("| 256") makes every byte exactly three hex digits, and substring(1, 3)
     * keeps the last two. For example, byte -1 gives 511, "1ff", then "ff". Byte 10 gives 266,
     * "10a", then "0a", so the leading zero is kept. The result is twice the digest length, in
     * uppercase.
     */
    private static String hmacHex(String key, String message) throws Exception {
        long startTime = System.currentTimeMillis();
        byte[] keyBytes = key.getBytes(charset);
        SecretKeySpec keySpec = new SecretKeySpec(keyBytes, algorithm);
        Mac mac = Mac.getInstance(algorithm);
        mac.init(keySpec);
        byte[] digest = mac.doFinal(message.getBytes(charset));
        StringBuilder builder = new StringBuilder();
        byte[] bytes = digest;
        int length = digest.length;

        for(int i = 0; i < length; ++i) {
            byte b = bytes[i];
            String hex = Integer.toHexString(b & 255 | 256);
            builder.append(hex.substring(1, 3));
        }

        String result = builder.toString().toUpperCase();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    /**
     * Returns null when the app key is empty, or when the MAC throws, for example on an unknown
     * algorithm name or an unsupported charset.
     */
    private static String computeSignature(JSONObject data) {
        long startTime = System.currentTimeMillis();
        String appKey = loadAppKey();
        if (TextUtils.isEmpty(appKey)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618952L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return null;
        } else {
            String signString = buildSignString(data);

            String signature;
            try {
                signature = hmacHex(appKey, signString);
            } catch (Exception e) {
                signature = null;
                e.printStackTrace();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618952L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return signature;
        }
    }

    /**
     * Reads one value field from the body. If it is empty and a second key is present, the second
     * field is used after StringConverter2.decode. If the decode fails, the still-encoded text is
     * used.
     */
    private static String buildSignString(JSONObject data) {
        long startTime = System.currentTimeMillis();
        String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (TextUtils.isEmpty(value) && data.has(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            try {
                value = StringConverter2.decode(value);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // optString yields "" and optLong yields 0 for a missing key, so a sign string is always
        // built, even from an incomplete body.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + data.optString(StringDecoder.decode(new byte[]{}, new byte[]{})) + StringDecoder.decode(new byte[]{}, new byte[]{}) + value + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    private static String loadSecret() {
        long startTime = System.currentTimeMillis();
        String secret = ModuleRegistry.get(AppConfig.class).getSecret();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618952L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return secret;
    }
}
