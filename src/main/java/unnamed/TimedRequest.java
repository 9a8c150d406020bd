/*
 * Network client that POSTs a JSON body to an address produced by encryptWithKey from two decoded
 * strings. Results go to the caller's Volley success and error listeners. getApiSecret returns a
 * decoded constant. Each method reads the clock at its start and end, and prints the duration only
 * when it exceeds a large fixed threshold.
 */
package unnamed;

import android.content.Context;

import androidx.annotation.NonNull;

import com.android.volley.Request;
import com.android.volley.Response;

import org.json.JSONObject;

public class TimedRequest extends BaseNetworkClient {
    private final String label = StringDecoder.decode(new byte[]{}, new byte[]{});

    public TimedRequest(Context context) {
        super(context);
    }

    public void timedRequest(int index, String threadName,
                        String methodName, String param,
                        String urlString, Response.Listener<JSONObject> res,
                        Response.ErrorListener ex) {
        long startMillis = System.currentTimeMillis();

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618905L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getApiSecret() {
        long startMillis = System.currentTimeMillis();
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618905L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void sendRequest(@NonNull JSONObject param, Response.Listener<JSONObject> res, Response.ErrorListener ex) {
        long startMillis = System.currentTimeMillis();
        // The address is derived again on every call, before the request configuration is built.
        String urlString = encryptWithKey(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // sendSigned runs only on the built configuration, so every setting in this chain takes
        // effect before sending; the outcome arrives through res or ex, not as a return value.
        createHttpConfig()                // 得到自定义工具
                .url(urlString)                 // 地址
                .body(param)               // 请求内容
                .successListener(res)                     // 成功结果响应
                .errorListener(ex)                    // 失败请求响应
                .method(Request.Method.POST)
                .build()
                .sendSigned();                  // 发起网络请求

        // The measured span covers deriving the address and the whole builder chain, including the
        // sendSigned call.
        long endMillis = System.currentTimeMillis();
        long duration = endMillis - startMillis;
        if (duration > 1705300618905L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
