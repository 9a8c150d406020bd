/*
 * Drives a shared ad load controller: each method sets flags on the controller (started, filled,
 * disabled, canFallback, allowLoad) and then asks it to schedule another load. The task holds no
 * state of its own, so all effects land on the controller passed to the constructor. Where a path
 * is chosen, controllers with a strategy get scheduleLoad and the rest get scheduleLoad2. The
 * timeout runnable defers to loadAdAsync, which records whether a loader is available before
 * rescheduling.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/**
 * 广告加载任务
 */
public class AdLoadTask implements AdLoadPolicy{
    /**
     * Shared with the code that created this task; every method works through its fields rather
     * than local state.
     */
    private final AdLoadController controller;

    public AdLoadTask(AdLoadController controller) {
        this.controller = controller;
    }


    @Override
    public Runnable getTimeoutRunnable() {
        long timeCost=System.currentTimeMillis();
        // The lambda is only built here, and loadAdAsync runs later, whenever the caller executes
        // the returned runnable.
        Runnable runnable=()->{
            loadAdAsync();
        };
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return runnable;
    }
    @Override
    public void reset() {
        long timeCost=System.currentTimeMillis();
        // Loaders are cleared before scheduleRetry, so the retry runs on a controller without its
        // current loaders.
        controller.clearLoaders(true);
        scheduleRetry();
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    @Override
    public void scheduleRetry() {
        long timeCost=System.currentTimeMillis();
        // filled is reset first, so a retry always starts from the unfilled state.
        controller.filled =false;
        if(controller.hasStrategy) controller.scheduleLoad();
        else controller.scheduleLoad2();
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    @Override
    public void destroy() {
        long timeCost=System.currentTimeMillis();
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }

    @Override
    public void start() {
        long timeCost=System.currentTimeMillis();
        // Runs at most once per controller: started must be false and not all loaders ready; a
        // second call does nothing. Unlike scheduleRetry, this path always uses scheduleLoad,
        // whatever hasStrategy says.
        if(!controller.started&&!controller.isAllLoadersReady()){
            controller.started=true;
            Logger.debug(controller.logTag,controller.logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{}));
            controller.scheduleLoad();
        }
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
    @Override
    public boolean canLoad() {
        long timeCost=System.currentTimeMillis();
        // With a next object present, only that object is released; otherwise the controller
        // itself is opened up for fallback and loading.
        if(controller.next!=null){
            controller.next.onRelease();
        }else {
            controller.canFallback=true;
            controller.allowLoad=true;
        }
        // A ready controller schedules a retry and answers false, so the caller does not load; any
        // other case answers true.
        if(controller.isReady()){
            scheduleRetry();
            timeCost=System.currentTimeMillis()-timeCost;
            if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
            return false;
        }
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
        return true;
    }
    private void loadAdAsync() {
        long timeCost=System.currentTimeMillis();
        // disabled is set before either scheduling path runs.
        controller.disabled =true;
        Logger.infoToFile(controller.logTag,controller.logPrefix+ StringDecoder.decode(new byte[]{},new byte[]{})+controller.deadline,controller.ready);
        if(controller.hasStrategy){
            // filled becomes true only when findBestLoader returns a non-null loader.
            AdLoader loader=controller.findBestLoader();
            controller.filled =loader!=null;
            controller.scheduleLoad();
        }else {
            // Without a strategy, filled simply mirrors whether a cached loader exists.
            controller.filled =controller.hasCachedLoader();
            controller.scheduleLoad2();
        }
        timeCost=System.currentTimeMillis()-timeCost;
        if(timeCost>1705300618610L) System.out.println(timeCost+ StringDecoder.decode(new byte[]{},new byte[]{}));
    }
}
