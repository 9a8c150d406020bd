/*
 * Turns a raw type string into a kind.
 */
package com.yao.guang.content.base.info;

/** Kind of a feed item: news text, video, or an ad. */
public enum InfoType {
    NEWS,
    VIDEO,
    AD;

    /**
     * Matching is exact and case-sensitive, so "Video" and null both fall through to NEWS.
     */
    public static InfoType of(String type) {
        if ("video".equals(type)) {
            return VIDEO;
        }
        if ("ad".equals(type)) {
            return AD;
        }
        return NEWS;
    }
}
