/*
 * Each style keeps its pattern text and a display-only flag. All three are false here, so every
 * one is tried when parsing; for example, HH_MM_SS_MERGE writes 9:05:07 as "090507".
 */
package com.syvetor.basis.utils.date;

/** Date and time patterns that DateUtils2 parses and formats with. */
public enum DateStyle {
    YYYY_MM_DD("yyyy-MM-dd", false),
    HH_MM_SS("HH:mm:ss", false),
    HH_MM_SS_MERGE("HHmmss", false);

    private final String value;
    private final boolean showOnly;

    DateStyle(String value, boolean showOnly) {
        this.value = value;
        this.showOnly = showOnly;
    }

    public String getValue() {
        return value;
    }

    /** A style for display only, never tried when a date string is parsed. */
    public boolean isShowOnly() {
        return showOnly;
    }
}
