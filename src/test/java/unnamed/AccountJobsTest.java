/*
 * Runs the app's account and payment services on a Robolectric application and checks that their
 * answers reach the caller. setUp registers modules through TestModules and asserts that
 * ModuleRegistry returns the expected implementations. Each test then drives a WeChat login, a
 * listener dispatch, an Alipay auth or a purchase. Results that arrive asynchronously are caught
 * in AtomicReferences set from callbacks, and await drains the main looper until one of them is
 * set. The payment and auth tests pass when the success reference stays empty and the failure
 * reference holds a value.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;
import com.yao.guang.base.services.function.FunctionInnerBuy;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/** WeChat and Alipay answers reach the app's listeners; a purchase ends unpaid. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountJobsTest {

    /**
     * The Robolectric application the modules are registered on.
     */
    private Application app;
    /**
     * A fully set-up activity, for the calls that need an Activity.
     */
    private Activity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // TestModules.setUp has to run before the registry lookups below, which assert on what it
        // registered.
        TestModules.setUp(app);
        // the services these jobs go through, as the app registers them
        assertTrue(ModuleRegistry.get(UserService.class) instanceof AdSdkFacade);
        assertTrue(ModuleRegistry.get(ActivityService.class) instanceof WeChatManager);
        assertTrue(ModuleRegistry.get(AuthService.class) instanceof AlipayAuthManager);
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * Up to 500 rounds of a looper idle plus a 10 ms sleep, so at least five seconds. It returns
     * as soon as either reference is set and asserts nothing itself; callers check afterwards.
     */
    private static void await(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        for (int i = 0; i < 500 && a.get() == null && b.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * onError does nothing here, so a failure shows up only through the separate error callback
     * each caller passes.
     */
    private static <T> ResultCallback2<T> success(AtomicReference<? super T> ref) {
        return new ResultCallback2<T>() {
            @Override
            public void onSuccess(T data) {
                ref.set(data);
            }

            public void onError(ServerErrorInfo error) {
            }
        };
    }

    @Test
    public void weChatLoginWithoutWeChatReachesTheListener() {
        AtomicReference<Document> result = new AtomicReference<>();
        // No await follows, so the listener must get its Document before login returns.
        ModuleRegistry.get(ActivityService.class).login(app, 1, new LoginListener() {
            @Override
            public void onResult(Document document) {
                result.set(document);
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
            }

            @Override
            public void onResp(BaseResp baseResp) {
            }
        });
        assertNotNull(result.get());
        // A count of -1 is what the listener receives when the login is made without WeChat.
        assertEquals(-1, result.get().getCount());
    }

    @Test
    public void weChatDispatcherHandsTheUserInfoToItsListener() {
        AtomicReference<UserInfo> heard = new AtomicReference<>();
        // The dispatcher must pass the same UserInfo instance to its delegate, not a copy.
        DelegatingListener dispatcher = new DelegatingListener();
        dispatcher.setDelegate(new LoginListener() {
            @Override
            public void onResult(Document document) {
            }

            @Override
            public void onUserInfo(UserInfo userInfo) {
                heard.set(userInfo);
            }

            @Override
            public void onResp(BaseResp baseResp) {
            }
        });
        UserInfo info = new UserInfo();
        dispatcher.onUserInfo(info);
        assertSame(info, heard.get());
    }

    @Test
    public void alipayAuthFailureReachesTheCallback() throws Exception {
        AtomicReference<StringHolder> ok = new AtomicReference<>();
        AtomicReference<String> err = new AtomicReference<>();
        ModuleRegistry.get(AuthService.class).loginOrAuth(activity, false, new AuthCallback() {
            @Override
            public void onSuccess(StringHolder aliUserId) {
                ok.set(aliUserId);
            }

            @Override
            public void onError(String message) {
                err.set(message);
            }
        });
        await(ok, err);
        assertNull(ok.get());
        assertNotNull(err.get());
    }

    @Test
    public void purchaseFromTheServiceEndsUnpaid() throws Exception {
        AtomicReference<FunctionInnerBuy.PayResult> paid = new AtomicReference<>();
        AtomicReference<ServerErrorInfo> unpaid = new AtomicReference<>();
        FunctionInnerBuy.PayRequest request = new FunctionInnerBuy.PayRequest();
        request.setProductId("vip_month");
        request.setPrice(600);
        // Success goes to paid through the success adapter, and failure goes straight to
        // unpaid.set.
        ModuleRegistry.get(BuyService.class).launchPayment(activity, 1, request, success(paid), unpaid::set);
        await(paid, unpaid);
        assertNull(paid.get());
        assertNotNull(unpaid.get());
    }

    @Test
    public void placedWeChatOrderEndsUnpaid() throws Exception {
        AtomicReference<Object> paid = new AtomicReference<>();
        AtomicReference<ServerErrorInfo> unpaid = new AtomicReference<>();
        // The cast reaches the InnerBuyManager behind the registered BuyService, which
        // PurchaseCallback needs.
        InnerBuyManager manager = ((BuyServiceImpl) ModuleRegistry.get(BuyService.class)).getDelegate();
        // the first answer counts: reporting it afterwards stops on the hidden event name and answers again with -1
        new PurchaseCallback(manager, e -> unpaid.compareAndSet(null, e), 1, success(paid), activity).onResponse(new JSONObject());
        // With the empty response no success arrives; compareAndSet keeps the first error, and
        // that one carries code 2.
        assertNull(paid.get());
        assertEquals(2, unpaid.get().getErrorCode2());
    }
}
