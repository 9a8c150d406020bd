/*
 * Serves WebView resource requests from local sources before falling back to an OkHttp client with
 * a disk cache. interceptRequest passes each URL to loadResponse, which tries these in order: an
 * offline directory, the asset scanner, then a network call. Returning null lets the WebView load
 * the resource itself. The loadUrl overloads record the last URL and user agent, and buildHeaders
 * turns these into request headers for the string-only intercept path. Builder gathers and checks
 * the settings; the constructor copies them and builds the HTTP client once.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.syvetor.web.webviewcache.GZCacheType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.Dns;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import ren.yale.android.cachewebviewlib.config.CacheExtensionConfig;

public class WebViewCache implements WebCache {

    /**
     * Request header name under which loadResponse sends a GZCacheType ordinal with each network
     * request.
     */
    public static final String CACHE_HEADER_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
    private long cacheSize;
    private long connectTimeout;
    private long readTimeout;
    private boolean logEnabled;
    private boolean trustAllHosts;
    private boolean webCacheEnabled;
    private String cacheTag = null;
    private Context context;
    private File cacheDir;
    private File offlineCacheDir;
    private GZCacheType cacheType;
    private CacheExtensionConfig cacheConfig;
    private X509TrustManager trustManager = null;
    private SSLSocketFactory sslSocketFactory = null;
    private OkHttpClient httpClient = null;
    private Dns dns = null;
    /**
     * Written by the loadUrl overloads and read only by buildHeaders. currentUrl holds the
     * normalized form and loadedUrl the raw form.
     */
    private String currentUrl = "";
    private String loadedUrl = "";
    private String userAgent = "";
    private UrlFilter urlFilter;

    /**
     * The HTTP client is always built. The asset scanner is only set up when a cache tag was
     * given, which is the same check loadResponse uses before reading assets.
     */
    public WebViewCache(Builder builder) {
        this.cacheConfig = Builder.getCacheConfig(builder);
        this.cacheDir = Builder.getCacheDir(builder);
        this.offlineCacheDir = Builder.getOfflineCacheDir(builder);
        this.cacheSize = Builder.getMaxCacheSize(builder);
        this.cacheType = Builder.getCacheType(builder);
        this.connectTimeout = Builder.getConnectTimeout(builder);
        this.readTimeout = Builder.getReadTimeout(builder);
        this.context = Builder.getContext(builder);
        this.logEnabled = Builder.isLogEnabled(builder);
        this.cacheTag = Builder.getCacheTag(builder);
        this.trustManager = Builder.getTrustManager(builder);
        this.sslSocketFactory = Builder.getSslSocketFactory(builder);
        this.trustAllHosts = Builder.isTrustAllHosts(builder);
        this.urlFilter = Builder.getUrlFilter(builder);
        // The builder's forceCache flag drives the asset scanner's enable switch. It is separate
        // from cacheType, which governs interception.
        this.webCacheEnabled = Builder.isForceCache(builder);
        this.dns = Builder.getDns(builder);
        buildHttpClient();
        if (this.isCacheInitialized())
            initWebCache();
    }

    /**
     * A new mutable map is returned on each call because loadResponse may add the cache header to
     * it. Empty values are left out.
     */
    private Map<String, String> buildHeaders() {
        Map<String, String> headers = new HashMap<>();
        if (!TextUtils.isEmpty(currentUrl))
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), currentUrl);
        if (!TextUtils.isEmpty(loadedUrl))
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), loadedUrl);
        if (!TextUtils.isEmpty(userAgent))
            headers.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userAgent);
        return headers;
    }

    /**
     * The scanner is a shared singleton, so the last WebViewCache built with a tag decides its
     * asset directory and enabled state.
     */
    private void initWebCache() {
        AssetScanner.getInstance()
                .init(this.context)
                .setAssetDir(this.cacheTag)
                .setCacheEnabled(this.webCacheEnabled);
    }

    private boolean shouldCache(String url) {
        // URLs that are empty or lack the decoded prefix are never intercepted.
        if (TextUtils.isEmpty(url) ||
                !url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return false;
        }

        // A filter that is set can veto any URL. Without a filter every prefixed URL continues to
        // the extension checks.
        if (urlFilter != null && !urlFilter.accept(url)) {
            return false;
        }

        // URLs with this decoded suffix are accepted whatever their extension, and loadResponse
        // gives them special cache control.
        if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{})))
            return true;

        // Otherwise a URL without an extension is refused, and one with an extension needs
        // cacheConfig's approval.
        String ext = MimeTypes.getExtension(url);
        if (TextUtils.isEmpty(ext)) {
            return false;
        } else if (!cacheConfig.canCache(ext)) {
            return false;
        }
        return true;
    }

    /**
     * build the OKHttpClient
     */
    private void buildHttpClient() {
        // The disk cache lives in cacheDir with a default limit of 100 MiB, which is 104,857,600
        // bytes; timeouts are counted in seconds.
        Cache cache = new Cache(cacheDir, cacheSize);
        OkHttpClient.Builder builder = new OkHttpClient.Builder().cache(cache).connectTimeout(connectTimeout,
                TimeUnit.SECONDS)
                .readTimeout(readTimeout, TimeUnit.SECONDS)
                .addNetworkInterceptor(new CacheInterceptor());

        if (this.trustAllHosts) {
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
        }

        // The SSL settings apply only as a pair. Builder.setSslConfig also refuses a half-given
        // pair.
        if (sslSocketFactory != null && trustManager != null) {
            builder.sslSocketFactory(sslSocketFactory, trustManager);
        }

        if (dns != null) {
            builder.dns(dns);
        }
        httpClient = builder.build();
    }

    private boolean isCacheInitialized() {
        return this.cacheTag != null;
    }

    /**
     * Returns null whenever the WebView should load the URL on its own: interception is off
     * (NORMAL), the URL is not cacheable, or the network step fails.
     */
    private WebResourceResponse loadResponse(String url, Map<String, String> headers) {
        if (cacheType == GZCacheType.NORMAL) {
            return null;
        }

        if (!this.shouldCache(url))
            return null;

        // The offline directory is checked first, so a file found there wins over assets and
        // network.
        if (hasOfflineDir()) {
            // 直接从本地离线包目录拿
            File file = CacheFileFinder.getInstance().findFile(offlineCacheDir, url);
            if (file != null) {
                DebugLog.logIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), logEnabled);
                String mime = MimeTypes.getMimeType(url);
                FileInputStream is = null;
                try {
                    is = new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }
                return new WebResourceResponse(mime, "", is);
            }
        }


        // Assets are consulted only when a cache tag was given at build time.
        if (this.isCacheInitialized()) {
            InputStream inputStream = AssetScanner.getInstance().open2(url);
            if (inputStream != null) {
                DebugLog.logIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), this.logEnabled);
                String mime = MimeTypes.getMimeType(url);
                return new WebResourceResponse(mime, "", inputStream);
            }
        }

        try {
            Request.Builder builder = new Request.Builder().url(url);
            String ext = MimeTypes.getExtension(url);
            // For HTML the header carries the configured cache type's ordinal. For the suffix URLs
            // below it is replaced by GZ_REVIEW_FORCE's ordinal, because put overwrites the same
            // key.
            if (this.cacheConfig.isHtml(ext)) {
                headers.put(CACHE_HEADER_NAME, String.valueOf(this.cacheType.ordinal()));
            }

            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                headers.put(CACHE_HEADER_NAME, String.valueOf(GZCacheType.GZ_REVIEW_FORCE.ordinal()));
            }

            addHeaders(builder, headers);
            // With no network, the request may be served only from the disk cache.
            if (!NetUtils.isNetworkAvailable(this.context)) {
                builder.cacheControl(CacheControl.FORCE_CACHE);
            }
            Request request = builder.build();

            // For suffix URLs this overrides the choice above: offline they use the cache only,
            // online they always go to the network. Connectivity is checked with the application
            // context here.
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                Context ctx = AppSdk.getApplication();
                if (!NetUtils.isNetworkAvailable(ctx)) {
                    //如果没网使用FORCE_CACHE
                    request =
                            request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
                } else {
                    //如果有网使用FORCE_NETWORK
                    request =
                            request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build();
                }
            }
            // The call is synchronous and blocks the thread the WebView uses to intercept until
            // the response or a timeout.
            Response response = httpClient.newCall(request).execute();
            if (response.cacheResponse() != null) {
                DebugLog.logIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), this.logEnabled);
            } else {
                DebugLog.logIf(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), url), this.logEnabled);

            }
            String mime = MimeTypes.getMimeType(url);
            WebResourceResponse resourceResponse = new WebResourceResponse(mime, "", response.body().byteStream());
            // OkHttp answers a cache-only request with no cached copy with 504. Returning null
            // here lets the WebView try the load itself while offline.
            if (response.code() == 504 && !NetUtils.isNetworkAvailable(this.context)) {
                return null;
            }
            // Status, reason and headers can be set on WebResourceResponse only from API 21.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                String reason = response.message();
                // setStatusCodeAndReasonPhrase rejects an empty reason phrase, so a decoded
                // default is used. It also rejects codes outside 100–299 and 400–599: a 302, for
                // example, throws, and the catch returns null.
                if (TextUtils.isEmpty(reason)) reason = StringDecoder.decode(new byte[]{}, new byte[]{});
                try {
                    resourceResponse.setStatusCodeAndReasonPhrase(response.code(), reason);
                } catch (Exception e) {
                    return null;
                }
                // WebView needs one value per header name, so multi-valued OkHttp headers are
                // collapsed to one value each.
                resourceResponse.setResponseHeaders(NetUtils.toSingleValueHeaders(response.headers().toMultimap()));
            }
            return resourceResponse;
        } catch (IOException e) {
            // Any I/O failure in building or running the call falls through to null.
            e.printStackTrace();
        }
        return null;
    }

    private boolean hasOfflineDir() {
        return offlineCacheDir != null;
    }

    /**
     * Records the url and user agent used for request headers.
     */
    @Override
    public void loadUrl(final String url, final String userAgent) {
        // Invalid URLs are ignored and leave the recorded state untouched. This overload only
        // records state and never loads anything.
        if (!isValidUrl(url)) {
            return;
        }
        this.loadedUrl = url;
        this.currentUrl = NetUtils.normalizeUrl(url);
        this.userAgent = userAgent;
    }

    /**
     * load the page from url
     */
    @Override
    public void loadUrl(WebView webView, String url) {
        if (!isValidUrl(url)) {
            return;
        }

        // The URL is also passed to the analytics helper after loading.
        webView.loadUrl(url);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url);

        // The recorded URL comes from the WebView's getUrl rather than from the argument.
        this.loadedUrl = webView.getUrl();
        this.currentUrl = NetUtils.normalizeUrl(loadedUrl);
        this.userAgent = webView.getSettings().getUserAgentString();
    }

    public boolean isValidUrl(String url) {
        return URLUtil.isValidUrl(url);
    }

    /**
     * load the page from url with extra headers
     */
    @Override
    public void loadUrl(WebView webView, String url, Map<String, String> header) {
        if (!isValidUrl(url)) {
            return;
        }

        webView.loadUrl(url, header);
        SensorsDataAutoTrackHelper.loadUrl2(webView, url, header);

        this.loadedUrl = webView.getUrl();
        this.currentUrl = NetUtils.normalizeUrl(loadedUrl);
        this.userAgent = webView.getSettings().getUserAgentString();
    }

    /**
     * Uses addHeader, so a name already on the builder gets a second value rather than being
     * replaced.
     */
    public void addHeaders(Request.Builder builder, Map<String, String> headers) {
        if (headers == null)
            return;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
    }

    @Override
    public void clearCache() {
        // Only the disk cache directory is cleared. The offline directory is not touched, and
        // asset scanning is cancelled.
        FileDeleter.delete(this.cacheDir.getAbsolutePath(), false);
        AssetScanner.getInstance().cancel();
    }

    @Override
    public InputStream getCacheStream(String url) {
        return CacheStreamOpener.open(this.cacheDir, url);
    }

    @Override
    public File getCacheDir() {
        return cacheDir;
    }

    @Override
    public void setForceCache(boolean forceCache) {
        // Only FORCE and NORMAL can be set here, and any other type chosen in the Builder is
        // replaced. NORMAL turns off all interception in loadResponse.
        if (forceCache) {
            cacheType = GZCacheType.FORCE;
        } else {
            cacheType = GZCacheType.NORMAL;
        }
    }

    @Override
    public void preload() {
        AssetScanner.getInstance().preload();
    }

    @Override
    public WebResourceResponse interceptRequest(String url) {
        // The string-only path has no request headers of its own, so it uses those recorded by
        // loadUrl.
        return this.loadResponse(url, this.buildHeaders());
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    public WebResourceResponse interceptRequest(WebResourceRequest request) {
        // The WebView's own request headers are passed on and may get the cache header added by
        // loadResponse.
        return this.loadResponse(request.getUrl().toString(), request.getRequestHeaders());
    }

    @Override
    public void loadUrl(String url, Map<String, String> header, String userAgent) {
        if (!isValidUrl(url)) {
            return;
        }

        this.loadedUrl = url;
        this.currentUrl = NetUtils.normalizeUrl(loadedUrl);
        this.userAgent = userAgent;
    }

    /********************* Builder  **************************/
    public static class Builder {
        /**
         * 100 × 1024 × 1024 = 104,857,600 bytes. Timeouts are in seconds.
         */
        private long maxCacheSize = 100L * 1024L * 1024L;
        private long connectTimeout = 20;
        private long readTimeout = 20;
        private File cacheDir;
        private File offlineCacheDir;
        private CacheExtensionConfig extensionConfig;
        private Context context;
        private boolean logEnabled = true;
        private GZCacheType cacheType = GZCacheType.FORCE;
        private boolean forceCache = false;
        private SSLSocketFactory sslSocketFactory = null;
        private X509TrustManager trustManager = null;
        private String cacheTag = null;
        private boolean trustAllHosts = false;
        private UrlFilter urlFilter;
        private Dns dns = null;

        /**
         * The default cache directory is a decoded subdirectory of the app's internal cache.
         * setCacheDir can replace it.
         */
        public Builder(Context context) {
            this.context = context;
            this.cacheDir = new File(context.getCacheDir()
                    .toString(), StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.extensionConfig = new CacheExtensionConfig();
        }

        /**
         * Unlike most setters this returns void, so it cannot be chained.
         */
        public void setUrlFilter(UrlFilter filter) {
            this.urlFilter = filter;
        }

        public Builder setCacheConfig(CacheExtensionConfig config) {
            if (config != null)
                this.extensionConfig = config;
            return this;
        }

        public Builder setConnectTimeout(long timeout) {
            // Negative values are ignored, while zero is kept.
            if (timeout >= 0) {
                this.connectTimeout = timeout;
            }
            return this;
        }

        public Builder setReadTimeout(long timeout) {
            if (timeout >= 0) {
                this.readTimeout = timeout;
            }
            return this;
        }

        public Builder setCacheDir(File cacheDir) {
            if (cacheDir != null) {
                this.cacheDir = cacheDir;
            }
            return this;
        }

        public Builder enableForceCache() {
            this.forceCache = true;
            return this;
        }

        /**
         * raw package ,if you have an offline package
         */
        public Builder setOfflineCacheDir(File cacheDir) {
            if (cacheDir != null) {
                this.offlineCacheDir = cacheDir;
            }
            return this;
        }

        public Builder setMaxCacheSize(long byteCount) {
            // Values of 1024 bytes or less are ignored: 1024 keeps the default, while 1025 is
            // accepted.
            if (byteCount > 1024) {
                maxCacheSize = byteCount;
            }
            return this;
        }

        /**
         * log config
         */
        public Builder setLogEnabled(boolean flag) {
            this.logEnabled = flag;
            return this;
        }

        /**
         * Each call builds a new instance with its own HTTP client.
         */
        public WebCache build() {
            return new WebViewCache(this);
        }

        public Builder setCacheType(GZCacheType cacheType) {
            this.cacheType = cacheType;
            return this;
        }

        public Builder setCacheTag(String cacheTag) {
            if (cacheTag != null)
                this.cacheTag = cacheTag;
            return this;
        }

        /**
         * Returns void, so it cannot be chained; null clears any earlier DNS.
         */
        public void setDns(Dns dns) {
            this.dns = dns;
        }

        public Builder setTrustAllHosts(boolean trust) {
            this.trustAllHosts = trust;
            return this;
        }

        public Builder setSslConfig(SSLSocketFactory sslSocketFactory,
                                    X509TrustManager trustManager) {
            if (sslSocketFactory == null || trustManager == null) {
                return this;
            }
            this.sslSocketFactory = sslSocketFactory;
            this.trustManager = trustManager;
            return this;
        }

        /**
         * These static getters exist so the WebViewCache constructor can read the Builder's
         * private fields.
         */
        public static long getConnectTimeout(Builder builder) {
            return builder.connectTimeout;
        }

        public static Context getContext(Builder builder) {
            return builder.context;
        }

        public static X509TrustManager getTrustManager(Builder builder) {
            return builder.trustManager;
        }

        public static long getReadTimeout(Builder builder) {
            return builder.readTimeout;
        }

        public static File getCacheDir(Builder builder) {
            return builder.cacheDir;
        }

        public static boolean isLogEnabled(Builder builder) {
            return builder.logEnabled;
        }

        public static boolean isTrustAllHosts(Builder builder) {
            return builder.trustAllHosts;
        }

        public static GZCacheType getCacheType(Builder builder) {
            return builder.cacheType;
        }

        public static CacheExtensionConfig getCacheConfig(Builder builder) {
            return builder.extensionConfig;
        }

        public static boolean isForceCache(Builder builder) {
            return builder.forceCache;
        }

        public static UrlFilter getUrlFilter(Builder builder) {
            return builder.urlFilter;
        }

        public static File getOfflineCacheDir(Builder builder) {
            return builder.offlineCacheDir;
        }

        public static String getCacheTag(Builder builder) {
            return builder.cacheTag;
        }

        public static Dns getDns(Builder builder) {
            return builder.dns;
        }

        public static long getMaxCacheSize(Builder builder) {
            return builder.maxCacheSize;
        }

        public static SSLSocketFactory getSslSocketFactory(Builder builder) {
            return builder.sslSocketFactory;
        }
    }

}
