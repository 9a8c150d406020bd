/*
 * Wraps a BaiduInfoData so it can be shown as one row of a multi-type list adapter and read
 * through the InfoData interface. Almost every getter forwards straight to the wrapped object.
 * getItemType instead reads the underlying IBasicCPUData's type string and image lists to choose a
 * layout code: 0 for multi-image, 1 for video, 2 for single image. Impressions and clicks go to
 * the wrapped data, and clicks are also recorded by the Sensors Data auto-track helper.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.yao.guang.content.baidu.BaiduInfoData;
import com.yao.guang.content.base.ContentType;
import com.yao.guang.content.base.info.InfoData;
import com.yao.guang.content.base.info.InfoType;

import java.util.List;

public class BaiduInfoItem implements MultiItemEntity, InfoData {
    /**
     * getItemType returns the literals 0, 1 and 2 rather than these constants, so the two must be
     * kept in step by hand.
     */
    public static final int TYPE_MULTI_IMAGE = 0;
    public static final int TYPE_SINGLE_IMAGE = 2;
    public static final int TYPE_VIDEO = 1;
    private final BaiduInfoData baiduInfo;

    public BaiduInfoItem(BaiduInfoData baiduInfoData) {
        this.baiduInfo = baiduInfoData;
    }

    public List<String> getImages() {
        return this.baiduInfo.getImages();
    }

    public InfoType getInfoType() {
        return this.baiduInfo.getInfoType();
    }

    public String getPermissionUrl() {
        return this.baiduInfo.getAppPermissionUrl();
    }

    public BaiduInfoData getRawData() {
        return this.baiduInfo;
    }

    public int getVideoDuration() {
        return this.baiduInfo.getVideoDuration();
    }

    public String getAppPackageName() {
        return this.baiduInfo.getAppPackageName();
    }

    public String getLabel() {
        return this.baiduInfo.getLabel();
    }

    public String getAuthor() {
        return this.baiduInfo.getAuthor();
    }

    public int getVideoPlayCount() {
        return this.baiduInfo.getVideoPlayCount();
    }

    @Override
    public int getItemType() {
        // getmNative and its getType must both return non-null, or the equals calls below throw
        // NullPointerException.
        IBasicCPUData iBasicCPUData = this.baiduInfo.getmNative();
        String type = iBasicCPUData.getType();
        List<String> imageUrls = iBasicCPUData.getImageUrls();
        List<String> smallImageUrls = iBasicCPUData.getSmallImageUrls();
        // Matching the first type string alone is enough to mark a video. Matching the second
        // marks one only when a video URL is also present; otherwise it falls through to the image
        // checks.
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return 1;
        }
        if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{})) && !TextUtils.isEmpty(iBasicCPUData.getVUrl())) {
            return 1;
        }
        // This runs before the single-image test, so three or more images in either list wins. For
        // example, a small list of 1 and a large list of 3 gives 0.
        if ((smallImageUrls != null && smallImageUrls.size() >= 3) || (imageUrls != null && imageUrls.size() >= 3)) {
            return 0;
        }
        if ((smallImageUrls != null && smallImageUrls.size() == 1) || (imageUrls != null && imageUrls.size() == 1)) {
            return 2;
        }
        // Exactly two images, empty lists or null lists all fall back to the multi-image layout.
        return 0;
    }

    public String getHotTitle() {
        return this.baiduInfo.getHotTitle();
    }

    public String getAppBrandName() {
        return this.baiduInfo.getAppBrandName();
    }

    public String getAppPublisher() {
        return this.baiduInfo.getAppPublisher();
    }

    public String getAppVersion() {
        return this.baiduInfo.getAppVersion();
    }

    public String getVideoThumbImage() {
        return this.baiduInfo.getVideoThumbImage();
    }

    public long getHotCount() {
        return this.baiduInfo.getHotCount();
    }

    public void onImpression(View view) {
        this.baiduInfo.onImpression(view);
    }

    public String getTitle() {
        return this.baiduInfo.getTitle();
    }

    public boolean isAppDownload() {
        return this.baiduInfo.isAppDownload();
    }

    public List<String> getSmallImages() {
        return this.baiduInfo.getSmallImages();
    }

    public int getCommentCount() {
        return this.baiduInfo.getCommentCount();
    }

    public String getUpdateTime() {
        return this.baiduInfo.getUpdateTime();
    }

    public ContentType getType() {
        return this.baiduInfo.getType();
    }

    public String getHotImage() {
        return this.baiduInfo.getHotImage();
    }

    public String getAppPrivacyUrl() {
        return this.baiduInfo.getAppPrivacyUrl();
    }

    @SensorsDataInstrumented
    public void onItemClick(View view) {
        // The wrapped data handles the click first, and the tracking call then records the same
        // view for analytics.
        this.baiduInfo.onClick(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
