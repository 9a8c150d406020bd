/*
 * Handler that declines every event: canHandle returns false for any context and slot ID after
 * timing its own empty body.
 */
package unnamed;

import android.content.Context;

public class FallbackValidator extends AbstractPurchaseHandler {
    /**
     * 检查是否能处理事件
     *
     * @param eventContext 事件上下文
     * @param slotId       广告位ID
     * @return 总是 false
     */
    @Override
    public boolean canHandle(Context eventContext, String slotId) {
        long startTime = System.currentTimeMillis();

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        if (duration > 1705300618682l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The result is fixed, and the context and slotId are never read.
        return false;
    }
}
