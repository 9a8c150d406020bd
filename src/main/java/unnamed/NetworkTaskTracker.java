/*
 * Stamps the wall-clock time of an HTTP call's phases per URL. Each public method stamps one fixed
 * phase name through mark, and getPhases hands back a copy. The outer map is concurrent. Each
 * URL's LinkedHashMap is guarded by locking on that map itself, in both mark and getPhases. A
 * "callStart" stamp wipes the URL's earlier phases, so a copy holds one call's phases in the order
 * they were first stamped.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps, per request URL, when each phase of its OkHttp call happened (TimingEventListener reports them).
 */
public final class NetworkTaskTracker {

    /**
     * Never shrinks: a URL's entry stays for the life of the process, and only a later callStart
     * empties it.
     */
    private static final Map<String, Map<String, Long>> PHASES = new ConcurrentHashMap<>();

    private NetworkTaskTracker() {
    }

    /** The phases seen for a URL, in order, with their times (ms). */
    public static Map<String, Long> getPhases(String url) {
        Map<String, Long> phases = PHASES.get(url);
        if (phases == null) {
            return new LinkedHashMap<>();
        }
        // Copying under the same lock that mark takes gives the caller a map that later stamps
        // leave untouched and that can be iterated freely.
        synchronized (phases) {
            return new LinkedHashMap<>(phases);
        }
    }

    private static void mark(String url, String phase) {
        // ConcurrentHashMap rejects null keys, so a null URL is dropped here instead of throwing.
        if (url == null) {
            return;
        }
        Map<String, Long> phases = PHASES.computeIfAbsent(url, k -> new LinkedHashMap<>());
        synchronized (phases) {
            if ("callStart".equals(phase)) {
                phases.clear();
            }
            // Re-stamping a phase keeps its first position but replaces its time: callStart at
            // 100, dnsStart at 105, then dnsStart at 120 gives {callStart=100, dnsStart=120}.
            phases.put(phase, System.currentTimeMillis());
        }
    }

    public static void cancelTask(String url) {
        mark(url, "callEnd");
    }

    public static void prefetchTask(String url) {
        mark(url, "callFailed");
    }

    public static void restartTask(String url) {
        mark(url, "callStart");
    }

    public static void suspendTask(String url) {
        mark(url, "connectEnd");
    }

    public static void releaseTask(String url) {
        mark(url, "connectStart");
    }

    public static void updateTask(String url) {
        mark(url, "dnsEnd");
    }

    public static void closeTask(String url) {
        mark(url, "dnsStart");
    }

    public static void rewindTask(String url) {
        mark(url, "requestBodyEnd");
    }

    public static void reloadTask(String url) {
        mark(url, "requestBodyStart");
    }

    public static void pauseTask(String url) {
        mark(url, "requestHeadersEnd");
    }

    public static void finishTask(String url) {
        mark(url, "requestHeadersStart");
    }

    public static void resumeTask(String url) {
        mark(url, "responseBodyEnd");
    }

    public static void startTask(String url) {
        mark(url, "responseBodyStart");
    }

    public static void disposeTask(String url) {
        mark(url, "responseHeadersEnd");
    }

    public static void flushTask(String url) {
        mark(url, "responseHeadersStart");
    }

    public static void syncTask(String url) {
        mark(url, "secureConnectEnd");
    }

    public static void refreshTask(String url) {
        mark(url, "secureConnectStart");
    }
}
