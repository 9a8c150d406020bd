/*
 * Hands a payment order to the WX open SDK and reports outcomes as (code, message) pairs. startPay
 * checks the installed app's supported API level, registers the caller's callback in PayManager,
 * and sends a PayReq copied field by field from the order. If the app is unsupported or the send
 * is rejected, the callback receives code 3 and is cleared from PayManager. parseResponse converts
 * an SDK response into such a pair, and sendResult broadcasts a code and message as a WxPayEvent
 * on the default EventBus.
 */
package unnamed;

import android.app.Activity;
import android.util.Pair;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

public class WxPayHelper {
    public static void sendResult(int code, String message) {
        WxPayEvent event = new WxPayEvent();
        event.code = code;
        event.message = message;
        EventBus.getDefault().post(event);
    }

    public static Pair<Integer, String> parseResponse(BaseResp resp) {
        String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
        int code = 3;
        int resultCode = 0;
        // Only type 5 responses are mapped by errCode: -2 gives 1, -1 gives 2, 0 gives 0, and any
        // other errCode gives 3, using errStr as the message when it is non-empty. Any other type
        // gives 3 with the initial message.
        if (resp.getType() == 5) {
            int errCode = resp.errCode;
            if (errCode == -2) {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                resultCode = 1;
            } else if (errCode != -1) {
                if (errCode != 0) {
                    msg = (resp.errStr == null || "".equals(resp.errStr)) ? StringDecoder.decode(
                        new byte[]{}, new byte[]{}) : resp.errStr;
                    resultCode = code;
                } else {
                    msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                    resultCode = 0;
                }
            } else {
                msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                resultCode = 2;
            }
        } else {
            resultCode = code;
        }
        return Pair.create(resultCode, msg);
    }

    public static void startPay(Activity activity, PayOrder order, PayCallback callBack) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, order.appId, false);
        if (api.getWXAppSupportAPI() < 570425345) {
            callBack.onResult(
                Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
            ToastHelper.showToast(activity, StringDecoder.decode(
                new byte[]{}, new byte[]{}));
            return;
        }
        // The callback is stored before sendReq, and the failure branch below reads it back from
        // PayManager rather than using the parameter.
        PayManager.getInstance().setCallback(callBack);
        PayReq req = new PayReq();
        req.appId = order.appId;
        req.partnerId = order.partnerId;
        req.prepayId = order.prepayId;
        req.packageValue = order.packageValue;
        req.nonceStr = order.nonceStr;
        req.timeStamp = order.timeStamp;
        req.sign = order.sign;
        if (!api.sendReq(req)) {
            PayManager.getInstance().getCallback().onResult(
                Pair.create(3, StringDecoder.decode(new byte[]{}, new byte[]{})));
            PayManager.getInstance().setCallback(null);
        }
    }
}
