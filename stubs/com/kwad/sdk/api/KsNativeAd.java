// Stand-in for the Kuaishou ad SDK's KsNativeAd: a self-rendered ad's data and view binding.
package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

public interface KsNativeAd {
    String getAdDescription();

    String getActionDescription();

    String getAdSource();

    String getAppName();

    String getAppIconUrl();

    List<KsImage> getImageList();

    int getInteractionType();

    int getMaterialType();

    int getECPM();

    Map<String, Object> getMediaExtraInfo();

    View getVideoView(Context context, KsAdVideoPlayConfig config);

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener);

    interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
