/*
 * Reports the stages of each OkHttp call to NetworkTaskTracker, with every report keyed by the
 * request URL string. The factory from get() makes one listener per call, so the url field belongs
 * to a single call and is never shared between calls. OkHttp fires callStart first, which stores
 * the URL; the later DNS, connect, TLS, header, body and end events then pass that stored URL to a
 * different static NetworkTaskTracker method each. The tracker must accept calls in OkHttp's event
 * order for one call, and events from many calls may arrive at the same time on different threads.
 */
package unnamed;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.util.List;

import okhttp3.Call;
import okhttp3.Connection;
import okhttp3.EventListener;
import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Each instance holds the URL of one call, so register it through get() as the OkHttp event
 * listener factory rather than sharing one instance across calls.
 */
public class TimingEventListener extends EventListener {


    /**
     * Returns an OkHttp EventListener.Factory that creates a new TimingEventListener for each call.
     * <p>Each listener reports the call's events to NetworkTaskTracker, keyed by the request URL.
     *
     * @return              EventListener.Factory creating TimingEventListener instances
     */
    public static EventListener.Factory get() {
        long _vmStackStart = System.currentTimeMillis();
        // Pass this to OkHttpClient.Builder.eventListenerFactory; create runs once for each new
        // Call, before any of its events fire.
        Factory factory = new Factory() {
            @Override
            public EventListener create(Call call) {
                long _vmStackStart = System.currentTimeMillis();
                // A fresh listener per call keeps each call's url separate; one shared instance
                // would let concurrent calls overwrite each other's url.
                TimingEventListener timingEventListener = new TimingEventListener();
                long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
                if (_vmStackEnd > 1705300618956L) {
                    System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return timingEventListener;
            }
        };
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return factory;
    }

    /**
     * Set only in callStart; if any other callback ran before it, it would pass null to the
     * tracker.
     */
    private String url;

    @Override
    public void callEnd(Call call) {
        long _vmStackStart = System.currentTimeMillis();
        // The base EventListener methods do nothing, so calling super first in each override
        // changes no behaviour and only keeps the overrides uniform.
        super.callEnd(call);
        // callEnd is the last event of a call that succeeded, so this is the final report made
        // under this url.
        NetworkTaskTracker.cancelTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        long _vmStackStart = System.currentTimeMillis();
        super.callFailed(call, ioe);
        // callFailed comes in place of callEnd when the call ends with an IOException, so each
        // call reaches at most one of these two closing reports.
        NetworkTaskTracker.prefetchTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void callStart(Call call) {
        long _vmStackStart = System.currentTimeMillis();
        super.callStart(call);
        // The full URL string, query included, is the key; two calls to the same URL running at
        // once give the tracker the same key.
        String url = call.request().url().toString();
        this.url = url;
        // This is the first tracker report for the call, and it happens only after the url field
        // has been set.
        NetworkTaskTracker.restartTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectEnd(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol) {
        long _vmStackStart = System.currentTimeMillis();
        super.connectEnd(call, inetSocketAddress, proxy, protocol);
        // Fires once a socket connection is set up, after the TLS events when the URL is HTTPS.
        NetworkTaskTracker.suspendTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectFailed(Call call, InetSocketAddress inetSocketAddress, Proxy proxy, Protocol protocol, IOException ioe) {
        long _vmStackStart = System.currentTimeMillis();
        // A failed connect attempt is not reported; OkHttp may try another route, and connectStart
        // would then fire again for the same call.
        super.connectFailed(call, inetSocketAddress, proxy, protocol, ioe);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectStart(Call call, InetSocketAddress inetSocketAddress, Proxy proxy) {
        long _vmStackStart = System.currentTimeMillis();
        super.connectStart(call, inetSocketAddress, proxy);
        // Connect events fire only when a new connection is opened, so a call that reuses a pooled
        // connection never reaches this report or connectEnd.
        NetworkTaskTracker.releaseTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionAcquired(Call call, Connection connection) {
        long _vmStackStart = System.currentTimeMillis();
        // Acquiring and releasing a connection are not reported to the tracker.
        super.connectionAcquired(call, connection);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void connectionReleased(Call call, Connection connection) {
        long _vmStackStart = System.currentTimeMillis();
        super.connectionReleased(call, connection);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsEnd(Call call, String s, List<InetAddress> list) {
        long _vmStackStart = System.currentTimeMillis();
        super.dnsEnd(call, s, list);
        // Pairs with dnsStart; both are skipped when OkHttp reuses a pooled connection and no
        // lookup is needed.
        NetworkTaskTracker.updateTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void dnsStart(Call call, String s) {
        long _vmStackStart = System.currentTimeMillis();
        super.dnsStart(call, s);
        // DNS lookup begins after callStart and before connectStart, so url is already set by the
        // time this runs.
        NetworkTaskTracker.closeTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyEnd(Call call, long byteCount) {
        long _vmStackStart = System.currentTimeMillis();
        super.requestBodyEnd(call, byteCount);
        // byteCount is the number of request body bytes sent; it is not passed on, so the tracker
        // receives only the URL.
        NetworkTaskTracker.rewindTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestBodyStart(Call call) {
        long _vmStackStart = System.currentTimeMillis();
        super.requestBodyStart(call);
        // Request body events happen only for requests that carry a body, so a bodiless GET never
        // reports here or in requestBodyEnd.
        NetworkTaskTracker.reloadTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersEnd(Call call, Request request) {
        long _vmStackStart = System.currentTimeMillis();
        super.requestHeadersEnd(call, request);
        // Fires after the request headers have been written, before any body is sent.
        NetworkTaskTracker.pauseTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestHeadersStart(Call call) {
        long _vmStackStart = System.currentTimeMillis();
        super.requestHeadersStart(call);
        // First of the request-writing events; it follows connectionAcquired for both new and
        // pooled connections.
        NetworkTaskTracker.finishTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyEnd(Call call, long byteCount) {
        long _vmStackStart = System.currentTimeMillis();
        super.responseBodyEnd(call, byteCount);
        // byteCount is the size of the response body that was read; only the URL is reported, and
        // this event comes before connectionReleased and callEnd.
        NetworkTaskTracker.resumeTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseBodyStart(Call call) {
        long _vmStackStart = System.currentTimeMillis();
        super.responseBodyStart(call);
        // Fires when the caller starts reading the response body, which may be well after the
        // response headers arrive.
        NetworkTaskTracker.startTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersEnd(Call call, Response response) {
        long _vmStackStart = System.currentTimeMillis();
        super.responseHeadersEnd(call, response);
        // The Response object is not passed on, so the status code and headers never reach the
        // tracker.
        NetworkTaskTracker.disposeTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void responseHeadersStart(Call call) {
        long _vmStackStart = System.currentTimeMillis();
        super.responseHeadersStart(call);
        // Marks the start of reading response headers, once the request has been fully written.
        NetworkTaskTracker.flushTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectEnd(Call call, Handshake handshake) {
        long _vmStackStart = System.currentTimeMillis();
        super.secureConnectEnd(call, handshake);
        // Runs when the TLS handshake completes, before connectEnd on the same connection.
        NetworkTaskTracker.syncTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void secureConnectStart(Call call) {
        long _vmStackStart = System.currentTimeMillis();
        super.secureConnectStart(call);
        // TLS events happen only for HTTPS URLs on a newly opened connection, so plain HTTP calls
        // and calls on pooled connections skip both of these reports.
        NetworkTaskTracker.refreshTask(url);
        long _vmStackEnd = System.currentTimeMillis() - _vmStackStart;
        if (_vmStackEnd > 1705300618956L) {
            System.out.println(_vmStackEnd + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
