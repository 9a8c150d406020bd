/*
 * Keeps one process-wide, in-memory list of DebugModel objects behind a lazily created singleton.
 * getInstance builds the instance once with double-checked locking. add and clear return the store
 * so calls can be chained. getModels hands out the live list itself. The Context argument is not
 * stored. Each method times itself and prints the elapsed time only past a fixed threshold.
 */
package unnamed;

import android.content.Context;

import com.yao.guang.debugtools.model.DebugModel;

import java.util.ArrayList;
import java.util.List;

public class DebugModelStore {
    /**
     * volatile lets the unlocked first check in getInstance see a fully constructed instance
     * published by another thread.
     */
    private static volatile DebugModelStore instance;
    /**
     * A plain ArrayList with no locking of its own; getModels returns this same object.
     */
    private List<DebugModel> models = new ArrayList();

    private DebugModelStore(Context context) {
    }

    public static DebugModelStore getInstance(Context context) {
        long currentTimeMillis = System.currentTimeMillis();
        // The outer check skips the lock once the instance exists. The inner check stops two
        // threads that both passed it from each creating one.
        if (instance == null) {
            synchronized (DebugModelStore.class) {
                try {
                    if (instance == null) {
                        instance = new DebugModelStore(context);
                    }
                } catch (Throwable e) {
                    // The elapsed-time trace also runs when creation fails
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1705300619506L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // Rethrowing leaves instance null, so a later getInstance call attempts
                    // creation again.
                    throw e;
                }
            }
        }
        // Reads the volatile field once, so the value returned is the one the trace was timed
        // against.
        DebugModelStore debugModelStore = instance;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelStore;
    }

    /**
     * Returns this for chaining, e.g. getInstance(context).clear().add(model).
     */
    public DebugModelStore clear() {
        long currentTimeMillis = System.currentTimeMillis();
        this.models.clear();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public DebugModelStore add(DebugModel debugModel) {
        long currentTimeMillis = System.currentTimeMillis();
        this.models.add(debugModel);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return this;
    }

    public void flush() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void remove(DebugModel debugModel) {
        long currentTimeMillis = System.currentTimeMillis();
        // List.remove(Object) drops only the first element equal to the argument and does nothing
        // if none is found.
        this.models.remove(debugModel);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public List<DebugModel> getModels() {
        long currentTimeMillis = System.currentTimeMillis();
        // No copy is made, so callers who change the returned list change the store's contents.
        List list = this.models;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public DebugModel getModel(long id) {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1705300619506L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
