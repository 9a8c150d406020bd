/*
 * Follows one ad network from registration to use. AdSourceManager.register binds a source class,
 * a loader creator class and a version, and the ad-source config is written into the MMKV store.
 * onPrivacyAgreed then runs the start, which adds and enables the source and initializes the
 * Kuaishou SDK. Finally a position load for platform ks calls the registered creator, and
 * GivenKsCreator records every loader it builds in a static list that the last asserts read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;

import com.kwad.sdk.api.KsAdSDK;
import com.tencent.mmkv.MMKV;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adcore.ad.loader.AdVersion;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Ad sources at the SDK's start (consent): a network registered under the id its source answers has its source added
 * from the loaded ad-source configs and started, and a position load of that network reaches its loader creator. The
 * ids that the sources answer are hidden (empty), so here Kuaishou's source answers an id that the test gives.
 */
@RunWith(RobolectricTestRunner.class)
public class AdSourceStartTest {

    /** Kuaishou's source under an id the test gives. */
    public static class GivenKs extends AdSdkInitializer {
        @Override
        public String fetchValue() {
            // Returning ks ties this source to the platform name used in the config JSON and on
            // the position item.
            return "ks";
        }
    }

    /** Kuaishou's loader creator, keeping what it made. */
    public static class GivenKsCreator extends AdLoaderFactory6 {
        /**
         * The list is static so that the creator built by the registry from the class object still
         * reports into a list the test can read.
         */
        static final List<AdLoader> made = new ArrayList<>();

        @Override
        public AdLoader createLoader(Context context, BaseLoader source, PositionConfigBean.PositionConfigItem item,
                                     AdCallback callback, AdViewState viewState, String tag) {
            // Delegates unchanged to the Kuaishou creator and only records the result, a null
            // result included.
            AdLoader loader = super.createLoader(context, source, item, callback, viewState, tag);
            made.add(loader);
            return loader;
        }
    }

    @Test
    public void sourceIsStartedAtConsentAndAPositionLoadReachesItsCreator() {
        Application app = RuntimeEnvironment.getApplication();
        // what the hidden values would give: the network's id, the server's ad-source config for it (stored where the
        // start reads it) and Kuaishou's app id in the start params
        AdSourceManager.register(new GivenKs(), GivenKsCreator.class, AdVersion.KuaiShou);
        String hidden = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The same decoded value serves both as the store's name and as the key of the entry
        // written into it.
        MMKV store = MmkvFactory2.openStore(hidden);
        // The JSON gives platform ks the app id 90001, and feedKeyValue repeats that id in the
        // start params.
        store.encode(hidden, "[{\"platform\":\"ks\",\"appId\":\"90001\"}]");
        AppSdk.getAppConfig().feedKeyValue = "90001";

        // consent: the app's hook that runs the SDK's start
        AppInitializer2.getInstance().onPrivacyAgreed();
        idle();
        // the ad-source records share that hidden key, and their reader loops on a list it can't parse
        store.removeValueForKey(hidden);
        assertTrue(AdSourceManager.requireInstance().getSource("ks") instanceof GivenKs);
        assertTrue(AdSourceManager.requireInstance().getSource("ks").isEnabled());
        // A non-null load manager shows that the start initialized the Kuaishou SDK.
        assertNotNull(KsAdSDK.getLoadManager());

        PositionConfigBean config = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdPlatform("ks");
        item.setAdType(2);
        item.setAdId("ks-reward");
        config.setAdConfig(new ArrayList<>(List.of(item)));
        config.setBidConfigs(new ArrayList<>());
        // No listener is passed, since the test checks only that the creator was called.
        new AdLoadController4(app, new TokenHolder("pos-ks"), null).load(config);
        idle();
        // the creator is reached; its own check of the platform name is a hidden string, so it makes no loader
        assertEquals(1, GivenKsCreator.made.size());
        // Exactly one call with a null result shows that the load reached the creator and stopped
        // there.
        assertNull(GivenKsCreator.made.get(0));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
