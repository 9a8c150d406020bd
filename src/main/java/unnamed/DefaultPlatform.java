/*
 * Supplies a BaseLoader whose answers are fixed. fetchValue returns a decoded string; checkSupport
 * and isAvailable return false for any argument; isEnabled returns true; onLoad leaves its context
 * and config untouched. Every method times its own body and prints the elapsed milliseconds with a
 * decoded suffix only when they exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;

public class DefaultPlatform extends BaseLoader {
    @Override
    public String fetchValue() {
        long now = System.currentTimeMillis();
        String decode = StringDecoder.decode(new byte[]{}, new byte[]{});
        long cost = System.currentTimeMillis() - now;
        if (cost > 1705300618644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return decode;
    }

    @Override
    public boolean checkSupport(int rxProvider) {
        long now = System.currentTimeMillis();
        boolean result = false;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1705300618644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isEnabled() {
        long now = System.currentTimeMillis();
        boolean result = true;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1705300618644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable(int activityVersion) {
        long now = System.currentTimeMillis();
        boolean result = false;
        long cost = System.currentTimeMillis() - now;
        if (cost > 1705300618644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLoad(Context context, AdConfig5 config) {
        long now = System.currentTimeMillis();
        long cost = System.currentTimeMillis() - now;
        if (cost > 1705300618644L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
