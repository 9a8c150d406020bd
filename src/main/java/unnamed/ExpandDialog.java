/*
 * A Dialog that keeps one ExpandListener, set through setListener; the listener's single callback
 * receives an ExpandItem.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;

import com.yao.guang.debugtools.model.subitem.ExpandItem;

import java.util.List;

public class ExpandDialog extends Dialog {

    /**
     * Null until setListener is called; each call replaces it.
     */
    private ExpandListener listener;

    public ExpandDialog(Context context, String title, List<ExpandItem> items) {
        super(context);
    }

    public void setListener(ExpandListener listener) {
        long startTime = System.currentTimeMillis();
        this.listener = listener;
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1705300619507L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Callback invoked with the chosen ExpandItem.
     */
    public interface ExpandListener {

        void onExpand(ExpandItem item);

    }
}
