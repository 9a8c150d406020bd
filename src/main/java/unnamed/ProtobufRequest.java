/*
 * Sends a protobuf request through Volley and hands the decoded protobuf reply to listeners held
 * by AdRequest2. A Builder collects a request Message, a response template and a raw-mode flag,
 * and ProtobufRequest copies them in its constructor. createRequest then wraps them in a
 * ProtobufVolleyRequest, which serializes the request message as the HTTP body and receives the
 * reply as bytes. In raw mode those bytes are parsed straight into the template's type. Otherwise
 * they are first unwrapped from a NetProtobuf.Response envelope, where a nonzero code becomes a
 * YGServerError and bad bytes become a ParseError. Both outcomes pass through the outer
 * deliverResponse or deliverError, which log details when Logger is enabled and then forward to
 * the listeners.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.android.volley.AuthFailureError;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.NetworkResponse;
import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HttpHeaderParser;
import com.google.protobuf.ByteString;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Message;
import com.google.protobuf.MessageLite;
import com.googlecode.protobuf.format.JsonFormat;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * T is the reply type; the inner Volley request is built with the same T, so listeners receive the
 * message produced from the template.
 */
public class ProtobufRequest<T extends Message> extends AdRequest2<ProtobufRequest<T>, T> {
    /**
     * May be null when requestBody was never called on the builder; then getBody sends no bytes
     * and the logging prints an empty string.
     */
    private final Message requestMessage;
    /**
     * Only its type matters: parsing starts from newBuilderForType, an empty builder, so field
     * values set on the template never reach the reply.
     */
    private final T responseTemplate;
    private boolean rawMode;

    /**
     * Reads the builder state through its static accessors, so all builder setters must run before
     * build; later setter calls do not change an already built request.
     */
    public ProtobufRequest(Builder<T> builder) {
        super(builder);
        requestMessage = Builder.getRequestMessage(builder);
        responseTemplate = (T) Builder.getResponseTemplate(builder);
        rawMode = Builder.isRawMode(builder);
        timeoutMillis = 0;
    }

    @Override
    public Request<?> createRequest(String requestJson, JSONObject requestJsonObject) {
        long currentTimeMillis = System.currentTimeMillis();

        // Both callbacks capture requestJson so the delivery logs can show which parameters
        // produced the reply or the error.
        Response.Listener<T> success = response -> deliverResponse(requestJson, response);
        Response.ErrorListener error = e -> deliverError(requestJson, e);

        // requestJson becomes the inner request's paramValue, which getParams returns as its only
        // form entry when it is non-empty.
        final ProtobufVolleyRequest<T> request =
                new ProtobufVolleyRequest<>(method, url, requestJson, requestMessage, responseTemplate, rawMode, success, error);
        // The fallback policy starts with a 10000 ms timeout and allows 1 retry with multiplier
        // 1.0, so Volley's DefaultRetryPolicy gives a second attempt of 10000 + 10000 × 1.0 =
        // 20000 ms.
        if (retryPolicy != null)
            request.setRetryPolicy(retryPolicy);
        else
            request.setRetryPolicy(
                    new DefaultRetryPolicy(
                            10000,
                            1,
                            1.0F
                    )
            );
        // All request logging sits behind this check, so JsonFormat rendering of the message costs
        // nothing when logging is off.
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);

            // paramArray, when present, is logged instead of the protobuf body rendered as JSON;
            // only one of the two is printed.
            if (paramArray != null) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + paramArray.toString());
            } else {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));
            }

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + url);
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // reports only calls that take implausibly long
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request is returned without being added to any queue here.
        return request;
    }

    /**
     * Builders always start on the cache queue from RequestQueues for this context. The static
     * helper named setRequestMessage stores responseTemplate as the response template, not as the
     * body; callers add a body later with requestBody.
     */
    public static <T extends Message> Builder<T> newBuilder(Context context, T responseTemplate) {
        long currentTimeMillis = System.currentTimeMillis();
        Builder<T> builder = Builder.setRequestMessage(new Builder<>(context, RequestQueues.getCacheQueue(context)), responseTemplate);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return builder;
    }

    /**
     * Runs from the Volley success callback; it logs the exchange and then passes the reply to
     * successListener unchanged.
     */
    private void deliverResponse(final String requestJson, final Message response) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson);
            // A null reply, or one whose class simple name matches either of two fixed names, is
            // logged as a fixed line instead of being rendered as JSON.
            if (response == null || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || response.getClass().getSimpleName().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(response));
            }
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // With no success listener the reply is dropped; note that a null response still reaches
        // the listener, since the null check above only affects logging.
        if (successListener != null) {
            ((Response.Listener) successListener).onResponse(response);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs from the Volley error callback, which covers transport failures, ParseError and the
     * YGServerError built from a nonzero envelope code.
     */
    private void deliverError(final String requestJson, final VolleyError error) {
        long currentTimeMillis = System.currentTimeMillis();
        if (Logger.isEnabled()) {
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + method);

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + this.url);

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (requestMessage != null ? new JsonFormat().printToString(requestMessage) : ""));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + requestJson);
            // A null error is logged as an empty message and is still passed on to errorListener
            // below.
            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + (error != null ? error.getMessage() : ""));

            Logger.verbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        if (errorListener != null) {
            errorListener.onErrorResponse(error);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300618958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param <T> 返回的 Proto Buffer 数据类型.
     */
    public static class ProtobufVolleyRequest<T extends Message> extends Request<byte[]> {
        /**
         * Same value as Volley's Request.Method.GET.
         */
        public static final int METHOD_GET = 0;

        /**
         * Used only in deliverParsed, around reading listener before it is invoked.
         */
        private final Object lock = new Object();
        private final Response.Listener<T> listener;
        /**
         * 请求的消息体
         */
        private final MessageLite body;
        /**
         * 返回的消息模板
         */
        private final T responseType;
        /**
         * 是否跳过 NetProtobuf.Response 的解包
         */
        private final boolean rawResponse;
        /**
         * 不为空时作为 getParams 中唯一的值
         */
        private final String paramValue;

        /**
         * errorListener goes to Volley's Request base, so the deliverError calls in
         * deliverResponse reach it; the same path also receives network errors.
         */
        public ProtobufVolleyRequest(int method,
                                     String url,
                                     String paramValue,
                                     MessageLite body,
                                     T responseType,
                                     boolean rawResponse,
                                     Response.Listener<T> listener,
                                     @Nullable Response.ErrorListener errorListener) {
            super(method, url, errorListener);
            this.paramValue = paramValue;
            this.body = body;
            this.listener = listener;
            this.responseType = responseType;
            this.rawResponse = rawResponse;
        }

        @Override
        public Map<String, String> getParams() throws AuthFailureError {
            long currentTimeMillis = System.currentTimeMillis();
            // A non-empty paramValue replaces the default params with a single-entry map under a
            // fixed key; for example "{}" yields one entry, while null or "" fall through to
            // Volley's default.
            if (!TextUtils.isEmpty(paramValue)) {
                Map<String, String> params = new HashMap<>();
                params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), paramValue);
                // reports only calls that take implausibly long
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618958L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return params;
            }
            Map<String, String> params = super.getParams();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return params;
        }

        @Override
        public String getBodyContentType() {
            long currentTimeMillis = System.currentTimeMillis();
            // The content type is a fixed string and does not depend on the body message.
            String contentType = StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return contentType;
        }

        @Override
        public byte[] getBody() {
            long currentTimeMillis = System.currentTimeMillis();
            // The message is serialized again on every call; a null body returns null, so no body
            // bytes are written.
            byte[] bytes = body != null ? body.toByteArray() : null;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return bytes;
        }

        @Override
        public void deliverResponse(byte[] data) {
            long currentTimeMillis = System.currentTimeMillis();
            try {
                // In raw mode the whole payload is parsed with the template, and no envelope code
                // is checked.
                if (rawResponse) {
                    // Response 使用原始数据
                    deliverParsed(ByteString.copyFrom(data));
                } else {
                    // Response 经过业务 data 解包
                    NetProtobuf.Response businessData = NetProtobuf.Response.parseFrom(data);
                    if (Logger.isEnabled()) {
                        // Integer division gives whole kilobytes: 7999 bytes gives 7, so the full
                        // envelope is logged as JSON, while 8000 bytes gives 8 and only the size
                        // is logged.
                        final int dataSize = businessData.getData().size() / 1000;
                        if (dataSize <= 7) {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + new JsonFormat().printToString(businessData));
                        } else {
                            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dataSize + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    // Code 0 is the only success value; its data bytes are parsed with the
                    // template, and any other code skips parsing and goes to the error listener
                    // with the envelope's code and msg.
                    if (businessData.getCode() == 0) {
                        deliverParsed(businessData.getData());
                    } else {
                        YGServerError error = new YGServerError();
                        error.setErrorCode(businessData.getCode());
                        error.setMessage(businessData.getMsg());
                        // Volley's Request.deliverError forwards this to the error listener given
                        // to the constructor, so the success listener is not called for this
                        // reply.
                        deliverError(error);
                    }
                }

            } catch (InvalidProtocolBufferException e) {
                // 解析失败，返回数据转码错误
                if (Logger.isEnabled()) {
                    e.printStackTrace();
                }
                // This catch also covers failures from deliverParsed, so bad inner data in either
                // mode ends here too. Copying the stack trace makes the ParseError point at the
                // failed parse.
                ParseError error = new ParseError(e);
                error.setStackTrace(e.getStackTrace());
                deliverError(error);
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Builds a new message of the template's type from the bytes and hands it to the listener.
         * With a null listener nothing is parsed, so bad data then raises no error.
         */
        private void deliverParsed(ByteString data) throws InvalidProtocolBufferException {
            long currentTimeMillis = System.currentTimeMillis();
            if (listener != null) {
                Response.Listener successListener;
                synchronized (lock) {
                    successListener = listener;
                }
                // newBuilderForType on the template yields a builder of the same concrete type, so
                // the built message is a T even though the listener is used raw here.
                successListener.onResponse(responseType.newBuilderForType().mergeFrom(data).build());
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        /**
         * Runs before delivery and keeps the body as raw bytes, adding only a cache entry from the
         * headers; protobuf decoding happens later in deliverResponse.
         */
        @Override
        public Response<byte[]> parseNetworkResponse(NetworkResponse response) {
            long currentTimeMillis = System.currentTimeMillis();
            Response<byte[]> result;
            try {
                result = Response.success(response.data,
                        HttpHeaderParser.parseCacheHeaders(response));
            } catch (Exception e) {
                // Any exception while reading headers becomes a ParseError, which Volley routes to
                // the error listener.
                Response<byte[]> errorResult = Response.error(new ParseError(e));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618958L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return errorResult;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618958L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    /**
     * Builder used to configure and build a ProtobufRequest.
     *
     * @param <T> 返回的 Proto Buffer 数据类型.
     */
    public static class Builder<T extends Message> extends AdRequest2.AdRequestBuilder<ProtobufRequest<T>, T> {
        /**
         * 请求的 Message Body, 单向.
         */
        private Message requestMessage;

        /**
         * 返回数据的模板. 用于后续解析 Response Body.
         */
        private T responseTemplate;

        /**
         * 为 true 时 Response Body 不经过 NetProtobuf.Response 解包, 直接按模板解析
         */
        private boolean rawMode = false;

        /**
         * Private, so builders are created only through newBuilder, which also sets the response
         * template.
         */
        private Builder(Context context, RequestQueue requestQueue) {
            super(context, requestQueue);
        }

        /**
         * Reached only through the static setRequestMessage helper; a second call replaces the
         * earlier template.
         */
        private Builder<T> setResponseTemplate(T responseTemplate) {
            long currentTimeMillis = System.currentTimeMillis();
            this.responseTemplate = responseTemplate;
            // reports only calls that take implausibly long
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Delegates entirely to buildRequest, so both entry points share the same defaults and the
         * url check.
         */
        @Override
        public ProtobufRequest<T> build() {
            long currentTimeMillis = System.currentTimeMillis();
            ProtobufRequest<T> request = buildRequest();
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        public ProtobufRequest<T> buildRequest() {
            long currentTimeMillis = System.currentTimeMillis();
            // params is inherited; a missing value becomes an empty JSONObject, so later code
            // never sees it as null.
            if (params == null) {
                params = new JSONObject();
            }

            // url has no default; building without one throws IllegalArgumentException before any
            // request object exists.
            if (url == null) {
                IllegalArgumentException exception = new IllegalArgumentException(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1705300618957L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                throw exception;
            }
            // The constructor copies the builder's fields at this point.
            ProtobufRequest<T> request = new ProtobufRequest<>(this);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return request;
        }

        /**
         * @param message 请求的 Message Body.
         */
        public <M extends Message> Builder<T> requestBody(M message) {
            long currentTimeMillis = System.currentTimeMillis();
            // Replaces any earlier body; passing null leaves the request with no body bytes.
            this.requestMessage = message;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Parses the response body directly with the response template,
         * without unwrapping it from a NetProtobuf.Response first.
         */
        public Builder<T> useRawResponse() {
            long currentTimeMillis = System.currentTimeMillis();
            // Nothing sets the flag back to false, so once it is called this builder's requests
            // all skip the envelope.
            this.rawMode = true;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return this;
        }

        /**
         * Static accessors that the outer constructor uses to read the builder's fields; they take
         * a raw Builder and return the untyped Message.
         */
        public static Message getRequestMessage(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            Message requestMessage = builder.requestMessage;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return requestMessage;
        }

        public static Builder setRequestMessage(Builder builder, Message responseTemplate) {
            long currentTimeMillis = System.currentTimeMillis();
            // Returns the same builder instance, so newBuilder can hand it straight back to the
            // caller.
            Builder result = builder.setResponseTemplate(responseTemplate);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        public static Message getResponseTemplate(Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            // Returns null when no template was set, which is only possible if the builder was
            // created without newBuilder.
            Message responseTemplate = builder.responseTemplate;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return responseTemplate;
        }

        public static boolean isRawMode(final Builder builder) {
            long currentTimeMillis = System.currentTimeMillis();
            // False unless useRawResponse was called on this builder.
            boolean rawMode = builder.rawMode;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1705300618957L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return rawMode;
        }
    }
}
