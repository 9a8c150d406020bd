package unnamed;

import static org.junit.Assert.assertFalse;

import com.kwad.sdk.api.KsAdSDK;
import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** An interstitial position asked whether it has an ad to show, over the loaders its request keeps. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialShowTest {

    @After
    public void tearDown() {
        KsAdSDK.reset();
    }

    @Test
    public void aShownAdIsNotReadyAgain() {
        // a Kuaishou full-screen video: its loader calls itself ready also after it was shown
        SourceTestSupport s = new SourceTestSupport();
        AdSdkInitializer sdk = new AdSdkInitializer();
        sdk.onLoad(s.activity.getApplication(), new AdConfig5());
        AdLoader loader = new AdLoaderFactory6().createLoader(s.activity, sdk,
                SourceTestSupport.item(5), s.events, s.viewState, "test");
        s.loadAndShow(loader);

        AdLoadController4 request = new AdLoadController4(s.activity, new TokenHolder("position-5"), s.viewState);
        request.cacheLoader("position-5", loader);
        Snapshot snapshot = new Snapshot();
        snapshot.setHolder(request);
        assertFalse(new InterstitialAdController(snapshot, new PositionConfigBean()).isReady());
    }
}
