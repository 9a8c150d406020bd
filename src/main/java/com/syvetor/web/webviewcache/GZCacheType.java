/*
 * Plain constants with no fields or methods; their ordinals are 0, 1 and 2.
 */
package com.syvetor.web.webviewcache;

/** How the web cache treats a page's files: NORMAL follows the server's cache headers, FORCE keeps them, GZ_REVIEW_FORCE always keeps. */
public enum GZCacheType {
    NORMAL,
    FORCE,
    GZ_REVIEW_FORCE
}
