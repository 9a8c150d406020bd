/*
 * Adapts a native unified ad SDK to the RewardVideoAdSource contract. prepareRequest asks the SDK
 * for one ad. On success, the listener stores the ad in unifiedAd, reports its price and extra
 * info, wraps it in a NativeUnifiedAdItem kept in adBase, marks the source loaded and notifies
 * loadCallback. On failure, it fires tracking, logs, runs handleLoadFailure and reports the error
 * text. unifiedAd stays null until a load succeeds, so the bidding, resume, destroy and raw-JSON
 * methods depend on that load having finished.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.NativeADUnifiedListener;
import com.qq.e.ads.nativ.NativeUnifiedAD;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.comm.pi.IBidding;
import com.qq.e.comm.util.AdError;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.util.List;

import org.json.JSONObject;

/**
 * Much of the state used here (loadCallback, muteMode, logTag, posId, unitId, positionId, adBase,
 * adLoaded, floorPrice) is inherited from RewardVideoAdSource. The static helpers below give the
 * anonymous listener in prepareRequest one path for reading and writing it.
 */
public class GdtUnifiedNativeAd extends RewardVideoAdSource {
    /**
     * Set only in onADLoaded, from the first element of a non-empty list. Until then it is null;
     * every method that uses it checks for null, except getAdJson.
     */
    private NativeUnifiedADData unifiedAd;

    public GdtUnifiedNativeAd(Context context, BaseLoader baseLoader, PositionConfigBean.PositionConfigItem configItem, AdCallback adCallback, AdViewState adViewState, String str) {
        super(context, baseLoader, configItem, adCallback, adViewState, str);
    }

    /**
     * Stores the ad and returns that same value, so a call can also be used as an expression.
     */
    public static NativeUnifiedADData setUnifiedAd(GdtUnifiedNativeAd gdtUnifiedNativeAd, NativeUnifiedADData nativeUnifiedADData) {
        long startTime = System.currentTimeMillis();
        gdtUnifiedNativeAd.unifiedAd = nativeUnifiedADData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeUnifiedADData;
    }

    /**
     * Reads the same loadCallback field as getLoadCallbackForItem and getLoadCallbackToNotify;
     * onADLoaded uses this one for its null check before notifying.
     */
    public static AdCallback getLoadCallback(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = gdtUnifiedNativeAd.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Reads muteMode, the same field getMuteModeValue reads; onADLoaded uses this one to decide
     * whether a VideoOption is built at all.
     */
    public static int getMuteMode(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        int i = gdtUnifiedNativeAd.muteMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    /**
     * Second reader of muteMode, used to choose between muted and unmuted once a VideoOption is
     * being built.
     */
    public static int getMuteModeValue(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        int i = gdtUnifiedNativeAd.muteMode;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return i;
    }

    public static String getLogTag(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        String str = gdtUnifiedNativeAd.logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    public static NativeUnifiedADData getUnifiedAd(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        NativeUnifiedADData nativeUnifiedADData = gdtUnifiedNativeAd.unifiedAd;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return nativeUnifiedADData;
    }

    /**
     * Writes the inherited adLoaded flag and returns the written value; onADLoaded sets it to true
     * just before notifying the callback.
     */
    public static boolean setAdLoaded(GdtUnifiedNativeAd gdtUnifiedNativeAd, boolean loaded) {
        long startTime = System.currentTimeMillis();
        gdtUnifiedNativeAd.adLoaded = loaded;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return loaded;
    }

    public static String getPosId(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        String str = gdtUnifiedNativeAd.posId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Stores the item built in onADLoaded into adBase, the object showAd later attaches its
     * listener to.
     */
    public static AdBase setExposureHelper(GdtUnifiedNativeAd gdtUnifiedNativeAd, AdBase adBase) {
        long startTime = System.currentTimeMillis();
        gdtUnifiedNativeAd.adBase = adBase;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adBase;
    }

    /**
     * Supplies the callback handed into the NativeUnifiedAdItem constructor, so the item reports
     * to the same loadCallback as this source.
     */
    public static AdCallback getLoadCallbackForItem(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = gdtUnifiedNativeAd.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    public static String getUnitId(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        String str = gdtUnifiedNativeAd.unitId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return str;
    }

    /**
     * Used by onADLoaded when the SDK returns a null or empty list.
     */
    public static void callHandleLoadFailure(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        gdtUnifiedNativeAd.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Same call as callHandleLoadFailure, used from onNoAD so the two failure paths stay separate
     * call sites.
     */
    public static void callHandleLoadFailureOnError(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        gdtUnifiedNativeAd.handleLoadFailure();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    public static AdCallback getLoadCallbackToNotify(GdtUnifiedNativeAd gdtUnifiedNativeAd) {
        long startTime = System.currentTimeMillis();
        AdCallback adCallback = gdtUnifiedNativeAd.loadCallback;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618377L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adCallback;
    }

    /**
     * Passes the combined error code and message text from onNoAD to the inherited
     * reportLoadError.
     */
    public static void callReportLoadError(GdtUnifiedNativeAd gdtUnifiedNativeAd, String str) {
        long startTime = System.currentTimeMillis();
        gdtUnifiedNativeAd.reportLoadError(str);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Builds the listener that handles the single load result, then starts the request; the result
     * arrives later through onADLoaded or onNoAD, not by return value.
     */
    @Override
    public void prepareRequest() {
        long startTime = System.currentTimeMillis();
        NativeADUnifiedListener nativeADUnifiedListener = new NativeADUnifiedListener() {
            @Override
            public void onADLoaded(List<NativeUnifiedADData> list) {
                long eventStart = System.currentTimeMillis();
                // A null or empty result counts as a failure but only runs handleLoadFailure:
                // unlike onNoAD, it fires no tracking call, logs nothing and does not call
                // reportLoadError.
                if (list == null || list.isEmpty()) {
                    GdtUnifiedNativeAd.callHandleLoadFailure(GdtUnifiedNativeAd.this);
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1705300618376L) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                        return;
                    }
                    return;
                }
                // Only the first ad is kept, which matches the loadData(1) request below; any
                // further entries are ignored.
                NativeUnifiedADData nativeUnifiedADData = list.get(0);
                GdtUnifiedNativeAd.setUnifiedAd(GdtUnifiedNativeAd.this, nativeUnifiedADData);
                GdtUnifiedNativeAd gdtUnifiedNativeAd = GdtUnifiedNativeAd.this;
                // The price is reported from the stored ad before the item is built, so the ECPM
                // and ECPM level reach reportPrice even if building the item fails afterwards.
                gdtUnifiedNativeAd.reportPrice(GdtUnifiedNativeAd.getUnifiedAd(gdtUnifiedNativeAd).getECPM(), GdtUnifiedNativeAd.getUnifiedAd(GdtUnifiedNativeAd.this).getECPMLevel());
                GdtUnifiedNativeAd gdtUnifiedNativeAd2 = GdtUnifiedNativeAd.this;
                gdtUnifiedNativeAd2.applyExtraParams(GdtUnifiedNativeAd.getUnifiedAd(gdtUnifiedNativeAd2).getExtraInfo());
                VideoOption videoOption = null;
                // muteMode picks the video setup: 0 leaves videoOption null; 1 gives autoplay and
                // detail page both muted; any other value, such as 2, builds an option with both
                // unmuted.
                if (GdtUnifiedNativeAd.getMuteMode(GdtUnifiedNativeAd.this) != 0) {
                    boolean z = true;
                    if (GdtUnifiedNativeAd.getMuteModeValue(GdtUnifiedNativeAd.this) != 1) {
                        z = false;
                    }
                    videoOption = new VideoOption.Builder().setAutoPlayMuted(z).setDetailPageMuted(z).build();
                }
                // Wraps the ad, the optional VideoOption, posId, the ad source type, unitId and
                // loadCallback into one item and stores it as adBase, which showAd relies on.
                GdtUnifiedNativeAd.setExposureHelper(GdtUnifiedNativeAd.this, new NativeUnifiedAdItem(GdtUnifiedNativeAd.getUnifiedAd(GdtUnifiedNativeAd.this), videoOption, GdtUnifiedNativeAd.getPosId(GdtUnifiedNativeAd.this), GdtUnifiedNativeAd.this.getAdSource().getSourceType(), GdtUnifiedNativeAd.getUnitId(GdtUnifiedNativeAd.this), GdtUnifiedNativeAd.getLoadCallbackForItem(GdtUnifiedNativeAd.this)));
                // The loaded flag is set before onAdLoaded fires, so code reacting to the callback
                // already sees the source as loaded.
                GdtUnifiedNativeAd.setAdLoaded(GdtUnifiedNativeAd.this, true);
                // With no load callback registered, the ad is still stored and marked loaded, but
                // nobody is notified.
                if (GdtUnifiedNativeAd.getLoadCallback(GdtUnifiedNativeAd.this) != null) {
                    GdtUnifiedNativeAd.getLoadCallbackToNotify(GdtUnifiedNativeAd.this).onAdLoaded();
                }
                long eventElapsed = System.currentTimeMillis() - eventStart;
                if (eventElapsed > 1705300618376L) {
                    System.out.println(eventElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }

            @Override
            public void onNoAD(AdError adError) {
                long eventStart = System.currentTimeMillis();
                // The tracking call runs first, before logging, the failure handler and the error
                // report. The order is tracking, log, handleLoadFailure, reportLoadError.
                GdtUnifiedNativeAd.this.fireTrackingUrl("", 0, 3);
                Logger.error(GdtUnifiedNativeAd.getLogTag(GdtUnifiedNativeAd.this), StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                GdtUnifiedNativeAd.callHandleLoadFailureOnError(GdtUnifiedNativeAd.this);
                // The error text joins the SDK error code and message with a fixed separator,
                // giving one string for reportLoadError.
                GdtUnifiedNativeAd.callReportLoadError(GdtUnifiedNativeAd.this, adError.getErrorCode() + StringDecoder.decode(new byte[0], new byte[0]) + adError.getErrorMsg());
                long eventElapsed = System.currentTimeMillis() - eventStart;
                if (eventElapsed > 1705300618376L) {
                    System.out.println(eventElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                }
            }
        };
        // TextUtils.isEmpty is true for both null and "". In that case the constructor without a
        // position id is used; otherwise positionId goes in as the fourth argument. Both branches
        // request exactly one ad.
        if (TextUtils.isEmpty(this.positionId)) {
            new NativeUnifiedAD(this.context, this.unitId, nativeADUnifiedListener).loadData(1);
        } else {
            new NativeUnifiedAD(this.context, this.unitId, nativeADUnifiedListener, this.positionId).loadData(1);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Treats the stored ad as an IBidding and sends floorPrice as the win notification. Nothing is
     * sent if no ad has loaded yet.
     */
    @Override
    public void notifyWinPrice() {
        long startTime = System.currentTimeMillis();
        IBidding bidding = this.unifiedAd;
        if (bidding != null) {
            bidding.sendWinNotification(this.floorPrice);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Delegates to getAdJson, so any reflection failure there propagates to the caller as a
     * Throwable.
     */
    @Override
    public Object getRawResult() throws Throwable {
        long startTime = System.currentTimeMillis();
        JSONObject adJson = getAdJson();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adJson;
    }

    // Walks the SDK's internal fields by reflection down to the raw ad JSON
    public JSONObject getAdJson() throws Throwable {
        // Reads a field from the ad, then a field from that result, then a field looked up on the
        // superclass of the second object's class, and casts the last value to JSONObject. No step
        // checks for null, so a missing ad or intermediate value throws NullPointerException; a
        // value of another type throws ClassCastException.
        long startTime = System.currentTimeMillis();
        Object fieldValue = ReflectionUtil.getFieldValue(this.unifiedAd, this.unifiedAd.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        Object fieldValue2 = ReflectionUtil.getFieldValue(fieldValue, fieldValue.getClass(), StringDecoder.decode(new byte[0], new byte[0]));
        JSONObject adJson = (JSONObject) ReflectionUtil.getFieldValue(fieldValue2, fieldValue2.getClass().getSuperclass(), StringDecoder.decode(new byte[0], new byte[0]));
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return adJson;
    }

    /**
     * Does not display anything itself. If adBase was set by a successful load, it installs a
     * CompositeAdListener wrapping loadCallback, with null as the second argument. dismissView
     * then runs whether or not adBase exists.
     */
    @Override
    public void showAd(Activity activity) {
        long startTime = System.currentTimeMillis();
        AdBase exposureHelper = this.adBase;
        if (exposureHelper != null) {
            exposureHelper.setAdListener(new CompositeAdListener(this.loadCallback, null) {
                @Override
                public void onAdReady() {
                    long eventStart = System.currentTimeMillis();
                    super.onAdReady();
                    long eventElapsed = System.currentTimeMillis() - eventStart;
                    if (eventElapsed > 1705300618376L) {
                        System.out.println(eventElapsed + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        }
        dismissView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns true unconditionally; no state is consulted.
     */
    @Override
    public boolean hasActivity() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * The parent's cleanup runs first, then the SDK ad object is destroyed if one was loaded.
     */
    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        super.destroy();
        if (this.unifiedAd != null) {
            this.unifiedAd.destroy();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns true unconditionally, declaring that this source accepts loss reports through
     * loadAdWithPrice.
     */
    @Override
    public boolean supportsLossReport() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Sends a loss notification, not a new load. It logs the source type, unitId, reason and ecpm,
     * then passes ecpm, the fixed code 1 and lossReason to the SDK. With no loaded ad it does
     * nothing.
     */
    @Override
    public void loadAdWithPrice(String lossReason, int ecpm) {
        long startTime = System.currentTimeMillis();
        if (this.unifiedAd != null) {
            Logger.debug(this.logTag, StringDecoder.decode(new byte[0], new byte[0]) + getAdSource().getSourceType() + StringDecoder.decode(new byte[0], new byte[0]) + this.unitId + StringDecoder.decode(new byte[0], new byte[0]) + lossReason + StringDecoder.decode(new byte[0], new byte[0]) + ecpm);
            this.unifiedAd.sendLossNotification(ecpm, 1, lossReason);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Runs the parent's resume handling first, then resumes the SDK ad, but only when one has
     * loaded.
     */
    @Override
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        if (this.unifiedAd != null) {
            this.unifiedAd.resume();
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618376L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }
}
