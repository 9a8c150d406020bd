/*
 * Forwards content-change notifications received by this observer to one optional listener, which
 * can be set or replaced after construction. The Handler given to the constructor is passed to
 * ContentObserver, which uses it to choose the thread that onChange runs on.
 */
package unnamed;

import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;

public class ContentChangeObserver extends ContentObserver {

    public static interface ChangeListener {
        /**
         * 检测到内容变化
         *
         * @param z
         * @param uri
         */
        public void onUriChanged(boolean z, Uri uri);
    }

    private ChangeListener listener;

    public ContentChangeObserver(Handler handler) {
        super(handler);
    }

    public void setChangeListener(ChangeListener changeListener) {
        long st = System.currentTimeMillis();
        this.listener = changeListener;
        long rt = System.currentTimeMillis() - st;
        if (rt > 1705300618719L) {
            System.out.println(rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onChange(boolean flag, Uri uri) {
        long st = System.currentTimeMillis();
        super.onChange(flag, uri);
        // A notification is dropped silently if its Uri is null or if no listener has been set
        // yet.
        if (listener != null && uri != null) {
            listener.onUriChanged(flag, uri);
        }

        long rt = System.currentTimeMillis() - st;
        if (rt > 1705300618719L) {
            System.out.println(rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return;
    }
}
