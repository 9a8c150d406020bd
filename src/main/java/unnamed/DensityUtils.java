/*
 * Static dp/px conversion helpers that forward to DensityUtils2. All of the scaling and the
 * conversion to int happens there.
 */
package unnamed;

/**
 * 单位转换
 */
public class DensityUtils {

    // dp转px
    public static int dpToPx(float dp) {
        long startTime = System.currentTimeMillis();
        // Returns DensityUtils2's int result unchanged, so rounding follows that class.
        int dpToPx = DensityUtils2.dpToPx(dp);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return dpToPx;
    }

    // px转dp
    public static int pxToDp(float px) {
        long startTime = System.currentTimeMillis();
        // Same forwarding as dpToPx, in the other direction.
        int pxToDp = DensityUtils2.pxToDp(px);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618697L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return pxToDp;
    }

}
