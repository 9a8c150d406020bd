/*
 * Drives WeChat login and payment. login registers the caller's listener and answers at once from
 * the stored user when one is logged in. If the app is not installed it reports a failure
 * document; otherwise it sends a SendAuth request. pay parses a JSON order, checks the install and
 * API level, keeps the callback in pendingCallback and sends a PayReq. onResp2 later completes
 * that callback for pay responses and passes other responses to the listener picked by
 * router.selectListener, which notifyResult also uses for result documents.
 */
package unnamed;

import android.content.Context;

import com.alibaba.fastjson.JSON;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.pack.activity.WXEntryActivity;
import com.yao.guang.pack.bean.AppWXPayBean;

import java.util.ArrayList;
import java.util.List;

public class WeChatManager extends AppContextHolder implements ActivityService {

    /**
     * Receives listeners from login calls whose tempFrom is not 1; secondaryListeners receives
     * those with tempFrom 1. Both lists are shared with router.
     */
    private final List<LoginListener> primaryListeners = new ArrayList<>();
    private final List<LoginListener> secondaryListeners = new ArrayList<>();
    /**
     * Shared with router, so a delegate set later through addListener reaches it without
     * rebuilding the router.
     */
    private DelegatingListener dispatcher = new DelegatingListener();
    private final ListenerRouter router = new ListenerRouter(primaryListeners, secondaryListeners, dispatcher);
    /**
     * Callback of the payment in flight. It is set just before sending the PayReq and cleared when
     * the send fails or when onResp2 handles a pay response. A second pay call replaces it.
     */
    private QueryCallback pendingCallback;

    private void sendUserInfo(int tempFrom, UserInfo userInfo) {
        // Maps the stored UserInfo onto a Document with count 0 and active true. Sex goes to
        // level, head image URL to phone, WeChat name to email, access token to label, union id to
        // owner and open id to summary. The document is then delivered through notifyResult.
        long startTs = System.currentTimeMillis();
        Document document = new Document();
        document.setCount(0);
        Document.Details details = new Document.Details();
        details.setLevel(userInfo.getSex());
        details.setPhone(userInfo.getHeadImgUrl());
        details.setEmail(userInfo.getWeixinName());
        document.setDetails(details);
        document.setLabel(userInfo.getAccessToken());
        document.setOwner(userInfo.getWeixinUnionId());
        document.setSummary(userInfo.getWeixinOpenId());
        document.setActive(true);
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        notifyResult(tempFrom, document);
        // Elapsed time is printed only above the fixed threshold; the same check ends every method
        // here.
        long endTs = System.currentTimeMillis();
        long duration = endTs - startTs;
        if (duration > 1705300619112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static int toPlatformCode(int source) {
        long startTs = System.currentTimeMillis();
        // Maps 1 to 1 and every other source, including 0 or negatives, to 2.
        int result = 1;
        if (source != 1) {
            result = 2;
        }
        long endTs = System.currentTimeMillis();
        long duration = endTs - startTs;
        if (duration > 1705300619112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void pay(Context context, String info, QueryCallback callback) {
        long startTs = System.currentTimeMillis();
        AppWXPayBean bean = JSON.parseObject(info, AppWXPayBean.class);
        boolean hasInstalled = AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // If the app is missing, failure code 2 goes to the callback and the method returns before
        // any WeChat API object is created.
        if (!hasInstalled) {
            callback.onFail(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTs = System.currentTimeMillis();
            long duration = endTs - startTs;
            if (duration > 1705300619112L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final IWXAPI api = WXAPIFactory.createWXAPI(context, bean.appid, false);
        // Compares the installed app's supported API level with a fixed minimum. Below it, the
        // callback also receives code 2.
        boolean isSupportPay = api.getWXAppSupportAPI() >= 570425345;
        if (isSupportPay) {
            // Stored before sendReq so that onResp2 can find it when the result arrives.
            pendingCallback = callback;
            PayReq payReq = new PayReq();
            payReq.appId = bean.appid;
            payReq.partnerId = bean.partnerId;
            payReq.prepayId = bean.prepayId;
            payReq.packageValue = bean.replacePackage;
            payReq.nonceStr = bean.nonceStr;
            payReq.timeStamp = bean.timestamp;
            payReq.sign = bean.sign;

            //最后跳转到微信支付
            boolean result = api.sendReq(payReq);
            // A refused send fails at once with code 3 and clears the callback, so a later pay
            // response goes to the router instead.
            if (!result) {
                pendingCallback.onFail(3, StringDecoder.decode(new byte[]{}, new byte[]{}));
                pendingCallback = null;
            }
        } else {
            callback.onFail(2, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long endTs = System.currentTimeMillis();
        long duration = endTs - startTs;
        if (duration > 1705300619112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onResp2(int source, BaseResp resp) {
        long startTs = System.currentTimeMillis();
        // Only pay responses with a pending callback are handled here. All others, including pay
        // responses after the callback was cleared, fall through to the router.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX && pendingCallback != null) {
            String messageText = StringDecoder.decode(new byte[]{}, new byte[]{});
            int errorCode;
            // Maps WeChat codes to 0 success, 1 cancelled, 2 common error and 3 anything else. For
            // other codes, a non-empty errStr becomes the message.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    errorCode = 0;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    messageText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorCode = 1;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    messageText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    errorCode = 2;
                    break;
                default:
                    String errorInfo = resp.errStr;
                    if (errorInfo != null && !"".equals(errorInfo)) {
                        messageText = resp.errStr;
                    } else {
                        messageText = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    errorCode = 3;
                    break;
            }
            if (errorCode == 0) {
                pendingCallback.onSuccess();
            } else {
                pendingCallback.onFail(errorCode, messageText);
            }
            // Cleared after use so that each payment completes its callback once.
            pendingCallback = null;
            long endTs = System.currentTimeMillis();
            long duration = endTs - startTs;
            if (duration > 1705300619112L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        LoginListener listener = router.selectListener(source);
        listener.onResp(resp);
        long endTs = System.currentTimeMillis();
        long duration = endTs - startTs;
        if (duration > 1705300619112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void addListener(LoginListener listener) {
        long startTs = System.currentTimeMillis();
        // Only updates the shared dispatcher; the listener goes into neither list.
        dispatcher.setDelegate(listener);
        long endTs = System.currentTimeMillis();
        long duration = endTs - startTs;
        if (duration > 1705300619112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void login(Context context, int tempFrom,
                      LoginListener listener) {
        long startTs = System.currentTimeMillis();
        // tempFrom 1 puts the listener in secondaryListeners and any other value in
        // primaryListeners. Repeated calls add the same listener again.
        if (tempFrom == 1) {
            secondaryListeners.add(listener);
        } else {
            primaryListeners.add(listener);
        }

        UserService service = ModuleRegistry.get(UserService.class);
        // A logged-in user with stored info is answered from that info and WeChat is skipped. A
        // logged-in user whose info is null still goes through WeChat.
        if (service.isLoggedIn()) {
            UserInfo userInfo = service.getUserInfo();
            if (userInfo != null) {
                sendUserInfo(tempFrom, userInfo);
                long endTs = System.currentTimeMillis();
                long duration = endTs - startTs;
                if (duration > 1705300619112L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        boolean hasInstalled = AppUtils2.isPackageInstalled(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Without the app, a document with count -1 and a decoded title is logged and delivered as
        // the result.
        if (!hasInstalled) {
            Document document = new Document();
            document.setCount(-1);
            document.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Logger.warn(null, document.getTitle());
            notifyResult(tempFrom, document);
            long endTs = System.currentTimeMillis();
            long duration = endTs - startTs;
            if (duration > 1705300619112L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Passes the config's getCacheDir value as the app id and true for signature checking. pay
        // uses the order's appid and false instead.
        final IWXAPI api = WXAPIFactory.createWXAPI(context, AppSdk.getAppConfig().getCacheDir(), true);
        SendAuth.Req req = new SendAuth.Req();
        req.scope = StringDecoder.decode(new byte[]{}, new byte[]{});
        req.state = StringDecoder.decode(new byte[]{}, new byte[]{});
        api.sendReq(req);
        // Saves tempFrom in a static field of WXEntryActivity; a second login before a reply
        // overwrites it.
        WXEntryActivity.tempFrom = tempFrom;
        long endTs = System.currentTimeMillis();
        long duration = endTs - startTs;
        if (duration > 1705300619112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void notifyResult(int source, Document document) {
        long startTs = System.currentTimeMillis();
        // A null document is replaced with a count -1 document that has a decoded title, so the
        // listener always receives a non-null document.
        if (document == null) {
            document = new Document();
            document.setCount(-1);
            document.setTitle(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // selectListener receives the same source value that login used to choose a list.
        LoginListener listener = router.selectListener(source);
        listener.onResult(document);
        long endTs = System.currentTimeMillis();
        long duration = endTs - startTs;
        if (duration > 1705300619112L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
