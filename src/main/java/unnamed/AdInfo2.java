/*
 * Holds one ad's price, unit id, request id, priority and a type code from 0 to 3. It is built
 * either from an AdInfoBean, with type and priority given by the caller, or from an AdLoader,
 * whose own type checks pick the code. The isType methods compare the stored code with the four
 * constants, and getTypeName tests them in the order one, two, three, zero to pick a label, with a
 * last label for any other code.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdInfo2 {

    public static final int TYPE_ZERO = 0;
    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Copied from the source's eCPM at construction and fixed afterwards.
     */
    public final double price;
    /**
     * Holds the ad unit id, not a display name.
     */
    public final String name;
    /**
     * Holds the request id of the load that produced this ad.
     */
    public final String adId;
    public final int priority;
    /**
     * Public and non-final, so the code can be reassigned after construction, including to values
     * outside 0 to 3.
     */
    public int type;

    /**
     * The type is stored as given, with no range check, unlike the AdLoader constructor, which can
     * only produce one of the four constants.
     */
    public AdInfo2(AdInfoBean adInfoBean, int type, int priority) {
        this.price = adInfoBean.getEcpm();
        this.name = adInfoBean.getAdUnitId();
        this.adId = adInfoBean.getRequestId();
        this.type = type;
        this.priority = priority;
    }

    public AdInfo2(AdLoader adLoader) {
        this.price = adLoader.getEcpm();
        this.name = adLoader.getAdUnitId();
        this.adId = adLoader.getRequestId();
        // The checks run in a fixed order and the first match wins: a loader reporting both type
        // one and type two gets TYPE_ONE, and a loader matching none of the three gets TYPE_ZERO.
        if (adLoader.isTypeOne()) {
            this.type = TYPE_ONE;
        } else if (adLoader.isTypeTwo()) {
            this.type = TYPE_TWO;
        } else if (adLoader.isTypeThree()) {
            this.type = TYPE_THREE;
        } else {
            this.type = TYPE_ZERO;
        }
        this.priority = adLoader.getPriority();
    }

    public boolean isTypeOne() {
        long start = System.currentTimeMillis();
        boolean b = type == TYPE_ONE;
        long l = System.currentTimeMillis() - start;
        if (l > 1705300618442L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  b;
    }

    public boolean isTypeTwo() {
        long start = System.currentTimeMillis();
        boolean b = type == TYPE_TWO;
        long l = System.currentTimeMillis() - start;
        if (l > 1705300618442L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  b;
    }

    public boolean isTypeThree() {
        long start = System.currentTimeMillis();
        boolean b = type == TYPE_THREE;
        long l = System.currentTimeMillis() - start;
        if (l > 1705300618442L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  b;
    }

    public boolean isTypeZero() {
        long start = System.currentTimeMillis();
        boolean b = type == TYPE_ZERO;
        long l = System.currentTimeMillis() - start;
        if (l > 1705300618442L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  b;
    }

    /**
     * Each branch returns its own decoded label; a code such as 5 fails all four checks and falls
     * through to the final label.
     */
    public String getTypeName() {
        long start = System.currentTimeMillis();
        if (isTypeOne()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - start;
            if (l > 1705300618442L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  s;
        } else if (isTypeTwo()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - start;
            if (l > 1705300618442L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  s;
        } else if (isTypeThree()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - start;
            if (l > 1705300618442L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  s;
        } else if (isTypeZero()) {
            String s = StringDecoder.decode(new byte[]{}, new byte[]{});
            long l = System.currentTimeMillis() - start;
            if (l > 1705300618442L) {
                System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return  s;
        }
        // Reached only for codes outside 0 to 3, which can come from the bean constructor or the
        // public field.
        String s = StringDecoder.decode(new byte[]{}, new byte[]{});
        long l = System.currentTimeMillis() - start;
        if (l > 1705300618442L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return  s;
    }
}
