/*
 * Sends events and payloads to a remote endpoint through one shared reporter object and announces
 * request progress on the default EventBus. Callers get the object from getInstance, then call
 * reportEvent to wrap an event string in a JSON object for JsonRequester.request, or submitPayload
 * to hand a URL and a JSON object to JsonRequester.send. reportEvent posts EventMessage 1 before
 * the request, 2 from the success callback and 3 from the error callback, so subscribers can
 * follow each request.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class EventReporter5 {
    /**
     * Volatile so that a thread reading this outside the lock in getInstance sees a fully built
     * object published by another thread.
     */
    private static volatile EventReporter5 instance;
    private Context appContext;
    private JsonRequester requester;
    public static final String TAG =
            StringDecoder.decode(new byte[]{}, new byte[]{});

    private EventReporter5(Context context) {
        // Stores the application context rather than the context the caller passed in.
        this.appContext = context.getApplicationContext();
        this.requester = new JsonRequester(context);
    }

    public static EventReporter5 getInstance(Context context) {
        long start=System.currentTimeMillis();
        // The outer check skips locking once the object exists; the inner check stops two threads
        // that both saw null from creating two objects.
        if (instance == null) {
            try {
                synchronized (EventReporter5.class) {
                    if (instance == null) {
                        instance = new EventReporter5(context);
                    }
                }
            } catch (Throwable e) {
                // Timing is still measured and printed on failure, and then the same throwable is
                // rethrown to the caller.
                long dex=System.currentTimeMillis()-start;
                // The elapsed milliseconds are printed, with a decoded suffix, only when they
                // exceed this fixed constant.
                if(dex>1705300618461L)
                    System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
                throw e;
            }
        }
        // Reads the volatile field once into a local so the returned reference matches the one
        // that was checked.
        EventReporter5 result = instance;
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618461L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
        return result;
    }

    public void reportEvent(String event) {
        long start=System.currentTimeMillis();
        // Posted before the JSON is built, so if a JSONException occurs, subscribers see a start
        // message but never a completion or error message.
        EventBus.getDefault().post(new EventMessage(1)); // Notify request started

        try {
            JSONObject postData = new JSONObject();
            postData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), event);
            requester.request(postData, new Response.Listener() {
                @Override
                public void onResponse(Object result) {
                    long start=System.currentTimeMillis();
                    // The cast assumes the requester delivers a JSONObject; any other type throws
                    // ClassCastException inside the callback.
                    JSONObject jsonResult = (JSONObject) result;
                    handleSuccess(jsonResult);
                    long dex=System.currentTimeMillis()-start;
                    if(dex>1705300618460L)
                        System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                public void handleSuccess(JSONObject jsonObject) {
                    long start=System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(2)); // Notify completion
                    long dex=System.currentTimeMillis()-start;
                    if(dex>1705300618460L)
                        System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    long start=System.currentTimeMillis();
                    EventBus.getDefault().post(new EventMessage(3)); // Notify error
                    long dex=System.currentTimeMillis()-start;
                    if(dex>1705300618461L)
                        System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } catch (JSONException e) {
            // Only failures while building the JSON are caught here; request failures arrive
            // through the error listener instead.
            AdLogger.exception(TAG, e);
            e.printStackTrace();
        }
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618461L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void submitPayload(String endpointUrl, JSONObject payload) {
        long start=System.currentTimeMillis();
        // Unlike reportEvent, this path posts no EventBus messages, so subscribers are not told
        // about these sends.
        requester.send(endpointUrl, payload); // Call the send method
        long dex=System.currentTimeMillis()-start;
        if(dex>1705300618461L)
            System.out.println(dex+StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
