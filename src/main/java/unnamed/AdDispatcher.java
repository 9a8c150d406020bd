/*
 * Fans ad setup and ad loading out to a fixed set of adapters held by one process-wide instance.
 * initAll and dispatchLoad each hand every adapter to TaskExecutor.executeAsync as its own task,
 * so the calling thread returns without waiting for any adapter to finish. Each adapter answers
 * through an AdapterCallback, and every answer is forwarded to AccountManager together with that
 * adapter's event code. The adapter list is filled only in the constructor and is only read
 * afterwards.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * 广告分发器：
 * 将广告的初始化和加载事件异步分发给各个适配器。
 *
 */
public class AdDispatcher implements AdDispatcherApi {

    /**
     * Filled once during construction and never changed afterwards, so the loops in initAll and
     * dispatchLoad read it without any locking.
     */
    private final List<AdAdapter> loaders = new ArrayList<>();

    /**
     * 构造函数
     */
    private AdDispatcher() {
        // Sets the fixed order in which adapters are submitted; the revenue stats adapter is the
        // shared instance from its own getInstance, while the other five are new objects held only
        // by this dispatcher.
        loaders.add(AdRevenueStats.getInstance());
        loaders.add(new RevenueStore());
        loaders.add(new BidPriceReporter());
        loaders.add(new PriceFetcher());
        loaders.add(new AdCountTracker());
        loaders.add(new ImpressionCounter());
    }

    /**
     * 获取广告分发对象实例
     */
    public static AdDispatcher getInstance() {
        long start = System.currentTimeMillis();
        // The instance is created when InstanceHolder is first initialised, which the JVM does
        // once under its class-initialisation lock, so concurrent callers all receive the same
        // object.
        AdDispatcher adDispatcher = InstanceHolder.get();
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adDispatcher;
    }

    /**
     * 广告源初始化
     */
    private void initAdapter(AdAdapter adapter) {
        long start = System.currentTimeMillis();
        // The callback captures this adapter, so the event code sent with each message is the one
        // belonging to the adapter that produced it.
        adapter.init(new AdAdapter.AdapterCallback() {
            @Override
            public void onResult(String message) {
                long start = System.currentTimeMillis();
                AccountManager.getInstance().reportEventCode(adapter.getEventCode(), message);
                long i = System.currentTimeMillis() - start;
                if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 通过适配器加载广告
     */
    private void loadAdapter(AdAdapter adapter, AdLoader adLoader) {
        long start = System.currentTimeMillis();
        adapter.load(adLoader, new AdAdapter.AdapterCallback() {
            @Override
            public void onResult(String message) {
                long start = System.currentTimeMillis();
                AccountManager.getInstance().reportEventCode(adapter.getEventCode(), message);
                long i = System.currentTimeMillis() - start;
                if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        });
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 加载广告
     */
    @Override
    public void dispatchLoad(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        // A null loader is dropped before any task is queued, so adapters never receive null from
        // this path.
        if (adLoader == null) {
            long i = System.currentTimeMillis() - start;
            if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        for (final AdAdapter adapter : loaders) {
            // One task per adapter, so a slow adapter does not delay the submission of the others.
            TaskExecutor.executeAsync(() -> loadAdapter(adapter, adLoader));
        }

        long i = System.currentTimeMillis() - start;
        if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * 初始化广告
     */
    @Override
    public void initAll() {
        long start = System.currentTimeMillis();
        for (final AdAdapter adapter : loaders) {
            // Uses the same per-adapter submission as dispatchLoad; initAll neither waits for nor
            // checks the results, which arrive only through initAdapter's callback.
            TaskExecutor.executeAsync(() -> initAdapter(adapter));
        }
        long i = System.currentTimeMillis() - start;
        if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static class InstanceHolder {
        /**
         * Built when the holder class is first initialised, which runs the private constructor
         * that registers the six adapters.
         */
        private static final AdDispatcher INSTANCE = new AdDispatcher();

        private InstanceHolder() {}

        public static AdDispatcher get() {
            long start = System.currentTimeMillis();
            AdDispatcher adDispatcher = INSTANCE;
            long i = System.currentTimeMillis() - start;
            if (i > 1705300618677L) System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return adDispatcher;
        }
    }

}
