// Stand-in for the Baidu content (CPU) feed SDK (com.baidu.mobads.sdk.api): a content service, not rebuilt; pages of plain items.
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NativeCPUManager {
    private final CPUAdListener listener;
    private int pageSize = 10;

    public NativeCPUManager(Context context, String appSid, CPUAdListener listener) {
        this.listener = listener;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setRequestTimeoutMillis(int timeoutMillis) {
    }

    /**
     * Fills pageSize placeholder items at once and never fails: channel 1022, page 1 and size 10
     * give ids 1022-1-0 to 1022-1-9. The SDK loads real content over the network.
     */
    public void loadAd(int pageIndex, int channelId, boolean refresh) {
        List<IBasicCPUData> items = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            items.add(new Item(channelId + "-" + pageIndex + "-" + i));
        }
        listener.onAdLoaded(items);
    }

    public interface CPUAdListener {
        void onAdLoaded(List<IBasicCPUData> items);

        void onAdError(String message, int code);
    }

    private static final class Item implements IBasicCPUData {
        private final String id;

        Item(String id) {
            this.id = id;
        }

        @Override
        public String getId() {
            return id;
        }

        @Override
        public String getType() {
            return "news";
        }

        @Override
        public String getTitle() {
            return "Item " + id;
        }

        @Override
        public List<String> getImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public List<String> getSmallImageUrls() {
            return Collections.emptyList();
        }

        @Override
        public String getVUrl() {
            return "";
        }

        @Override
        public void onImpression(View view) {
        }

        @Override
        public void handleClick(View view) {
        }
    }
}
