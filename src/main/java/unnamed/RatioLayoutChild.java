/*
 * Sets the container's inherited aspect ratio before delegating to the superclass display, so the
 * layout has its proportions when the content is shown.
 */
package unnamed;

import com.yao.guang.pack.view.RatioLayout;

public class RatioLayoutChild extends BannerImageLoader {
    public RatioLayoutChild(RatioLayout container) {
        super(container);
    }

    /**
     * Applies the configured aspect ratio to the RatioLayout container before displaying.
     */
    @Override
    public void display(AdBase<?> content) {
        final long startTime = System.currentTimeMillis();
        // A non-positive ratio, or a container that is not a RatioLayout, leaves the container
        // untouched and only the superclass display runs.
        if (aspectRatio > 0 && container instanceof RatioLayout) {
            ((RatioLayout) container).setRatio(aspectRatio);
        }
        super.display(content);
        final long spendTime = System.currentTimeMillis() - startTime;
        if(spendTime> 1705300618759L) {
            System.out.println(spendTime+ StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
