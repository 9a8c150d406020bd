/*
 * Puts a script into the offline package under the app's cache folder and opens
 * VideoWebViewFragment in a Robolectric activity. It then asks the page's WebViewClient directly
 * to intercept the matching https request and expects the file's text back. The client is reached
 * through Robolectric's WebView shadow, so no page is loaded and no network is used.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;

import androidx.fragment.app.FragmentActivity;

import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.web.view.BaseWebView;
import com.syvetor.web.view.QuanWebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/** The quiz page's web view answers the page's files from its web cache's offline package. */
@RunWith(RobolectricTestRunner.class)
public class WebViewCacheTest {

    @Test
    public void pageFilesComeFromTheOfflinePackage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File script = new File(context.getCacheDir(), "offline/quiz.example/js/quiz.js");
        script.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(script)) {
            out.write("callApp('videoInit');".getBytes("UTF-8"));
        }
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoWebViewFragment page = new VideoWebViewFragment();
        // commitNow creates the fragment's view synchronously, so requireView on the next line
        // does not throw.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // The first child of the fragment's root is the QuanWebView, and its getWebView gives the
        // view that the client was attached to.
        BaseWebView webView = ((QuanWebView) ((ViewGroup) page.requireView()).getChildAt(0)).getWebView();

        WebResourceResponse response = shadowOf(webView).getWebViewClient()
                .shouldInterceptRequest(webView, request("https://quiz.example/js/quiz.js"));

        assertNotNull(response);
        // The \A delimiter makes the whole stream a single token, so next() returns the entire
        // file as text.
        assertEquals("callApp('videoInit');", new Scanner(response.getData(), "UTF-8").useDelimiter("\\A").next());
    }

    /**
     * Builds a plain GET sub-resource request with no headers, which is enough for the client to
     * match the request on its URL.
     */
    private static WebResourceRequest request(String url) {
        return new WebResourceRequest() {
            public Uri getUrl() {
                return Uri.parse(url);
            }

            public boolean isForMainFrame() {
                return false;
            }

            public boolean isRedirect() {
                return false;
            }

            public boolean hasGesture() {
                return false;
            }

            public String getMethod() {
                return "GET";
            }

            public Map<String, String> getRequestHeaders() {
                return new HashMap<>();
            }
        };
    }
}
