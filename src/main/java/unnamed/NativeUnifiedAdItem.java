/*
 * Wraps one native ad object from the ad SDK as an AdBase item, exposing its text, images and
 * video view to the host and attaching it to host views. The host reads content through the
 * getters, may call getAdView to obtain a MediaView, then binds through onBindViews, directly or
 * via prepareView. Binding attaches the ad to a NativeAdContainer and routes SDK click, exposure
 * and error events to the base-class notifiers and an analytics report. The mediaView and
 * videoOption fields are shared between getAdView and onBindViews, so video is bound only if
 * getAdView created the MediaView before binding. Most methods also time themselves and print only
 * when the elapsed milliseconds exceed a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class NativeUnifiedAdItem extends AdBase<NativeUnifiedADData> {

    /**
     * Side length in pixels of the click target created in onBindViews, converted from 15 dp once
     * when the class loads.
     */
    private static final int viewSize=DensityUtils.dpToPx(15.0F);

    /**
     * Created lazily by getAdView from the application context and reused on later calls. It stays
     * null unless getAdView ran with pattern type 2, and onBindViews binds video only when it is
     * non-null.
     */
    private MediaView mediaView;

    /**
     * The appId, codeId and tagId values are only read back through the static getters, which the
     * error listener uses to label failure reports.
     */
    private final String appId;

    private final String codeId;

    private final String tagId;

    /**
     * May be null at construction. onBindViews replaces a null value with a default-built option
     * the first time it binds video, and later binds reuse that stored value.
     */
    private VideoOption videoOption;

    /**
     * Convenience constructor that passes a null VideoOption, so the SDK default options are built
     * at bind time.
     */
    public NativeUnifiedAdItem(NativeUnifiedADData target, String appId, String codeId, String tagId, AdCallback adCallback) {
        this(target, null, appId, codeId, tagId, adCallback);
    }

    public NativeUnifiedAdItem(NativeUnifiedADData target, VideoOption videoOption, String appId, String codeId, String tagId, AdCallback adCallback) {
        super(target, adCallback);
        this.appId = appId;
        this.codeId = codeId;
        this.tagId = tagId;
        this.videoOption = videoOption;
    }

    @Override
    public String getHeadline() {
        // Each timed method reads the clock on entry and again before returning. The print branch
        // runs only when the difference exceeds the fixed threshold constant.
        long at=System.currentTimeMillis();
        // The value returned as the headline is the SDK icon URL, not a text field.
        String headline = target.getIconUrl();
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return headline;
    }

    @Override
    public List<String> getImageUrls() {
        long at=System.currentTimeMillis();
        if (tags == null) {
            tags = new ArrayList<>();
            List<String> imageMultiList = target.getImgList();
            // Prefers the multi-image list when it has at least one entry. Otherwise the list
            // holds exactly one element, the single image URL, even when that value is empty.
            if (imageMultiList != null && !imageMultiList.isEmpty()) {
                tags.addAll(imageMultiList);
            } else {
                tags.add(target.getImgUrl());
            }
        }
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tags;
    }

    /**
     * Searches upward for an existing NativeAdContainer, starting at parent's own parent, so
     * parent itself is never tested. The loop tests at most six ancestors (i from 0 to 5) and
     * stops early at the top of the hierarchy. For example, if the container is parent's
     * grandparent it is found when i is 1; one seven levels up is missed and null is returned.
     */
    private NativeAdContainer findNativeAdContainer(ViewGroup parent){
        long at=System.currentTimeMillis();
        ViewParent viewParent=parent.getParent();
        for (int i=0;i<=5;i++){
            if (viewParent instanceof NativeAdContainer){
                long interval=System.currentTimeMillis()-at;
                if(interval >1705300618367L){
                    System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return (NativeAdContainer)viewParent;
            }
            if (viewParent==null){
                break;
            }
            viewParent=viewParent.getParent();
        }
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void onBindViews(@NonNull ViewGroup parent, @NonNull List<View> clickViews) {
        long at=System.currentTimeMillis();
        if(parent==null || clickViews==null || clickViews.isEmpty()){
            long interval=System.currentTimeMillis()-at;
            if(interval >1705300618367L){
                System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = parent.getContext();
        NativeAdContainer container = findNativeAdContainer(parent);
        List<View> allClickViews;
        // With no container among the ancestors, a new one is added to parent, and the SDK is
        // given a single internal click target instead of the host's views.
        if (container == null) {
            container = new NativeAdContainer(context);
            //fill to host view
            parent.addView(container, -1, -1);
            View adClickView = new View(context);
            allClickViews = new ArrayList<>();
            allClickViews.add(adClickView);
            // The hidden target is viewSize pixels square. It is the only view registered with the
            // SDK in this branch.
            container.addView(adClickView,viewSize,viewSize);
            // Only the first host click view is wired up; it forwards taps to the hidden target so
            // the SDK sees the click. The remaining entries of clickViews are ignored in this
            // branch, and any listener already on the first view is replaced.
            clickViews.get(0).setOnClickListener(v -> {
                long at1=System.currentTimeMillis();
                adClickView.performClick();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                long interval1=System.currentTimeMillis()-at1;
                if(interval1 >1705300618367L){
                    System.out.println(interval1+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        } else {
            // An existing container lets the host's own views be registered with the SDK directly,
            // with no forwarding.
            allClickViews = clickViews;
        }
        Logger.info(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + clickViews.size());
        // Binding to the container must happen before the event listener and media view are
        // attached below. The null argument is passed as the SDK's layout parameters.
        target.bindAdToView(context, container, null, allClickViews);
        target.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADClicked() {
                long at=System.currentTimeMillis();
                // SDK click events are forwarded to the base class notifier, whether the click
                // came through the forwarding listener or a directly registered view.
                notifyClickedAsync();
                long interval=System.currentTimeMillis()-at;
                if(interval >1705300618367L){
                    System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError error) {
                long at=System.currentTimeMillis();
                // The failure reason joins the SDK error code and message around a separator
                // string.
                String failReason = error.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + error.getErrorMsg();
                // Reports result code 1 with this item's app, code and tag ids, read through the
                // static getters on the enclosing instance.
                AnalyticsReporter.getInstance(AppSdk.getApplication()).reportAdResult(1, getAppId(NativeUnifiedAdItem.this), getCodeId(NativeUnifiedAdItem.this), getTagId(NativeUnifiedAdItem.this), failReason);
                long interval=System.currentTimeMillis()-at;
                if(interval >1705300618367L){
                    System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposed() {
                long at=System.currentTimeMillis();
                // Exposure, not load completion, is what triggers the base class's loaded
                // notification.
                notifyLoadedAsync();
                long interval=System.currentTimeMillis()-at;
                if(interval >1705300618366L){
                    System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long at=System.currentTimeMillis();
                long interval=System.currentTimeMillis()-at;
                if(interval >1705300618367L){
                    System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // Video is bound only when getAdView has already created the MediaView. Calling getAdView
        // after onBindViews leaves that view unbound.
        if (mediaView != null) {
            if(videoOption==null){
                videoOption= new VideoOption.Builder().build();
            }
            // All media callbacks below only run the timing check and take no other action.
            target.bindMediaView(mediaView,videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoClicked() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError error) {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoInit() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int videoDuration) {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long at=System.currentTimeMillis();
                    long interval=System.currentTimeMillis()-at;
                    if(interval >1705300618367L){
                        System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View aView) {
        long at=System.currentTimeMillis();
        boolean hasMethod=false;
        // Binds here only when the base class does not declare the looked-up (ViewGroup, List) method
        try {
            // getDeclaredMethod sees only methods declared directly on AdBase, not inherited ones.
            AdBase.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod=true;
        } catch (NoSuchMethodException e) {
            // A missing method is the expected path here; the stack trace is printed and execution
            // continues into the binding branch.
            e.printStackTrace();
        }
        if(!hasMethod) {
            Logger.warn(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> clickViews = new ArrayList<>();
            clickViews.add(aView);
            // Wraps aView as the one click view, so onBindViews takes the same container search
            // and forwarding path as any other one-item list.
            this.onBindViews(parent, clickViews);
        }
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getIconRes() {
        long at=System.currentTimeMillis();
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns 0, meaning no local icon resource is supplied for this ad type.
        return 0;
    }

    @Override
    public String getAdvertiser() {
        long at=System.currentTimeMillis();
        String s=StringDecoder.decode(new byte[]{}, new byte[]{});
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getPlatform() {
        long at=System.currentTimeMillis();
        String s=StringDecoder.decode(new byte[]{}, new byte[]{});
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public String getAdId() {
        long at=System.currentTimeMillis();
        // The ad title is returned as the id.
        String s=target.getTitle();
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    @Override
    public View getAdView() {
        long at=System.currentTimeMillis();
        // Only pattern type 2 gets a MediaView. For every other type null is returned and no video
        // is bound later.
        if (target.getAdPatternType() == 2) {
            if (mediaView == null) {
                mediaView = new MediaView(AppSdk.getApplication());
            }
            MediaView v=mediaView;
            long interval=System.currentTimeMillis()-at;
            if(interval >1705300618367L){
                System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return v;
        }
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public boolean isVideo() {
        long at=System.currentTimeMillis();
        // The result comes from the SDK's app-ad flag.
        boolean is=target.isAppAd();
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return is;
    }

    @Override
    public void recordImpression2() {
        long at=System.currentTimeMillis();
        if(target!=null) {
            try {
                target.destroy();
            } catch (Exception ignored){
            }
        }
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long at=System.currentTimeMillis();
        // Prefers the app name from the SDK's app info when that info exists and the name is
        // non-empty; otherwise it falls back to the ad title. getAppMiitInfo is called up to three
        // times rather than cached.
        if (target.getAppMiitInfo()!=null && !TextUtils.isEmpty(target.getAppMiitInfo().getAppName())) {
            String aStr=target.getAppMiitInfo().getAppName();
            long interval=System.currentTimeMillis()-at;
            if(interval >1705300618367L){
                System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return aStr;
        }
        String rStr=target.getTitle();
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rStr;
    }

    @Override
    public String getBody() {
        long at=System.currentTimeMillis();
        String s=target.getDesc();
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    /**
     * The static accessors read the private id fields of the given item and throw
     * NullPointerException if adItem is null.
     */
    public static String getTagId(NativeUnifiedAdItem adItem) {
        long at=System.currentTimeMillis();
        String s=adItem.tagId;
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618368L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getCodeId(NativeUnifiedAdItem adItem) {
        long at=System.currentTimeMillis();
        String s=adItem.codeId;
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618368L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }

    public static String getAppId(NativeUnifiedAdItem adItem) {
        long at=System.currentTimeMillis();
        String s=adItem.appId;
        long interval=System.currentTimeMillis()-at;
        if(interval >1705300618367L){
            System.out.println(interval+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return s;
    }
}
