/*
 * Predicate over an event name and its JSON params; a true result means the event matches.
 */
package unnamed;

import org.json.JSONObject;

/** Decides whether a stat event is kept back from upload. */
public interface ClickFilter {
    boolean matches(String eventName, JSONObject params);
}
