// Stand-in for the Baidu content (CPU) feed SDK (com.baidu.mobads.sdk.api): one item of the content feed.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

public interface IBasicCPUData {
    String getId();

    String getType();

    String getTitle();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    String getVUrl();

    void onImpression(View view);

    void handleClick(View view);
}
