/*
 * Maps a small integer action to a label and sends it as one property of a fixed-name event
 * through the Sensors Analytics shared instance. Only 0, 1 and 2 produce an event; any other value
 * sends nothing.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class SensorsTracker {

    private static void trackEvent(final JSONObject jsonObject) {
        SensorsDataAPI mInstance = SensorsDataAPI.sharedInstance();

        mInstance.track(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);

        // A formatted copy of the payload is built only when debug is enabled.
        if (DebugConfig.isDebugEnabled()) {
            String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
            String eventName = StringDecoder.decode(new byte[]{}, new byte[]{});
            String TRACK_EVENT_JSON = eventName + JsonUtils.formatJson(jsonObject.toString());
        }
    }

    public static void trackAction(int action) {
        String actionType = "";
        // Each of the three known actions gets a label; any other value leaves actionType empty.
        switch (action) {
            case 0:
                actionType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 1:
                actionType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            case 2:
                actionType = StringDecoder.decode(new byte[]{}, new byte[]{});
                break;
            default:
                break;
        }
        // An empty label means the action was unknown, so nothing is tracked and the SDK is never
        // called.
        if (!TextUtils.isEmpty(actionType)) {
            try {
                JSONObject properties = new JSONObject();
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), actionType);
                trackEvent(properties);
            } catch (JSONException ignored) {
            }
        }
    }
}
