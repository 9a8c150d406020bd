/*
 * Maps string keys to weakly held views, so a cached view can still be garbage collected; getView
 * then returns null for its key. clear releases every reference and drops the map itself, after
 * which getView always returns null and putView does nothing on this instance.
 */
package unnamed;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class ViewCache {
    /**
     * 视图实例缓存
     */
    private Map<String, WeakReference<? extends View>> viewCache = new HashMap<>();

    /**
     * 获取当前缓存中的视图对象
     */
    public View getView(String uuid) {
        long startTime_6a3c32e = System.currentTimeMillis();
        // The map is null only after clear, so this instance stays empty from then on.
        if(viewCache == null) {
            long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
            if(duration_6a3c32e>1705300618441L){
                System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return null;
        }
        WeakReference<? extends View> reference = viewCache.get(uuid);
        // The result is null both for an unknown key and for a view that has been collected.
        View value_6a3c32e = reference != null ? reference.get() : null;
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618441L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return value_6a3c32e;
    }

    /**
     * 清除所有缓存的视图对象
     */
    public void clear() {
        long startTime_6a3c32e = System.currentTimeMillis();
        if (viewCache == null || viewCache.isEmpty()) {
            long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
            if(duration_6a3c32e>1705300618441L){
                System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        for (Map.Entry<String, WeakReference<? extends View>> entry : viewCache.entrySet()) {
            WeakReference<? extends View> reference = entry.getValue();
            if (reference != null) {
                // Each reference is cleared so that holders of the same WeakReference also see
                // null.
                reference.clear();
            }
        }
        viewCache.clear();
        // Nulling the map is permanent: no method creates it again.
        viewCache = null;
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618441L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 放入视图对象
     */
    public <T extends View> void putView(String uuid, T view) {
        long startTime_6a3c32e = System.currentTimeMillis();
        if(viewCache == null) {
            long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
            if(duration_6a3c32e>1705300618441L){
                System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
            }
            return;
        }
        WeakReference<? extends View> reference = viewCache.get(uuid);
        // The existing reference is kept only when it still points to this exact view; otherwise a
        // new one replaces it. A null view stores a reference to null, so getView returns null for
        // that key.
        if(reference == null || reference.get() == null || reference.get() != view) {
            reference = new WeakReference<>(view);
            viewCache.put(uuid, reference);
        }
        long duration_6a3c32e = System.currentTimeMillis()-startTime_6a3c32e;
        if(duration_6a3c32e>1705300618441L){
            System.out.println(duration_6a3c32e+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }
}
