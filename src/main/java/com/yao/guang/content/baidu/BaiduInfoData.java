/*
 * Wraps one Baidu IBasicCPUData item as an InfoData. The title and image lists come straight from
 * the item, getType is always BAIDU, and the item kind is mapped through InfoType.of. onImpression
 * and onClick forward the given view to the Baidu item, so it learns of a display or click only
 * when the caller invokes them with the view that shows this item.
 */
package com.yao.guang.content.baidu;

import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

/** A Baidu content-feed item. */
public class BaiduInfoData implements InfoData {
    private final IBasicCPUData mNative;

    public BaiduInfoData(IBasicCPUData data) {
        this.mNative = data;
    }

    public IBasicCPUData getmNative() {
        return mNative;
    }

    @Override
    public String getTitle() {
        return mNative.getTitle();
    }

    @Override
    public ContentType getType() {
        return ContentType.BAIDU;
    }

    @Override
    public InfoType getInfoType() {
        // The Baidu type string is matched exactly: "video" gives VIDEO, "ad" gives AD, and
        // anything else, null included, gives NEWS.
        return InfoType.of(mNative.getType());
    }

    public List<String> getImages() {
        return mNative.getImageUrls();
    }

    public List<String> getSmallImages() {
        return mNative.getSmallImageUrls();
    }

    /**
     * Returns the first of the full-size image URLs, or null when the list is null or empty;
     * getHotImage returns the same value.
     */
    public String getVideoThumbImage() {
        List<String> images = mNative.getImageUrls();
        return images == null || images.isEmpty() ? null : images.get(0);
    }

    public String getHotImage() {
        return getVideoThumbImage();
    }

    public String getHotTitle() {
        return mNative.getTitle();
    }

    public long getHotCount() {
        return 0;
    }

    public int getVideoDuration() {
        return 0;
    }

    public int getVideoPlayCount() {
        return 0;
    }

    public int getCommentCount() {
        return 0;
    }

    public String getUpdateTime() {
        return null;
    }

    public String getLabel() {
        return null;
    }

    public String getAuthor() {
        return null;
    }

    public boolean isAppDownload() {
        return false;
    }

    public String getAppPackageName() {
        return null;
    }

    public String getAppBrandName() {
        return null;
    }

    public String getAppPublisher() {
        return null;
    }

    public String getAppVersion() {
        return null;
    }

    public String getAppPermissionUrl() {
        return null;
    }

    public String getAppPrivacyUrl() {
        return null;
    }

    public void onImpression(View view) {
        mNative.onImpression(view);
    }

    /**
     * Named onClick here, but it calls the Baidu item's handleClick with the view.
     */
    public void onClick(View view) {
        mNative.handleClick(view);
    }
}
