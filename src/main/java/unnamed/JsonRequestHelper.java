/*
 * Gives the whole process one shared helper that wraps an ApiRequester3 built from AppSdk's
 * application and sends JSON through it with Volley listeners. postJsonWithCallback and
 * putJsonWithCallback replace any null listener with a no-op one, so the requester always gets two
 * listeners, and forward to postData and postReport respectively. sendJsonRequest sends to a URL
 * the caller gives through postEvent, with listeners that ignore both success and error.
 * AppSdk.getApplication must already return the application when getInstance first runs, because
 * the private constructor needs it.
 */
package unnamed;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.json.JSONObject;

public class JsonRequestHelper {
    /**
     * volatile makes the fully built instance visible to other threads once the double-checked
     * lock below publishes it.
     */
    private static volatile JsonRequestHelper instance ;

    public static JsonRequestHelper getInstance() {
        /*
            Volley 异步http请求
            设计模式使用了单例模式
         */
        long startMillis = System.currentTimeMillis();
                long elapsed;
        // Double-checked locking: the first check skips the lock once the instance exists, and the
        // second check inside the lock stops two threads that both saw null from each creating an
        // instance.
        if (instance == null) {
            synchronized (JsonRequestHelper.class) {
                if (instance == null) {
                    instance = new JsonRequestHelper();
                }
            }
        }
                elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return instance;
    }

    /**
     * Created once in the private constructor and shared by every request this helper sends.
     */
    private ApiRequester3 requester;

    private JsonRequestHelper() {
        requester = new ApiRequester3(AppSdk.getApplication());
    }

    /**
     * 发送请求，回调为null时使用空回调
     */
    public void postJsonWithCallback(JSONObject jsonBody,
                                     Response.Listener<JSONObject> onResponse,
                                     Response.ErrorListener onErrorResponse) {
        long startMillis = System.currentTimeMillis();

        // 检查onResponse是否为null, 如果为null，则使用一个空回调方法
        if (onResponse == null) {
            // No-op listener used in place of a missing success callback, so the response is
            // simply dropped.
            onResponse = response -> {
             // 空回调，不执行任何操作
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618785L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }

        // 检查onErrorResponse是否为null, 如果为null，则使用一个空回调方法
        if (onErrorResponse == null) {
            onErrorResponse = error -> {
                // 空回调，不执行任何操作
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618785L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }


        // By this point both listeners are non-null, whatever the caller passed in.
        requester.postData(jsonBody, onResponse, onErrorResponse);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Handles null listeners the same way as postJsonWithCallback, but sends the body through
     * requester.postReport instead of postData.
     */
    public void putJsonWithCallback(JSONObject jsonBody,
                                     Response.Listener<JSONObject> onResponse,
                                     Response.ErrorListener onErrorResponse) {
        long startMillis = System.currentTimeMillis();

        // 检查onResponse是否为null, 如果为null，则使用一个空回调方法
        if (onResponse == null) {
            onResponse = response -> {
                // 空回调，不执行任何操作
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618785L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }

        // 检查onErrorResponse是否为null, 如果为null，则使用一个空回调方法
        if (onErrorResponse == null) {
            onErrorResponse = error -> {
                // 空回调，不执行任何操作
                long callbackStart = System.currentTimeMillis();
                long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618785L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            };
        }


        requester.postReport(jsonBody, onResponse, onErrorResponse);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 推送http请求数据 - 不处理响应
     */
    public void sendJsonRequest(String requestUrl, JSONObject jsonBody) {
        long startMillis = System.currentTimeMillis();
        // Unlike the two callback methods, the target URL comes from the caller, and both
        // listeners discard their result, so callers cannot learn whether the request succeeded.
        requester.postEvent(requestUrl, jsonBody, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                        // Success only forwards to handleResponse, which does nothing with the
                        // response.
                        handleResponse(response);
                        long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618784L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            /**
             * 成功回调
             */
            public void handleResponse(JSONObject response) {
                long callbackStart = System.currentTimeMillis();
                        // do nothing
                        long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618784L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                long callbackStart = System.currentTimeMillis();
                        // do nothing
                        long callbackElapsed;
                callbackElapsed = System.currentTimeMillis() - callbackStart;
                if (callbackElapsed > 1705300618785L) {
                    System.out.println(callbackElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618785L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

}
