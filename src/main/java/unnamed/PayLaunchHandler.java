/*
 * Receives the outcome of a type 2 payment that PurchaseCallback starts through AuthService.pay.
 * It forwards the order number or the error to the caller's callbacks held by that
 * PurchaseCallback, and then reports the result through InnerBuyManager.reportPurchase.
 */
package unnamed;

import com.yao.guang.base.services.function.FunctionInnerBuy;

/**
 * 支付方式 2 的支付结果回调
 */
public class PayLaunchHandler implements LaunchCallback {
    public final String orderId;
    public final PurchaseCallback purchaseCallback;

    public PayLaunchHandler(PurchaseCallback purchaseCallback, String orderId) {
        this.purchaseCallback = purchaseCallback;
        this.orderId = orderId;
    }

    @Override
    public void onFail(int code, String message) {
        AdLogger.logCode(code, message);

        // The caller sees the error before the event is reported.
        purchaseCallback.errorCallback.onError(new ServerErrorInfo(code, message));

        InnerBuyManager.reportPurchase(purchaseCallback.manager, orderId, purchaseCallback.payType, code, message);
    }

    @Override
    public void onSuccess() {
        AdLogger.logEvent(orderId);

        FunctionInnerBuy.PayResult paymentResult = new FunctionInnerBuy.PayResult();
        paymentResult.setOrderNo(orderId);
        purchaseCallback.successCallback.onSuccess(paymentResult);

        // Success is reported with code 200 and an empty message; onFail passes the service's own
        // code.
        InnerBuyManager.reportPurchase(purchaseCallback.manager, orderId, purchaseCallback.payType, 200, "");
    }
}
