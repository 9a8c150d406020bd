/*
 * Adapts a KsAdSDK native ad to the program's ad base. prepareRequest hands loadNativeAd2 to
 * runWhenLoaded, and loadNativeAd2 asks the SDK load manager for native ads using the scene from
 * buildScene. On success, the first ad is stored in ksNativeAd, its media extra info goes to
 * handleCallbackData, and it is wrapped in a KsNativeAdAdapter saved as adBase before onAdLoaded
 * fires. On an error or an empty result, the load state is reset and a failure is reported. Static
 * helpers let the anonymous listener read and write instance fields, and getKsAdInfo reads the
 * stored ad's AdInfo by reflection, so it depends on a prior successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsNativeAd;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class KsNativeAdAdapter2 extends KuaiShouBiddingAd {

    public KsNativeAdAdapter2(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem config, final AdCallback callback, AdViewState adViewState, String src) {
        super(context, loader, config, callback, adViewState, src);
    }

    /**
     * This is assigned only in onNativeAdLoad through setKsNativeAd and stays null until then.
     */
    private KsNativeAd ksNativeAd;

    /**
     * Stores the wrapper in the inherited adBase field and returns that same object.
     */
    public static AdBase setCurrentAdResult(KsNativeAdAdapter2 adapter, AdBase adAdapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.adBase = adAdapter;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        // The print runs only when the measured gap exceeds this fixed threshold; the same check
        // closes every method in this class.
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAdapter;
    }

    /**
     * Does the same reset as releaseAndReset; this one is used on the empty-result path, and the
     * other on the SDK error path.
     */
    public static void releaseResources(KsNativeAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.resetLoadState();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void loadNativeAd2() {
        long currentTimeMillis = System.currentTimeMillis();
        // The listener methods run when the SDK calls back, so the timing at the end of this
        // method covers only submitting the request.
        KsAdSDK.getLoadManager().loadNativeAd(buildScene().build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                long currentTimeMillis = System.currentTimeMillis();
                Logger.info(getSlotId(KsNativeAdAdapter2.this), StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The load state is reset before the failure is reported.
                releaseAndReset(KsNativeAdAdapter2.this);
                // The message joins the numeric code, a decoded separator and the SDK text, so the
                // caller can see both the code and the reason.
                setErrorWithCode(KsNativeAdAdapter2.this, code + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime > 1705300618249L) {
                    System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onNativeAdLoad(@Nullable List<KsNativeAd> ksNativeAdList) {
                long currentTimeMillis = System.currentTimeMillis();
                // Only the first element is used; a null list, an empty list or a null first
                // element all fall through to the failure branch.
                if (ksNativeAdList != null && !ksNativeAdList.isEmpty() && ksNativeAdList.get(0) != null) {
                    setKsNativeAd(KsNativeAdAdapter2.this, ksNativeAdList.get(0));
                    handleCallbackData(getKsNativeAd(KsNativeAdAdapter2.this).getMediaExtraInfo());
                    // The wrapper receives the same adCallback this adapter holds, so load and
                    // later events go to one callback.
                    setCurrentAdResult(KsNativeAdAdapter2.this, new KsNativeAdAdapter(getKsNativeAd(KsNativeAdAdapter2.this), getAdCallback(KsNativeAdAdapter2.this)));
                    // getListener and getAdListener both return adCallback, so this null check
                    // guards the very object used on the next line.
                    if (getListener(KsNativeAdAdapter2.this) != null) {
                        KsNativeAdAdapter2.getAdListener(KsNativeAdAdapter2.this).onAdLoaded();
                    }
                } else {
                    releaseResources(KsNativeAdAdapter2.this);
                    // Unlike the error path, this failure carries a fixed decoded message rather
                    // than an SDK code.
                    setLoadFailedMessage(KsNativeAdAdapter2.this, StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                long elapsedTime2 = System.currentTimeMillis() - currentTimeMillis;
                if (elapsedTime2 > 1705300618249L) {
                    System.out.println(elapsedTime2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored ad so the call can be used inline.
     */
    public static KsNativeAd setKsNativeAd(KsNativeAdAdapter2 adapter, KsNativeAd ksAd) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.ksNativeAd = ksAd;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ksAd;
    }

    /**
     * Reads the inherited slotId so the anonymous listener can tag its log line.
     */
    public static String getSlotId(KsNativeAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        String slotId = adapter.slotId;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return slotId;
    }

    public static KsNativeAd getKsNativeAd(KsNativeAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        KsNativeAd nativeAd = adapter.ksNativeAd;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nativeAd;
    }

    /**
     * This one and setLoadFailedMessage both forward to reportLoadFailure; they differ only in
     * which path calls them.
     */
    public static void setErrorWithCode(KsNativeAdAdapter2 adapter, String error) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportLoadFailure(error);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This, getAdCallback and getListener all return the same adCallback field.
     */
    public static AdCallback getAdListener(KsNativeAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback listener = adapter.adCallback;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    public static void setLoadFailedMessage(KsNativeAdAdapter2 adapter, String message) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.reportLoadFailure(message);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static AdCallback getAdCallback(KsNativeAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adapter.adCallback;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static AdCallback getListener(KsNativeAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        AdCallback adCallback = adapter.adCallback;
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    public static void releaseAndReset(KsNativeAdAdapter2 adapter) {
        long currentTimeMillis = System.currentTimeMillis();
        adapter.resetLoadState();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareRequest() {
        long currentTimeMillis = System.currentTimeMillis();
        // The request is deferred as a method reference, so runWhenLoaded controls when, and
        // whether, loadNativeAd2 runs.
        runWhenLoaded(this::loadNativeAd2);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public Object getKsAdInfo() throws Throwable {
        long currentTimeMillis = System.currentTimeMillis();
        // getClass returns the runtime class, and getDeclaredField searches only fields declared
        // on that exact class, not its superclasses. A null ksNativeAd throws here, and a missing
        // field or a wrong type propagates through throws Throwable.
        Class<?> cls = ksNativeAd.getClass();
        // Read the SDK's private AdInfo field via reflection
        Field declaredField = cls.getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The field is not public, so access checks must be turned off before reading it.
        declaredField.setAccessible(true);
        AdInfo adInfo = (AdInfo) declaredField.get(ksNativeAd);
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    @Override
    public void showAd(Activity activity) {
        long currentTimeMillis = System.currentTimeMillis();
        dismissView();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This returns true whether or not an ad has loaded.
     */
    @Override
    public boolean isReady() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsedTime = System.currentTimeMillis() - currentTimeMillis;
        if (elapsedTime > 1705300618249L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }
}
