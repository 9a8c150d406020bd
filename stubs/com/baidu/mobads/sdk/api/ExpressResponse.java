// Stand-in for the Baidu mobads SDK's ExpressResponse: a template ad rendered as a plain view, with bid reports.
package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import java.util.HashMap;

public class ExpressResponse extends StandIn.Bidding {
    private final FrameLayout view;
    private ExpressInteractionListener listener;
    private boolean rendered;
    private boolean exposed;

    ExpressResponse(Context context) {
        // An empty FrameLayout serves as the ad, whereas the SDK's view holds the rendered
        // template.
        view = new FrameLayout(context);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                expose();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        StandIn.post(() -> {
            rendered = true;
            if (listener != null) {
                listener.onAdRenderSuccess(view, view.getWidth(), view.getHeight());
            }
            if (view.isAttachedToWindow()) {
                expose();
            }
        });
    }

    /**
     * A click is reported here whenever clickOnShow is set, whereas in the SDK only a user's tap
     * reports one.
     */
    private void expose() {
        if (!rendered || exposed || listener == null) {
            return;
        }
        exposed = true;
        ExpressInteractionListener l = listener;
        boolean click = StandIn.clickOnShow;
        StandIn.post(l::onAdExposed);
        if (click) {
            StandIn.post(l::onAdClick);
        }
    }

    public View getExpressAdView() {
        return view;
    }

    public boolean isAdAvailable() {
        return rendered || listener != null;
    }

    public int getStyleType() {
        return 0;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    @Override
    public void biddingFail(String reason, HashMap<String, Object> info) {
        super.biddingFail(reason, info);
    }

    public interface ExpressInteractionListener {
        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdClick();

        void onAdUnionClick();
    }
}
