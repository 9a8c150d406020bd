/*
 * Wraps an AdListener2, giving it to the BannerAdWrapper constructor and keeping it in its own
 * field, and forwards getTextView and setLevel to it.
 */
package unnamed;

import android.widget.TextView;

public class TextViewDelegate extends BannerAdWrapper implements AdListener2 {
    /**
     * Holds the same object given to the base class constructor; calls below go straight to it.
     */
    public final AdListener2 delegate;

    public TextViewDelegate(AdListener2 toBeWrapped) {
        super(toBeWrapped);
        this.delegate = toBeWrapped;
    }

    /**
     * Returns whatever the wrapped listener returns, including null.
     */
    @Override
    public TextView getTextView() {
        long start = System.currentTimeMillis();
        TextView view = this.delegate.getTextView();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618366L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Forwards the level unchanged, with no range check here.
     */
    @Override
    public void setLevel(int level) {
        long start = System.currentTimeMillis();
        this.delegate.setLevel(level);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618366L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
