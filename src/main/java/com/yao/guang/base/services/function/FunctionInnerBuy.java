/*
 * Declares the purchase service as asynchronous calls. Answers arrive through a ResultCallback2,
 * and every call except getAccountInfo also takes an ErrorCallback for failures; only setUserId
 * and getUserId return directly. An order goes out through pay, payWithTopActivity or
 * requestThirdPartyPay with a PayRequest, and its state is read back with queryOrderStatus using
 * the order number from the PayResult.
 */
package com.yao.guang.base.services.function;

import android.app.Activity;

import org.json.JSONArray;

import unnamed.ErrorCallback;
import unnamed.ResultCallback2;

/**
 * The inner-purchase function: the purchase account (id and token), products, token check, orders and their status.
 */
public interface FunctionInnerBuy {

    /** Kind of product list asked for. */
    @interface CommodityType {
    }

    /**
     * Takes only a success callback, so this signature offers no failure path.
     */
    void getAccountInfo(ResultCallback2<AccountInfo> callback);

    /**
     * The type is only marked with CommodityType, which has no members or value list, so any
     * String compiles here.
     */
    void getProductList(@CommodityType String type, ResultCallback2<JSONArray> successCallback, ErrorCallback errorCallback);

    void verifyToken(String token, ResultCallback2<String> callback, ErrorCallback errorCallback);

    void setUserId(String userId);

    String getUserId();

    void getUserRecords(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    /**
     * The caller supplies both the Activity and a payType; payWithTopActivity takes neither.
     */
    void pay(Activity activity, int payType, PayRequest request, ResultCallback2<PayResult> callback, ErrorCallback errorCallback);

    void payWithTopActivity(PayRequest request, ResultCallback2<PayResult> callback, ErrorCallback errorCallback);

    void requestThirdPartyPay(PayRequest request, ResultCallback2<PayResult> callback, ErrorCallback errorCallback);

    /**
     * orderNo is the value PayResult.getOrderNo gives for a placed order.
     */
    void queryOrderStatus(String orderNo, ResultCallback2<OrderStatus> successCallback, ErrorCallback errorCallback);

    /**
     * Unlike getProductList, it takes no CommodityType, so it asks for no particular kind.
     */
    void getAllProductList(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback);

    /** The purchase account: its id and token. */
    class AccountInfo {
        /**
         * id starts at 0 and token at null until their setters are called.
         */
        private long id;
        private String token;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }
    }

    /** What the user buys: product, price and extra data passed to the order. */
    class PayRequest {
        private String productId;
        /**
         * A plain int with no unit fixed here; it travels with productId and extra exactly as set.
         */
        private int price;
        private String extra;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public String getExtra() {
            return extra;
        }

        public void setExtra(String extra) {
            this.extra = extra;
        }
    }

    /** A paid order. */
    class PayResult {
        private String orderNo;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }
    }

    /** An order's status as the server reports it. */
    class OrderStatus {
        private String orderNo;
        /**
         * A raw int status; this class defines no values for it.
         */
        private int status;

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
