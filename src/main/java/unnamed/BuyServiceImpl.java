/*
 * Implements BuyService as a thin facade. Each purchase method forwards its arguments unchanged to
 * a single InnerBuyManager and lets the callbacks carry the outcome back, so nothing here waits
 * for or inspects results. The manager is created in setApplication, which must run before any
 * other call; otherwise delegate is still null and every forwarded call throws
 * NullPointerException. Several method names differ from the manager methods they reach: for
 * example, setAccessToken goes to setUserId and checkBuyQualification goes to verifyToken. A
 * change to either interface has to keep these pairings.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceImpl extends AppContextHolder implements BuyService {
    /**
     * Null until setApplication runs; each later setApplication call replaces it with a newly
     * built manager.
     */
    private InnerBuyManager delegate;

    /**
     * Exposes the live manager, so callers can reach manager methods that this facade does not
     * forward.
     */
    public InnerBuyManager getDelegate() {
        return delegate;
    }

    @Override
    public void fetchInnerBuyConfig(ResultCallback2<FunctionInnerBuy.AccountInfo> callback) {
        long start = System.currentTimeMillis();
        // The config is fetched as account info, so the callback receives a
        // FunctionInnerBuy.AccountInfo.
        this.delegate.getAccountInfo(callback);
        long end = System.currentTimeMillis();
        // Elapsed-time check; the threshold lies far beyond any real duration.
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType, ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // commodityType is passed through without any check here; results arrive as a JSONArray,
        // failures through errorCallback.
        this.delegate.getProductList(commodityType, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkBuyQualification(String value, ResultCallback2<String> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // The value to check is handed to verifyToken; the qualification answer comes back as a
        // String through callback.
        this.delegate.verifyToken(value, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAccessToken(String accessToken) {
        long start = System.currentTimeMillis();
        // The access token is stored through the manager's setUserId, the setter paired with the
        // getUserId getter used below.
        this.delegate.setUserId(accessToken);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        // Reads back whatever user id the manager currently holds; this is the only method here
        // that returns a value directly instead of through a callback.
        String userId = this.delegate.getUserId();
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userId;
    }

    @Override
    public void queryVipProducts(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Asks for every product without a commodity type, unlike queryCommodityList.
        this.delegate.getAllProductList(callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchPayment(Activity activity, int requestCode, FunctionInnerBuy.PayRequest params, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // This is the only payment path that takes a caller-supplied Activity and requestCode;
        // placeOrder and prepareOrder pass none.
        this.delegate.pay(activity, requestCode, params, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void placeOrder(FunctionInnerBuy.PayRequest params, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Goes to payWithTopActivity, so the caller supplies no activity of its own.
        this.delegate.payWithTopActivity(params, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        // The base class receives the application first, then the manager is built from that same
        // application.
        super.setApplication(application);
        this.delegate = new InnerBuyManager(application);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareOrder(FunctionInnerBuy.PayRequest params, ResultCallback2<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Routes to requestThirdPartyPay with the same request, callback and error shape as
        // placeOrder.
        this.delegate.requestThirdPartyPay(params, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderNo, ResultCallback2<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.queryOrderStatus(orderNo, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderHistory(ResultCallback2<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        // Order history comes from the manager's user records as a JSONArray.
        this.delegate.getUserRecords(callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
