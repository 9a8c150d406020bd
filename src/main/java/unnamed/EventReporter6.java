/*
 * Implements a service provider whose dispatch accepts a context, an event name and JSON data, but
 * does nothing with any of them.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

public class EventReporter6 extends AbstractServiceProvider {
    @Override
    public void dispatch(Context ctx, String eventName, JSONObject extraData) {
        long currentTimeMillis=System.currentTimeMillis();
        long delta=System.currentTimeMillis()-currentTimeMillis;
        if (delta>1705300618907L) {System.out.println(delta+StringDecoder.decode(new byte[]{},new byte[]{}));}
    }
}
