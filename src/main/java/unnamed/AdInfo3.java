/*
 * Plain value holder that the ad handle fills with what its loaded ad reports; nothing here is
 * derived or checked. ecpm and priority default to 0, and the text and enum fields default to null
 * until set, so this class cannot tell a price of 0 from an unset price.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.bean.AInfoAdSourceType;

/** What the app's ad handle (AdHolder) tells about its loaded ad: source id, platform, price, priority, kind. */
public class AdInfo3 {
    private String adId;
    private String platform;
    /**
     * The price as reported for the loaded ad; it stays 0.0 if it is never set.
     */
    private double ecpm;
    private int priority;
    private String adMessage;
    private AInfoAdSourceType adSourceType;

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public String getAdMessage() {
        return adMessage;
    }

    public void setAdMessage(String adMessage) {
        this.adMessage = adMessage;
    }

    public AInfoAdSourceType getAdSourceType() {
        return adSourceType;
    }

    public void setAdSourceType(AInfoAdSourceType adSourceType) {
        this.adSourceType = adSourceType;
    }
}
