/*
 * Implements the in-app purchase interface on top of a ReportClient for server calls and an MMKV
 * store that keeps a cached id, token, cache time and environment fingerprint. getAccountInfo
 * answers from the in-memory cache when it can; otherwise it asks the server and writes the reply
 * both to the fields and to MMKV. verifyToken and requestThirdPartyPay also update that shared
 * cache, and pay does so through PurchaseCallback. The payment flows first call the server, then
 * pass a decoded key to a service taken from ModuleRegistry. For pay, the handler classes report
 * the final outcome back through reportPurchase as an event.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.tencent.mmkv.MMKV;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class InnerBuyManager implements FunctionInnerBuy {
    /**
     * Store and key names are decoded once at class load. clearCache and persistCachedId use
     * storeName, idKey and userIdKey, while the other methods decode their store and key names
     * inline at each call.
     */
    private static final String storeName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String idKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String expireKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String userIdKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private Application application;
    private ReportClient api;
    /**
     * An id returned by the server. A value above 0 lets getAccountInfo answer without any network
     * request.
     */
    private long cachedId;
    /**
     * The time in milliseconds of the last successful account fetch, and 0 when there is none.
     * ServerTimeClock compares it against the current time.
     */
    private long cacheTime;
    /**
     * The token that verifyToken compares against locally. An empty value makes verifyToken ask
     * the server instead.
     */
    private String cachedToken;
    /**
     * Only setUserId sets this, so it stays null until that is called. It is sent with
     * getUserRecords, pay and requestThirdPartyPay.
     */
    private String userId;
    /**
     * The fingerprint read once in the constructor. persistCachedId and the account response write
     * a new fingerprint to MMKV but leave this field unchanged, so getAccountInfo keeps comparing
     * against the value loaded at construction.
     */
    private String savedUserKey;

    /**
     * 创建 InnerBuyManager 实例并初始化缓存
     *
     * @param application 应用上下文
     */
    public InnerBuyManager(Application application) {
        this.application = application;
        this.api = new ReportClient(application);

        // Restores the cache from the previous run. Missing keys give 0 for the id and the time,
        // "" for the token, and null for the fingerprint, which TextUtils.isEmpty treats as
        // absent.
        MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedId = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
        this.cacheTime = mmkv.decodeLong(StringDecoder.decode(new byte[]{}, new byte[]{}));
        this.cachedToken = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        this.savedUserKey = mmkv.decodeString(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 上报支付结果
     */
    public static void reportPurchase(InnerBuyManager innerBuyManager, String s, int i, int i1, String s1) {
        // Static accessors that take the instance let PayLaunchHandler, PayQueryHandler,
        // PurchaseCallback and the anonymous listeners reach the private state and methods.
        innerBuyManager.postPurchaseEvent(s, i, i1, s1);
    }

    /**
     * 上报用户内部购买的支付成功或失败事件
     */
    private void postPurchaseEvent(String orderId, int payType, int resultCode, String message) {
        // Packs the order id, pay type, result code and message into one event. Success is sent
        // with code 200 and an empty message.
        JSONObject eventData = new JSONObject();
        try {
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), payType);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        } catch (JSONException e) {
            // A JSONException is only printed, so the event is still sent with whatever fields
            // were added before the failure.
            e.printStackTrace();
        }

        // The event is handed to the AppConfig registered in ModuleRegistry under a decoded event
        // name.
        AppConfig config = ModuleRegistry.get(AppConfig.class);
        config.reportEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
    }

    /**
     * 获取应用上下文
     */
    public static Application getApplication(InnerBuyManager innerBuyManager) {
        return innerBuyManager.application;
    }

    /**
     * 设置缓存时间
     */
    public static long setCacheTime(InnerBuyManager innerBuyManager, long j) {
        // This changes memory only; nothing is written to MMKV. It returns the value it assigned.
        innerBuyManager.cacheTime = j;
        return j;
    }

    /**
     * 更新并持久化缓存的 ID
     */
    public static void updateCachedId(InnerBuyManager innerBuyManager, long j) {
        // Unlike setCachedId, this also writes the id and the current fingerprint to MMKV.
        innerBuyManager.persistCachedId(j);
    }

    /**
     * 设置缓存的令牌
     */
    public static String setCachedToken(InnerBuyManager innerBuyManager, String str) {
        innerBuyManager.cachedToken = str;
        return str;
    }

    /**
     * 获取缓存时间
     */
    public static long getCacheTime(InnerBuyManager innerBuyManager) {
        return innerBuyManager.cacheTime;
    }

    /**
     * 清除缓存
     */
    private void clearCache() {
        // clearAll empties every key in the storeName store. The in-memory fields are reset
        // separately by the caller.
        MMKV mmkv = MmkvFactory.getMmkv(storeName);
        // 清除缓存
        mmkv.clearAll();
    }

    /**
     * 获取当前环境指纹
     */
    public static String getUserKey(InnerBuyManager innerBuyManager) {
        return innerBuyManager.computeUserKey();
    }

    /**
     * 更新本地化 ID 并关联状态指纹
     *
     * @param id 新 ID（长整型）
     */
    private void persistCachedId(long id) {
        // The field is set first so the rest of this instance sees the new id even before MMKV is
        // written.
        this.cachedId = id;

        // The fingerprint is saved next to the id so a later run can detect a device, user or
        // channel change. The savedUserKey field itself is not updated here.
        MMKV mmkv = MmkvFactory.getMmkv(storeName);

        // 缓存文档 ID
        mmkv.encode(idKey, id);

        // 缓存环境指纹
        mmkv.encode(userIdKey, computeUserKey());
    }

    /**
     * 计算当前环境指纹
     */
    private String computeUserKey() {
        // The fingerprint is the three parts joined with no separator. A missing device field
        // gives "", and a null user key or market becomes the text "null". Because nothing
        // separates the parts, "ab"+"c"+"d" and "a"+"bc"+"d" both give "abcd".
        JSONObject deviceInfo = ParamsBuilder.buildDeviceInfo(application);
        String deviceId = deviceInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String appKey = AppSdk.getUserKey();
        String marketChannel = AppSdk.getAppConfig().getMarket();
        return deviceId + appKey + marketChannel;
    }

    /**
     * 设置缓存的 ID
     */
    public static long setCachedId(InnerBuyManager innerBuyManager, long j) {
        innerBuyManager.cachedId = j;
        return j;
    }

    /**
     * 返回缓存的账户信息，缓存无效时向服务端请求
     *
     * @param callback 回调接口
     */
    @Override
    public void getAccountInfo(ResultCallback2<FunctionInnerBuy.AccountInfo> callback) {
        // 已保存环境指纹时进行校验
        if (!TextUtils.isEmpty(savedUserKey)) {
            // 当前环境指纹与保存的指纹不符则清除本地缓存
            if (!computeUserKey().equals(savedUserKey)) {
                // After the store is wiped, the fields are zeroed so the checks below fall through
                // to a server request instead of serving the stale values.
                clearCache();
                cachedId = 0;
                cachedToken = "";
                cacheTime = 0;
            }
        }

        // 优先返回缓存的文档ID
        if (cachedId > 0) {
            // Any positive id is returned straight away, however old cacheTime is.
            FunctionInnerBuy.AccountInfo response = new FunctionInnerBuy.AccountInfo();
            response.setId(cachedId);
            response.setToken(cachedToken);
            callback.onSuccess(response);
            return;
        }

        // 缓存时间仍有效时直接返回缓存
        if (cacheTime > 0 && ServerTimeClock.isSameTimeSlot(System.currentTimeMillis(), cacheTime)) {
            FunctionInnerBuy.AccountInfo response = new FunctionInnerBuy.AccountInfo();
            response.setId(cachedId);
            response.setToken(cachedToken);
            callback.onSuccess(response);
            return;
        }

        // This is the only branch that reaches the server. The reply is cached in memory and in
        // MMKV before the callback fires.
        api.postEmpty(
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((JSONObject) o);

                    }

                    public void handleResponse(JSONObject jsonObject) {
                        // This local variable shadows the field of the same name. setCachedToken
                        // below is what writes the field.
                        String cachedToken = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        long documentId = jsonObject.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // A token equal to the decoded marker string is stored and returned as "".
                        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cachedToken)) {
                            cachedToken = "";
                        }

                        FunctionInnerBuy.AccountInfo response = new FunctionInnerBuy.AccountInfo();
                        response.setId(documentId);
                        response.setToken(cachedToken);

                        // 缓存文档ID
                        setCachedId(InnerBuyManager.this, documentId);
                        // 缓存令牌
                        setCachedToken(InnerBuyManager.this, cachedToken);
                        // 缓存时间
                        setCacheTime(InnerBuyManager.this, System.currentTimeMillis());

                        // The fields are already updated at this point, so getCacheTime returns
                        // the time that was just set. getUserKey stores the fingerprint as it is
                        // now.
                        MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // 缓存文档ID
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), documentId);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), cachedToken);
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getCacheTime(InnerBuyManager.this));
                        mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), getUserKey(InnerBuyManager.this));

                        callback.onSuccess(response);
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure is reported through onSuccess with id 0 and an empty
                        // token, so callers can only detect it by the zero id. cacheTime is not
                        // changed.
                        FunctionInnerBuy.AccountInfo response = new FunctionInnerBuy.AccountInfo();
                        response.setId(0L);
                        response.setToken("");

                        callback.onSuccess(response);
                    }
                });
    }

    /**
     * 获取商品列表
     *
     * @param type            查询参数，可为 null
     * @param successCallback 成功回调:返回 JSONArray
     * @param errorCallback   错误回调
     */
    @Override
    public void getProductList(String type, ResultCallback2<JSONArray> successCallback, ErrorCallback errorCallback) {

        // type may be null; getAllProductList passes null.
        api.postOptionalRequest(
                type,

                response -> {
                    // When the array under the decoded key is missing or not an array, the caller
                    // gets an error with code -1 instead of an empty list.
                    JSONArray dataArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (dataArray != null) {
                        successCallback.onSuccess(dataArray);
                    } else {
                        errorCallback.onError(new ServerErrorInfo(-1,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        ));
                    }
                },

                error -> {
                    ServerErrorInfo errorInfo = ServerErrorInfo.fromVolleyError(error);
                    errorCallback.onError(errorInfo);
                }
        );
    }

    /**
     * 验证本地化令牌的合法性
     *
     * @param token           令牌字符串
     * @param callback        成功回调
     * @param errorCallback   错误回调
     */
    @Override
    public void verifyToken(String token, ResultCallback2<String> callback, ErrorCallback errorCallback) {
        // A null or empty token is rejected before any network call. This is the only branch that
        // tolerates a null errorCallback.
        if (TextUtils.isEmpty(token)) {
            if (errorCallback != null) {
                errorCallback.onError(new ServerErrorInfo(-1,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // While a token is cached, the check is purely local: a match succeeds, and a mismatch
        // fails with code 2. No request is made.
        if (!TextUtils.isEmpty(cachedToken)) {
            if (cachedToken.equals(token)) {
                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                errorCallback.onError(new ServerErrorInfo(2,
                        StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
            return;
        }

        // The server is consulted only when no token is cached yet.
        api.postValue(token,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        int status = response.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // Status 1 accepts the token, and statuses 2 and 3 become errors with the
                        // same code. Anything else, including a missing field that optInt reads as
                        // 0, becomes code 0.
                        switch (status) {
                            case 1:
                                // An accepted token is cached in memory and in MMKV, so later
                                // calls are answered locally by the branch above.
                                setCachedToken(InnerBuyManager.this, token);
                                MMKV mmkv = MmkvFactory.getMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                mmkv.encode(StringDecoder.decode(new byte[]{}, new byte[]{}), token);
                                callback.onSuccess(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                break;
                            case 2:
                                errorCallback.onError(new ServerErrorInfo(2,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                                break;
                            case 3:
                                errorCallback.onError(new ServerErrorInfo(3,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                                break;
                            default:
                                errorCallback.onError(new ServerErrorInfo(0,
                                        StringDecoder.decode(new byte[]{}, new byte[]{})));
                                break;
                        }
                    }
                },

                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A transport failure is mapped to code 500 and carries Volley's message,
                        // which may be null.
                        errorCallback.onError(new ServerErrorInfo(500, error.getMessage()));
                    }
                });
    }

    /**
     * 设置用户标识
     *
     * @param userId 用户标识
     */
    @Override
    public void setUserId(String userId) {
        this.userId = userId;
    }

    /**
     * 获取当前用户标识
     *
     * @return 用户标识
     */
    @Override
    public String getUserId() {
        return userId;
    }

    /**
     * 获取当前用户的记录列表
     *
     * @param callback      成功回调
     * @param errorCallback 错误回调
     */
    @Override
    public void getUserRecords(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {

        // userId is sent as is, which can be null if setUserId was never called.
        api.postWithToken(
                userId,
                response -> {
                    // Same result handling as getProductList: a missing array becomes a -1 error.
                    JSONArray dataArray = response.optJSONArray(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (dataArray != null) {
                        callback.onSuccess(dataArray);
                    } else {
                        errorCallback.onError(new ServerErrorInfo(-1,
                                StringDecoder.decode(new byte[]{}, new byte[]{})
                        ));
                    }
                },
                error -> {
                    ServerErrorInfo errorInfo = ServerErrorInfo.fromVolleyError(error);
                    errorCallback.onError(errorInfo);
                }
        );
    }

    /**
     * 启动支付商品流程
     *
     * @param activity      当前 Activity
     * @param payType       支付方式，只接受 0、1、2，0 按 1 处理
     * @param request       支付请求参数
     * @param callback      成功回调
     * @param errorCallback 错误回调
     */
    @Override
    public void pay(Activity activity, int payType, FunctionInnerBuy.PayRequest request, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        // Any type other than 0, 1 or 2 fails with -1 before any request is made.
        if (payType != 0 && payType != 1 && payType != 2) {
            errorCallback.onError(new ServerErrorInfo(-1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ));
            return;
        }
        // Type 0 becomes 1, so PurchaseCallback routes it through ActivityService. Type 2 is left
        // unchanged and goes through AuthService.
        if (payType == 0) {
            payType = 1;
        }

        // A successful order response goes to PurchaseCallback, which decodes the key and starts
        // the payment. The captured payType is the value already mapped above.
        api.postFullReport(
                userId,
                request.getProductId(),
                request.getPrice(),
                payType,
                request.getExtra(),
                new PurchaseCallback(this, errorCallback, payType, callback, activity),
                error -> {
                    // The failure is logged with the decoded prefix and the message before it is
                    // passed to the caller.
                    ServerErrorInfo errorInfo = ServerErrorInfo.fromVolleyError(error);
                    AdLogger.logCode(errorInfo.getErrorCode2(),
                            StringDecoder.decode(new byte[]{}, new byte[]{}) + errorInfo.getMessage());
                    errorCallback.onError(errorInfo);
                }
        );
    }

    /**
     * 以支付方式 1 在栈顶 Activity 上发起支付
     *
     * @param request       支付请求参数
     * @param callback      成功回调:订单编号
     * @param errorCallback 错误回调
     */
    @Override
    public void payWithTopActivity(FunctionInnerBuy.PayRequest request, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        // 默认使用 ActivityUtils.getTopActivity()
        pay(ActivityUtils.getTopActivity(), 1, request, callback, errorCallback);
    }

    /**
     * 请求第三方支付
     *
     * @param request       支付请求参数
     * @param callback      成功回调
     * @param errorCallback 错误回调
     */
    @Override
    public void requestThirdPartyPay(FunctionInnerBuy.PayRequest request, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {

        // 检测第三方支付应用
        boolean isPayAppInstalled = AppUtils2.isPackageInstalled(
                application,
                StringDecoder.decode(new byte[]{}, new byte[]{})
        );

        // 第三方支付应用未安装，返回错误
        if (!isPayAppInstalled) {
            // If the decoded package is not installed, the call fails with -1 and no order is
            // requested.
            errorCallback.onError(new ServerErrorInfo(
                    -1,
                    StringDecoder.decode(new byte[]{}, new byte[]{})
            ));
            return;
        }

        // This order is always created with pay type 2.
        api.postPlacement(
                userId,
                request.getProductId(),
                2,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject response) {
                        // A null reply becomes a -1 error. In that case the cached id is not
                        // touched.
                        if (response == null) {
                            errorCallback.onError(new ServerErrorInfo(
                                    -1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            ));
                            return;
                        }

                        // 解析响应数据
                        String tokenKey = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The second decoded field becomes the order number in the result.
                        String tokenValue = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // The id is persisted before the key is decoded, so it stays stored even
                        // if decoding or openUri throws below.
                        long documentId = response.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}));

                        // 保存ID到缓存
                        updateCachedId(InnerBuyManager.this, documentId);

                        // Any exception from decoding or opening the URI becomes a -1 error.
                        // Success is reported as soon as openUri returns, not when the payment
                        // finishes.
                        try {
                            // 解码TOKEN值
                            String decodedToken = StringConverter2.decode(tokenKey);

                            // 交由支付服务处理
                            AuthService authService = ModuleRegistry.get(AuthService.class);
                            authService.openUri(AppSdk.getApplication(), decodedToken);

                            // 返回成功结果
                            FunctionInnerBuy.PayResult result = new FunctionInnerBuy.PayResult();
                            result.setOrderNo(tokenValue);
                            callback.onSuccess(result);

                        } catch (Exception e) {
                            e.printStackTrace();
                            errorCallback.onError(new ServerErrorInfo(
                                    -1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            ));
                        }
                    }
                },

                error -> {
                    ServerErrorInfo errorInfo = ServerErrorInfo.fromVolleyError(error);
                    errorCallback.onError(errorInfo);
                }
        );
    }

    /**
     * 查询订单状态
     *
     * @param orderNo         订单编号
     * @param successCallback 成功回调:订单状态对象
     * @param errorCallback   错误回调
     */
    @Override
    public void queryOrderStatus(String orderNo, ResultCallback2<FunctionInnerBuy.OrderStatus> successCallback, ErrorCallback errorCallback) {
        api.postOptionalValue(
                orderNo,
                new Response.Listener() {
                    @Override
                    public void onResponse(Object o) {
                        handleResponse((JSONObject) o);
                    }

                    public void handleResponse(JSONObject jsonObject) {
                        // The whole reply is mapped onto OrderStatus with fastjson. A null result
                        // becomes a -1 error.
                        FunctionInnerBuy.OrderStatus status = JSON.parseObject(
                                jsonObject.toString(),
                                FunctionInnerBuy.OrderStatus.class
                        );
                        if (status != null) {
                            successCallback.onSuccess(status);
                        } else {
                            errorCallback.onError(new ServerErrorInfo(-1,
                                    StringDecoder.decode(new byte[]{}, new byte[]{})));
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        errorCallback.onError(ServerErrorInfo.fromVolleyError(error));
                    }
                }
        );
    }

    /**
     * 获取全部商品列表
     *
     * @param callback        成功回调:产品列表 JSONArray
     * @param errorCallback   错误回调:错误信息 ServerErrorInfo
     */
    @Override
    public void getAllProductList(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        // Passing null as the type requests the list without a filter value.
        getProductList(null, callback, errorCallback);
    }
}
