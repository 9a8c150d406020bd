/*
 * Forwards analytics events to the shared ComponentManager event provider, but only for event
 * names listed in allowedEvents; all other events are dropped without notice.
 */
package unnamed;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentManager;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class WhitelistEventReporter implements AdProvider {
    /**
     * Fixed-size list from Arrays.asList. Names are matched with equals, so they must match
     * exactly, including case.
     */
    private static final List<String> allowedEvents = Arrays.asList();

    @Override
    public void dispatch(Context context, String eventName, JSONObject properties) {
        if (allowedEvents.contains(eventName)) {
            ComponentManager.Companion.getInstance().getEventProvider().onEvent(eventName, properties);
        }
    }
}
