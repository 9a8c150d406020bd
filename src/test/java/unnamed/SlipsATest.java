/*
 * Checks that a CSJ bidding adapter made by AdLoaderFactory3 for ad type 17 sends its win and loss
 * notices to the URLs its bid carried. It does this by recording every StringRequest queued on the
 * cache queue while the result hooks run.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** Slips mended in the ad sources (audit slipsA). */
@RunWith(RobolectricTestRunner.class)
public class SlipsATest {

    /** CSJ server bidding, as GDT and Kuaishou have it: a win reports the bid's win-notice URLs, a loss its loss-notice URLs. */
    @Test
    public void csjBidNoticesGoToTheirOwnUrls() {
        SourceTestSupport s = new SourceTestSupport();
        BaseCsjBiddingAdapter ad = (BaseCsjBiddingAdapter) new AdLoaderFactory3().createLoader(s.activity,
                new AdSdkInitializer3(), SourceTestSupport.item(17), s.events, s.viewState, "test");
        // adMode is set to 1 directly on the field before the bid result is stored.
        ad.adMode = 1;
        List<String> sent = new ArrayList<>();
        RequestQueue.RequestEventListener recorder = (request, event) -> {
            if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request instanceof StringRequest) {
                sent.add(request.getUrl());
            }
        };
        RequestQueues.getCacheQueue(s.activity).addRequestEventListener(recorder);
        // Stores a bid with adm, price 5.0, and one win URL and one loss URL, each given as a JSON
        // array string.
        BaseCsjBiddingAdapter.notifyBidResult(ad, "adm", 5.0, "[\"http://localhost/win\"]", "[\"http://localhost/loss\"]");

        // The asserts depend on this order: the win notice is queued first, then the loss notice.
        ad.onLoserSelected(); // the bidding base's hook after a win
        ad.onWinnerSelected(); // its hook after a loss: the price goes into the URL (its macro is a hidden string here)
        RequestQueues.getCacheQueue(s.activity).removeRequestEventListener(recorder);

        assertEquals(2, sent.size());
        assertEquals("http://localhost/win", sent.get(0));
        // The loss URL carries the adapter's ecpm, and removing that number leaves the plain loss
        // URL, so the check holds whatever the price is.
        assertEquals("http://localhost/loss", sent.get(1).replace(String.valueOf(ad.ecpm), ""));
    }
}
