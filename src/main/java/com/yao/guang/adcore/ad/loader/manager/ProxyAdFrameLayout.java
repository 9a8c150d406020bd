/*
 * Counts presses on the wrapped content. Each ACTION_DOWN raises touchCount and records its event
 * time before the event is dispatched as usual, so presses that child views consume are counted
 * too.
 */
package com.yao.guang.adcore.ad.loader.manager;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * 包住激励广告页面内容的 FrameLayout：记下触摸次数和最后一次触摸的时间，再照常分发
 */
public class ProxyAdFrameLayout extends FrameLayout {
    private int touchCount;
    private long lastTouchTime;

    public ProxyAdFrameLayout(Context context) {
        super(context);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the first finger's press counts: a press followed by moves and a release adds 1,
        // and extra fingers (ACTION_POINTER_DOWN) add nothing.
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            touchCount++;
            // The event time uses the uptimeMillis time base, not wall-clock time, and stays 0
            // until the first press.
            lastTouchTime = ev.getEventTime();
        }
        return super.dispatchTouchEvent(ev);
    }

    public int getTouchCount() {
        return touchCount;
    }

    public long getLastTouchTime() {
        return lastTouchTime;
    }
}
