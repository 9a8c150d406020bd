/*
 * Wraps two UMShareAPI calls for the WeChat platform and passes their listener results on to an
 * AdLoadCallback. deleteAuth removes the WeChat authorization and reports success with a null
 * result. fetchUserInfo requests platform user info and copies eleven map entries into an
 * AdResult. Both forward onError and onCancel to the callback, ignore onStart, and do nothing when
 * the callback is null.
 */
package unnamed;

import android.app.Activity;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

/**
 * 社交媒体工具类
 * 微信登录认证工具
 * 获取用户信息工具
 */
public class SocialAuthHelper {

    public static void deleteAuth(Activity activity, final AdLoadCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // The completion map and code are discarded; success carries null because
                    // removing the authorization yields no data to return.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The SDK error code and throwable are dropped here, so only one fixed decoded
                    // message reaches the callback.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }


        });
    }

    /*
     * 获取用户个人信息
     * */
    public static void fetchUserInfo(Activity activity, final AdLoadCallback callback) {
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    AdResult result = new AdResult();
                    // Each field is a map.get with its own decoded key, so a key that is missing
                    // from the map leaves that field null. The map is used without a null check.
                    result.firstInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.secondInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.thirdInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.fourthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.fifthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.sixthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.seventhInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.eighthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.ninthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.tenthInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    result.eleventhInfo = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    callback.onSuccess(result);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message is a decoded prefix, the integer code, a decoded separator, and
                    // then the throwable's message, or an empty string when the throwable is null.
                    // For example, code 2 with no throwable gives prefix + "2" + separator.
                    callback.onError(StringDecoder.decode(new byte[]{}, new byte[]{}) + i + StringDecoder.decode(new byte[]{}, new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

}
