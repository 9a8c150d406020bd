/*
 * Checks that OkHttpStack, given a new OkHttpClient, carries a Volley POST that has no body
 * through to a server and hands back that server's status as an Apache HttpResponse.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.nordenia.backend.StandInBackend;

import org.apache.http.HttpResponse;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import okhttp3.OkHttpClient;

/** The OkHttp stack under the app's Volley queues sends each request to the server and hands back its answer. */
@RunWith(RobolectricTestRunner.class)
public class HttpStackTest {

    @Test
    public void postWithoutBodyIsSent() throws Exception {
        // The backend is started before the try block, so the finally block only ever stops a
        // backend that is already running.
        StandInBackend backend = new StandInBackend().start();
        try {
            StringRequest request = new StringRequest(Request.Method.POST, backend.url() + "api/ping", r -> { }, e -> { });

            // The test calls the stack directly with no extra headers, so no Volley queue or cache
            // takes part.
            HttpResponse response = new OkHttpStack(new OkHttpClient()).performRequest(request, Collections.emptyMap());

            assertEquals(200, response.getStatusLine().getStatusCode());
            assertEquals("POST", backend.received().get(0).method);
        } finally {
            backend.stop();
        }
    }
}
