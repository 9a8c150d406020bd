/*
 * Each debug line's setting supplies at least its title.
 */
package com.yao.guang.debugtools.model;

/** What one line of a debug model shows. */
public interface IDebugModelItemSetting {
    String getTitle();
}
