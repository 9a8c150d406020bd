/*
 * Computes a digest of the app's first signing certificate and uses it in two ways: checkSignature
 * compares an encoded form of it against an expected hash, and reportDeviceInfo, in debug builds
 * only, posts it to a server together with the device token and user key. Both public methods go
 * through getSignatureDigest, which reads the package signature, parses it with
 * CertificateFactory, digests the certificate's encoded bytes with the named algorithm and formats
 * the result with bytesToHex. The class holds no mutable state, so the methods can be called in
 * any order.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Request;
import com.yao.guang.convert.Convert;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import org.json.JSONException;
import org.json.JSONObject;

public final class SignatureVerifier {

    /**
     * Returns at once unless AppSdk.isDebug() is true. Otherwise it sends the POST asynchronously
     * and only logs the outcome, so the caller learns nothing about success. Any exception from
     * building the digest or the request is swallowed by the outer catch.
     */
    public static void reportDeviceInfo(Context context) {
        long startTime = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        try {
            String signature = getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject params = new JSONObject();
            // A JSONException is caught here rather than by the outer catch, so the request is
            // still sent with whichever fields were added before the failure.
            try {
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getDeviceToken(AppSdk.getApplication()));
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AppSdk.getUserKey());
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), signature);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The base string depends on the configured environment: 0 selects the first decoded
            // value and any other value selects the second.
            String url = ParamsBuilder.buildSignature(ModuleRegistry.get(AppConfig.class).getEnvironment() == 0 ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            JsonApiRequest.newBuilder(context).url(url).body(params).method(Request.Method.POST).successListener(jsonObject -> {
                long callbackStart = System.currentTimeMillis();
                // The default of -1 makes a missing field count as failure, and only a value of
                // exactly 1 is logged as success.
                int optInt = jsonObject.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
                if (optInt == 1) {
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                } else {
                    Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618692L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).errorListener(volleyError -> {
                long callbackStart = System.currentTimeMillis();
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                long callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618692L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }).build().send();
        } catch (Exception e2) {

        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 校验签名
     *
     * @param context       上下文
     * @param signatureHash 期望的签名Hash
     * @return 是否匹配
     */
    public static boolean checkSignature(Context context, String signatureHash) {
        long startTime = System.currentTimeMillis();
        // The check is recorded before validating the input, so even an empty expected hash marks
        // it as done.
        ComplianceManager.markChecked(2);
        // A null or empty expected hash returns false without reading package data.
        if (signatureHash == null || signatureHash.length() == 0) {
            Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        try {
            String signature = getSignatureDigest(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The comparison is made against Convert.encode of the colon-separated hex string, not
            // the raw digest bytes, so signatureHash must be supplied in that encoded form.
            boolean equals = TextUtils.equals(Convert.encode(signature), signatureHash);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return equals;
        } catch (Exception unused) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618692L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Each byte becomes two uppercase hex characters, and consecutive pairs are joined by ':'. For
     * example, (byte)0xFF is -1, so toHexString gives "ffffffff"; its length of 8 keeps only
     * substring(6, 8), which is "ff" and then "FF". An empty array yields "".
     */
    private static String bytesToHex(byte[] bArr) {
        long startTime = System.currentTimeMillis();
        // The capacity is only a sizing hint, and the builder grows to fit the separators.
        StringBuilder sb = new StringBuilder(bArr.length * 2);
        for (int i = 0; i < bArr.length; i++) {
            String hexString = Integer.toHexString(bArr[i]);
            int length = hexString.length();
            if (length == 1) {
                hexString = StringDecoder.decode(new byte[]{}, new byte[]{}) + hexString;
            }
            if (length > 2) {
                hexString = hexString.substring(length - 2, length);
            }
            sb.append(hexString.toUpperCase());
            if (i < bArr.length - 1) {
                sb.append(':');
            }
        }
        String sb2 = sb.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return sb2;
    }

    private static String getSignatureDigest(Context context, String str) throws Exception {
        long startTime = System.currentTimeMillis();
        // Flag 64 is PackageManager.GET_SIGNATURES. Only the first signature is used, and an empty
        // array throws here, which reaches the callers' catch blocks.
        byte[] byteArray = context.getPackageManager().getPackageInfo(context.getPackageName(), 64).signatures[0].toByteArray();
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
        X509Certificate x509Certificate = (X509Certificate) CertificateFactory.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).generateCertificate(byteArrayInputStream);
        // An unknown algorithm name throws NoSuchAlgorithmException, which propagates to the
        // caller.
        MessageDigest instance = MessageDigest.getInstance(str);
        // The digest is taken over the certificate's re-encoded bytes from getEncoded, not over
        // the raw signature bytes read above.
        String bytesToHex = bytesToHex(instance.digest(x509Certificate.getEncoded()));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618692L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bytesToHex;
    }

    /**
     * These three constants are decoded once, when the interface is first initialized.
     */
    public interface ConfigKeys {
        String keyName = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        String keyTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    }
}
