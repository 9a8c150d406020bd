/*
 * Wraps the Kuaishou SDK's full-screen video ad in the inherited KuaiShouBiddingAd flow.
 * prepareRequest hands requestFullScreenAd to runWhenLoaded. The SDK's load callback then stores
 * the first ad it returns in fullScreenVideoAd and reports success or failure. showAd later reads
 * that same field, attaches a listener that forwards playback events to adListener, and starts
 * portrait playback. getKsAdInfo also reads the stored ad, so both it and showAd depend on an
 * earlier successful load.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.Nullable;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.kwad.sdk.core.response.model.AdInfo;
import com.yao.guang.adcore.ad.data.PositionConfigBean;

import java.lang.reflect.Field;
import java.util.List;

public class FullScreenVideoAdapter2 extends KuaiShouBiddingAd {


    /**
     * Set only in onFullScreenVideoAdLoad and stays null until a usable list arrives; showAd
     * checks for null, but getKsAdInfo does not.
     */
    private KsFullScreenVideoAd fullScreenVideoAd;
    private KsFullScreenVideoAd.FullScreenVideoAdInteractionListener interactionListener;


    public FullScreenVideoAdapter2(Context context, BaseLoader adItem, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adCallback, AdViewState viewState, String eventAdType) {
        super(context, adItem, positionConfigItem, adCallback, viewState, eventAdType);
    }


    /**
     * The outcome is not returned: it arrives later through the SDK listener, which reports it via
     * adListener or notifyLoadFailed.
     */
    private void requestFullScreenAd() {
        final long id = System.currentTimeMillis();
        KsAdSDK.getLoadManager().loadFullScreenVideoAd(buildScene().build(), new KsLoadManager.FullScreenVideoAdListener() {
            // On an SDK error the failure is logged and counted by recordLoadFailure. It is then
            // passed to notifyLoadFailed with the code and message joined into one string.
            // fullScreenVideoAd keeps whatever it held before.
            @Override
            public void onError(int errorCode, String msg) {
                final long id = System.currentTimeMillis();
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                recordLoadFailure();
                notifyLoadFailed(errorCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                final long id1 = System.currentTimeMillis() - id;
                if (id1 > 1705300618247L) {
                    System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // A load counts only if the list is non-null and non-empty and its first element is
            // non-null; any further ads are ignored. For example, a list of three ads keeps only
            // index 0. An empty list or a list holding just null takes the failure branch, which
            // is handled like onError except that no SDK code is passed.
            @Override
            public void onFullScreenVideoAdLoad(@Nullable List<KsFullScreenVideoAd> list) {
                final long id = System.currentTimeMillis();
                Logger.error(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (list != null && list.size() > 0 && list.get(0) != null) {
                    fullScreenVideoAd = list.get(0);
                    // The kept ad's media extra info reaches handleCallbackData before the loaded
                    // notice is sent. If adListener is null, the ad is still stored, but no one is
                    // told.
                    handleCallbackData(fullScreenVideoAd.getMediaExtraInfo());
                    if (adListener != null) {
                        adListener.onAdLoaded();
                    }
                } else {
                    recordLoadFailure();
                    notifyLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                final long id1 = System.currentTimeMillis() - id;
                if (id1 > 1705300618247L) {
                    System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Ignores the list it receives; the ad is taken only from onFullScreenVideoAdLoad.
            @Override
            public void onFullScreenVideoResult(@Nullable List<KsFullScreenVideoAd> list) {
                final long id = System.currentTimeMillis();
                final long id1 = System.currentTimeMillis() - id;
                if (id1 > 1705300618247L) {
                    System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        final long id1 = System.currentTimeMillis() - id;
        if (id1 > 1705300618248L) {
            System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }


    /**
     * requestFullScreenAd is not called directly but wrapped in a lambda for runWhenLoaded, so
     * that inherited method decides whether and when the SDK request is made.
     */
    @Override
    public void prepareRequest() {
        final long id = System.currentTimeMillis();
        runWhenLoaded(() -> requestFullScreenAd());
        final long id1 = System.currentTimeMillis() - id;
        if (id1 > 1705300618248L) {
            System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Nothing here returns null for a missing ad. A null fullScreenVideoAd raises a
     * NullPointerException. An absent field or refused access raises the matching reflective
     * exception, which the Throwable clause passes to the caller. If the field holds anything
     * other than an AdInfo, the cast throws a ClassCastException.
     */
    @Override
    public Object getKsAdInfo() throws Throwable {
        final long id = System.currentTimeMillis();
        // The SDK keeps its AdInfo in a private field, so it is read via reflection
        final Field field = fullScreenVideoAd.getClass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        field.setAccessible(true);
        final AdInfo adInfo = (AdInfo) field.get(fullScreenVideoAd);
        final long id1 = System.currentTimeMillis() - id;
        if (id1 > 1705300618248L) {
            System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adInfo;
    }

    /**
     * Does nothing, and tells adListener nothing, unless an ad is stored, isAdEnable still returns
     * true, and activity is non-null. The listener is attached before showFullScreenVideoAd, so
     * callbacks from this playback are routed through it.
     */
    @Override
    public void showAd(Activity activity) {
        final long id = System.currentTimeMillis();

        if (fullScreenVideoAd != null && fullScreenVideoAd.isAdEnable() && activity != null) {
            // showLandscape(false) asks the SDK for portrait playback.
            KsVideoPlayConfig playConfig1 = new KsVideoPlayConfig.Builder().showLandscape(false).build();
            fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdClicked() {
                    final long id = System.currentTimeMillis();
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdClicked();
                    }
                    final long id1 = System.currentTimeMillis() - id;
                    if (id1 > 1705300618247L) {
                        System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // On dismissal, adListener receives onAdError and then onAdClosed, in that order.
                @Override
                public void onPageDismiss() {
                    final long id = System.currentTimeMillis();
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdError();
                        adListener.onAdClosed();
                    }
                    final long id1 = System.currentTimeMillis() - id;
                    if (id1 > 1705300618247L) {
                        System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onSkippedVideo() {
                    final long id = System.currentTimeMillis();
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onSkippedVideo();
                    }
                    final long id1 = System.currentTimeMillis() - id;
                    if (id1 > 1705300618247L) {
                        System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Within this listener, onAdRewarded is sent only when the video plays to its end;
                // a skip goes to onSkippedVideo instead.
                @Override
                public void onVideoPlayEnd() {
                    final long id = System.currentTimeMillis();
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdRewarded();
                    }
                    final long id1 = System.currentTimeMillis() - id;
                    if (id1 > 1705300618247L) {
                        System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // Playback errors are only logged with their code and extra value; adListener is
                // not notified.
                @Override
                public void onVideoPlayError(int code, int extra) {
                    final long id = System.currentTimeMillis();
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + StringDecoder.decode(new byte[]{}, new byte[]{}) + extra);
                    final long id1 = System.currentTimeMillis() - id;
                    if (id1 > 1705300618247L) {
                        System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                // adListener.onAdReady fires when playback starts, not when the ad finishes
                // loading.
                @Override
                public void onVideoPlayStart() {
                    final long id = System.currentTimeMillis();
                    Logger.info(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    if (adListener != null) {
                        adListener.onAdReady();
                    }
                    final long id1 = System.currentTimeMillis() - id;
                    if (id1 > 1705300618247L) {
                        System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            fullScreenVideoAd.showFullScreenVideoAd(activity, playConfig1);

        }
        final long id1 = System.currentTimeMillis() - id;
        if (id1 > 1705300618248L) {
            System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true in every case, whether or not fullScreenVideoAd is set.
     */
    @Override
    public boolean isReady() {
        final long id = System.currentTimeMillis();
        final long id1 = System.currentTimeMillis() - id;
        if (id1 > 1705300618248L) {
            System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Gives the same constant answer as isReady. What keeps an unloaded or disabled ad from being
     * shown is showAd's own null and isAdEnable check.
     */
    @Override
    public boolean isAdReady() {
        final long id = System.currentTimeMillis();
        final long id1 = System.currentTimeMillis() - id;
        if (id1 > 1705300618248L) {
            System.out.println(id1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }


}
