/*
 * Adapts a Baidu express interstitial ad to the app's own loader base class. loadAd builds the SDK
 * ad object, registers a listener and starts the request. The SDK then drives the adapter through
 * its callbacks, which pass load results, price, exposure, clicks and closes to the shared
 * adListener and to the base class's failure hooks. showAd and notifyBidLose act on the ad object
 * kept from the last loadAd call, so they expect loadAd to have run first. The anonymous listener
 * reaches the adapter's fields through small static accessors, and each method times itself with a
 * guarded print that does not change its result.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.baidu.mobads.sdk.api.ExpressInterstitialAd;
import com.baidu.mobads.sdk.api.ExpressInterstitialListener;
import com.blankj.utilcode.util.ReflectUtils;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.global.AdSourceType;

import java.util.HashMap;

/**
 * Each instance wraps one ad slot named by the inherited posId. Calling loadAd again replaces the
 * wrapped SDK object, so later show and bid calls act on the newest request.
 */
public class BaiduInterstitialAdapter extends BaseAdLoader {
   /**
    * Null until loadAd runs. showAd, notifyBidLose and getAdInstance all read it, and the first
    * two check for null before use.
    */
   private ExpressInterstitialAd interstitialAd;

   /**
    * Passes every argument straight to the base class, which holds the context, adListener, logTag
    * and posId used throughout this adapter. No SDK work happens until loadAd.
    */
   public BaiduInterstitialAdapter(Context context, BaseLoader loader, PositionConfigBean.PositionConfigItem positionConfigItem, AdCallback adListener, AdViewState viewState, String extra) {
      super(context, loader, positionConfigItem, adListener, viewState, extra);
   }

   /**
    * Order matters here: the app sid, the listener and the request parameters are all set on the
    * new SDK object before load() is called. This way the request carries them, and callbacks have
    * a listener as soon as the request starts.
    */
   @Override
   public void loadAd() {
      long startTime = System.currentTimeMillis();
      // A fresh SDK object is created on each call and stored in the field, replacing any earlier
      // one.
      this.interstitialAd = new ExpressInterstitialAd(this.context, this.posId);
      // The app sid is read from the AppSdk singleton's setup, not from the position config passed
      // to the constructor.
      this.interstitialAd.setAppSid(AppSdk.getInstance().getBaiduAppSid());
      // Each callback reaches the adapter through BaiduInterstitialAdapter.this and the static
      // accessors further down. Many callbacks only log.
      this.interstitialAd.setLoadListener(new ExpressInterstitialListener() {
         // Exposure reaches the caller as onAdReady, not as a separate exposure event. Nothing is
         // forwarded when adListener is null.
         @Override
         public void onADExposed() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getExposedLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (BaiduInterstitialAdapter.getExposedListenerRef(BaiduInterstitialAdapter.this) != null) {
               BaiduInterstitialAdapter.getExposedListener(BaiduInterstitialAdapter.this).onAdReady();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            // The print runs only when the measured span exceeds this fixed limit. The callback's
            // effect never depends on it, and the same guard closes every method in this class.
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Turns a failed exposure into a base-class error with code -100. showAd uses the same
         // code when the ad is not ready, so callers see one code for both show-side failures.
         @Override
         public void onADExposureFailed() {
            long startTime = System.currentTimeMillis();
            BaiduInterstitialAdapter.this.notifyError(
               -100, StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Only logs. The success signal to the listener is sent from onVideoDownloadSuccess, so a
         // load that never reaches that callback never reports onAdLoaded.
         @Override
         public void onADLoaded() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getLoadedLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Cache failure is only logged and does not call notifyLoadFailed, so no failure reaches
         // the listener from this path.
         @Override
         public void onAdCacheFailed() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getCacheFailedLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Logged only. Cache success triggers neither price reporting nor onAdLoaded.
         @Override
         public void onAdCacheSuccess() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getCacheSuccessLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Forwards clicks as onAdClicked. getClickListener and getClickListenerRef both return
         // adListener, so the null check and the call read the same field.
         @Override
         public void onAdClick() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getClickLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (BaiduInterstitialAdapter.getClickListener(BaiduInterstitialAdapter.this) != null) {
               BaiduInterstitialAdapter.getClickListenerRef(BaiduInterstitialAdapter.this).onAdClicked();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Same shape as onAdClick: forwards the close as onAdClosed when a listener is set.
         @Override
         public void onAdClose() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getCloseLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            if (BaiduInterstitialAdapter.getCloseListenerRef(BaiduInterstitialAdapter.this) != null) {
               BaiduInterstitialAdapter.getCloseListener(BaiduInterstitialAdapter.this).onAdClosed();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Failure path: the base class is first told the SDK's code and message through
         // failAdLoad, and afterLoadFailed runs as a second step.
         @Override
         public void onAdFailed(int code, String message) {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getFailedLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            // Passes the SDK's own code and message on unchanged. For example, a code of 3001 from
            // the SDK reaches notifyLoadFailed as 3001.
            BaiduInterstitialAdapter.failAdLoad(BaiduInterstitialAdapter.this, code, message);
            BaiduInterstitialAdapter.resetAfterFailure(BaiduInterstitialAdapter.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Landing-page close is logged only. It does not fire onAdClosed, which comes from
         // onAdClose alone.
         @Override
         public void onLpClosed() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getLpClosedLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Takes the same route as onAdFailed. noAdLoad and resetAfterNoAd call the same base
         // methods as failAdLoad and resetAfterFailure, so "no ad" and "failed" look the same to
         // the caller apart from the log message.
         @Override
         public void onNoAd(int code, String message) {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getNoAdLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            BaiduInterstitialAdapter.noAdLoad(BaiduInterstitialAdapter.this, code, message);
            BaiduInterstitialAdapter.resetAfterNoAd(BaiduInterstitialAdapter.this);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Logged only. Unlike onVideoDownloadSuccess, it neither sets a price nor reports a
         // failure.
         @Override
         @Deprecated
         public void onVideoDownloadFailed() {
            long startTime = System.currentTimeMillis();
            Logger.info(
               BaiduInterstitialAdapter.getVideoFailedLogTag(BaiduInterstitialAdapter.this),
               StringDecoder.decode(new byte[]{}, new byte[]{})
            );
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }

         // Acts as the load-success point for this adapter: it records the price when allowed,
         // then tells the listener onAdLoaded.
         @Override
         @Deprecated
         public void onVideoDownloadSuccess() {
            long startTime = System.currentTimeMillis();
            // The price is read only when isCompleted() holds. Otherwise onAdLoaded can still fire
            // below without any ecpm having been set here.
            if (BaiduInterstitialAdapter.this.isCompleted()) {
               // parsePrice turns the SDK's ecpm level into a double. reportEcpm takes a Double,
               // so the value is boxed on the way.
               double ecpm = BaiduInterstitialAdapter.this.parsePrice(
                  BaiduInterstitialAdapter.getInterstitialAd(BaiduInterstitialAdapter.this).getECPMLevel()
               );
               BaiduInterstitialAdapter.reportEcpm(BaiduInterstitialAdapter.this, ecpm);
            }

            // The ecpm is set before onAdLoaded fires, so by the time the listener hears of the
            // load, the adapter already holds the price.
            if (BaiduInterstitialAdapter.getVideoSuccessListener(BaiduInterstitialAdapter.this) != null) {
               Logger.info(
                  BaiduInterstitialAdapter.getVideoSuccessLogTag(BaiduInterstitialAdapter.this),
                  StringDecoder.decode(new byte[]{}, new byte[]{})
               );
               // getVideoSuccessListener, used in the check, and getLoadedListener, used here,
               // both return adListener, so the check guards this exact call.
               BaiduInterstitialAdapter.getLoadedListener(BaiduInterstitialAdapter.this).onAdLoaded();
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300618295L) {
               System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

         }
      });
      // buildRequestParameters from the base class returns a builder. build() is called here
      // because the SDK takes the finished parameters object.
      this.interstitialAd.setRequestParameters(this.buildRequestParameters().build());
      // Starts the request. Every outcome arrives later through the listener above, not as a
      // return value.
      this.interstitialAd.load();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Shows only a ready ad. Calling this before loadAd, or before the SDK reports ready, does not
    * throw; it reports error -100 through notifyError.
    */
   @Override
   public void showAd(Activity activity) {
      long startTime = System.currentTimeMillis();
      // The null check covers showAd called before loadAd. isReady covers a load that is still in
      // flight or has failed.
      if (this.interstitialAd != null && this.interstitialAd.isReady()) {
         this.interstitialAd.show(activity);
      } else {
         this.notifyError(-100, StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Lets the base class record the lost bid first, then tells the SDK, passing it the price
    * status and the stats map built from the given loader.
    */
   @Override
   public void notifyBidLose(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      super.notifyBidLose(loader);
      // When loadAd never ran, only the base class hears of the loss and the SDK is not told.
      if (this.interstitialAd != null) {
         String priceStatus = this.getPriceStatus();
         HashMap statsMap = this.buildStatsMap(loader);
         Logger.debug(
            this.logTag,
            StringDecoder.decode(new byte[]{}, new byte[]{})
               + this.getAdSourceInfo().fetchValue()
               + StringDecoder.decode(new byte[]{}, new byte[]{})
               + this.posId
               + StringDecoder.decode(new byte[]{}, new byte[]{})
               + priceStatus
               + StringDecoder.decode(new byte[]{}, new byte[]{})
               + statsMap.toString()
         );
         // biddingFail receives the same priceStatus and map that were just logged, so the debug
         // line shows exactly what the SDK was sent.
         this.interstitialAd.biddingFail(priceStatus, statsMap);
      }

      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Adds nothing to the base check. Availability is decided entirely by super.isAvailable().
    */
   @Override
   public boolean isAvailable() {
      long startTime = System.currentTimeMillis();
      boolean available = super.isAvailable();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return available;
   }

   // Reads the SDK's inner ad object through two nested fields.
   @Override
   public Object getAdInstance() throws Throwable {
      // Each reflect step throws if the named field is absent. The throws Throwable clause passes
      // that straight to the caller instead of returning null.
      long startTime = System.currentTimeMillis();
      Object innerAd = ReflectUtils.reflect(this.interstitialAd)
         .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .get();
      Object adInstance = ReflectUtils.reflect(innerAd)
         .field(StringDecoder.decode(new byte[]{}, new byte[]{}))
         .get();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return adInstance;
   }

   /**
    * Always reports the INTERACTION source type, whatever the position config holds.
    */
   @Override
   public AdSourceType getAdSourceType() {
      long startTime = System.currentTimeMillis();
      AdSourceType type = AdSourceType.INTERACTION;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return type;
   }

   /**
    * Static helpers like this one let the anonymous listener call base methods on the adapter.
    * failAdLoad and noAdLoad both end in notifyLoadFailed with the arguments unchanged.
    */
   public static void failAdLoad(BaiduInterstitialAdapter adapter, int code, String message) {
      long startTime = System.currentTimeMillis();
      adapter.notifyLoadFailed(code, message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Returns the field's current value. This is null before loadAd, or the newer object after a
    * second loadAd.
    */
   public static ExpressInterstitialAd getInterstitialAd(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      ExpressInterstitialAd ad = adapter.interstitialAd;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return ad;
   }

   /**
    * Every listener accessor in this class returns the same adListener field. The different names
    * only mark which callback uses them.
    */
   public static AdCallback getClickListenerRef(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdCallback getExposedListenerRef(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Same effect as failAdLoad; the onNoAd path uses this one.
    */
   public static void noAdLoad(BaiduInterstitialAdapter adapter, int code, String message) {
      long startTime = System.currentTimeMillis();
      adapter.notifyLoadFailed(code, message);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static AdCallback getCloseListenerRef(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdCallback getClickListener(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static AdCallback getCloseListener(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Every log-tag accessor returns the same logTag, so all callback logs share one tag and differ
    * only in their message.
    */
   public static String getCloseLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getLpClosedLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Called right after failAdLoad in onAdFailed. It only calls afterLoadFailed, as resetAfterNoAd
    * does.
    */
   public static void resetAfterFailure(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      adapter.afterLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Receives the parsed price from onVideoDownloadSuccess and hands it to setEcpm unchanged. For
    * example, a parsed 120.0 reaches setEcpm as 120.0.
    */
   public static void reportEcpm(BaiduInterstitialAdapter adapter, Double ecpm) {
      long startTime = System.currentTimeMillis();
      adapter.setEcpm(ecpm);
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   /**
    * Same body as resetAfterFailure. onNoAd calls it right after noAdLoad.
    */
   public static void resetAfterNoAd(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      adapter.afterLoadFailed();
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public static String getClickLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getCacheSuccessLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Only the null check in onVideoDownloadSuccess uses this. The onAdLoaded call itself goes
    * through getLoadedListener, which reads the same field.
    */
   public static AdCallback getVideoSuccessListener(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getVideoSuccessLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getVideoFailedLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getFailedLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getCacheFailedLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   public static String getNoAdLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Paired with getExposedListenerRef in onADExposed: that one is null-checked and this one is
    * called on. Both return adListener.
    */
   public static AdCallback getExposedListener(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   public static String getLoadedLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }

   /**
    * Returns adListener for the onAdLoaded call in onVideoDownloadSuccess.
    */
   public static AdCallback getLoadedListener(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      AdCallback listener = adapter.adListener;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return listener;
   }

   /**
    * Supplies the log tag for onADExposed. Like the other tag accessors, it returns the inherited
    * logTag unchanged.
    */
   public static String getExposedLogTag(BaiduInterstitialAdapter adapter) {
      long startTime = System.currentTimeMillis();
      String tag = adapter.logTag;
      long elapsed = System.currentTimeMillis() - startTime;
      if (elapsed > 1705300618292L) {
         System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

      return tag;
   }
}
