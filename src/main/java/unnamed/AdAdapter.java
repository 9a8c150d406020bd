/*
 * Each adapter reports a result message through AdapterCallback, both for init and for one
 * loader's load.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

/** One counter fed by AdDispatcher when ads are initialised and shown. */
public interface AdAdapter {
    void init(AdapterCallback callback);

    void load(AdLoader loader, AdapterCallback callback);

    int getEventCode();

    interface AdapterCallback {
        void onResult(String message);
    }
}
