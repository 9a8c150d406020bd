/*
 * Wraps an ad object of type T and passes its lifecycle events (loaded, clicked, closed, error) to
 * an optional listener. Each event goes through HandlerUtils.runOnMain rather than calling the
 * listener directly. Subclasses supply the ad content through abstract accessors; toJson gathers
 * some of these into one object. showAd calls the prepareView hook at once, then posts a bind 200
 * ms later on a main-looper handler. bindViews clears that handler's pending work and runs the
 * onBindViews hook at most once per instance, guarded by the rendered flag.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yao.guang.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AdBase<T> {

    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set in the constructor and never read by this class itself, so subclasses use it to back the
     * content accessors.
     */
    public T target;
    /**
     * May be null; every notifier checks for null before calling it, so events with no listener
     * are simply dropped.
     */
    public AdCallback adListener;
    /**
     * Becomes true on the first bindViews call and is never reset, so later binds, including the
     * delayed one from a second showAd, only log a warning.
     */
    private boolean rendered;
    public List<String> tags;
    /**
     * Bound to the main looper; showAd posts the delayed render here, and bindViews clears
     * everything pending on it.
     */
    public Handler mainHandler;
    /**
     * Stored by setLoadCallback only; no method in this class reads it.
     */
    public AdView2 loadCallback;

    /**
     * The listener is assigned through setAdListener, so a subclass that overrides that setter
     * also sees the initial listener.
     */
    public AdBase(T target, @Nullable AdCallback adListener) {
        this.target = target;
        setAdListener(adListener);
        this.mainHandler = new Handler(Looper.getMainLooper());
        this.rendered = false;
    }

    private void notifyClicked() {
        long installed = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClicked();
        }
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyLoaded() {
        long installed = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdReady();
        }
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Body of the task that showAd delays; the ad view is the only clickable view handed to
     * bindViews, and a warning is logged afterwards.
     */
    private void renderAfterDelay(View adView, ViewGroup container) {
        long installed = System.currentTimeMillis();
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(adView);
        bindViews(container, clickableViews);
        Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void notifyClosed() {
        long installed = System.currentTimeMillis();
        if (adListener != null) {
            adListener.onAdClosed();
        }
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A listener that implements AdEventListener3 receives the error pair; any other listener only
     * gets onAdDismissed, and the pair is dropped.
     */
    private void notifyError(PairHolder pair) {
        long installed = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof AdEventListener3) {
                ((AdEventListener3) adListener).onAdErrorDetail(pair);
            } else {
                adListener.onAdDismissed();
            }
        }
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Hands notifyLoaded to HandlerUtils.runOnMain instead of calling the listener from the
     * current thread; the click and close variants below follow the same pattern.
     */
    public void notifyLoadedAsync() {
        long installed = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::notifyLoaded, false);
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyClickedAsync() {
        long installed = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::notifyClicked, false);
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void notifyClosedAsync() {
        long installed = System.currentTimeMillis();
        HandlerUtils.runOnMain(this::notifyClosed, false);
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The lambda captures the pair, so the same object reaches notifyError when the helper runs
     * it.
     */
    public void dispatchError(PairHolder pair) {
        long installed = System.currentTimeMillis();
        HandlerUtils.runOnMain(() -> notifyError(pair), false);
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdListener(AdCallback adListener) {
        long installed = System.currentTimeMillis();
        this.adListener = adListener;
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setLoadCallback(AdView2 callback) {
        long installed = System.currentTimeMillis();
        this.loadCallback = callback;
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Nullable
    public AdCallback getAdListener() {
        long installed = System.currentTimeMillis();
        AdCallback adCallback = adListener;
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adCallback;
    }

    /**
     * prepareView runs synchronously; binding waits 200 ms. If a subclass calls bindViews itself
     * within that window, the pending render is removed and never runs.
     */
    public void showAd(@NonNull ViewGroup container, @NonNull View adView) {
        long installed = System.currentTimeMillis();
        prepareView(container, adView);
        // 延迟 200ms 后再绑定视图
        mainHandler.postDelayed(() -> renderAfterDelay(adView, container), 200);
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The abstract accessors below are what each subclass must supply; toJson reads title, body,
     * headline, image URLs and advertiser.
     */
    public abstract String getTitle();

    public abstract String getBody();

    /**
     * Optional text fields default to null; subclasses override only those their ad supplies.
     */
    public String getIconText() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getButtonText() {
        return null;
    }

    public abstract String getHeadline();

    public abstract boolean isVideo();

    public abstract String getAdvertiser();

    @DrawableRes
    public abstract int getIconRes();

    public abstract List<String> getImageUrls();

    /**
     * The default is the R.id.tag_native_render resource id; subclasses may override it to use
     * another view tag id.
     */
    public int getRenderTag() {
        long installed = System.currentTimeMillis();
        int tag = R.id.tag_native_render;
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tag;
    }

    public abstract View getAdView();

    public String getPlatform() {
        long installed = System.currentTimeMillis();
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public abstract void recordImpression2();

    public String getAdId() {
        long installed = System.currentTimeMillis();
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getDescription() {
        long installed = System.currentTimeMillis();
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getExtraInfo() {
        long installed = System.currentTimeMillis();
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null by default rather than the container passed in, so callers must handle a null
     * result unless a subclass overrides this.
     */
    public ViewGroup wrapContainer(ViewGroup container) {
        long installed = System.currentTimeMillis();
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Empty hook; bindViews calls it at most once, with the list of views that should react to
     * clicks.
     */
    public void onBindViews(@NonNull ViewGroup container, @NonNull List<View> clickableViews) {
        long installed = System.currentTimeMillis();
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Empty hook that showAd calls immediately, before the 200 ms delay, so setup here happens
     * before any binding.
     */
    public void prepareView(@NonNull ViewGroup container, @NonNull View adView) {
        long installed = System.currentTimeMillis();
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 只绑定一次，重复调用时只打印日志
     *
     * @param container     容器
     * @param clickableView 直接可点击的组件
     */
    public void bindViews(@NonNull ViewGroup container, @NonNull List<View> clickableView) {
        long installed = System.currentTimeMillis();
        // A null token removes every callback and message on this handler, including a render
        // still waiting from showAd.
        mainHandler.removeCallbacksAndMessages(null);
        if (!rendered) {
            rendered = true;
            onBindViews(container, clickableView);
        } else {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * With Android's JSONObject, putting a null value removes the key, so accessors that return
     * null leave their field out. A JSONException stops the remaining puts, and the partly filled
     * object is still returned.
     */
    public JSONObject toJson() {
        long installed = System.currentTimeMillis();
        JSONObject json = new JSONObject();
        try {
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getTitle());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getBody());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getHeadline());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getImageUrls());
            json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAdvertiser());
        } catch (JSONException e) {
        }
        installed = System.currentTimeMillis() - installed;
        if (installed > 1705300618569L) {
            System.out.println(installed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return json;
    }

}
