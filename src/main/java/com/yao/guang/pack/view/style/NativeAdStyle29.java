/*
 * Binds a native ad into the style-29 layout. Each getter looks up its slot by id in rootView, and
 * initView puts a BannerImageLoader on the banner frame. The four app-info setters only store
 * strings; setNativeDate reads them when it runs, so they must be set before the ad data is bound,
 * or the info row shows old text or none.
 */
package com.yao.guang.pack.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yao.guang.R;

import unnamed.AdBase;
import unnamed.AdListener2;
import unnamed.BannerImageLoader;
import unnamed.NativeAdBinder;

/**
 * Native ad style 29: title, description, banner, button and the app's version, developer, privacy and permission links.
 */
public class NativeAdStyle29 extends NativeAdBinder implements AdListener2 {

    /**
     * All four start null and are skipped when null or empty.
     */
    private String versionName;
    private String authorName;
    private String privacyAgreement;
    private String permissionsUrl;

    public NativeAdStyle29(Context context, ViewGroup container) {
        super(context, container);
    }

    @Override
    public void initView() {
        setImageLoader(new BannerImageLoader(getBannerContainer()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.yg_sdk_native_ad_style_29;
    }

    @Override
    public TextView getTitleView() {
        return rootView.findViewById(R.id.tv_ad_title);
    }

    @Override
    public TextView getBodyView() {
        return rootView.findViewById(R.id.tv_ad_desc);
    }

    @Override
    public TextView getAdvertiserView() {
        // In this layout the advertiser slot is the button's text view.
        return rootView.findViewById(R.id.tv_ad_btn);
    }

    @Override
    public ImageView getTagView() {
        return rootView.findViewById(R.id.iv_tag);
    }

    @Override
    public ImageView getImageView() {
        return rootView.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return rootView.findViewById(R.id.fl_ad_img);
    }

    @Override
    public View getCloseView() {
        return rootView.findViewById(R.id.close_btn);
    }

    @Override
    public void setNativeDate(AdBase<?> adBase) {
        // The base binding runs first; the app-info row is filled after it.
        super.setNativeDate(adBase);
        TextView appInfo = rootView.findViewById(R.id.tv_app_info);
        StringBuilder info = new StringBuilder();
        // Joins the non-empty parts with " | ": version "1.2", an empty author, privacy "P" and
        // null permissions give "1.2 | P".
        for (String part : new String[]{versionName, authorName, privacyAgreement, permissionsUrl}) {
            if (!TextUtils.isEmpty(part)) {
                info.append(info.length() > 0 ? " | " : "").append(part);
            }
        }
        appInfo.setText(info);
        // With nothing to show, the row is taken out of the layout, not just hidden.
        appInfo.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setPrivacyAgreement(String privacyAgreement) {
        this.privacyAgreement = privacyAgreement;
    }

    public void setPermissionsUrl(String permissionsUrl) {
        this.permissionsUrl = permissionsUrl;
    }
}
