/*
 * Fixed-answer loader: it returns the string given at construction, reports every place id as
 * neither supported nor available, and does nothing on load. Each method times its own body and
 * prints the elapsed milliseconds with a decoded suffix only when that span exceeds the large
 * constant threshold.
 */
package unnamed;

import android.content.Context;

public class CacheKeyHolder extends BaseLoader {
    /**
     * Set once by the constructor and returned unchanged by fetchValue, so a null passed in comes
     * back as null.
     */
    private String key;

    public CacheKeyHolder(String key) {
        this.key = key;
    }

    @Override
    public String fetchValue() {
        long startedAt = System.currentTimeMillis();
        String value = key;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return value;
    }

    @Override
    public boolean checkSupport(int placeId) {
        long startedAt = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isAvailable(int placeId) {
        long startedAt = System.currentTimeMillis();
        boolean result = false;
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public void onLoad(Context context, AdConfig5 adConfig) {
        long startedAt = System.currentTimeMillis();
        // Nothing
        long elapsed = System.currentTimeMillis() - startedAt;
        if (elapsed > 1705300618644L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
