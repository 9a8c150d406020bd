/*
 * Like ImageStyle, a source-only IntDef that lets lint limit annotated ints to 0 or 1; it adds no
 * runtime type.
 */
package com.yao.guang.pack.view.banner_render;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * How an ad's own (video) view is sized: 0 follows the container, 1 follows the media.
 */
@IntDef({VideoMode.FOLLOW_VIEW, VideoMode.FOLLOW_MEDIA})
@Retention(RetentionPolicy.SOURCE)
public @interface VideoMode {
    int FOLLOW_VIEW = 0;
    int FOLLOW_MEDIA = 1;
}
