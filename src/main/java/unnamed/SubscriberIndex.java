/*
 * Provides EventBus with a prebuilt map from subscriber class to its subscriber methods, filled
 * once in a static block. The block indexes SplashScreen with one method and MainActivity with
 * six, each delivered on the main thread. Entries built with the extra arguments use priority 0
 * and sticky true; the others keep the constructor defaults. getSubscriberInfo answers EventBus
 * lookups from this map.
 */
package unnamed;

import com.syvetor.main.MainActivity;
import com.syvetor.main.view.SplashScreen;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

public class SubscriberIndex implements SubscriberInfoIndex {
    private static final Map<Class<?>, SubscriberInfo> subscriberInfos;

    static {
        subscriberInfos = new HashMap<Class<?>, SubscriberInfo>();

        // The true argument asks EventBus to also check the subscriber's superclasses.
        putIndex(new SimpleSubscriberInfo(SplashScreen.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsChangedEvent.class, ThreadMode.MAIN, 0, true), }));

        putIndex(new SimpleSubscriberInfo(MainActivity.class, true, new SubscriberMethodInfo[]{new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), NetworkEventHandler.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SettingsEventHandler.class, ThreadMode.MAIN), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), PaymentEventHandler.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), ConfigEventHandler.class, ThreadMode.MAIN), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), RewardEvent.class, ThreadMode.MAIN, 0, true), new SubscriberMethodInfo(StringDecoder.decode(new byte[]{}, new byte[]{}), SessionEventHandler.class, ThreadMode.MAIN, 0, true), }));

    }

    private static void putIndex(SubscriberInfo info) {
        // Keyed by subscriber class, so indexing the same class twice keeps only the later info.
        subscriberInfos.put(info.getSubscriberClass(), info);
    }

    @Override
    public SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // Returns null for any class not put in the static block, telling EventBus the index has
        // no info for it.
        SubscriberInfo info = subscriberInfos.get(subscriberClass);
        if (info != null) {
            return info;
        } else {
            return null;
        }
    }
}
