/*
 * Forwards ClickFilter.matches to a wrapped filter. A null delegate short-circuits to false
 * without any call being made.
 */
package unnamed;

import org.json.JSONObject;

public class ForwardingFilter implements ClickFilter {

    private final ClickFilter delegate;

    public ForwardingFilter(ClickFilter delegate) {
        this.delegate = delegate;
    }

    @Override
    public boolean matches(String id, JSONObject configuration) {
        long startTimeMillis = System.currentTimeMillis();
        boolean filterResult = delegate != null && delegate.matches(id, configuration);
        long currentTimeMillis = System.currentTimeMillis() - startTimeMillis;
        if (currentTimeMillis > 1705300618903L) {
            System.out.println(currentTimeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filterResult;
    }
}
