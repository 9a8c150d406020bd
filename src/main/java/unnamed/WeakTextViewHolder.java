/*
 * Holds a TextView only through a weak reference, so this holder does not keep the view alive.
 * Subclasses supply the BannerStyleListener behaviour.
 */
package unnamed;

import android.widget.TextView;

import java.lang.ref.WeakReference;

public abstract class WeakTextViewHolder implements BannerStyleListener {

    private WeakReference<TextView> viewRef;

    public WeakTextViewHolder(TextView textView) {
        if (textView != null) {
            this.viewRef = new WeakReference<TextView>(textView);
        }
    }

    public TextView getView() {
        long st = System.currentTimeMillis();
        // Yields null when the holder was constructed with null or once the view has been
        // garbage-collected.
        final TextView tv = viewRef == null ? null : viewRef.get();
        long rt = System.currentTimeMillis() - st;
        if (rt > 1705300618759L) {
            System.out.println(rt + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tv;
    }

}
