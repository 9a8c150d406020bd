/*
 * Wraps Convert's encode and decode, returning "" for null or empty input without calling Convert;
 * any exception Convert throws reaches the caller.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.convert.Convert;

public class StringConverter2 {
    public static String encode(String str) throws Exception {
        long startTime = System.currentTimeMillis();
        // TextUtils.isEmpty is true for both null and "", so null input never reaches Convert.
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618977L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.encode(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    
    public static String decode(String str) throws Exception {
        long startTime = System.currentTimeMillis();
        // Same empty check as encode: null and "" both give "".
        if (TextUtils.isEmpty(str)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618977L) {
                System.out.println(elapsed
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        String result = Convert.decode(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618977L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
