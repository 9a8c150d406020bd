/*
 * Gets a device risk token from the TDRisk SDK and hands it to callbacks registered through
 * requestFingerprint. initFingerprint starts the SDK on a background thread, where the
 * asynchronous SDK callback fills primaryResult and a synchronous getBlackBox call fills
 * secondaryResult, and both reach deliverResult. deliverResult answers the waiting callbacks on
 * the main thread. requestFingerprint answers at once from a stored token, a cached token under
 * seven days old, or when the timeout is zero; otherwise it queues the callback, and a delayed
 * task answers every queued callback after the timeout. resultReady, pendingListeners and
 * cachedFingerprint are the state these paths share.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import cn.tongdun.mobrisk.TDRisk;
import cn.tongdun.mobrisk.TDRiskCallback;

import com.blankj.utilcode.util.ToastUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class DeviceFingerprint {
    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});


    /**
     * Reset by initFingerprint; the elapsed times logged for events are measured from it.
     */
    public static long initTime = SystemClock.elapsedRealtime();

    /**
     * Each pair is the token and its source constant; pickResult prefers primaryResult over
     * secondaryResult.
     */
    public static Pair<String, Integer> primaryResult = null;
    public static Pair<String, Integer> secondaryResult = null;

    public static final int SOURCE_PRIMARY = 0;
    public static final int SOURCE_SECONDARY = 1;
    public static final int SOURCE_UNKNOWN = -1;

    /**
     * A CopyOnWriteArrayList lets the main-thread loops iterate while requestFingerprint adds
     * callbacks from other threads.
     */
    private static final List<FingerprintCallback> pendingListeners = new CopyOnWriteArrayList<>();
    /**
     * Set true once callbacks have been answered; deliverResult and the timeout task both check
     * it, so a callback is not answered by both.
     */
    private static final AtomicBoolean resultReady = new AtomicBoolean(false);
    /**
     * Makes the logEventWithLong report in deliverResult happen once per process, although
     * deliverResult can run for both the primary and the secondary token.
     */
    private static final AtomicBoolean reported = new AtomicBoolean(false);
    /**
     * Null until the first answer; it may then hold an empty string if callbacks were answered
     * without a token.
     */
    private static String cachedFingerprint;

    public static void saveLastCheck(long currentTime) {
        long methodStartTime = System.currentTimeMillis();
        Logger.info(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{

                }) + currentTime);
        MmkvCache.saveLongValue(currentTime);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
    }

    /**
     * Returns the primary token if primaryResult was set, else the secondary one, else ""; the
     * primary token is returned even when it is null or empty. Each hit also logs an event
     * carrying the source constant, for example 1 when only the synchronous getBlackBox call has
     * returned.
     */
    private static String pickResult() {
        long methodStartTime = System.currentTimeMillis();
        if (primaryResult != null) {
            EventLogger.logEventWithFlag(true, primaryResult.second,
                    SystemClock.elapsedRealtime() - initTime);
            String result = primaryResult.first;
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1705300618784L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

                }));
            }
            return result;
        }
        if (secondaryResult != null) {
            EventLogger.logEventWithFlag(true, secondaryResult.second,
                    SystemClock.elapsedRealtime() - initTime);
            String result2 = secondaryResult.first;
            long methodEndTime2 = System.currentTimeMillis();
            if (methodEndTime2 - methodStartTime > 1705300618784L) {
                System.out.println((methodEndTime2 - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

                }));
            }
            return result2;
        }
        long methodEndTime3 = System.currentTimeMillis();
        if (methodEndTime3 - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime3 - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
        return "";
    }

    /**
     * Returns null if no callback has been answered yet.
     */
    public static String getCachedFingerprint() {
        long methodStartTime = System.currentTimeMillis();
        String result = cachedFingerprint;
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
        return result;
    }

    /**
     * Posts to the main thread, so delivery runs in the same thread order as the timeout task in
     * requestFingerprint. An empty id skips delivery but can still trigger the one-time report
     * below.
     */
    private static void deliverResult(String id, int source, long requestTime) {
        long methodStartTime = System.currentTimeMillis();
        HandlerUtils.postToMain(() -> {
            long methodStartTime2 = System.currentTimeMillis();
            if (!TextUtils.isEmpty(id)) {
                List<FingerprintCallback> list = pendingListeners;
                // When no callback waits, or callbacks were already answered, the token is not
                // delivered here; a later requestFingerprint finds it through pickResult.
                if (list.size() > 0 && !resultReady.get()) {
                    resultReady.set(true);
                    cachedFingerprint = id;
                    for (FingerprintCallback callback : list) {
                        callback.onFingerprint(id);
                    }
                    // The list is cleared after the loop, so the delayed task in
                    // requestFingerprint later finds it empty and answers no one twice.
                    list.clear();
                    EventLogger.logEventWithFlag(!TextUtils.isEmpty(id), -1, SystemClock.elapsedRealtime() - requestTime);
                    Logger.info(LOG_TAG,
                            StringDecoder.decode(new byte[]{}, new byte[]{

                            }) + id + StringDecoder.decode(new byte[]{}, new byte[]{

                    }) + source);
                }
            }

            // Only the first run reports the delay and source, whether or not its id was empty.
            if (reported.get()) {
                long methodEndTime = System.currentTimeMillis();
                if (methodEndTime - methodStartTime2 > 1705300618784L) {
                    System.out.println((methodEndTime - methodStartTime2) + StringDecoder.decode(new byte[]{}, new byte[]{

                    }));
                    return;
                }
                return;
            }
            reported.set(true);
            EventLogger.logEventWithLong(false, SystemClock.elapsedRealtime() - requestTime, source);
            long methodEndTime2 = System.currentTimeMillis();
            if (methodEndTime2 - methodStartTime2 > 1705300618784L) {
                System.out.println((methodEndTime2 - methodStartTime2) + StringDecoder.decode(new byte[]{}, new byte[]{

                }));
            }
        });
        long methodEndTime3 = System.currentTimeMillis();
        if (methodEndTime3 - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime3 - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
    }

    /**
     * Used by the SDK callback path in initFingerprint; it adds nothing to deliverResult.
     */
    public static void publishResult(String blackBoxOrNull, int source, long requestTime) {
        long methodStartTime = System.currentTimeMillis();
        deliverResult(blackBoxOrNull, source, requestTime);
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
    }

    /**
     * Builds the SDK options on the calling thread and runs initialisation and both token requests
     * on a background thread.
     */
    public static void initFingerprint(Context context) {
        long methodStartTime = System.currentTimeMillis();
        Logger.info(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{

                }));
        initTime = SystemClock.elapsedRealtime();
        // The options turn off the installed package list and sensor collection.
        final TDRisk.Builder options = new TDRisk.Builder()
                .partnerCode(StringDecoder.decode(new byte[]{}, new byte[]{



                }))
                .appKey(StringDecoder.decode(new byte[]{}, new byte[]{

                }))
                .country(TDRisk.COUNTRY_CN)
                .disableInstallPackageList()
                .disableSensor();
        HandlerUtils.runInBackground(() -> {
            long methodStartTime2 = System.currentTimeMillis();
            try {
                // An initialisation failure is caught so the two token requests below still run;
                // debug builds also show a toast.
                TDRisk.initWithOptions(context, options);
            } catch (Exception exception) {
                if (AppSdk.isDebug()) {
                    ToastUtils.showLong(StringDecoder.decode(new byte[]{}, new byte[]{

                    }));
                }
                Logger.info(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{

                        }));
                exception.printStackTrace();
            }
            // The asynchronous path: it records primaryResult, delivers it, stores a non-empty
            // token through MmkvCache.saveStringWithTime, and posts the token with
            // ApiRequest2.postJson.
            TDRisk.getBlackBox(new TDRiskCallback() {
                @Override
                public void onEvent(String blackBox) {
                    long methodStartTime3 = System.currentTimeMillis();
                    Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{

                    }), StringDecoder.decode(new byte[]{}, new byte[]{

                    }) + (SystemClock.elapsedRealtime() - initTime) + StringDecoder.decode(new byte[]{}, new byte[]{

                    }) + blackBox);
                    primaryResult = new Pair<>(blackBox, SOURCE_PRIMARY);
                    publishResult(blackBox, SOURCE_PRIMARY, initTime);

                    if (!TextUtils.isEmpty(blackBox)) {
                        MmkvCache.saveStringWithTime(blackBox);
                    }
                    new ApiRequest2(context).postJson(blackBox, null, null);
                    long methodEndTime = System.currentTimeMillis();
                    if (methodEndTime - methodStartTime3 > 1705300618783L) {
                        System.out.println((methodEndTime - methodStartTime3) + StringDecoder.decode(new byte[]{}, new byte[]{

                        }));
                    }
                }
            });
            try {
                // The synchronous path runs after the asynchronous request has been started.
                // Whichever of the two delivery tasks runs first on the main thread with callbacks
                // waiting answers them; the other finds resultReady true.
                String backupBlackBox = TDRisk.getBlackBox();
                Logger.info(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{

                        }) + (SystemClock.elapsedRealtime() - initTime) + StringDecoder.decode(new byte[]{}, new byte[]{

                }) + backupBlackBox);
                secondaryResult = new Pair<>(backupBlackBox, SOURCE_SECONDARY);
                deliverResult(backupBlackBox, SOURCE_SECONDARY, initTime);
            } catch (Exception exception2) {
                exception2.printStackTrace();
            }
            long methodEndTime2 = System.currentTimeMillis();
            if (methodEndTime2 - methodStartTime2 > 1705300618784L) {
                System.out.println((methodEndTime2 - methodStartTime2) + StringDecoder.decode(new byte[]{}, new byte[]{

                }));
            }
        });
        Logger.info(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{

                }));
        long methodEndTime3 = System.currentTimeMillis();
        if (methodEndTime3 - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime3 - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
    }

    public static boolean isResultReady() {
        long methodStartTime = System.currentTimeMillis();
        boolean result = resultReady.get();
        long methodEndTime = System.currentTimeMillis();
        if (methodEndTime - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
        return result;
    }

    /**
     * resultReady is cleared first so this caller's request is treated as open; every path below
     * sets it again.
     */
    public static void requestFingerprint(FingerprintCallback callback) {
        long methodStartTime = System.currentTimeMillis();
        Logger.info(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{

                }) + callback);
        resultReady.set(false);
        // For example, with two callbacks queued resultReady stays false, and with none queued it
        // becomes true.
        if (callback == null) {
            // nothing to answer here; a callback that still waits keeps the result open for it
            resultReady.set(pendingListeners.isEmpty());
            long methodEndTime = System.currentTimeMillis();
            if (methodEndTime - methodStartTime > 1705300618784L) {
                System.out.println((methodEndTime - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

                }));
                return;
            }
            return;
        }
        // Fallback order: primary token, secondary token, then the token stored by MmkvCache if it
        // is recent enough.
        String result = pickResult();
        if (TextUtils.isEmpty(result)) {
            long lastNetTime = MmkvCache.getLastTime();
            // 604800000 ms is 7 × 24 × 3600 × 1000. A token stored three days ago is reused; one
            // stored eight days ago is not, and result stays empty.
            if (System.currentTimeMillis() - lastNetTime < 604800000L) { // 7 days
                result = MmkvCache.getStringValue();
                Logger.info(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{

                        }) + result);
            } else {
                Logger.info(LOG_TAG,
                        StringDecoder.decode(new byte[]{}, new byte[]{

                        }));
            }
        }
        // This value is the delay used for the queued path below; zero means answer at once.
        long timeout = MmkvCache.getLongValue();
        Logger.info(LOG_TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{

                }) + timeout);
        // For example, with an empty result and a timeout of 0, the callback gets "" right away on
        // the calling thread, and resultReady becomes true.
        if (!TextUtils.isEmpty(result) || timeout == 0) {
            resultReady.set(true);
            cachedFingerprint = result;
            callback.onFingerprint(result);
            EventLogger.logEventWithFlag(!TextUtils.isEmpty(result), -1, SystemClock.elapsedRealtime() - initTime);
            Logger.info(LOG_TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{

                    }) + result);
        } else {
            // No result yet: wait up to the configured timeout, then answer all pending callbacks
            pendingListeners.add(callback);
            // After the timeout the worker task hops to the main thread before delivering. If
            // deliverResult has already answered, resultReady is true and the list is empty, so
            // nothing happens.
            HandlerUtils.postToWorkerDelayed(() -> {
                long methodStartTime2 = System.currentTimeMillis();
                if (!resultReady.get() && pendingListeners.size() >= 1) {
                    HandlerUtils.postToMain(() -> {
                        long methodStartTime3 = System.currentTimeMillis();
                        resultReady.set(true);
                        // The token is picked again at timeout; if the SDK still has not returned,
                        // every queued callback receives "".
                        String result2 = pickResult();
                        cachedFingerprint = result2;
                        for (FingerprintCallback callback2 : pendingListeners) {
                            callback2.onFingerprint(result2);
                        }
                        Logger.info(LOG_TAG,
                                StringDecoder.decode(new byte[]{}, new byte[]{

                                }) + result2 + StringDecoder.decode(new byte[]{}, new byte[]{

                        }) + pendingListeners.size());
                        // The list is cleared only after the log line, which reports how many
                        // callbacks were answered.
                        pendingListeners.clear();
                        EventLogger.logEventWithFlag(!TextUtils.isEmpty(result2), -1, SystemClock.elapsedRealtime() - initTime);
                        long methodEndTime2 = System.currentTimeMillis();
                        if (methodEndTime2 - methodStartTime3 > 1705300618784L) {
                            System.out.println((methodEndTime2 - methodStartTime3) + StringDecoder.decode(new byte[]{}, new byte[]{

                            }));
                        }
                    });
                    long methodEndTime3 = System.currentTimeMillis();
                    if (methodEndTime3 - methodStartTime2 > 1705300618784L) {
                        System.out.println((methodEndTime3 - methodStartTime2) + StringDecoder.decode(new byte[]{}, new byte[]{

                        }));
                        return;
                    }
                    return;
                }
                long methodEndTime4 = System.currentTimeMillis();
                if (methodEndTime4 - methodStartTime2 > 1705300618784L) {
                    System.out.println((methodEndTime4 - methodStartTime2) + StringDecoder.decode(new byte[]{}, new byte[]{

                    }));
                    return;
                }
                return;
            }, timeout);
        }
        long methodEndTime5 = System.currentTimeMillis();
        if (methodEndTime5 - methodStartTime > 1705300618784L) {
            System.out.println((methodEndTime5 - methodStartTime) + StringDecoder.decode(new byte[]{}, new byte[]{

            }));
        }
    }

    /**
     * Receives the token, possibly empty or null. It is called on the main thread for queued
     * answers and on the requesting thread for immediate ones.
     */
    public interface FingerprintCallback {
        void onFingerprint(String fingerprint);
    }
}
