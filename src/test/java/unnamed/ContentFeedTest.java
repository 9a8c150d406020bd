/*
 * Requests one page of the "news" channel (request id 1022) through InfoLoaderManager. The
 * callback may run off the test thread, so a latch and an atomic reference carry the id list back.
 * The returned ids are then looked up in the loader that the manager keeps for that channel.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yao.guang.content.baidu.BaiduInfoData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/** The content loader hands back the ids its (stand-in) feed gives, and keeps the items per channel. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContentFeedTest {

    @Test
    public void loadInfoReturnsTheFeedIdsAndKeepsTheLoader() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        AtomicReference<List<String>> ids = new AtomicReference<>();
        // The callback's interface returns a value, so the lambda returns null. The list is stored
        // before the latch is counted down, so the read after await sees it.
        InfoLoaderManager.getInstance().loadInfo(RuntimeEnvironment.getApplication(), new InfoRequest("news", 1022), list -> {
            ids.set(list);
            done.countDown();
            return null;
        });
        // The five-second limit makes a callback that never comes fail the test instead of hanging
        // it.
        assertTrue(done.await(5, TimeUnit.SECONDS));

        assertEquals(20, ids.get().size());
        // The first id starts with the request's 1022.
        assertEquals("1022-1-0", ids.get().get(0));
        // This lookup works only if loadInfo kept the "news" loader; the fourth id must resolve to
        // a BaiduInfoData.
        BaiduInfoData item = (BaiduInfoData) InfoLoaderManager.getInstance().getLoader("news").get(ids.get().get(3));
        assertNotNull(item);
        assertEquals(0, new BaiduInfoItem(item).getItemType());
    }
}
