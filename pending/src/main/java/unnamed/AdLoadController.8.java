package unnamed;
import android.os.Handler;
import android.os.Looper;

import com.yao.guang.adcore.ad.loader.AdLoader;
import java.util.Observable;
import java.util.Observer;

public abstract class AdLoadController  extends AdChainNode implements Observer {
    private AdLoadPolicy loadController;
    private AdLoader currentLoader;
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onRelease() {
        long startTime = System.currentTimeMillis();
        long duration;
        this.loaderList.clear();
        if (!loadController.canLoad()) {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1705300618579L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        AdLoader loader = this.head;
        Logger.info(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + (this.hasStrategy ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})));
        // Start every loader in the chain, logging its current state first
        while (loader != null) {
            String status = loader.isLoaded() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isFailed() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : loader.isLoading() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{});
            Logger.infoToFile(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getSourceInfo().getName() + StringDecoder.decode(new byte[]{}, new byte[]{}) + status + StringDecoder.decode(new byte[]{}, new byte[]{}), this.ready);
            loader.startLoad();
            this.getAdSource().recordLoad(placementId);
            loader = loader.getNextLoader();
        }
        this.mainHandler.postDelayed(this.loadController.getTimeoutRunnable(), this.deadline);
        new AdEventDispatch.AdEventForwarder(this.adSource).flushCache();
        duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618579L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void update(Observable observable, final Object obj) {
        long startTime = System.currentTimeMillis();
        long duration;
        if (!(obj instanceof RequestConfig)) {
            duration = System.currentTimeMillis() - startTime;
            if (duration > 1705300618580L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        RequestConfig requestConfig = (RequestConfig) obj;
        String eventName = requestConfig.sourceName;
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            Logger.debug(this.logTag, this.logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.hasStrategy) {
                this.scheduleLoad();
            } else {
                this.scheduleDefaultLoad();
            }
            this.tryLoad();
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            appendSourceInfo(requestConfig.sourceConfig);
            attachSource(requestConfig.sourceConfig);
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}) + requestConfig.numericValue);
            HandlerUtils.postToMain(() -> handleResult(requestConfig));
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName)) {
            Logger.debug(logTag, logPrefix + StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (this.hasStrategy) {
                this.scheduleLoad();
            } else {
                this.scheduleDefaultLoad();
            }
        }
        duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300618580L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public abstract void swapLoaders(AdLoader first, AdLoader second);




}
