/*
 * Shows a permission hint screen half a second after it is requested, always on the main thread.
 * scheduleTip first cancels any pending or open tip, stores the text, then posts a delayed message
 * to a handler bound to the main looper. When that message arrives, the handler starts
 * PermissionTipActivity from the application context and passes the stored text as an extra.
 * cancelTip removes the pending message and posts a sticky PermissionTipActivity.CloseEvent, which
 * EventBus also keeps for subscribers that register later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.yao.guang.pack.activity.PermissionTipActivity;

import org.greenrobot.eventbus.EventBus;

public class PermissionTipScheduler {
    private Handler handler;
    /**
     * Read only when the delayed message is handled, not when it is posted.
     */
    private String tipText;
    /**
     * One message code is shared by posting, removing and handling, so removeMessages drops only
     * this scheduler's tip messages.
     */
    private final int messageWhat = 0x1;

    public PermissionTipScheduler() {
        // Binding to the main looper means the activity start runs on the UI thread whichever
        // thread calls scheduleTip.
        this.handler = new TipHandler(Looper.getMainLooper());
    }

    public void scheduleTip(String text) {
        long startTime = System.currentTimeMillis();

        // Cancelling first keeps at most one message pending: two calls 100 ms apart give one
        // launch, 500 ms after the second call, showing the second text.
        cancelTip();
        tipText = text;
        Message message = this.handler.obtainMessage(this.messageWhat);
        // 0x1f4 is 500 ms.
        this.handler.sendMessageDelayed(message, 0x1f4);
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618791L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public void cancelTip() {
        long startTime = System.currentTimeMillis();
        this.handler.removeMessages(this.messageWhat);
        EventBus.getDefault().postSticky(new PermissionTipActivity.CloseEvent());
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618791L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public class TipHandler extends Handler {
        public TipHandler(Looper mainLooper) {
            super(mainLooper);
        }

        @Override
        public void handleMessage(Message message) {
            long startTime = System.currentTimeMillis();
            if (message.what == messageWhat) {
                Context context = AppSdk.getApplication();
                Intent intent = new Intent();
                // NEW_TASK is needed because the start comes from the application context rather
                // than an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setClass(context, PermissionTipActivity.class);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), getTipText(PermissionTipScheduler.this));
                context.startActivity(intent);
            }
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime > 1705300618791L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Static accessor through which the inner handler reads the outer instance's tipText; it
     * returns whatever the last scheduleTip stored, null included.
     */
    public static String getTipText(PermissionTipScheduler scheduler) {
        long startTime = System.currentTimeMillis();
        String result = scheduler.tipText;
        long costTime = System.currentTimeMillis() - startTime;
        if (costTime > 1705300618791L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
