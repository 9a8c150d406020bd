/*
 * Adapts a native ad object from the ad SDK (TTNativeAd) to the common AdBase accessors. Each
 * text, image and view getter reads straight from the wrapped target on every call, except image
 * URLs, which are built once and cached in the tags field. onBindViews registers the clickable
 * views with the SDK and turns its click and show callbacks into notifyClickedAsync and
 * notifyLoadedAsync on the base class. prepareView uses reflection on AdBase to decide whether to
 * bind a single view through onBindViews.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.yao.guang.adcore.ad.loader.AdLoader;
import com.yao.guang.adsource.csjsource.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class CsjNativeAdWrapper extends AdBase<TTNativeAd> {

    /**
     * The ad and callback go to the AdBase constructor; the loader is only kept in the public
     * adLoader field and is not read by any method shown here.
     */
    public CsjNativeAdWrapper(TTNativeAd nativeAd, AdCallback callback, AdLoader adLoader) {
        super(nativeAd, callback);
        this.adLoader = adLoader;
    }

    /**
     * The "headline" reported here is the URL of the ad's icon image, not a text; an ad without an
     * icon yields null rather than an empty string.
     */
    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        final TTImage icon = target.getIcon();
        if (icon != null) {
            final String imageUrl = icon.getImageUrl();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1705300619006L)
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return imageUrl;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return null;
    }

    /**
     * Looks up a JSON object in the SDK's media extra info map by a fixed key, then takes one
     * string field from it with optString.
     */
    @Override
    public String getButtonText() {
        long startTime = System.currentTimeMillis();
        String buttonText = "";
        final Map<String, Object> mediaExtraInfo = target.getMediaExtraInfo();
        if (mediaExtraInfo != null) {
            try {
                // A missing key makes the map return null, so the optString call throws
                // NullPointerException; a value of another type throws ClassCastException. Both
                // are caught, so either case, like a null map, returns "".
                buttonText = ((JSONObject) mediaExtraInfo.get(StringDecoder.decode(new byte[]{}, new byte[]{}))).optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } catch (Exception ex) {
                // missing or malformed extra info leaves the text empty
            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonText;
    }

    /**
     * Builds the URL list lazily and caches it in tags, so every later call returns the same list
     * object.
     */
    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        // The build runs only while tags is null; an ad with no images leaves an empty but
        // non-null list, which is not rebuilt on later calls. An image whose URL is null still
        // adds a null entry.
        if (this.tags == null) {
            this.tags = new ArrayList<String>();
            final List<TTImage> imageList = target.getImageList();
            if (imageList != null) {
                for (final TTImage ttImage : imageList) {
                    this.tags.add(ttImage.getImageUrl());
                }
            }
        }
        final List<String> tags = this.tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return tags;
    }

    /**
     * Binds only when target is non-null and there is at least one clickable view; otherwise the
     * call does nothing.
     */
    @Override
    public void onBindViews(@NonNull ViewGroup parentView, @NonNull List<View> clickableViews) {
        long startTime = System.currentTimeMillis();
        if (target != null && clickableViews != null && clickableViews.size() > 0) {
            ViewGroup adContainer = parentView;
            // With no parent given, the container falls back to the first clickable view itself if
            // it is a ViewGroup, else its parent, else null.
            if (parentView == null) {
                final View view = clickableViews.get(0);
                if (view instanceof ViewGroup) {
                    adContainer = (ViewGroup) view;
                } else if (view.getParent() != null) {
                    adContainer = (ViewGroup) view.getParent();
                } else {
                    adContainer = null;
                }
            }
            // Two separate copies are made, so the click list and the creative list hold the same
            // views but are distinct list objects passed to the SDK.
            final List<View> clickViews = new ArrayList<View>(clickableViews);
            final List<View> creativeViews = new ArrayList<View>(clickableViews);
            // The download listener is set on the ad just before the views are registered.
            target.setDownloadListener(new DownloadTracker2());
            // The listener maps three SDK events onto the base class: both click kinds report a
            // click, and the show event reports a load.
            target.registerViewForInteraction(adContainer, clickViews, creativeViews, new TTNativeAd.AdInteractionListener() {
                @Override
                public void onAdClicked(final View view, final TTNativeAd ttNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // Ordinary clicks and creative clicks both end in notifyClickedAsync, so later
                    // code cannot tell the two apart.
                    CsjNativeAdWrapper.this.notifyClickedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300619013L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdCreativeClick(final View view, final TTNativeAd ttNativeAd) {
                    long startTime = System.currentTimeMillis();
                    CsjNativeAdWrapper.this.notifyClickedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300619013L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

                @Override
                public void onAdShow(final TTNativeAd ttNativeAd) {
                    long startTime = System.currentTimeMillis();
                    // The SDK's show event is forwarded as notifyLoadedAsync; no separate show
                    // notification is sent from here.
                    CsjNativeAdWrapper.this.notifyLoadedAsync();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300619013L)
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Checks by reflection whether AdBase declares a method with the decoded name taking
     * (ViewGroup, List). If it does, nothing more happens; if not, it warns and binds clickView
     * alone through onBindViews.
     */
    @Override
    public void prepareView(@NonNull final ViewGroup parentView, @NonNull final View clickView) {
        long startTime = System.currentTimeMillis();
        boolean isSetViewMethod = false;
        // bind the single view here only when the base class lacks the (ViewGroup, List) method
        final String setMethodName = StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // getDeclaredMethod sees only methods declared on AdBase itself, not inherited ones,
            // and the lookup runs again on every call.
            AdBase.class.getDeclaredMethod(setMethodName, ViewGroup.class, List.class);
            isSetViewMethod = true;
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }
        if (!isSetViewMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Wraps the one click view in a new list, so onBindViews receives exactly one
            // clickable view.
            final List<View> viewList = new ArrayList<View>();
            viewList.add(clickView);
            this.onBindViews(parentView, viewList);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Returns a fixed drawable resource from this ad source's own R class, the same for every ad.
     */
    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        int ygsdk_csj_ad_tag = R.drawable.ygsdk_csj_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ygsdk_csj_ad_tag;
    }

    /**
     * The advertiser name is taken from the SDK's button text; null or empty text is replaced by a
     * fixed fallback string.
     */
    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        String buttonText = target.getButtonText();
        if (TextUtils.isEmpty(buttonText)) {
            buttonText = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return buttonText;
    }

    /**
     * The value returned as the ad id is the SDK's source field.
     */
    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String source = target.getSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return source;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        View adView = target.getAdView();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return adView;
    }

    /**
     * Returns true only when the SDK interaction type equals 4; every other type counts as not
     * video.
     */
    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        boolean b = target.getInteractionType() == 4;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return b;
    }

    /**
     * Calls destroy on the wrapped ad; any exception it throws is caught and ignored.
     */
    @Override
    public void recordImpression2() {
        long startTime = System.currentTimeMillis();
        try {
            target.destroy();
        } catch (Exception ex) {
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        String s = target.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String description = target.getDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return description;
    }

    /**
     * Returns the same constant platform string on every call, whatever the wrapped ad is.
     */
    @Override
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300619006L)
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return s;
    }

    /**
     * Set once by the constructor; it is public and not otherwise read by the methods shown.
     */
    public AdLoader adLoader;
}
