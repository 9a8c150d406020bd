/*
 * Module contract for in-app purchases: each query or order call reports its result to a
 * ResultCallback2. All calls except fetchInnerBuyConfig report failures to a separate
 * ErrorCallback carrying a ServerErrorInfo. The payment calls share one PayRequest type and answer
 * with a PayResult.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

/**
 * The inner-purchase service (BuyServiceImpl, over InnerBuyManager).
 */
public interface BuyService extends Module {
    void fetchInnerBuyConfig(ResultCallback2<FunctionInnerBuy.AccountInfo> callback);

    /**
     * The commodity type string is constrained by FunctionInnerBuy.CommodityType, and the list
     * arrives as a raw JSONArray.
     */
    void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType, ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    void checkBuyQualification(String value, ResultCallback2<String> callback, ErrorCallback errorCallback);

    void setAccessToken(String accessToken);

    String getUserId();

    void queryVipProducts(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    /**
     * The only call that takes an Activity and a request code; placeOrder and prepareOrder take
     * the same PayRequest without them.
     */
    void launchPayment(Activity activity, int requestCode, FunctionInnerBuy.PayRequest params, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback);

    void placeOrder(FunctionInnerBuy.PayRequest params, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback);

    void prepareOrder(FunctionInnerBuy.PayRequest params, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback);

    void queryOrderStatus(String orderNo, ResultCallback2<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback);

    void queryOrderHistory(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);
}
