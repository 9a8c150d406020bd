/*
 * Runs the quiz page fragment under Robolectric and drives the page's JavaScript bridge directly.
 * Each test opens a VideoWebViewFragment on a bundled HTML resource and finds its
 * VideoQuanWebView. It then calls the bridge by reflection, using JSON payloads cut from script
 * blocks in that same HTML. A local HTTP server answers every path with a 4096-byte body, and its
 * base URL replaces VIDEO_BASE in those payloads. Results are read back from the shadow web view's
 * last evaluated JavaScript, from RewardVideoController, ServerPool and VideoCacheManager, and
 * from the fragment's view tree.
 */
package com.syvetor.answer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.sun.net.httpserver.HttpServer;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.home.VideoWebViewFragment;
import com.syvetor.answer.web.VideoQuanWebView;
import com.syvetor.answer.web.VideoWebInterface;
import com.syvetor.web.CommonWebViewFragment;
import com.syvetor.web.view.BaseWebView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.AppSdk;
import unnamed.RewardVideoController;
import unnamed.ServerPool;
import unnamed.VideoCacheManager;
import wendu.dsbridge.DWebView;

/** The quiz fragment with its web view; the page's bridge calls reaching the question video and the in-page ad card. */
@RunWith(RobolectricTestRunner.class)
public class QuizPageTest {
    /**
     * URL of the classpath resource quiz_page.html; the fragment is opened on it, and the first
     * test expects it as the web view's last loaded URL.
     */
    private String pageUrl;
    /**
     * Started in setUp and stopped in tearDown, so each test gets its own server on a fresh port.
     */
    private HttpServer videoServer;
    private String videoBase;

    @Before
    public void setUp() throws Exception {
        // preInit runs only while AppSdk has no application, so later setUps keep the one set by
        // the first.
        if (AppSdk.getApplication() == null) {
            AppSdk.preInit(RuntimeEnvironment.getApplication(), null);
        }
        pageUrl = QuizPageTest.class.getResource("/quiz/quiz_page.html").toString();
        // Port 0 lets the system choose a free port, and a backlog of 0 takes the system default.
        videoServer = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // The single "/" context matches every path, so right.mp4 and q101.mp4 both get the same
        // body.
        videoServer.createContext("/", exchange -> {
            byte[] video = new byte[4096];
            // The declared length matches the array, and closing the body stream in the try block
            // ends the exchange.
            exchange.sendResponseHeaders(200, video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(video);
            }
        });
        videoServer.start();
        // The real port is read back from the bound address, since 0 was only a request for any
        // free port.
        videoBase = "http://127.0.0.1:" + videoServer.getAddress().getPort();
    }

    @After
    public void tearDown() {
        // A delay of 0 stops the server without waiting for open exchanges.
        videoServer.stop(0);
    }

    @Test
    public void quizFragmentOpensWithItsWebViewAndBridge() {
        VideoQuanWebView quiz = openQuizPage();
        BaseWebView web = quiz.getWebView();
        assertEquals(pageUrl, shadowOf(web).getLastLoadedUrl());
        assertTrue(quiz.getWebPlugin() instanceof VideoWebInterface);
        assertNotNull(shadowOf(web).getJavascriptInterface(DWebView.BRIDGE_NAME));
    }

    @Test
    public void pageVideoInitPreloadsTheFirstQuestionVideoThroughTheProxy() throws Exception {
        VideoQuanWebView quiz = openQuizPage();
        // The videoInit block's values, after VIDEO_BASE substitution, must end up in the
        // controller's timeout (10 s) and in the server pool's active entry.
        callBridge(quiz, "videoInit");

        assertEquals(10, RewardVideoController.getInstance().getAnswerTimeoutSec());
        assertEquals(videoBase + "/right.mp4", ServerPool.getInstance().pickActiveA());
        String firstVideo = videoBase + "/q101.mp4";
        // Caching runs in the background, so this polls every 50 ms for up to 10 s; the assert
        // after the loop fails the test if the deadline passed first.
        long deadline = System.currentTimeMillis() + 10000;
        while (!VideoCacheManager.isCached(RuntimeEnvironment.getApplication(), firstVideo)
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(50);
        }
        assertTrue(VideoCacheManager.isCached(RuntimeEnvironment.getApplication(), firstVideo));
    }

    @Test
    public void inPageAdCardShowsAndReportsItsStateToThePage() throws Exception {
        VideoQuanWebView quiz = openQuizPage();
        BaseWebView web = quiz.getWebView();
        // The shadow web view does not run page-finished by itself, so it is fired by hand before
        // the ad call.
        shadowOf(web).getWebViewClient().onPageFinished(web, pageUrl);
        // idle is false so the card can be inspected before the main looper runs the queued work
        // that removes it.
        callBridge(quiz, "showSplashInnerA", false);

        ViewGroup adContainer = quiz.getAdContainer();
        assertTrue(adContainer.getChildAt(0) instanceof CPOnSPage2);
        assertTrue(hasText(adContainer, "Today's prize"));

        // The SDK isn't started here, so the card's ad position is blocked: its load fails, the page hears it, the card goes.
        shadowOf(Looper.getMainLooper()).idle();
        // The card's failure has to reach the page as an onAppAnswer call before the container is
        // checked for emptiness.
        pageHeard(web);
        assertEquals(0, adContainer.getChildCount());
    }

    @Test
    public void pageFeedAdGoesOverThePageAndReportsItsState() throws Exception {
        VideoQuanWebView quiz = openQuizPage();
        // The feed ad's container must already be in the fragment's root view before the page asks
        // for the ad.
        assertNotNull(quiz.getRootView().findViewById(R.id.feed_ad_container));
        callBridge(quiz, "loadFeedAd", true);
        String js = pageHeard(quiz.getWebView());
        assertTrue(js, js.endsWith(":2}\",false)")); // state 2: the blocked position's load failed
    }

    @Test
    public void pageAdRequestGoesThroughAdManagerAndItsStateComesBack() throws Exception {
        VideoQuanWebView quiz = openQuizPage();
        callBridge(quiz, "loadAd", true);
        String js = pageHeard(quiz.getWebView());
        assertTrue(js, js.endsWith(":2}\",false)")); // AdManager's state 2: the blocked position's load failed
    }

    @Test
    public void pageResetWithoutDataIsTakenByTheBridge() throws Exception {
        // The args carry no data key, and the bridge must still answer with code 0.
        String result = bridgeCall(openQuizPage(), "resetVideoAnswer", "{}");
        assertTrue(result, result.contains("\"code\":0"));
    }

    /** The last progress update the page heard through the bridge. */
    private static String pageHeard(BaseWebView web) {
        // The prefix names onAppAnswer because callBridge passes it as _dscbstub, so the bridge
        // answers the page through that callback.
        String js = shadowOf(web).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("window.onAppAnswer&&window.onAppAnswer(") && js.endsWith(",false)"));
        return js;
    }

    /**
     * Depth-first search for any TextView whose text equals the given string exactly; it returns
     * false when nothing in the tree matches.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private VideoQuanWebView openQuizPage() {
        // setup() takes the activity through create, start and resume, and commitNow attaches the
        // fragment synchronously, so requireView already has a view.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        VideoWebViewFragment fragment = new VideoWebViewFragment();
        Bundle args = new Bundle();
        args.putString(CommonWebViewFragment.KEY_URL, pageUrl);
        fragment.setArguments(args);
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        return find(fragment.requireView());
    }

    /**
     * Returns the first VideoQuanWebView found depth-first, or null; openQuizPage passes the
     * result on unchecked.
     */
    private static VideoQuanWebView find(View view) {
        if (view instanceof VideoQuanWebView) {
            return (VideoQuanWebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoQuanWebView found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Makes the bridge call that the test page makes for the script block named `name`. */
    private void callBridge(VideoQuanWebView quiz, String name) throws Exception {
        callBridge(quiz, name, true);
    }

    /**
     * The page block becomes the data field, and _dscbstub names the page callback. Idling the
     * main looper by default runs whatever the bridge posted before the test checks results.
     */
    private void callBridge(VideoQuanWebView quiz, String name, boolean idle) throws Exception {
        String data = pageScript(name).replace("VIDEO_BASE", videoBase);
        bridgeCall(quiz, name, "{\"data\":" + data + ",\"_dscbstub\":\"onAppAnswer\"}");
        if (idle) {
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Calls the page bridge as the page's script does; returns the bridge's answer. */
    private static String bridgeCall(VideoQuanWebView quiz, String name, String args) throws Exception {
        // The bridge object is the one registered under DWebView.BRIDGE_NAME. setAccessible lets
        // its call(String, String) be invoked even when the object's class is not public.
        Object bridge = shadowOf(quiz.getWebView()).getJavascriptInterface(DWebView.BRIDGE_NAME);
        Method call = bridge.getClass().getMethod("call", String.class, String.class);
        call.setAccessible(true);
        return (String) call.invoke(bridge, name, args);
    }

    /**
     * Reads the whole page in one token, since the \A delimiter matches only at input start. It
     * returns the text of the first JSON script block with the given id. DOTALL and the lazy group
     * let the block span lines and stop at its own closing tag. A missing block fails the test at
     * assertTrue.
     */
    static String pageScript(String id) {
        InputStream in = QuizPageTest.class.getResourceAsStream("/quiz/quiz_page.html");
        String page = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
        Matcher m = Pattern.compile("<script id=\"" + id + "\" type=\"application/json\">(.*?)</script>", Pattern.DOTALL)
                .matcher(page);
        assertTrue(m.find());
        return m.group(1);
    }
}
