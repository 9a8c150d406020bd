/*
 * A fallback loader that reports itself available for every key but supports none. It returns a
 * decoded string as its value, and loading does nothing. The constructor enables it at creation,
 * so callers need no separate setup step before using it.
 */
package unnamed;

import android.content.Context;

/**
 * Provider that supports nothing and is always available.
 */
public class DefaultProvider extends BaseLoader {
    /**
     * Calling the inherited enable() here means every instance starts enabled without any extra
     * call.
     */
    public DefaultProvider() {
        enable();
    }
    
    @Override
    public String fetchValue() {
        long start = System.currentTimeMillis();
        // The value is decoded on every call; no field is read or cached.
        String bk1 = StringDecoder.decode(new byte[]{}, new byte[]{});
        long end = System.currentTimeMillis();
        if (end - start > 1705300618644L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return bk1;
    }
    
    @Override
    public boolean checkSupport(int key) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618644L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        // Every key is reported unsupported, whatever its value.
        return false;
    }
    
    @Override
    public boolean isAvailable(int key) {
        long start = System.currentTimeMillis();
        // Every key is reported available, including keys no other method recognises.
        boolean bk1 = true;
        long end = System.currentTimeMillis();
        if (end - start > 1705300618644L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        
        return bk1;
    }
    
    @Override
    public void onLoad(Context context, AdConfig5 listener) {
        long start = System.currentTimeMillis();
        long end = System.currentTimeMillis();
        if (end - start > 1705300618644L) {
            System.out.println((end - start) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
