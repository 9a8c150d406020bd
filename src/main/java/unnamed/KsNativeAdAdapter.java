/*
 * Wraps a KsNativeAd in the AdBase contract. The getters map the ad's own fields: the icon URL as
 * headline, the app name as title, the description as body, the ad source as id, and the action
 * description as advertiser. onBindViews registers the click views with the SDK and turns its show
 * and click events into the base class's notifyLoadedAsync and notifyClickedAsync. prepareView
 * calls onBindViews itself only when reflection finds no list-based binding method declared on
 * AdBase. Image URLs are gathered once and kept in tags.
 */
package unnamed;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.kwad.components.core.internal.api.KSAdVideoPlayConfigImpl;
import com.kwad.sdk.api.KsImage;
import com.kwad.sdk.api.KsNativeAd;
import com.yao.guang.adsource.kuaishousource.R;

import java.util.ArrayList;
import java.util.List;

public class KsNativeAdAdapter extends AdBase<KsNativeAd> {

    public KsNativeAdAdapter(KsNativeAd ad,AdCallback adCallback) {
        super(ad,adCallback);
    }

    @Override
    public String getHeadline() {
        long startTime = System.currentTimeMillis();
        // The headline returned is the app icon URL taken from the ad, not a piece of ad text.
        String iconUrl = this.target.getAppIconUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return iconUrl;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();
        List<String> result = null;
        // The list is built on the first call and cached in tags. Later calls return that same
        // list even if the ad's images change. A null image list leaves an empty cached list, and
        // an image with a null URL adds a null element.
        if (this.tags == null) {
            this.tags = new ArrayList<>();
            List<KsImage> images = this.target.getImageList();
            if (images != null) {
                for (KsImage image : images) {
                    this.tags.add(image.getImageUrl());
                }
            }
        }

        result =  this.tags;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup container, @NonNull List<View> clickViews) {
        long startTime = System.currentTimeMillis();
        // Nothing is registered when target is null or when clickViews is null or empty.
        if (this.target != null && clickViews != null && clickViews.size() > 0) {
            // Despite the NonNull annotation, a null container is handled. For example, with
            // clickViews = [button] and a null container, the button's parent becomes the
            // container; if the first view is itself a ViewGroup, that view is used.
            if (container == null) {
                View firstView = clickViews.get(0);
                if (firstView instanceof ViewGroup) {
                    container = (ViewGroup)firstView;
                } else if (firstView.getParent() != null) {
                    container = (ViewGroup)firstView.getParent();
                } else {
                    // A first view with no parent leaves container null, and null is passed to the
                    // SDK.
                    container = null;
                }
            }

            // Each call registers a new listener object with the SDK for the given container and
            // views.
            this.target.registerViewForInteraction(container, clickViews,new KsNativeAd.AdInteractionListener (){

                @Override
                public boolean handleDownloadDialog(DialogInterface.OnClickListener downloadConfirmListener) {
                    long callStart = System.currentTimeMillis();
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if(callElapsed > 1705300618234L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                    return false;
                }

                @Override
                public void onAdClicked(View view, KsNativeAd ad) {
                    long callStart = System.currentTimeMillis();
                    // The click is forwarded asynchronously; the view and ad arguments are not
                    // used.
                    KsNativeAdAdapter.this.notifyClickedAsync();
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if(callElapsed > 1705300618232L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onAdShow(KsNativeAd ad) {
                    long callStart = System.currentTimeMillis();
                    // The SDK's show event is what triggers notifyLoadedAsync, so the base class
                    // is notified of loading only once the ad is reported as shown.
                    KsNativeAdAdapter.this.notifyLoadedAsync();
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if(callElapsed > 1705300618234L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogDismiss() {
                    long callStart = System.currentTimeMillis();
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if(callElapsed > 1705300618234L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }

                @Override
                public void onDownloadTipsDialogShow() {
                    long callStart = System.currentTimeMillis();
                    long callElapsed = System.currentTimeMillis() - callStart;
                    if(callElapsed > 1705300618234L) {
                        System.out.println(callElapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
                    }
                }
            });
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull final ViewGroup container, @NonNull View clickView) {
        long startTime = System.currentTimeMillis();
        boolean hasBindMethod = false;

        // Only bind here when the base class does not declare the list-based binding method
        try {
            // getDeclaredMethod searches only AdBase itself, not its superclasses. The method name
            // comes from StringDecoder and the parameter types are ViewGroup and List. Finding the
            // method sets the flag, which skips the fallback binding.
            AdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{},new byte[]{}), new Class[]{ViewGroup.class, List.class});
            hasBindMethod = true;
        } catch (NoSuchMethodException e) {
            // A missing method is an expected outcome here: the stack trace is printed, the flag
            // stays false and the fallback below runs.
            e.printStackTrace();
        }

        if (!hasBindMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{},new byte[]{}));
            // The single click view is wrapped in a one-element list so that the list-based
            // onBindViews can be reused with the same container.
            List<View> clickViews = new ArrayList<>();
            clickViews.add(clickView);
            this.onBindViews(container, clickViews);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long startTime = System.currentTimeMillis();
        // Always the bundled drawable ygsdk_kuaishou_ad_tag, whatever the ad.
        int result = R.drawable.ygsdk_kuaishou_ad_tag;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdvertiser() {
        long startTime = System.currentTimeMillis();
        String result = this.target.getActionDescription();
        // When the action description is null or empty, a fixed string from StringDecoder is
        // returned instead.
        if (TextUtils.isEmpty(result)) {
            result = StringDecoder.decode(new byte[]{},new byte[]{});
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getPlatform() {
        long startTime = System.currentTimeMillis();
        // The platform is a constant from StringDecoder and is not read from the ad.
        String result = StringDecoder.decode(new byte[]{},new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdId() {
        long startTime = System.currentTimeMillis();
        // The ad source reported by the SDK serves as the id.
        String result = this.target.getAdSource();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Gives callers the wrapped SDK object for calls that AdBase does not cover.
     */
    public KsNativeAd getNativeAd() {
        long startTime = System.currentTimeMillis();
        KsNativeAd result = this.target;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long startTime = System.currentTimeMillis();
        // Each call builds a new config and asks the SDK for a video view, passing the application
        // from AppSdk as the context.
        KSAdVideoPlayConfigImpl videoPlayConfig = new KSAdVideoPlayConfigImpl();
        videoPlayConfig.setVideoSoundEnable(false);//无声音播放
        View videoView = this.target.getVideoView(AppSdk.getApplication(),videoPlayConfig);
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618236L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return videoView;
    }

    @Override
    public boolean isVideo() {
        long startTime = System.currentTimeMillis();
        // Only an interaction type equal to 1 makes this true; every other value gives false.
        boolean result = this.target.getInteractionType() == 1;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public void recordImpression2() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();
        // The title is the app name, not the ad description, which getBody returns.
        String result = this.target.getAppName();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    @Override
    public String getBody() {
        long startTime = System.currentTimeMillis();
        String result = this.target.getAdDescription();
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1705300618235L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
