/*
 * The common view of a feed item that callers read without knowing the network; BaiduInfoData
 * implements it.
 */
package com.yao.guang.content.base.info;

import com.yao.guang.content.base.ContentType;

/** One item of a content feed. */
public interface InfoData {
    String getTitle();

    ContentType getType();

    InfoType getInfoType();
}
