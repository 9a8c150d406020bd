/*
 * A source-retained IntDef, so lint checks ints annotated with it against the two constants; no
 * type exists at run time.
 */
package com.yao.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How a banner image is fitted: 1 follows the width of the container, 2 follows the image.
 */
@IntDef({ImageStyle.MATCH_WIDTH, ImageStyle.FOLLOW_IMAGE})
@Retention(RetentionPolicy.SOURCE)
public @interface ImageStyle {
    int MATCH_WIDTH = 1;
    int FOLLOW_IMAGE = 2;
}
