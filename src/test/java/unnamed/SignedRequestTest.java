/*
 * Sends requests through the app's builders and through BaseNetworkClient, using a backend that is
 * started before each test and stopped after it, then idles the main looper until a reply arrives.
 * A protobuf request must go out as a POST with its body, and code 0 must reach the success
 * listener while other codes reach the error listener as a YGServerError. A JSON request's body
 * goes out base64-encoded, and a server error reaches a model callback exactly once.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.NoCache;
import com.nordenia.backend.StandInBackend;
import com.yao.guang.base.net.BaseModel;
import com.yao.guang.base.net.YGServerError;
import com.yao.guang.base.net.proto.bean.NetProtobuf;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/** A request built by the app's builders reaches the stand-in backend and its answer reaches the caller's listener. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SignedRequestTest {

    private final StandInBackend backend = new StandInBackend();
    private Application app;

    @Before
    public void setUp() throws Exception {
        backend.start();
        app = RuntimeEnvironment.getApplication();
        TestModules.setUp(app);
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Waits up to 500 rounds of 10 ms, about 5 s, idling the main looper on each round so Volley
     * can deliver, until either reference is set.
     */
    private static void await(AtomicReference<?> a, AtomicReference<?> b) throws InterruptedException {
        for (int i = 0; i < 500 && a.get() == null && b.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /**
     * Builds a protobuf request whose body holds the message question and sends it to api/config
     * with method 1, which is Volley's POST.
     */
    private void sendProtobuf(AtomicReference<NetProtobuf.Response> ok, AtomicReference<VolleyError> err) {
        ProtobufRequest.newBuilder(app, NetProtobuf.Response.getDefaultInstance())
                .requestBody(NetProtobuf.Response.newBuilder().setMsg("question").build())
                .url(backend.url() + "api/config")
                .method(1)
                .successListener(r -> ok.set((NetProtobuf.Response) r))
                .errorListener(err::set)
                .build().send();
    }

    @Test
    public void successAnswerReachesSuccessListener() throws Exception {
        // Code 0 here leads to the success listener, and the last argument carries the protobuf
        // bytes that decode to answer.
        backend.answer(0, "ok", "{}", NetProtobuf.Response.newBuilder().setMsg("answer").build().toByteArray());
        AtomicReference<NetProtobuf.Response> ok = new AtomicReference<>();
        AtomicReference<VolleyError> err = new AtomicReference<>();
        sendProtobuf(ok, err);
        await(ok, err);

        assertNull(err.get());
        assertEquals("answer", ok.get().getMsg());
        // The backend keeps what it received, so the test can also check the method, the path and
        // the decoded request body.
        StandInBackend.Received r = backend.received().get(0);
        assertEquals("POST", r.method);
        assertEquals("/api/config", r.path);
        assertEquals("question", NetProtobuf.Response.parseFrom(r.body).getMsg());
    }

    @Test
    public void errorAnswerReachesErrorListener() throws Exception {
        // A non-zero code with no protobuf body; its code and message come back on a
        // YGServerError.
        backend.answer(4001, "token expired", "{}", null);
        AtomicReference<NetProtobuf.Response> ok = new AtomicReference<>();
        AtomicReference<VolleyError> err = new AtomicReference<>();
        sendProtobuf(ok, err);
        await(ok, err);

        assertNull(ok.get());
        YGServerError e = (YGServerError) err.get();
        assertEquals(4001, e.getErrorCode());
        assertEquals("token expired", e.getMessage());
    }

    @Test
    public void jsonRequestCarriesCallersParamsEncoded() throws Exception {
        AtomicReference<Object> ok = new AtomicReference<>();
        AtomicReference<VolleyError> err = new AtomicReference<>();
        ((JsonApiRequest) JsonApiRequest.newBuilder(app)
                .url(backend.url() + "api/report")
                .body(new JSONObject().put("score", 7))
                .method(1)
                .successListener(ok::set)
                .errorListener(err::set)
                .build()).send();
        await(ok, err);

        StandInBackend.Received r = backend.received().get(0);
        // The JSON body arrives base64-encoded, and its decoded text still holds the caller's
        // score field.
        assertEquals(StandInBackend.Encoding.BASE64, r.encoding);
        assertTrue(r.text, r.text.contains("\"score\":7"));
    }

    @Test
    public void serverErrorReachesModelCallbackOnce() {
        AtomicReference<Request<?>> sent = new AtomicReference<>();
        BaseNetworkClient client = new BaseNetworkClient(app) {
            @Override
            public String getApiSecret() {
                return "";
            }
        };
        // This queue's add only records the request, so nothing goes over the network and the test
        // delivers the error itself.
        client.requestQueue = new RequestQueue(new NoCache(), request -> null) {
            @Override
            public <T> Request<T> add(Request<T> request) {
                sent.set(request);
                return request;
            }
        };
        List<ApiResponse<BaseModel>> got = new ArrayList<>();
        // The callback collects each ApiResponse, so a double delivery would show up as two
        // entries.
        client.post(null, backend.url() + "api/model", BaseModel.class, null, got::add);
        YGServerError error = new YGServerError("token expired");
        error.setErrorCode(4001);
        // The error is delivered once by hand, and the callback must get exactly one response
        // whose data carries the server code 4001.
        sent.get().deliverError(error);

        assertEquals(1, got.size());
        assertEquals(4001, got.get(0).getData().getCode());
    }
}
