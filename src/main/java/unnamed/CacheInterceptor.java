/*
 * An OkHttp interceptor that sends each request on unchanged and then decides how to return the
 * response from a request header holding a GZCacheType ordinal. NORMAL returns the response as it
 * is, GZ_REVIEW_FORCE drops two response headers and sets a third, and any other or absent value
 * returns a rebuilt copy.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.web.webviewcache.GZCacheType;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class CacheInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // 1.获取当前的Request
        Request oldRequest = chain.request();

        // get header
        String headerCache = oldRequest.header(StringDecoder.decode(new byte[]{},
                new byte[]{}));

        // 2.获取Response结果
        Response response = chain.proceed(oldRequest);

        // Matching is on the ordinal as text, so reordering GZCacheType's constants changes which
        // header value selects each branch.
        if (!TextUtils.isEmpty(headerCache) && String.valueOf(GZCacheType.NORMAL.ordinal()).equals(headerCache)) {
            return response;
        }

        // force cache
        if (!TextUtils.isEmpty(headerCache) && String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()).equals(headerCache)) {
            return response.newBuilder()
                    .removeHeader(StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    .removeHeader(StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    .header(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                    new byte[]{}))
                    .build();
        }

        return response.newBuilder().build();
    }
}
