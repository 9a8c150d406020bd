package unnamed;

import android.app.Activity;
import android.app.Application;

import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONArray;

public final class BuyServiceImpl extends AppContextHolder implements BuyService {
    private InnerBuyManager delegate;

    @Override
    public void fetchInnerBuyConfig(ResultCallback<FunctionInnerBuy.InnerBuyConfig> callback) {
        long start = System.currentTimeMillis();
        this.delegate.fetchInnerBuyConfig(callback);
        long end = System.currentTimeMillis();
        // Elapsed-time check; the threshold lies far beyond any real duration.
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryCommodityList(@FunctionInnerBuy.CommodityType String commodityType, ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.queryCommodityList(commodityType, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void checkBuyQualification(String value, ResultCallback<String> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.checkBuyQualification(value, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setAccessToken(String accessToken) {
        long start = System.currentTimeMillis();
        this.delegate.setAccessToken(accessToken);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getUserId() {
        long start = System.currentTimeMillis();
        String userId = this.delegate.getUserId();
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return userId;
    }

    @Override
    public void queryVipProducts(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.queryVipProducts(callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void launchPayment(Activity activity, int requestCode, FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.launchPayment(activity, requestCode, params, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void placeOrder(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.placeOrder(params, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long start = System.currentTimeMillis();
        super.setApplication(application);
        this.delegate = new InnerBuyManager(application);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareOrder(FunctionInnerBuy.PayParams params, ResultCallback<FunctionInnerBuy.PayResult> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.prepareOrder(params, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderStatus(String orderNo, ResultCallback<FunctionInnerBuy.OrderStatus> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.queryOrderStatus(orderNo, callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void queryOrderHistory(ResultCallback<JSONArray> callback, ErrorCallback errorCallback) {
        long start = System.currentTimeMillis();
        this.delegate.queryOrderHistory(callback, errorCallback);
        long end = System.currentTimeMillis();
        if(end - start > 1705300619111L) {
            System.out.println(end - start + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
