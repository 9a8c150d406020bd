/*
 * onLoaded receives the loader plus only the ids of the page just loaded, and loader.get turns
 * each id into its item.
 */
package com.yao.guang.content.base.info;

import java.util.List;

/** Result of one feed load: the loader holding the items and their ids, or a failure message. */
public interface InfoListener {
    void onLoaded(InfoLoader loader, List<String> itemIds);

    void onFailed(String message);
}
