/*
 * Shrinks a CSJ splash ad from full screen into a floating window over the activity's content
 * view, using state held by the SplashAdHelper singleton. showClickEye resets the helper and
 * returns when no shrink is in progress; otherwise it reads the ad from a soft reference, asks the
 * helper to shrink the anchor view into the content root, and on success turns off the transition
 * and attaches a ClickEyeListener. When the floating window is closed, the listener hides and
 * detaches the container and resets the helper.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.CSJSplashAd;

import java.lang.ref.SoftReference;

/**
 * 开屏广告点睛（缩小悬浮）管理器
 * 负责将开屏广告从全屏模式缩小到悬浮小窗模式
 * 
 * 使用单例模式获取SplashAdHelper中的资源
 */
public class SplashClickEyeManager {
    
    /**
     * Supplies the content root for the floating window and receives the overridePendingTransition
     * call.
     */
    public final Activity activity;
    
    public SplashClickEyeManager(Activity activity) {
        this.activity = activity;
    }
    
    /**
     * 显示点睛（缩小悬浮窗）
     */
    public void showClickEye() {
        long start = System.currentTimeMillis();
        SplashAdHelper helper = SplashAdHelper.getInstance();
        // Without a running shrink state there is nothing to float, so the helper is reset and no
        // window is created.
        if (!helper.animating) {
            // 没有缩小动画状态，直接恢复
            helper.reset();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300619030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        SplashAdHelper h = SplashAdHelper.getInstance();
        // The soft reference may already be cleared; a null ad leaves the container null and the
        // method returns early.
        CSJSplashAd ad = h.splashAd != null ? h.splashAd.get() : null;
        ViewGroup container = null;
        if (ad != null) {
            ViewGroup root = (ViewGroup) activity.findViewById(android.R.id.content);
            SplashClickEyeCallback callback = new SplashClickEyeCallback(this, ad, h);
            // Both the content root and the helper's anchor view are required; if either is
            // missing no container is built.
            if (root != null && h.anchorView != null) {
                container = h.shrinkIntoContainer(h.anchorView, root, callback);
            }
        }

        if (container == null) {
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300619030L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // 取消转场动画
        activity.overridePendingTransition(0, 0);

        // 设置点击事件监听
        CSJSplashAd adForListener = helper.splashAd != null ? helper.splashAd.get() : null;
        // The soft reference is read again here; the listener is always built but only attached
        // when this read still yields an ad.
        ClickEyeListener clickEyeListener = new ClickEyeListener(container, adForListener);
        if (adForListener != null) {
            adForListener.setSplashClickEyeListener(clickEyeListener);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300619030L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    
    /**
     * 点击事件监听器
     */
    public static class ClickEyeListener implements CSJSplashAd.SplashClickEyeListener {
        /**
         * Set to null after the first close, so a second close call skips view removal but still
         * resets the helper.
         */
        public SoftReference<View> viewRef;
        
        public ClickEyeListener(View view, CSJSplashAd ad) {
            this.viewRef = new SoftReference<>(view);
            new SoftReference<>(ad);
        }
        
        @Override
        public void onSplashClickEyeClose() {
            long start = System.currentTimeMillis();
            // 关闭悬浮广告
            if (viewRef != null && viewRef.get() != null) {
                viewRef.get().setVisibility(View.GONE);
                ViewUtils.removeFromParent(viewRef.get());
                viewRef = null;
            }
            
            // 释放SplashHelper资源
            SplashAdHelper.getInstance().reset();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300619040L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        @Override
        public void onSplashClickEyeClick() {
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300619040L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        
        @Override
        public void onSplashClickEyeReadyToShow(CSJSplashAd splashAd) {
            // 点睛广告准备就绪可显示
            long start = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1705300619040L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
