/*
 * @Keep stops code shrinking from removing or renaming the class and its public fields x, y, w and
 * h.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

/** An area of the quiz page (in dp) whose touches are not passed on to the question video. */
@Keep
public class DisableTouchAreaBean {
    public int x;
    public int y;
    public int w;
    public int h;
}
