/*
 * Shows an integer count in the TextView held by WeakTextViewHolder, formatted with a decoded
 * pattern, and hides the view once the count is negative.
 */
package unnamed;

import android.widget.TextView;

/**
 * TextView持有者，用于显示数字
 */
public class TextCounterView extends WeakTextViewHolder {

    public TextCounterView(TextView textView) {
        super(textView);
    }

    @Override
    public void setCountdown(int count) {
        long start = System.currentTimeMillis();
        TextView tv = getView();
        // getView may return null, in which case no text is set.
        if (tv != null) {
            tv.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), count));
        }
        // Only negative counts hide the view. For example, 0 is still displayed, while -1 triggers
        // ViewVisibility.hide.
        if (count < 0) {
            ViewVisibility.hide(tv);
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1705300618760L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
