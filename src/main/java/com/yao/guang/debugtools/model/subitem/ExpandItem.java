/*
 * An immutable choice that holds only its title, fixed at construction.
 */
package com.yao.guang.debugtools.model.subitem;

/** One choice of an expandable debug line. */
public class ExpandItem {
    private final String title;

    public ExpandItem(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
