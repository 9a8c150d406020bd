/*
 * Holds the metadata for one ad: priority, eCPM, ad unit ID, ad code, platform name, message,
 * request ID, source type, an enabled flag, a clickable flag and a load status. Every accessor
 * reads or writes exactly one field with no validation, so nulls, negatives and duplicates are
 * stored as given. Each accessor also wraps its access in a pair of System.currentTimeMillis calls
 * and prints only when the elapsed time exceeds a fixed constant. That measurement never changes
 * what is stored or returned. No call order is required.
 */
package unnamed;

import com.yao.guang.adcore.global.AdSourceType;

public class AdInfoBean {

    /**
     * Interface fields are implicitly public static final ints, so they can be compared directly
     * against the int status field.
     */
    public interface AdState {
        int STATE_IDLE = 0;     //默认状态
        int STATE_LOADED = 1;   //加载成功
        int STATE_FAILED = -1;  //加载失败
    }

    /**
     * Stays 0 until setPriority is called. No range is enforced, so negative values are kept as
     * given.
     */
    private int priority;//优先级
    /**
     * Stays 0.0 until setEcpm is called. The value is stored unrounded, so negative or NaN values
     * pass through unchanged.
     */
    private double ecpm;
    private String adUnitId; //广告位ID
    private String adCode; //广告代码位
    private String adPlatform; //广告平台
    private String adMessage;
    /**
     * Stays null until setRequestId is called. getRequestId returns null until then.
     */
    private String requestId;
    private AdSourceType adSourceType; //广告类型

    /**
     * Starts as true, so an ad counts as enabled unless setEnabled(false) is called.
     */
    private boolean enabled = true; //是否启用
    /**
     * A boxed Boolean, so it has three states: null means never set. getClickable returns it as
     * is, and a caller that unboxes it before any setClickable call gets a NullPointerException.
     */
    private Boolean clickable; //是否可点击
    /**
     * Starts at STATE_IDLE (0).
     */
    private int status = AdState.STATE_IDLE;

    public void setRequestId(String requestId) {
        // The time is read before the assignment and again after it, so elapsed measures only that
        // single assignment.
        long startTime = System.currentTimeMillis();
        this.requestId = requestId;
        long elapsed = (System.currentTimeMillis() - startTime);
        // Prints only when the elapsed time exceeds this long literal. The same check and constant
        // recur in every accessor of this class.
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdSourceType(AdSourceType adSourceType) {
        long startTime = System.currentTimeMillis();
        this.adSourceType = adSourceType;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the stored priority, which is 0 if never set. The timing check around it does not
     * affect the result.
     */
    public int getPriority() {
        long startTime = System.currentTimeMillis();
        int res = priority;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setPriority(int priority) {
        long startTime = System.currentTimeMillis();
        this.priority = priority;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdCode(String adCode) {
        long startTime = System.currentTimeMillis();
        this.adCode = adCode;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getRequestId() {
        long startTime = System.currentTimeMillis();
        String res = requestId;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Stores the value without any range check. For example, setEcpm(-1.5) followed by getEcpm()
     * returns -1.5.
     */
    public void setEcpm(double ecpm) {
        long startTime = System.currentTimeMillis();
        this.ecpm = ecpm;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdMessage() {
        long startTime = System.currentTimeMillis();
        String res = adMessage;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setAdPlatform(String adPlatform) {
        long startTime = System.currentTimeMillis();
        this.adPlatform = adPlatform;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdPlatform() {
        long startTime = System.currentTimeMillis();
        String res = adPlatform;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public double getEcpm() {
        long startTime = System.currentTimeMillis();
        double res = ecpm;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public String getAdUnitId() {
        long startTime = System.currentTimeMillis();
        String res = adUnitId;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns true unless setEnabled(false) was called, because the field starts as true.
     */
    public boolean isEnabled() {
        long startTime = System.currentTimeMillis();
        boolean res = enabled;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setEnabled(boolean enabled) {
        long startTime = System.currentTimeMillis();
        this.enabled = enabled;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Accepts null, which puts the flag back into its unset state.
     */
    public void setClickable(Boolean clickable) {
        long startTime = System.currentTimeMillis();
        this.clickable = clickable;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getAdCode() {
        long startTime = System.currentTimeMillis();
        String res = adCode;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public void setAdMessage(String adMessage) {
        long startTime = System.currentTimeMillis();
        this.adMessage = adMessage;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void setAdUnitId(String adUnitId) {
        long startTime = System.currentTimeMillis();
        this.adUnitId = adUnitId;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * May return null, so callers must check before unboxing.
     */
    public Boolean getClickable() {
        long startTime = System.currentTimeMillis();
        Boolean res = clickable;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Returns null until setAdSourceType is called.
     */
    public AdSourceType getAdSourceType() {
        long startTime = System.currentTimeMillis();
        AdSourceType res = adSourceType;
        long elapsed = (System.currentTimeMillis() - startTime);
        if (elapsed > 1705300618463l) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }
}
