/*
 * Seven constants in Monday-first order, so ordinal() runs from 0 for MONDAY to 6 for SUNDAY.
 */
package com.ibalife.ibaboss.utils.date;

/** Day of the week, as DateUtils2.getWeek returns it. */
public enum Week {
    MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY, SUNDAY
}
