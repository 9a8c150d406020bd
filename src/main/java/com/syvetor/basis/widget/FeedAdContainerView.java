/*
 * Ads are added hidden but laid out, then placed by translation from page coordinates and shown or
 * hidden as the page asks. A set of non-interactive ads decides which touches this view takes from
 * an ad.
 */
package com.syvetor.basis.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

/**
 * Lays feed ads over a web page: each ad's own container sits here at the page's coordinates (window pixels). Touches
 * outside the ads, and on ads the page marks as not interactive, reach the page below.
 */
public class FeedAdContainerView extends FrameLayout {
    /**
     * An ad leaves this set when it turns interactive again or is removed from this view.
     */
    private final Set<View> passThrough = new HashSet<>();
    private final Rect hitRect = new Rect();

    public FeedAdContainerView(Context context) {
        super(context);
    }

    public FeedAdContainerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Adds an ad's container, width in pixels (0 or less: the full width): laid out (its height goes to the page) but
     *  not shown until the page places it. */
    public void addAdView(int width, ViewGroup adView) {
        // addView throws on a view that still has a parent, so the ad is detached first.
        if (adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        // INVISIBLE, unlike GONE, keeps the view measured and laid out while it is hidden.
        adView.setVisibility(INVISIBLE);
        addView(adView, new LayoutParams(width <= 0 ? LayoutParams.MATCH_PARENT : width, LayoutParams.WRAP_CONTENT));
    }

    public void setAdVisible(ViewGroup adView, boolean visible) {
        if (adView != null) {
            adView.setVisibility(visible ? VISIBLE : INVISIBLE);
        }
    }

    /** Places an ad at window coordinates left/top; a non-interactive ad lets touches through to the page. */
    public void updateAdPosition(ViewGroup adView, int left, int top, boolean visible, boolean interact) {
        int[] origin = new int[2];
        getLocationInWindow(origin);
        // Children sit at this view's top-left, so the offset is the page point minus this view's
        // window position. A container at y 200 and an ad top of 500 give translationY 300.
        adView.setTranslationX(left - origin[0]);
        adView.setTranslationY(top - origin[1]);
        setAdVisible(adView, visible);
        if (interact) {
            passThrough.remove(adView);
        } else {
            passThrough.add(adView);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        for (View child : passThrough) {
            child.getHitRect(hitRect);
            // getHitRect includes the ad's translation and matches the event's coordinates here;
            // hidden ads are skipped. Returning true takes the touch from the ad, and whatever
            // this view does not consume goes on to the views below it.
            if (child.getVisibility() == VISIBLE && hitRect.contains((int) ev.getX(), (int) ev.getY())) {
                return true;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public void onViewRemoved(View child) {
        super.onViewRemoved(child);
        passThrough.remove(child);
    }
}
