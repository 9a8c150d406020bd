package unnamed;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import androidx.annotation.NonNull;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashMap;
import java.util.Map;
import java.util.Observer;

public abstract class AdLoadController extends AdChainNode implements Observer {
    public static final int MSG_LOADER_READY = 1;
    private static final int DEFAULT_LIMIT = 25;
    public static final int INVALID_VALUE = -1;
    public boolean allowLoad;
    public boolean canFallback;
    public AdChainNode linkedNode;
    private boolean isLoaded;
    public boolean reported;
    private boolean isCacheDisabled;
    public AdLoadConfig adConfig;
    private AdLoadPolicy loadController;
    public boolean isLoading;
    public AdLoader currentLoader;
    private AdLoader pendingLoader;
    public boolean timedOut;
    private AdLoader backupLoader;
    private boolean started = false;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final Handler messageHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            long start = System.currentTimeMillis();
            if (msg.what == 1) {
                AdLoader loader = (AdLoader) msg.obj;
                getLoaderFlags(AdLoadController.this).put(loader, Boolean.TRUE);
                Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
            }
            long end = System.currentTimeMillis();
            if (end - start > 1705300618578L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    };
    private final Map<AdLoader, Boolean> loaderFlags = new HashMap<>();
    private double bestPriceScore = -1.0;
    public boolean finished = false;


    public AdLoadController(Snapshot snapshot) {
        super(snapshot);
    }

    // Walks the loader chain, skipping the excluded loader, and picks a loader by ecpm.
    private AdLoader findBestLoader(AdLoader excluded) {
        long start = System.currentTimeMillis();
        AdLoader current = head;
        AdLoader bestLoader = null;
        if (current == null) {
            long end = System.currentTimeMillis();
            if (end - start > 1705300618579L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        while (true) {
            if (current == null) {
                current = bestLoader;
                break;
            }
            if (current != excluded) {
                if (current.isBidding() && current.isRequesting()) {
                    if (bestLoader == null && current.ecpm != null) {
                        break;
                    }
                    Double ecpm = current.ecpm;
                    if (ecpm != null && ecpm > bestLoader.ecpm) {
                        break;
                    }
                }
                if (current.loadFinished && current.loadSucceeded) {
                    if (bestLoader != null || current.ecpm == null) {
                        Double ecpm = current.ecpm;
                        if (ecpm != null && ecpm > bestLoader.ecpm) {
                            bestLoader = current;
                        }
                    } else {
                        bestLoader = current;
                    }
                }
            }
            current = current.getNextLoader();
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705300618579L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return current;
    }

    // True only when every loader in the chain has finished without success.
    private boolean canStartLoad() {
        long start = System.currentTimeMillis();
        AdLoader current = head;
        while (current != null) {
            if (current.isBidding() && current.isRequesting() && current.isWaitingResult()) {
                long end = System.currentTimeMillis();
                if (end - start > 1705300618579L) {
                    System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
            if (current.loadFinished) {
                if (current.loadSucceeded) {
                    long end = System.currentTimeMillis();
                    if (end - start > 1705300618579L) {
                        System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return false;
                }
                current = current.getNextLoader();
                continue;
            }
            long end = System.currentTimeMillis();
            if (end - start > 1705300618579L) {
                System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long end = System.currentTimeMillis();
        if (end - start > 1705300618579L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    private void beginLoad() {
        long start = System.currentTimeMillis();
        isLoading = true;
        Logger.infoToFile(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}), ready);
        startLoading(pendingLoader);
        long end = System.currentTimeMillis();
        if (end - start > 1705300618580L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
