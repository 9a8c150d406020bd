/*
 * Builds analytics event payloads and hands them to a dispatcher, with a separate timed remote
 * request path. Each report method differs only in the report type it passes and in whether the
 * event id comes from a TokenHolder or a plain string. All of them funnel into buildAndSend, which
 * assembles a JSONObject from fixed fields, caller properties, a nested tracking object carrying
 * the current city, and ad counts. dispatchToSender then maps the report type to a channel, drops
 * types with no channel, lifts the tracking entries to top level and sends. One shared instance
 * holds the application context and a TimedRequest.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.yao.guang.base.beans.UserInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter3 {


    /**
     * Volatile so that a thread reading this outside the lock sees a fully constructed instance,
     * which the double-checked locking in getInstance depends on.
     */
    private static volatile EventReporter3 instance;
    private Context appContext;
    private TimedRequest requester;


    /**
     * Keeps only the application context, so the long-lived singleton does not hold on to whatever
     * Activity or Service was passed in.
     */
    private EventReporter3(Context appContext) {
        this.appContext = appContext.getApplicationContext();
        requester = new TimedRequest(appContext.getApplicationContext());
    }

    /**
     * Only the context from the first successful call is used; contexts passed on later calls are
     * ignored.
     */
    public static EventReporter3 getInstance(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            synchronized (EventReporter3.class) {
                try {
                    // Checked again inside the lock because another thread may have created the
                    // instance between the outer check and acquiring the lock.
                    if (instance == null) {
                        instance = new EventReporter3(context);
                    }
                } catch (Throwable e) {
                    long elapsedTime = System.currentTimeMillis() - startTime;
                    if (elapsedTime > 1705300618904L) {
                        System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // A failing constructor propagates to the caller and leaves instance null, so
                    // the next call tries to construct it again.
                    throw e;
                }
            }
        }
        EventReporter3 current = instance;
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return current;
    }

    /**
     * Takes the event id from info.getValue() and sends with report type 1; the tracking map is
     * passed through and gets the city entry added to it.
     */
    public void reportWithExtras(TokenHolder info, String label, String value, int trackingType, Map<String, Object> props, Map<String, Object> tracking) {
        long startTime = System.currentTimeMillis();
        buildAndSend(info.getValue(), label, value, trackingType, 1, info, props, tracking);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report type 3 with a string event id and no TokenHolder or tracking map.
     */
    public void reportTyped3(String event, String label, String value, int trackingType, Map<String, Object> props) {
        long startTime = System.currentTimeMillis();
        sendWithDefaults(event, label, value, trackingType, 3, null, props);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same path as reportWithExtras but with report type 0.
     */
    public void reportDetailed(TokenHolder info, String label, String value, int trackingType, Map<String, Object> props, Map<String, Object> tracking) {
        long startTime = System.currentTimeMillis();
        buildAndSend(info.getValue(), label, value, trackingType, 0, info, props, tracking);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report type 1 without a tracking map, so buildAndSend starts from an empty one.
     */
    public void reportSimple(TokenHolder info, String label, String value, int trackingType, Map<String, Object> props) {
        long startTime = System.currentTimeMillis();
        sendWithDefaults(info.getValue(), label, value, trackingType, 1, info, props);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report type 0 without a tracking map.
     */
    public void reportBasic(TokenHolder info, String label, String value, int trackingType, Map<String, Object> props) {
        long startTime = System.currentTimeMillis();
        sendWithDefaults(info.getValue(), label, value, trackingType, 0, info, props);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report type 4 with a string event id.
     */
    public void reportTyped4(String event, String label, String value, int trackingType, Map<String, Object> props) {
        long startTime = System.currentTimeMillis();
        sendWithDefaults(event, label, value, trackingType, 4, null, props);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Report type 2 has no case in dispatchToSender's switch, so this payload is built but then
     * dropped without being sent.
     */
    public void reportTyped2(String event, String label, String value, int trackingType, Map<String, Object> props) {
        long startTime = System.currentTimeMillis();
        sendWithDefaults(event, label, value, trackingType, 2, null, props);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports the event under a fixed label with report type 5.
     */
    public void reportWithLabel(String label, String value, int trackingType, Map<String, Object> props) {
        long startTime = System.currentTimeMillis();
        // The label argument is passed in the event id position, so it is what gets parsed as an
        // integer; a non-numeric label ends up as -1.
        sendWithDefaults(label, StringDecoder.decode(new byte[]{}, new byte[]{}), value, trackingType, 5, null, props);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void sendWithDefaults(String eventId, String label, String value, int trackingType, int reportType, TokenHolder event, Map<String, Object> props) {
        long startTime = System.currentTimeMillis();
        // Passing null tracking makes buildAndSend create a fresh map for the city entry.
        buildAndSend(eventId, label, value, trackingType, reportType, event, props, null);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    private void buildAndSend(String eventId, String label, String value, int trackingType, int reportType, TokenHolder event, Map<String, Object> props, Map<String, Object> tracking) {
        long startTime = System.currentTimeMillis();

        JSONObject rawPayload = new JSONObject();
        // Stays -1 when eventId is null or not a plain integer, since Integer.parseInt throws for
        // both and the exception is swallowed.
        int parsedId = -1;
        try {
            // For example "1203" gives 1203, while "12a" or "" leaves -1.
            parsedId = Integer.parseInt(eventId);
        } catch (Exception igrone) {
            // non-numeric id, keep -1
        }
        // A JSONException partway through leaves the remaining fields unset, but the partial
        // payload is still dispatched below.
        try {
            rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), parsedId);
            rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), label);
            rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reportType);
            rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            // A positive type is sent as text and anything else as an empty string, e.g. 7 becomes
            // "7" and 0 or -2 become "".
            rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackingType > 0 ? String.valueOf(trackingType) : "");
            // Picks one of two fixed strings depending on whether the label equals a fixed string.
            rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), TextUtils.equals(label, StringDecoder.decode(new byte[]{}, new byte[]{})) ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (props != null) {
                // Properties are written after the fixed fields, so a property with the same key
                // replaces a fixed field, and per org.json a null value removes that key.
                for (Map.Entry<String, Object> entry : props.entrySet()) {
                    rawPayload.put(entry.getKey(), entry.getValue());
                }
            }
            // When the caller supplies a tracking map, that same map receives the city entry, so
            // it must be mutable; only JSONException is caught here.
            Map<String, Object> extraInfo = tracking == null ? new HashMap<>() : tracking;
            UserInfo userInfo = ModuleRegistry.get(UserService.class).getUserInfo();
            // Without user info the city entry is null.
            String cityName = userInfo != null ? userInfo.getCurrentCity() : null;
            extraInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), cityName);
            JSONObject trackingJson = new JSONObject(extraInfo);
            rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), trackingJson);
            BannerAdLoaderAlias adLoader = ModuleRegistry.get(BannerAdLoaderAlias.class);
            int bannerCount = adLoader.weight(appContext);
            // Only positive counts are added; zero or negative counts leave the key absent.
            if (bannerCount > 0) {
                rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bannerCount);
            }
            int homeAdCount = adLoader.priority(appContext);
            if (homeAdCount > 0) {
                rawPayload.put(StringDecoder.decode(new byte[]{}, new byte[]{}), homeAdCount);
            }
        } catch (JSONException e) {
            // 处理 JSON 相关异常
            e.printStackTrace();
        }
        // Runs whether or not building the payload threw, so a partial payload can still be sent.
        dispatchToSender(rawPayload, reportType);
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchToSender(@NonNull JSONObject payload, int reportType) {
        long startTime = System.currentTimeMillis();
        String callback;
        // report types without a channel are dropped
        switch (reportType) {
            case 0:
                callback = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                callback = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 3:
                callback = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 4:
                callback = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 5:
                callback = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                callback = "";
        }

        if (TextUtils.isEmpty(callback)) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618904L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // flatten the nested tracking object into the top-level payload
        JSONObject tracking = payload.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (tracking != null) {
            // The nested object is removed before its entries are copied up, so the payload ends
            // up flat. A tracking key that matches an existing top-level key overwrites it, e.g. a
            // property "x"=1 and a tracking entry "x"=2 leave "x"=2.
            payload.remove(StringDecoder.decode(new byte[]{}, new byte[]{}));
            try {
                Iterator<String> keys = tracking.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    payload.put(key, tracking.opt(key));
                }
            } catch (JSONException e) {
                // 处理 JSON 相关异常
                e.printStackTrace();
            }
        }

        // The flattened payload goes out on the chosen channel using the stored application
        // context.
        ServiceProvider.getInstance().dispatch(appContext, callback, payload);

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Independent of the JSON payload path: the arguments go unchanged to TimedRequest, with
     * tracking passed as a plain string here, and either outcome is only logged.
     */
    public void requestRemote(int trackingType, String eventId, String label, String value, String tracking) {
        long startTime = System.currentTimeMillis();
        requester.timedRequest(trackingType, eventId, label, value, tracking,
                object -> {
                    long startTime1 = System.currentTimeMillis();
                    Logger.debug(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    long elapsedTime1 = System.currentTimeMillis() - startTime1;
                    if (elapsedTime1 > 1705300618904L) {
                        System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                },
                error -> {
                    long startTime1 = System.currentTimeMillis();
                    // The error's message is appended to a fixed prefix; a null message shows up
                    // as the text "null".
                    Logger.error(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getMessage());
                    long elapsedTime1 = System.currentTimeMillis() - startTime1;
                    if (elapsedTime1 > 1705300618904L) {
                        System.out.println(elapsedTime1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618904L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


}
