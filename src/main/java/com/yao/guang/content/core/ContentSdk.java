/*
 * A single shared instance is reached through api(), and setBaiduAppSid stores the id that every
 * later load uses. Each load builds a fresh InfoLoader and NativeCPUManager; the Baidu callback
 * fills the loader with the returned page and then tells the params' listener, so results reach
 * the caller only through that listener.
 */
package com.yao.guang.content.core;

import android.content.Context;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.yao.guang.content.baidu.BaiduInfoData;
import com.yao.guang.content.base.info.InfoLoader;
import com.yao.guang.content.base.info.InfoParams;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Entry of the content SDK: loads a feed page of a channel through the Baidu content feed. */
public final class ContentSdk {
    private static final ContentSdk API = new ContentSdk();

    private String baiduAppSid = "";

    private ContentSdk() {
    }

    public static ContentSdk api() {
        return API;
    }

    public void setBaiduAppSid(String appSid) {
        baiduAppSid = appSid;
    }

    public void load(Context context, final InfoParams params) {
        // A new loader per call keeps items from separate loads apart; the listener gets this
        // loader to read them.
        final InfoLoader loader = new InfoLoader(params);
        NativeCPUManager manager = new NativeCPUManager(context, baiduAppSid, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onAdLoaded(List<IBasicCPUData> items) {
                // Keyed by item id in arrival order; if two items share an id, the later one wins
                // and the id is listed once.
                Map<String, BaiduInfoData> page = new LinkedHashMap<>();
                for (IBasicCPUData item : items) {
                    page.put(item.getId(), new BaiduInfoData(item));
                }
                params.getListener().onLoaded(loader, loader.add(page));
            }

            @Override
            public void onAdError(String message, int code) {
                // Only the message reaches the listener; the error code is dropped.
                params.getListener().onFailed(message);
            }
        });
        manager.setPageSize(params.getPageSize());
        manager.setRequestTimeoutMillis(params.getRequestTimeout());
        manager.loadAd(1, params.getBaiduSubChannelId(), true);
    }
}
