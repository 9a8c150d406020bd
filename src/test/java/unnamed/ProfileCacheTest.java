/*
 * Records each CachedJsonRequest queued on the cache queue and then drives the profile fetch three
 * ways. A real send must fail and reach both the error callback and the listener. A reload with no
 * success callback must still report its error. A response delivered by hand must be kept and
 * handed back without a second request.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Profile: UserService (AdSdkFacade) -> UserManager.requestUser -> ApiRequester2.requestProfile. The request's address is made of
 * hidden strings (no setting is read for it), and the MMKV keys of the 30-minute cache are hidden too, so the stored profile can't be
 * read back: the tests follow the fetch to its failure, and an answer handed to the request's own delivery to the profile kept in memory.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileCacheTest {

    /**
     * A copy-on-write list is used because Volley can call the listener from its own threads while
     * the test reads the list.
     */
    private final List<Request<?>> sent = new CopyOnWriteArrayList<>();
    private final RequestQueue.RequestEventListener recorder = (request, event) -> {
        // Only the queued event is counted, so each request adds one entry however many later
        // events it passes through.
        if (event == RequestQueue.RequestEvent.REQUEST_QUEUED && request instanceof CachedJsonRequest) {
            sent.add(request);
        }
    };
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The listener is added to the shared cache queue here and removed after each test, so one
        // test's requests are not counted in another.
        RequestQueues.getCacheQueue(app).addRequestEventListener(recorder);
    }

    @After
    public void tearDown() {
        RequestQueues.getCacheQueue(app).removeRequestEventListener(recorder);
    }

    @Test
    public void profileFetchFailsAtTheHiddenAddressAndTellsTheCallers() throws Exception {
        UserService users = ModuleRegistry.get(UserService.class);
        AtomicReference<UserInfo> ok = new AtomicReference<>();
        AtomicReference<VolleyError> err = new AtomicReference<>();
        users.fetchUserInfo(ok::set, err::set);
        // The request is already counted right after fetchUserInfo returns, before any looper work
        // has run.
        assertEquals(1, sent.size());
        // Polls up to 1000 times, idling the main looper on each pass so Volley's main-thread
        // delivery can run, until either callback fires.
        for (int i = 0; i < 1000 && err.get() == null && ok.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }

        assertNull(ok.get());
        assertTrue(err.get().getMessage(), err.get().getMessage().contains("Bad URL"));
        AtomicReference<String> failed = new AtomicReference<>();
        users.setListener(new AdListener() {
            @Override
            public void onUserLoaded(UserInfo userInfo) {
            }

            @Override
            public void onLoadFailed(String message) {
                failed.set(message);
            }
        });
        // failed is set right after setListener, so the listener receives the earlier failure as
        // soon as it is attached.
        assertNotNull(failed.get());
        // A user id on its own does not make the service ready while no profile has loaded.
        users.setUserId("2088");
        assertFalse(users.isReady());
    }

    @Test
    public void statusReloadFailureReachesTheErrorListenerWhenNoCallbackIsGiven() throws Exception {
        AtomicReference<VolleyError> err = new AtomicReference<>();
        new UserManager(app).reloadUser(null, err::set);
        for (int i = 0; i < 1000 && err.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull(err.get());
    }

    @Test
    public void answeredProfileIsKeptAndServedWithoutAnotherRequest() throws Exception {
        AdSdkFacade users = new AdSdkFacade();
        users.setApplication(app);
        AtomicReference<UserInfo> ok = new AtomicReference<>();
        AtomicReference<VolleyError> err = new AtomicReference<>();
        users.fetchUserInfo(ok::set, err::set);
        CachedJsonRequest request = (CachedJsonRequest) sent.get(0);
        // The response is handed straight to the request's delivery with no network reply, and
        // code 0 takes it to the success callback.
        request.deliverResponse(new JSONObject().put("code", 0).put("msg", "ok")
                .put("data", new JSONObject().put("userId", "u1")));
        // Cancelling afterwards keeps Volley from delivering the real network reply on top of the
        // manual one.
        request.cancel();

        assertNull(err.get());
        assertNotNull(ok.get());
        AtomicReference<UserInfo> again = new AtomicReference<>();
        users.fetchUserInfo(again::set, err::set);
        // The second fetch is answered from memory with the same object and queues nothing, so
        // sent stays at one.
        assertSame(ok.get(), again.get());
        assertEquals(1, sent.size());

        users.setUserId("2088");
        assertTrue(users.isReady());
        // The id given to setUserId is read back from the kept profile as getAliUserId.
        assertEquals("2088", users.getUserInfo().getAliUserId());
    }
}
