package unnamed;

import com.android.volley.Request;

/**
 * The base module's shared request queue.
 */
public final class RequestQueue2 {

    private RequestQueue2() {
    }

    public static <T> Request<T> add(Request<T> request) {
        return RequestQueues.getCacheQueue(AppUtils3.getApplication()).add(request);
    }
}
