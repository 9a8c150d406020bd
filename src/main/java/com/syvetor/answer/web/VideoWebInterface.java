/*
 * Bridges a DWebView page to native ad and video-answer code. The page calls the
 * @JavascriptInterface methods with JSON objects. Ad methods pass the data to an AdManager or
 * FeedAdViewController that onCreate creates, and they skip silently while the field is null, so
 * onCreate must run first. The video methods read the data into beans and pass them to the
 * AnswerVideoContainer held weakly through setContainer. showSplashInnerA and hideSplashInnerA
 * share one CPOnSPage2, and each splash ad event goes back to the page as progress data that
 * makeSourceCallback fills in.
 */
package com.syvetor.answer.web;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.answer.R;
import com.syvetor.answer.a.style.CPOnSPage2;
import com.syvetor.answer.bean.AnswerWebCallbackBean;
import com.syvetor.answer.bean.DisableTouchAreaBean;
import com.syvetor.answer.bean.ShowSplashInnerABean;
import com.syvetor.answer.bean.VideoInitBean;
import com.syvetor.answer.view.AnswerAView;
import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;
import com.syvetor.basis.widget.FeedAdContainerView;

import java.lang.ref.WeakReference;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdInfo3;
import unnamed.AdHolder;
import unnamed.AdManager;
import unnamed.AnswerVideoContainer;
import unnamed.BackgroundExecutor3;
import unnamed.DebugConfig;
import unnamed.ErrorInfo;
import unnamed.FeedAdViewController;
import unnamed.InjectJsContainer;
import unnamed.MediaStoreStorage;
import unnamed.StringDecoder;
import unnamed.WebPlugin;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

@Keep
public class VideoWebInterface implements WebPlugin {
    /**
     * Held weakly, so this plugin does not keep the container alive. It is public and can be set
     * directly as well as through setContainer, and getContainer treats a missing reference and a
     * cleared one alike.
     */
    public WeakReference<AnswerVideoContainer> containerReference;
    /**
     * showSplashInnerA creates this on first use and reuses it for later shows. hideSplashInnerA
     * hides it and drops it, so the next show builds a fresh one.
     */
    private CPOnSPage2 cpOnSPage2;
    /**
     * onCreate sets this only when it finds both the feed_ad_container view and a host Activity.
     * It is null otherwise, and again after onDestroy.
     */
    private FeedAdViewController feedAdViewController;
    /**
     * onCreate sets this whenever it resolves a host Activity, whether or not the feed container
     * was found. It is null after onDestroy.
     */
    private AdManager adManager;

    /**
     * Reads a stored eCPM override from MediaStoreStorage, defaulting to an empty string. Any
     * failure is printed and also yields the empty string, which makeSourceCallback treats as no
     * override.
     */
    private String getTestEcpm(){
        String testEcpm = "";
        try {
            testEcpm = MediaStoreStorage.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return testEcpm;
    }

    /**
     * Adds the ad's platform, ad id, source type and eCPM to eventData in place, so the caller
     * then sends the filled-in object. Source type is added only when it is non-null. Nothing is
     * added when the holder or its AdInfo3 is null. A JSONException stops the remaining puts but
     * keeps the ones already made.
     */
    private void makeSourceCallback(AdHolder worker, JSONObject eventData){
        if (worker != null){
            AdInfo3 info = worker.getAdInfo();
            if (info != null){
                String sccs = info.getAdId();
                String sourceName = info.getPlatform();
                double eCpm = info.getEcpm();
                try {
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceName);
                    eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sccs);
                    AInfoAdSourceType aInfoAdSourceType = info.getAdSourceType();
                    if (aInfoAdSourceType != null){
                        eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aInfoAdSourceType.getType());
                    }
                    // In debug builds a non-empty stored test value replaces the real eCPM and is
                    // written as a string instead of the double. In release builds, or when
                    // nothing is stored, the double from AdInfo3 is used.
                    if (DebugConfig.isDebug()){
                        String testEcpm = getTestEcpm();
                        if (!TextUtils.isEmpty(testEcpm)){
                            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), testEcpm);
                        }else{
                            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eCpm);
                        }
                    }else{
                        eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), eCpm);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        }
    }

    @Override
    public void onCreate(DWebView webview, InjectJsContainer injectJSContainer) {
        // The feed container is looked up from the webview's root view, so it must already be in
        // the same view hierarchy when onCreate runs. Either lookup can come back null, and the
        // matching controller is then never created.
        FeedAdContainerView feedAdContainer = webview.getRootView().findViewById(R.id.feed_ad_container);
        Activity activity = ActivityUtils.getActivityByContext(webview.getContext());
        if (feedAdContainer != null && activity != null) {
            feedAdViewController = new FeedAdViewController(feedAdContainer, activity);
        }
        if (activity != null) {
            adManager = new AdManager(activity);
        }
    }

    @Override
    public void onDestroy(DWebView webview) {
        // Destroys and clears both controllers. A second onDestroy call does nothing because of
        // the null checks.
        if (feedAdViewController != null) {
            feedAdViewController.destroy();
            feedAdViewController = null;
        }
        if (adManager != null) {
            adManager.destroy();
            adManager = null;
        }
    }

    // The page's ads that AdManager loads, shows and closes; their states go back as progress updates
    @JavascriptInterface
    public void loadAd(JSONObject data, CompletionHandler handler) {
        // The request goes to BackgroundExecutor3 and this method returns at once.
        // handler.setProgressData is passed to AdManager as its callback, so ad states reach the
        // page later. When adManager is null the request is dropped and the page gets no reply.
        BackgroundExecutor3.execute(() -> {
            try {
                if (adManager != null) {
                    adManager.loadAd(data, handler::setProgressData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, false);
    }

    /**
     * Asks AdManager to show the ad that data describes. Nothing is returned to the page, and a
     * JSONException is only printed.
     */
    @JavascriptInterface
    public void showIfReady(JSONObject data) {
        BackgroundExecutor3.execute(() -> {
            try {
                if (adManager != null) {
                    adManager.showIfReady(data);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, false);
    }

    /**
     * Unlike loadAd and showIfReady there is no JSONException catch here, so AdManager.tryClose
     * declares none.
     */
    @JavascriptInterface
    public void tryClose(JSONObject data) {
        BackgroundExecutor3.execute(() -> {
            if (adManager != null) {
                adManager.tryClose(data);
            }
        }, false);
    }

    // The page's feed ads, laid over the page by FeedAdViewController; their states go back as progress updates
    @JavascriptInterface
    public void loadFeedAd(JSONObject data, CompletionHandler handler) {
        // Same shape as loadAd, but it targets FeedAdViewController, which exists only when
        // onCreate found the feed container.
        BackgroundExecutor3.execute(() -> {
            try {
                if (feedAdViewController != null) {
                    feedAdViewController.loadAd(data, handler::setProgressData);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }, false);
    }

    /**
     * This method and the hide, position and visibility methods below all pass data straight to
     * FeedAdViewController through BackgroundExecutor3. None returns anything, and each is dropped
     * while the controller is null.
     */
    @JavascriptInterface
    public void showFeedAd(JSONObject data) {
        BackgroundExecutor3.execute(() -> {
            if (feedAdViewController != null) {
                feedAdViewController.handleShow(data);
            }
        }, false);
    }

    @JavascriptInterface
    public void hideFeedAd(JSONObject data) {
        BackgroundExecutor3.execute(() -> {
            if (feedAdViewController != null) {
                feedAdViewController.handleHide(data);
            }
        }, false);
    }

    @JavascriptInterface
    public void updateFeedAdPosition(JSONObject data) {
        BackgroundExecutor3.execute(() -> {
            if (feedAdViewController != null) {
                feedAdViewController.updateAdPosition(data);
            }
        }, false);
    }

    @JavascriptInterface
    public void updateFeedAdVisibility(JSONObject data) {
        BackgroundExecutor3.execute(() -> {
            if (feedAdViewController != null) {
                feedAdViewController.updateAdVisibility(data);
            }
        }, false);
    }

    /**
     * Returns null both when setContainer was never called and when the container has been
     * collected, so every caller checks the result.
     */
    public AnswerVideoContainer getContainer() {
        if (containerReference != null){
            return containerReference.get();
        }
        return null;
    }

    /**
     * Answers in the same call with the container's size string, so the page gets it as a direct
     * return value. It returns an empty string when no container is available.
     */
    @JavascriptInterface
    public String getContainerSize(JSONObject data){
        AnswerVideoContainer container = getContainer();
        if (container != null){
            StringDecoder.decode(new byte[]{}, new byte[]{});
            String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + container.getContainerSize();
            return container.getContainerSize();
        }
        return "";
    }

    /**
     * Hides the shared CPOnSPage2 and forgets it, so a later showSplashInnerA creates a new one.
     * It does nothing when data is null or when no instance exists.
     */
    @JavascriptInterface
    public void hideSplashInnerA(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        BackgroundExecutor3.execute(()->{
            if (cpOnSPage2 != null) {
                cpOnSPage2.hide();
                cpOnSPage2 = null;
            }
        }, false);
    }

    @JavascriptInterface
    public void pageSelect(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerWebCallbackBean answerWebCallbackBean = null;
        try {
            // fastjson maps the payload fields onto the bean. Any exception is printed and leaves
            // the bean null, and onPageSelect is still posted with that null.
            answerWebCallbackBean = JSON.parseObject(data.toString(), AnswerWebCallbackBean.class);
        }catch (Exception e){
            e.printStackTrace();
        }
        AnswerVideoContainer container = getContainer();
        if (container != null){
            // Copied into an effectively final local so the lambda can capture it.
            AnswerWebCallbackBean finalAnswerWebCallbackBean = answerWebCallbackBean;
            BackgroundExecutor3.post(()-> container.onPageSelect(finalAnswerWebCallbackBean));
        }
    }


    /**
     * Preloads a splash-inner ad into the container's ad view group by id, without creating or
     * touching the shared cpOnSPage2. Nothing happens without a container or when its ad view
     * group is null.
     */
    @JavascriptInterface
    public void preloadSplashInnerA(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerVideoContainer container = getContainer();
        if (container != null){
            BackgroundExecutor3.execute(()-> {
                ViewGroup viewGroup = container.getAdContainer();
                if (viewGroup != null){
                    // An absent id key gives an empty string, which is still passed to preload.
                    String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    CPOnSPage2.Companion.preload(viewGroup, adId);
                }

            }, false);
        }
    }

    /**
     * Unlike most handlers there is no null check on data. String.valueOf turns a null into the
     * text "null" for formatting, and the reset is posted whatever the payload holds.
     */
    @JavascriptInterface
    public void resetVideoAnswer(JSONObject data){
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(String.valueOf(data));
        AnswerVideoContainer container = getContainer();
        if (container != null){
            BackgroundExecutor3.post(()-> container.resetVideoAnswer());
        }
    }

    /**
     * Replaces any earlier reference. Passing null gives a reference whose get() returns null,
     * which getContainer treats as no container.
     */
    public void setContainer(AnswerVideoContainer container){
        this.containerReference = new WeakReference<>(container);
    }

    /**
     * Parses the payload as VideoInitBean, the same type videoInit uses. The bean goes to the
     * container's setNewChallengeData, and it is null if parsing failed.
     */
    @JavascriptInterface
    public void setNewChallengeData(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerVideoContainer container = getContainer();
        if (container != null){
            VideoInitBean videoInitBean = null;
            try {
                videoInitBean = JSON.parseObject(data.toString(), VideoInitBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            VideoInitBean finalVideoInitBean = videoInitBean;
            BackgroundExecutor3.execute(()-> container.setNewChallengeData(finalVideoInitBean), false);
        }
    }

    /**
     * Parses the payload into ShowSplashInnerABean and builds an AnswerAView from it when parsing
     * worked. It then shows that view through the shared cpOnSPage2 inside the container's ad view
     * group. Every lifecycle event except onCached writes a state code into one eventData, fills
     * it in through makeSourceCallback and sends it to the page as progress data.
     */
    @JavascriptInterface
    public void showSplashInnerA(JSONObject data, CompletionHandler handler){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerVideoContainer container = getContainer();
        if (container != null){
            BackgroundExecutor3.execute(()->{
                ShowSplashInnerABean showSplashInnerABean = null;
                try {
                    showSplashInnerABean = JSON.parseObject(data.toString(), ShowSplashInnerABean.class);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                ShowSplashInnerABean finalShowSplashInnerABean = showSplashInnerABean;
                ViewGroup viewGroup = container.getAdContainer();
                if (viewGroup != null){
                    // Kept across calls until hideSplashInnerA clears it, so its context comes
                    // from the view group of the first show that created it.
                    if (cpOnSPage2 == null){
                        cpOnSPage2 = new CPOnSPage2(viewGroup.getContext());
                    }
                    AnswerAView view = null;
                    // When parsing failed the view stays null, and CPOnSPage2.show receives null
                    // for it.
                    if (finalShowSplashInnerABean != null) {
                        view = new AnswerAView(viewGroup.getContext());
                        view.bind(finalShowSplashInnerABean);
                    }
                    String adId = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    // The leave time defaults to 5000 when the key is absent or not numeric.
                    // optLong also converts numeric strings, so "3000" gives 3000.
                    long timeToLeave = data.optLong(StringDecoder.decode(new byte[]{}, new byte[]{}), 5000);
                    // One eventData object serves all callbacks of this show, so fields added for
                    // one event are still there for the next. For example, after onLoaded (1) and
                    // then onShown (4), the second message still carries the ad id and the source
                    // fields from the first.
                    JSONObject eventData = new JSONObject();
                    try {
                        eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
                    } catch (JSONException exception) {
                    }
                    // Each event is sent to the page as a progress update carrying its state code
                    cpOnSPage2.show(viewGroup, view, adId, timeToLeave, new CPOnSPage2.PageListener() {
                        @Override
                        public void onClicked() {
                            super.onClicked();
                            // State codes sent by this listener: 1 loaded, 2 load failed, 3
                            // clicked, 4 shown, 5 show failed, 6 closed, 7 video finished, 8
                            // rewarded, 9 skipped, 10 countdown finished. Each override calls its
                            // super method before reporting.
                            int state = 3;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                // The holder returned by getAdLoader supplies the platform, id,
                                // source type and eCPM fields. A null holder sends the event
                                // without them.
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onLoadFailed(String msg) {
                            super.onLoadFailed(msg);
                            int state = 2;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onShown() {
                            super.onShown();
                            int state = 4;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onClosed() {
                            super.onClosed();
                            int state = 6;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onVideoFinished() {
                            super.onVideoFinished();
                            int state = 7;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onCached() {
                            // A cached ad sends nothing to the page; only the super call runs.
                            super.onCached();
                        }

                        @Override
                        public void onShowFailed(ErrorInfo errorInfo) {
                            super.onShowFailed(errorInfo);
                            // Only this event also adds a message, taken from errorInfo, before
                            // the source fields are filled in.
                            int state = 5;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), errorInfo.getMessage());
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onSkipped() {
                            super.onSkipped();
                            int state = 9;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onRewarded() {
                            super.onRewarded();
                            int state = 8;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onCountdownFinished() {
                            super.onCountdownFinished();
                            int state = 10;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }

                        @Override
                        public void onLoaded() {
                            super.onLoaded();
                            int state = 1;
                            try {
                                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), state);
                                makeSourceCallback(getAdLoader(), eventData);
                                handler.setProgressData(eventData.toString());
                            } catch (JSONException e) {
                            }
                        }
                    });
                }
            }, false);
        }
    }

    @JavascriptInterface
    public void setUserLabel(JSONObject data){

    }

    /**
     * Calls setVideoCanAnswer directly in this call rather than through BackgroundExecutor3. A
     * missing or non-boolean flag is read as false.
     */
    @JavascriptInterface
    public void videoCanAnswer(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        boolean canAnswer = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerVideoContainer container = getContainer();
        if (container != null){
            container.setVideoCanAnswer(canAnswer);
        }
    }

    /**
     * The value under the key is a JSON array string that fastjson parses into
     * DisableTouchAreaBean items. Unlike the other bean parses here it is not wrapped in a try, so
     * a malformed array throws out of this call.
     */
    @JavascriptInterface
    public void videoDisableTouchArea(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        String value = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        List<DisableTouchAreaBean> disableTouchAreaBeans = JSON.parseArray(value, DisableTouchAreaBean.class);
        AnswerVideoContainer container = getContainer();
        if (container != null){
            container.setDisableTouchAreas(disableTouchAreaBeans);
        }
    }

    @JavascriptInterface
    public void videoGuideAnswer(JSONObject data){
        if (data == null) return;
        // A missing or non-boolean flag is read as false. It is applied through
        // BackgroundExecutor3.execute, and only when a container exists.
        boolean canAnswer = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerVideoContainer container = getContainer();
        if (container != null){
            BackgroundExecutor3.execute(()-> container.setVideoGuideAnswer(canAnswer), false);
        }
    }

    /**
     * Same parse-then-execute pattern as setNewChallengeData. The container's videoInit can
     * receive null after a parse failure, and nothing is parsed when no container is set.
     */
    @JavascriptInterface
    public void videoInit(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        AnswerVideoContainer container = getContainer();
        if (container != null){
            VideoInitBean videoInitBean = null;
            try {
                videoInitBean = JSON.parseObject(data.toString(), VideoInitBean.class);
            }catch (Exception e){
                e.printStackTrace();
            }
            VideoInitBean finalVideoInitBean = videoInitBean;
            BackgroundExecutor3.execute(()-> container.videoInit(finalVideoInitBean), false);
        }
    }

    /**
     * Uses BackgroundExecutor3.post, as pageSelect and resetVideoAnswer do, instead of execute. A
     * missing flag is passed to setVideoShow as false.
     */
    @JavascriptInterface
    public void videoShow(JSONObject data){
        if (data == null) return;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        String logMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(data.toString());
        boolean isShow = data.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}));
        AnswerVideoContainer container = getContainer();
        if (container != null){
            BackgroundExecutor3.post(()-> container.setVideoShow(isShow));
        }
    }
}
