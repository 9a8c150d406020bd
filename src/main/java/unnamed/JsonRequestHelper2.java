/*
 * Sends a JSON request through a BaseNetworkClient and turns the outcome into an ApiResponse
 * passed to modelCons. The request body is a fresh JSONObject that an optional callback fills in.
 * On success, the reply is read with Gson into the requested BaseModel subtype and marked
 * successful. On error, a YGServerError becomes a new instance of that type carrying the server's
 * error code. Any other error, and any exception while parsing or creating the model, is reported
 * as ApiResponse.failure().
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.yao.guang.base.net.BaseModel;
import com.yao.guang.base.net.YGServerError;

import org.json.JSONObject;

/**
 * JSON请求帮助类
 */
public class JsonRequestHelper2 {
    /**
     * 执行JSON请求
     *
     * @param client       网络客户端
     * @param tag          请求标签
     * @param method       请求方法
     * @param url          请求URL
     * @param clazz        响应类型
     * @param responseCons 填充请求参数的回调
     * @param modelCons    模型回调
     * @param <T>          响应类型
     */
    public static <T extends BaseModel> void requestModel(BaseNetworkClient client,
            Object tag,
            int method, String url, final Class<T> clazz, @Nullable ResponseCallback<JSONObject> responseCons,
            @NonNull final ResponseCallback<ApiResponse<T>> modelCons) {
        //创建JSON请求,并使用指定的回调填充请求参数
        client.createHttpConfig().url(client.encryptWithApiKey(url))
                .body(createJsonResponse(responseCons))
                .successListener(new Response.Listener() {
                            @Override
                            public void onResponse(Object o) {
                                Object obj = o;
                                parseResponse((JSONObject) obj);
                            }

                            public void parseResponse(JSONObject response) {
                                try {
                                    // A new Gson is built for each response, and JSON fields are
                                    // matched by name onto the fields of clazz.
                                    Gson gson = new GsonBuilder().create();
                                    T model = gson.fromJson(response.toString(), clazz);
                                    // Gson only fills fields present in the JSON, so the success
                                    // flag is set here explicitly.
                                    model.setSuccess(true);
                                    modelCons.accept(ApiResponse.success(clazz.cast(model)));
                                } catch (Exception e) {
                                    // An exception thrown by modelCons inside the try also lands
                                    // here, so the callback can then be invoked a second time,
                                    // with a failure.
                                    e.printStackTrace();
                                    // 在异常时返回失败状态
                                    modelCons.accept(ApiResponse.failure());
                                }
                            }
                        }
                )
                .errorListener(new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError error) {

                                if (error instanceof YGServerError) {
                                    try {
                                        YGServerError serverError = (YGServerError) error;
                                        // newInstance needs an accessible no-argument constructor;
                                        // otherwise the exception is caught and control falls
                                        // through to the generic failure below.
                                        T result = clazz.newInstance();
                                        result.setCode(serverError.getErrorCode());
                                        result.setSuccess(false);
                                        // A server error is still delivered as
                                        // ApiResponse.success, so callers tell it apart by the
                                        // model's false success flag and its code.
                                        modelCons.accept(ApiResponse.success(clazz.cast(result)));
                                        return;
                                    } catch (InstantiationException | IllegalAccessException e) {
                                        e.printStackTrace();
                                    }
                                }

                                // Reached for every VolleyError other than YGServerError, and when
                                // the model for a server error could not be created.
                                modelCons.accept(ApiResponse.failure());


                            }
                        }
                )
                .method(method)
                .build().send();
    }


    public static <T> void requestWithCallbacks(Object tag,
            String url,
            Class<T> clazz,
            ResponseCallback<JSONObject> responseCons,
            ResponseCallback<ApiResponse<T>> modelCons) {

    }

    /**
     * 创建请求参数JSON
     *
     * @param responseCons 填充请求参数的回调
     * @return 请求参数JSON
     */
    private static JSONObject createJsonResponse(@Nullable ResponseCallback<JSONObject> responseCons) {
        JSONObject response = new JSONObject();
        // 如果回调不为空,则由回调填充JSON后返回
        if (responseCons != null) {
            try {
                // If the callback throws, the exception is only printed, and any fields it had
                // already put are still sent.
                responseCons.accept(response);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return response;
    }

}
