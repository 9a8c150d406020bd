/*
 * Names the content network behind an item; BAIDU is the only constant and is what
 * BaiduInfoData.getType returns.
 */
package com.yao.guang.content.base;

/** Which content network a feed item comes from. */
public enum ContentType {
    BAIDU
}
