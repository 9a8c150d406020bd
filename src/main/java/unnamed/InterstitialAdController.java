/*
 * An interstitial ad slot built on BaseAdSlot. It never reports a valid cache. It judges readiness
 * from the loader that would be shown, swapping in a replacement when that loader is used up, and
 * falls back to a parent slot when it has no loader. Showing is delegated to AdShowController, and
 * the constructor builds the log prefix from the position id, the snapshot's subtitle and the slot
 * key.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

public class InterstitialAdController extends BaseAdSlot {

    public InterstitialAdController(Snapshot snapshot, PositionConfigBean positionConfig) {
        super(snapshot, positionConfig);
        this.logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + snapshot.getSubtitle()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + slotKey
                + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public boolean isCacheValid() {
        long startTime = System.currentTimeMillis();
        boolean boole = false;
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300618598L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return boole;
    }

    @Override
    public boolean isReady() {
        long startTime = System.currentTimeMillis();
        AdLoader chosenToShow = this.pollLoader(true);
        if (chosenToShow != null){
            // An unusable loader is replaced by another one and the show is retried
            if(chosenToShow.isShown() || chosenToShow.isShowFailed()
                    || (chosenToShow.isFromCache() && (chosenToShow.isTimedOut() || AdCacheEntry.isLoaderExpired(chosenToShow)))) {
                // pickLoader is told whether the unusable loader came from cache. If it returns a
                // replacement, the old loader is discarded, the new one is promoted and isReady
                // runs again, so the replacement passes the same checks. This repeats until a
                // usable loader is found (true) or pickLoader returns null (false).
                AdLoader nextLoader = this.pickLoader(chosenToShow.isFromCache());
                if (nextLoader != null) {
                    Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + nextLoader.getSourceDescription(), ready);
                    trace.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    this.discardLoader(chosenToShow);
                    this.promoteLoader(nextLoader);
                    boolean result =  this.isReady();
                    long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300618598L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
                }
                long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300618598L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
            } else {
                long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300618598L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return true;
            }
        } else if (parent != null){
            // With no loader of its own, the slot takes its readiness from the parent slot when
            // one is set; otherwise it returns false.
            boolean result = parent.isReady();
            long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300618598L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return result;
        } else {
            long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300618598L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}return false;
        }

    }

    @Override
    public void showAd(Activity activity, int position) {
        long startTime = System.currentTimeMillis();
        AdShowController.doShow(this, activity, position);
        long elapsed=System.currentTimeMillis()-startTime; if(elapsed>1705300618598L){System.out.println(elapsed+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

}
