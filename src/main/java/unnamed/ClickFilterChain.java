/*
 * Decides whether a click event passes a chain of filters. Each link tests the event name against
 * the list cached by AppConfig and against the request parameters, and hands the call to the next
 * link when it does not match. The list is fetched again on every call, so a change to the cache
 * applies to the next check.
 */
package unnamed;

import java.util.List;

import org.json.JSONObject;

public class ClickFilterChain implements ClickFilter {
    private final ClickFilter next;

    /**
     * A null next ends the chain, so an event no link matches yields false.
     */
    public ClickFilterChain(ClickFilter next) {
        this.next = next;
    }

    @Override
    public boolean matches(String cm, JSONObject params) {
        long time = System.currentTimeMillis();

        List<String> list = ModuleRegistry.get(AppConfig.class).getCachedList();
        // org.json optInt returns 0 when the key is missing or not a number, so a missing status
        // counts as none.
        int status = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean none = status == 0;
        // A null or empty cached list makes snap false, and with it fail, so only the status-only
        // rule can still match.
        boolean snap = list != null && list.size() > 0 && list.contains(cm);
        // fail can only be true for a listed event, and a missing second parameter reads as 0,
        // which is not 200 and so counts as failed.
        boolean fail = snap && params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{})) != 200;

        boolean mcm = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cm);
        boolean mca = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cm);
        boolean mcs = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(cm);
        // Known events need their own condition; any other event matches when it is in the configured list
        if (mca || mcs || mcm) {
            if (mca && none || mcs && fail || mcm && snap) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705300618904L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        } else {
            if (snap) {
                long elapsed = System.currentTimeMillis() - time;
                if (elapsed > 1705300618904L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return true;
            }
        }
        // A known event whose own condition fails comes here instead of returning false; for
        // example, the mca event with status 3 is passed on even when it is in the list.
        ClickFilter filter = next;
        boolean should = filter != null && filter.matches(cm, params);

        long elapsed = System.currentTimeMillis() - time;
        if (elapsed > 1705300618904L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return should;
    }
}
