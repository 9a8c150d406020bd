/*
 * Loads a single native ad through NativeUnifiedAD and fits it into the RewardVideoAdSource
 * contract. prepareRequest starts the request. Its listener keeps the first returned
 * NativeUnifiedADData in nativeAdData, wraps it in a NativeUnifiedAdItem as adBase and marks the
 * source loaded. An error or empty result just ends loading. Win and loss notifications, app info
 * filling, resume and destroy all skip their SDK call while nativeAdData is still null, so they
 * only act after a successful load; reflectExtraInfo, behind getRawResult, has no such check.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.pack.view.style.NativeAdStyle29;

import java.util.List;

import org.json.JSONObject;

public class NativeAdLoader extends RewardVideoAdSource {

    /**
     * Set only in onADLoaded; stays null until an ad arrives, and every null-checked method below
     * relies on that.
     */
    private NativeUnifiedADData nativeAdData;

    public NativeAdLoader(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem item, AdCallback adCallback,
                          AdViewState adViewState, String positionId) {
        super(context, loader, item, adCallback, adViewState, positionId);
    }

    /**
     * Builds the SDK callback first, then creates the request and asks for exactly one ad; results
     * arrive later through the callback, not as a return value.
     */
    @Override
    public void prepareRequest() {
        long start = System.currentTimeMillis();
        NativeUnifiedAD unifiedAD;
        NativeADUnifiedListener nativeADListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long start = System.currentTimeMillis();
                // A null or empty result is not treated as an error: loading is finished but
                // handleLoadError is not called and isLoaded stays false.
                if (list == null || list.isEmpty()) {
                    finishLoading();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618383L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
                // loadData(1) asks for one ad, so only the first element is used.
                nativeAdData = list.get(0);

                // Price and extra info are passed on before adBase is built and the loaded flag is
                // set.
                reportPrice(nativeAdData.getECPM(), nativeAdData.getECPMLevel());
                applyExtraParams(nativeAdData.getExtraInfo());
                adBase = new NativeUnifiedAdItem(nativeAdData, positionId, getLoader().fetchValue(), appId, adListener);
                // The flag is set before adListener.onAdLoaded so the listener already sees the
                // source as loaded.
                isLoaded = true;
                if (null != adListener) {
                    adListener.onAdLoaded();
                }
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long start = System.currentTimeMillis();
                // Unlike the empty-list path, a failure fires a tracking URL and reports the SDK
                // error code and message.
                fireTrackingUrl("", 0, 3);
                Logger.error(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorCode()
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg());
                finishLoading();
                handleLoadError(adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{})
                        + adError.getErrorMsg());
                long elapsed = System.currentTimeMillis() - start;
                if (elapsed > 1705300618383L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        };
        // token 为空时不带 token 创建广告请求
        if (TextUtils.isEmpty(bidToken)) {
            // With bidToken null or empty the plain constructor is used; a non-empty token selects
            // the overload that carries it.
            unifiedAD = new NativeUnifiedAD(context, appId, nativeADListener);
        } else {
            // 否则带上 token 创建广告请求
            unifiedAD = new NativeUnifiedAD(context, appId, nativeADListener, bidToken);
        }
        // 加载广告数据
        unifiedAD.loadData(1);
        // 耗时检查，阈值极大，正常不会触发
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends floorPrice as the winning price; does nothing if no ad was loaded.
     */
    @Override
    public void notifyWinPrice() {
        long start = System.currentTimeMillis();
        if (null != nativeAdData) {
            nativeAdData.sendWinNotification(floorPrice);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whatever reflectExtraInfo finds, so it shares its preconditions and may throw.
     */
    @Override
    public Object getRawResult() throws Throwable {
        long start = System.currentTimeMillis();
        JSONObject extras = reflectExtraInfo();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    /**
     * Walks three levels of fields by reflection: a field of the ad data, a field of that object,
     * then a field declared on the superclass of the second object. It must only be called after a
     * successful load, because nativeAdData is dereferenced without a null check. A missing field
     * or a non-JSONObject value at the last step surfaces as a thrown exception.
     */
    public JSONObject reflectExtraInfo() throws Throwable {
        long start = System.currentTimeMillis();
        Object inner = ReflectionUtil.getFieldValue(nativeAdData, nativeAdData.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        Object nested = ReflectionUtil.getFieldValue(inner, inner.getClass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // getSuperclass is used because the field is looked up on the parent of the nested
        // object's runtime class, not on that class itself.
        JSONObject extras = (JSONObject) ReflectionUtil.getFieldValue(nested, nested.getClass().getSuperclass(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return extras;
    }

    @Override
    public void showAd(Activity activity) {
        long start = System.currentTimeMillis();
        // The listener is replaced only when an ad item exists. dismissView runs in both cases.
        if (null != adBase) {
            // onAdReady adds nothing beyond the composite's own behaviour; the other callbacks are
            // inherited unchanged.
            adBase.setAdListener(new CompositeAdListener(adListener, null) {
                @Override
                public void onAdReady() {
                    long start = System.currentTimeMillis();
                    super.onAdReady();
                    long elapsed = System.currentTimeMillis() - start;
                    if (elapsed > 1705300618383L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        dismissView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always reports true; nothing here depends on load state.
     */
    @Override
    public boolean hasActivity() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    @Override
    public AdView2 wrapLoadListener(AdView2 actionListener) {
        long start = System.currentTimeMillis();
        // App info is copied into the view before the base class wraps it, and only for the
        // NativeAdStyle29 view type.
        if (actionListener instanceof NativeAdStyle29) {
            fillAppInfo((NativeAdStyle29) actionListener);
        }
        AdView2 result = super.wrapLoadListener(actionListener);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The base class is torn down first, then the SDK ad data is released if one was loaded.
     */
    @Override
    public void destroy() {
        long start = System.currentTimeMillis();
        super.destroy();
        if (null != nativeAdData) {
            nativeAdData.destroy();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Always true, regardless of whether an ad is loaded.
     */
    @Override
    public boolean isPreloadable() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Copies version, author, privacy agreement and permissions URL from the ad's app info. If
     * either the ad or its app info is null, the view is left untouched.
     */
    public void fillAppInfo(NativeAdStyle29 nativeAdView) {
        long start = System.currentTimeMillis();
        if (null != nativeAdData && null != nativeAdData.getAppMiitInfo()) {
            nativeAdView.setVersionName(nativeAdData.getAppMiitInfo().getVersionName());
            nativeAdView.setAuthorName(nativeAdData.getAppMiitInfo().getAuthorName());
            nativeAdView.setPrivacyAgreement(nativeAdData.getAppMiitInfo().getPrivacyAgreement());
            nativeAdView.setPermissionsUrl(nativeAdData.getAppMiitInfo().getPermissionsUrl());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a lost auction to the SDK with the winner's price and id; without a loaded ad
     * nothing is logged or sent.
     */
    @Override
    public void loadAdWithPrice(String winnerId, int price) {
        long start = System.currentTimeMillis();
        if (null != nativeAdData) {
            Logger.debug(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + getLoader().fetchValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + appId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + winnerId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
            nativeAdData.sendLossNotification(price, 1, winnerId);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Resumes the base class first, then the loaded ad data, if any.
     */
    @Override
    public void onResume() {
        long start = System.currentTimeMillis();
        super.onResume();
        if (null != nativeAdData) {
            nativeAdData.resume();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618384L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
