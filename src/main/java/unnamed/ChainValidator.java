/*
 * Builds one fixed chain of four purchase handlers when the class loads, then answers every
 * canHandle call by passing the context and URL to the chain head and returning its boolean
 * result.
 */
package unnamed;

import android.content.Context;

/**
 * 职责链模式(负责解析URL)
 */
public class ChainValidator {

    private static AbstractPurchaseHandler chain = new ChainHead();

    static {
        // The links run in order: head, FallbackValidator, ChainStageTwo, JsonActivityHandler;
        // adding a handler means changing the setNextHandler calls on either side of it.
        AbstractPurchaseHandler HandlerA = new FallbackValidator();
        chain.setNextHandler(HandlerA);

        AbstractPurchaseHandler HandlerB = new ChainStageTwo();
        HandlerA.setNextHandler(HandlerB);

        AbstractPurchaseHandler HandlerC = new JsonActivityHandler();
        HandlerB.setNextHandler(HandlerC);

    }

    public static boolean canHandle(Context context, String url) {
        long startMillis = System.currentTimeMillis();
        boolean handle = chain.handle(context, url);
                long elapsed;
        elapsed = System.currentTimeMillis() - startMillis;
        if (elapsed > 1705300618680L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return handle;
    }
}
