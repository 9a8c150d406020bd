/*
 * Receives the outcome of a type 1 payment that PurchaseCallback starts through
 * ActivityService.pay. It forwards the order number or the error to the caller's callbacks held by
 * that PurchaseCallback, and then reports the result through InnerBuyManager.reportPurchase.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * 支付方式 1 的支付结果回调
 */
public class PayQueryHandler implements QueryCallback {
    public final PurchaseCallback purchaseCallback;
    public final String orderId;

    public PayQueryHandler(PurchaseCallback purchaseCallback, String orderId) {
        this.purchaseCallback = purchaseCallback;
        this.orderId = orderId;
    }

    @Override
    public void onFail(int code, String message) {
        AdLogger.logCode(code, message);

        // The caller is notified first, then the failure code and message are reported as the
        // purchase event.
        purchaseCallback.errorCallback.onError(new ServerErrorInfo(code, message));

        InnerBuyManager.reportPurchase(purchaseCallback.manager, orderId, purchaseCallback.payType, code, message);
    }

    @Override
    public void onSuccess() {
        AdLogger.logEvent(orderId);

        FunctionInnerBuy.PayResult paymentResult = new FunctionInnerBuy.PayResult();
        paymentResult.setOrderNo(orderId);
        purchaseCallback.successCallback.onSuccess(paymentResult);

        // Success is reported with code 200 and an empty message, which matches the code onFail
        // would never send for a failure.
        InnerBuyManager.reportPurchase(purchaseCallback.manager, orderId, purchaseCallback.payType, 200, "");
    }
}
