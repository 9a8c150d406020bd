package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdChainNode implements Observer {
   public static final int MODE_SINGLE = 1;
   private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
   private AdLoadPolicy loadController;
   public boolean disabled;
   public boolean loaded;
   public final Handler mainHandler = new Handler(Looper.getMainLooper());

   private void notifyAdLoaded() {
      long startTime = System.currentTimeMillis();
      if (adSource != null) {
         AdLoader loader = peekFirst();
         if (loader != null) {
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdInfo().getSourceName());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getLoaderId());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPriority());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + adSource.isLoadFinished());
            adSource.appendLog(StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
         }
      }

      if (eventSink != null) {
         AdLoader loader = peekFirst();
         String key = loader != null ? loader.getKey() : "";
         Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + key + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
         eventSink.onAdLoaded();
      }

      long diff = System.currentTimeMillis() - startTime;
      if (diff > 1705300618580L) {
         System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
      }

   }

   public void dispatchLoader(AdLoader loader) {
      long startTime = System.currentTimeMillis();
      if (isEmpty()) {
         long diff = System.currentTimeMillis() - startTime;
         if (diff > 1705300618579L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      } else {
         Boolean isBlocked = this.loaderFlags.get(loader);
         boolean shouldHandle = false;
         if (loader.active) {
            if (loader.isReady() && Boolean.TRUE.equals(isBlocked)) {
               this.loaderFlags.remove(loader);
               shouldHandle = true;
            } else if ((loader.isFailed() || loader.isLoaded()) && this.disabled) {
               shouldHandle = true;
            }

            if (shouldHandle) {
               Logger.warn(this.logTag, this.logTag + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey());
               this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.discardLoader(loader);
               this.cacheLoader(this.sourceName, loader);
               if (this.loaded && this.adSource != null) {
                  this.adSource.showAd(this.sourceName);
               }

               long diff = System.currentTimeMillis() - startTime;
               if (diff > 1705300618579L) {
                  System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
               }

               return;
            }
         }

         if (this.disabled) {
            if (loader.isReady() && loader.isDisplayable() && !this.loaderFlags.containsKey(loader)) {
               long uptimeMillis = SystemClock.uptimeMillis();
               loader.getTimer().markStart(uptimeMillis);
               if (loader.isReady()) {
                  loader.getTimer().markEnd(uptimeMillis);
               }

               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
               AdEventReporter.reportError(loader.getTimer(), 500, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            }

            this.finishIfEmpty();
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         // Loaders priced below the source's bid limit are blocked and deactivated.
         if (this.adSource.hasTimeoutFlag() && loader.isFailed()) {
            Double blockedEcpm = this.adSource.getBidLimitEcpm();
            if (loader.getEcpm() < blockedEcpm) {
               loader.blocked = true;
               loader.active = false;
               loader.forced = true;
            }
         }

         if (this.validateChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.loadController.reset();
         }

         if (!this.loaderFlags.containsKey(loader) && loader instanceof BiddingAdLoader && loader.isFailed() && loader.isReady() && !loader.active && !loader.forced) {
            this.loaderFlags.put(loader, Boolean.FALSE);
            this.postLoaderMessage(loader);
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
            ((BiddingAdLoader)loader).runPipeline();
            loader.statsTimer.markRequested(SystemClock.uptimeMillis());
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getAdType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}));
         this.messageHandler.removeMessages(1, loader);
         this.loaderFlags.remove(loader);
         if (this.isLoaderReady(loader)) {
            if (loader.active) {
               this.reportLoaded(loader);
               this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.detachLoader(loader, false);
               this.cacheLoader(this.sourceName, loader);
               this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
               this.addLoader(loader);
            }

            AdLoader nBest = this.findBestLoader();
            if (nBest != null) {
               nBest.attach(this);
               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getEcpm(), this.ready);
               if (!this.loaded) {
                  this.trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                  this.detachLoader(nBest, false);
                  this.promoteLoader(nBest);
               }
            }

            if (this.isAllLoadersReady()) {
               this.mainHandler.removeCallbacksAndMessages(null);
               if (nBest != null) {
                  this.filled = true;
                  Logger.infoToFile(this.logTag, this.logPrefix + nBest.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getAdInfo().getSourceName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + nBest.getErrorCode(), this.ready);
               }

               this.scheduleLoad();
            } else {
               Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            }

            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         if (this.isAllLoadersReady() && this.findBestLoader() != null) {
            this.mainHandler.removeCallbacksAndMessages(null);
            this.filled = true;
            this.scheduleLoad();
            long diff = System.currentTimeMillis() - startTime;
            if (diff > 1705300618579L) {
               System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
         }

         if (this.checkLoaderChain()) {
            this.mainHandler.removeCallbacksAndMessages(null);
            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            this.loadController.scheduleRetry();
         }

         long diff = System.currentTimeMillis() - startTime;
         if (diff > 1705300618579L) {
            System.out.println(diff + StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

      }
   }
}
