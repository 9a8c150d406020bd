// Stand-in for the GDT (Tencent Ads) SDK's NativeExpressADView: a template ad rendered as a plain view.
package com.qq.e.ads.nativ;

import android.content.Context;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.StandIn;
import com.qq.e.comm.pi.AdData;
import com.qq.e.comm.pi.IBidding;

import java.util.Map;

public class NativeExpressADView extends FrameLayout implements IBidding {
    private final StandIn.Bidding data;
    private final NativeExpressAD.NativeExpressADListener listener;
    private boolean rendered;
    private boolean exposed;

    NativeExpressADView(Context context, String posId, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.data = new StandIn.Bidding(posId);
        this.listener = listener;
        setOnClickListener(v -> listener.onADClicked(this));
    }

    public AdData getBoundData() {
        return data;
    }

    /**
     * Render always reports success in this stub, with nothing drawn, where the SDK may report
     * onRenderFail.
     */
    public void render() {
        StandIn.post(() -> {
            rendered = true;
            listener.onRenderSuccess(this);
            if (isAttachedToWindow()) {
                expose();
            }
        });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (rendered) {
            expose();
        }
    }

    private void expose() {
        if (exposed) {
            return;
        }
        exposed = true;
        boolean click = StandIn.clickOnShow;
        StandIn.post(() -> listener.onADExposure(this));
        if (click) {
            StandIn.post(() -> listener.onADClicked(this));
        }
    }

    /** What the ad's close button does. */
    public void close() {
        listener.onADClosed(this);
    }

    public void destroy() {
        rendered = false;
    }

    @Override
    public int getECPM() {
        return data.getECPM();
    }

    @Override
    public String getECPMLevel() {
        return data.getECPMLevel();
    }

    @Override
    public Map<String, Object> getExtraInfo() {
        return data.getExtraInfo();
    }

    @Override
    public void sendWinNotification(int price) {
        data.sendWinNotification(price);
    }

    @Override
    public void sendLossNotification(int price, int reason, String adnId) {
        data.sendLossNotification(price, reason, adnId);
    }

    @Override
    public void setBidECPM(int price) {
    }
}
