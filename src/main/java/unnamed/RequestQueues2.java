/*
 * Builds and caches Volley request queues that send through OkHttp, keep a disk cache under the
 * app cache directory, and deliver results on AsyncTask's serial executor rather than the main
 * thread.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.os.AsyncTask;

import com.android.volley.ExecutorDelivery;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;

import java.io.File;

import okhttp3.OkHttpClient;

/**
 * @Description: http请求队列
 */
public class RequestQueues2 {

    private RequestQueues2() {}

    private static RequestQueue contextQueue;

    private static RequestQueue applicationQueue;

    private static RequestQueue cachedQueue;

    public static synchronized RequestQueue getQueue(Context context) {
        int processors = Runtime.getRuntime().availableProcessors();
        // Created once with max(6, processors-1) threads, e.g. 6 on a 4-core device and 7 on 8
        // cores; the context from the first call supplies the cache directory.
        if(applicationQueue == null) applicationQueue = createQueue(context,Math.max(6,processors-1));
        return applicationQueue;

    }



    public static synchronized RequestQueue getApplicationQueue() {
        int processors = Runtime.getRuntime().availableProcessors();
        if(contextQueue == null) {
            Application application = AppUtils3.getApplication();
            // Clamped to 1 to 4 threads: 8 cores give 4, and 2 cores give 1.
            contextQueue = createQueue(application,Math.min(4,Math.max(1,processors-1)));
        }
        return contextQueue;

    }

    /**
     * Not synchronized and not cached: every call builds a new, already started queue with its own
     * OkHttpClient.
     */
    public static RequestQueue createQueue(Context context, int threadPoolSize) {
        File cacheDir = new File(context.getCacheDir(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        DiskBasedCache cache = new DiskBasedCache(cacheDir);
        OkHttpClient client = new OkHttpClient.Builder().build(); //使用OkHttpClient
        OkHttpStack stack = new OkHttpStack(client);
        BasicNetwork network = new BasicNetwork(stack);
        ExecutorDelivery delivery = new ExecutorDelivery(AsyncTask.SERIAL_EXECUTOR);
        RequestQueue queue = new RequestQueue(cache, network, threadPoolSize, delivery);
        queue.start();
        return queue;

    }
}
