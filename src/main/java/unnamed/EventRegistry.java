/*
 * A singleton facade. Cached-ad lookups go to AdLoaderSelector, and listener registration is
 * handed to HighEcpmPositionManager's singleton, so callers can use one entry point for both.
 */
package unnamed;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public class EventRegistry {
    private final List<MessageListener<AdInfo2>> listeners = new ArrayList<>();

    /**
     * Holder idiom: the instance is built on the first getInstance call. The JVM's
     * class-initialization lock builds exactly one instance, even under concurrent first calls.
     */
    public static final class EventRegistryHolder {
        private static final EventRegistry instance = new EventRegistry();

        private EventRegistryHolder() {
        }

        public static EventRegistry getInstance() {
            return instance;
        }
    }

    public static EventRegistry getInstance() {
        return EventRegistryHolder.getInstance();
    }

    /**
     * Returns up to maxSize cached ads for the given loader type, not listener objects.
     */
    public List<AdInfo2> findListeners(@NonNull String loaderType, int maxSize) {
        List<AdInfo2> posIds = AdLoaderSelector.listCachedAds(loaderType, maxSize);
        return posIds;
    }

    public void addListener(MessageListener<AdInfo2> listener) {
        HighEcpmPositionManager.getInstance().addListener(listener);
    }

    public boolean removeListener(MessageListener<AdInfo2> listener) {
        // Returns whatever the manager's removeListener reports.
        return HighEcpmPositionManager.getInstance().removeListener(listener);
    }
}
