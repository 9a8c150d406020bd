/*
 * Maps a numeric ad type code to a newly built ad view. There are two parallel factories.
 * createViewByType returns an AdView2 from one table of codes, and createViewChecked returns an
 * AdListener2 from a separate table. Both can first check whether the ad has nothing to show and,
 * if so, return a plain fallback view without looking at the code; any code without a case gets a
 * default view. createAdTimed and createAdViewAlt wrap them with that check always turned on, and
 * every call builds a fresh view from the given context and parent.
 */
package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

/**
 * Holds only static methods and no fields, so nothing is shared between calls and they can be made
 * in any order or from separate callers without setup.
 */
public class AdViewFactory2 {

    /**
     * Builds the AdView2 for adType. When checkNoAd is true and ad is non-null with no images and
     * no own view, the code is ignored and NativeAdViewNoBanner is returned. For example, adType 7
     * with such an ad gives NativeAdViewNoBanner, while adType 7 with one image URL gives
     * NativeAdBannerView. Codes outside the case list fall through to NativeAdView2, and ad is not
     * read again once the guard has run.
     */
    public static AdView2 createViewByType(int adType, Context context, ViewGroup parent, AdBase<?> ad, boolean checkNoAd) {
        long l = System.currentTimeMillis();
        // The operands are checked left to right, so a null ad never reaches isNoAdConfig, whose
        // parameter is marked @NonNull. When checkNoAd is false, the ad is not inspected at all.
        if (checkNoAd && ad != null && isNoAdConfig(ad)) {
            AdView2 view = new NativeAdViewNoBanner(context, parent);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return view;
        }
        // The case values are sparse and every case returns, so there is no fall-through between
        // cases. A code not listed here, such as 1, 57 or a negative value, lands after the
        // switch.
        switch (adType) {
            case 6: {
                AdView2 view = new NativeAdStyle6View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 7: {
                AdView2 view = new NativeAdBannerView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 8: {
                AdView2 view = new NativeBannerAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 9: {
                AdView2 view = new NativeStyle5Holder(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            // Code 16 yields the same class as the no-ad path above, so a caller cannot tell from
            // the view's type alone which route produced it.
            case 16: {
                AdView2 view = new NativeAdViewNoBanner(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 17: {
                AdView2 view = new NativeAdStyle17View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 18: {
                AdView2 view = new TimerAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 19: {
                AdView2 view = new NativeAd19View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 20: {
                AdView2 view = new NativeAdLayout(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 25: {
                AdView2 view = new NewsStyle25Holder(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 26: {
                AdView2 view = new NewsSingleImageAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            // The mapping is set by the case value. Code 33 builds the class whose name carries
            // 28, so renaming or renumbering must follow this table, not the class names.
            case 33: {
                AdView2 view = new NativeAdStyle28Binder(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            // Code 50 is the highest value in this table. Anything above it reaches the default
            // below.
            case 50: {
                AdView2 view = new LockerAdLayout(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
        }
        // Default for every code without a case in this switch. This includes codes that only
        // createViewChecked handles, such as 1, 4 or 57.
        AdView2 view = new NativeAdView2(context, parent);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * The AdListener2 counterpart, with its own code table that only partly overlaps the one
     * above. Only the no-ad guard and code 4 read the ad; every other case depends solely on
     * adType. The no-ad fallback, code 15 and the default all produce NativeAdView, so three
     * different routes give one class.
     */
    public static AdListener2 createViewChecked(int adType, Context context, ViewGroup parent,
                                   AdBase<?> ad, boolean checkNoAd) {
        long l = System.currentTimeMillis();
        // Same short-circuit order as in createViewByType: a null ad or a false checkNoAd skips
        // isNoAdConfig.
        if (checkNoAd && ad != null && isNoAdConfig(ad)) {
            AdListener2 view = new NativeAdView(context, parent);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return view;
        }
        switch (adType) {
            case 1: {
                AdListener2 view = new InteractionAdHolder(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 3: {
                AdListener2 view = new InteractionAdViewHolder(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            // Each part of the image test is guarded in turn: a null ad, a null URL list, or a
            // list of size 0 or 1 all end at InteractionAdViewHolder, the same class as code 3.
            // For example, a list with three URLs gives size 3 > 1 and selects
            // InteractionAdViewHolder2. When the guard above is active, an empty or null list with
            // no own view has already returned, so it never reaches this case.
            case 4: {
                // more than one image gets the multi-image layout
                if (ad != null && ad.getImageUrls() != null && ad.getImageUrls().size() > 1) {
                    AdListener2 view = new InteractionAdViewHolder2(context, parent);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return view;
                }
                AdListener2 view = new InteractionAdViewHolder(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 10: {
                AdListener2 view = new InteractionAdView3(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 11: {
                AdListener2 view = new PulseButtonBannerRender(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 13: {
                AdListener2 view = new InteractionAdView4(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 14: {
                AdListener2 view = new NewsAdViewHolder(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 15: {
                AdListener2 view = new NativeAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            // Codes 21 and 22 share NativeAdMarqueeView and differ only in the third constructor
            // argument: 21 passes 3 and 22 passes 2. The pair 23 and 24 below runs the other way,
            // with 23 passing 2 and 24 passing 3, so the code order does not follow the argument
            // order.
            case 21: {
                AdListener2 view = new NativeAdMarqueeView(context, parent, 3);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 22: {
                AdListener2 view = new NativeAdMarqueeView(context, parent, 2);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 23: {
                // Code 23 builds StyledNativeAdView with argument 2. Code 24 uses the same class
                // with 3.
                AdListener2 view = new StyledNativeAdView(context, parent, 2);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 24: {
                AdListener2 view = new StyledNativeAdView(context, parent, 3);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            // From 34 up to 49 each code gets its own class, with no gaps in the case values.
            // Codes 50 to 54 have no case here and fall to the default.
            case 34: {
                AdListener2 view = new FeedAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 35: {
                AdListener2 view = new InteractionAdView2(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 36: {
                AdListener2 view = new AdInteractionView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 37: {
                AdListener2 view = new ExpressAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 38: {
                AdListener2 view = new InteractionAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 39: {
                AdListener2 view = new BannerAdStyle2View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 40: {
                AdListener2 view = new NativeAdStyle4View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 41: {
                AdListener2 view = new NewsAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 42: {
                AdListener2 view = new NewsAdView2(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 43: {
                AdListener2 view = new NewsFeedAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 44: {
                AdListener2 view = new NativeAdStyle15View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 45: {
                AdListener2 view = new NewsStyleAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 46: {
                AdListener2 view = new NativeAdStyle21View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 47: {
                AdListener2 view = new NativeAdStyle22View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 48: {
                AdListener2 view = new NewsNativeAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 49: {
                AdListener2 view = new NativeAd24View(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 55: {
                AdListener2 view = new NewsBannerView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 56: {
                AdListener2 view = new VideoListAdView(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 57: {
                // NativeAdStyle29 is the only view here that comes from an imported package rather
                // than this one.
                AdListener2 view = new NativeAdStyle29(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
        }
        // Default for any code without a case above, including codes that only createViewByType
        // handles, such as 6 or 50.
        AdListener2 view = new NativeAdView(context, parent);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    /**
     * Delegates to createViewByType with checkNoAd fixed at true, so the no-ad guard applies
     * whenever ad is non-null. The layout argument becomes the parent of the new view. A null ad
     * skips the guard and the view is chosen by adType alone.
     */
    public static AdView2 createAdTimed(int adType, Context context, ViewGroup layout,
                                                     AdBase<?> ad) {
        long l1 = System.currentTimeMillis();
        AdView2 ret = createViewByType(adType, context, layout, ad, true);
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    // true when the ad has neither images nor its own view
    private static boolean isNoAdConfig(@NonNull AdBase<?> adConfig) {
        long l1 = System.currentTimeMillis();
        // Both conditions must hold for a true result. An empty or null URL list with a null
        // getAdView() returns true. An empty list with a non-null own view returns false, and one
        // image URL returns false whatever getAdView() gives. getImageUrls() is called twice, once
        // for the null check and once for isEmpty.
        boolean ret = (adConfig.getImageUrls() == null || adConfig.getImageUrls().isEmpty()) && adConfig.getAdView() == null;
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * The AdListener2 counterpart of createAdTimed: it calls createViewChecked with checkNoAd
     * fixed at true. A non-null ad with no images and no own view therefore always yields
     * NativeAdView, whatever adType is.
     */
    public static AdListener2 createAdViewAlt(int adType, Context context, ViewGroup parent, AdBase<?> ad) {
        long l1 = System.currentTimeMillis();
        AdListener2 ret = createViewChecked(adType, context, parent, ad, true);
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

}
