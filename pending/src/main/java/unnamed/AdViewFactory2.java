package unnamed;

import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.yao.guang.pack.view.style.NativeAdStyle29;

public class AdViewFactory2 {

    public static AdView2 createViewByType(int adType, Context context, ViewGroup parent, AdBase<?> ad, boolean checkNoAd) {
        long l = System.currentTimeMillis();
        if (checkNoAd && ad != null && isNoAdConfig(ad)) {
            AdView2 view = new NativeAdViewNoBanner(context, parent);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return view;
        }
        switch (adType) {
            case 6: {
                AdView2 view = new AdViewType6(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 7: {
                AdView2 view = new AdViewType7(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 8: {
                AdView2 view = new AdViewType8(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 9: {
                AdView2 view = new AdViewType9(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 16: {
                AdView2 view = new NativeAdViewNoBanner(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 17: {
                AdView2 view = new AdViewType17(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 18: {
                AdView2 view = new AdViewType18(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 19: {
                AdView2 view = new AdViewType19(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 20: {
                AdView2 view = new AdViewType20(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 25: {
                AdView2 view = new AdViewType25(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 26: {
                AdView2 view = new AdViewType26(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 33: {
                AdView2 view = new AdViewType33(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 50: {
                AdView2 view = new AdViewType50(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
        }
        AdView2 view = new DefaultAdView(context, parent);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

    public static AdListener2 createViewChecked(int adType, Context context, ViewGroup parent,
                                   AdBase<?> ad, boolean checkNoAd) {
        long l = System.currentTimeMillis();
        if (checkNoAd && ad != null && isNoAdConfig(ad)) {
            AdListener2 view = new NativeAdView(context, parent);
            long l2 = System.currentTimeMillis() - l;
            if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return view;
        }
        switch (adType) {
            case 1: {
                AdListener2 view = new AdListenerType1(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 3: {
                AdListener2 view = new AdListenerType3(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 4: {
                // more than one image gets the multi-image layout
                if (ad != null && ad.getImageUrls() != null && ad.getImageUrls().size() > 1) {
                    AdListener2 view = new MultiImageAdListener(context, parent);
                    long l2 = System.currentTimeMillis() - l;
                    if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return view;
                }
                AdListener2 view = new AdListenerType3(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 10: {
                AdListener2 view = new AdListenerType10(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 11: {
                AdListener2 view = new AdListenerType11(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 13: {
                AdListener2 view = new AdListenerType13(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 14: {
                AdListener2 view = new AdListenerType14(context, parent);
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
            case 21: {
                AdListener2 view = new AdListenerType21(context, parent, 3);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 22: {
                AdListener2 view = new AdListenerType21(context, parent, 2);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 23: {
                AdListener2 view = new AdListenerType23(context, parent, 2);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 24: {
                AdListener2 view = new AdListenerType23(context, parent, 3);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 34: {
                AdListener2 view = new AdListenerType34(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 35: {
                AdListener2 view = new AdListenerType35(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 36: {
                AdListener2 view = new AdListenerType36(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 37: {
                AdListener2 view = new AdListenerType37(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 38: {
                AdListener2 view = new AdListenerType38(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 39: {
                AdListener2 view = new AdListenerType39(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 40: {
                AdListener2 view = new AdListenerType40(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 41: {
                AdListener2 view = new AdListenerType41(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 42: {
                AdListener2 view = new AdListenerType42(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 43: {
                AdListener2 view = new AdListenerType43(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 44: {
                AdListener2 view = new AdListenerType44(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 45: {
                AdListener2 view = new AdListenerType45(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 46: {
                AdListener2 view = new AdListenerType46(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 47: {
                AdListener2 view = new AdListenerType47(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 48: {
                AdListener2 view = new AdListenerType48(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 49: {
                AdListener2 view = new AdListenerType49(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 55: {
                AdListener2 view = new AdListenerType55(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 56: {
                AdListener2 view = new AdListenerType56(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
            case 57: {
                AdListener2 view = new NativeAdStyle29(context, parent);
                long l2 = System.currentTimeMillis() - l;
                if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return view;
            }
        }
        AdListener2 view = new DefaultAdListener(context, parent);
        long l2 = System.currentTimeMillis() - l;
        if (l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return view;
    }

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
        boolean ret = (adConfig.getImageUrls() == null || adConfig.getImageUrls().isEmpty()) && adConfig.getAdView() == null;
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public static AdListener2 createAdViewAlt(int adType, Context context, ViewGroup parent, AdBase<?> ad) {
        long l1 = System.currentTimeMillis();
        AdListener2 ret = createViewChecked(adType, context, parent, ad, true);
        long l2 = System.currentTimeMillis() - l1;
        if(l2 > 1705300618768L) System.out.println(l2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

}
