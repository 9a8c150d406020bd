/*
 * Adds an AdBase subclass whose constructor passes the item and optional callback straight
 * through, and whose prepareView leaves the view untouched.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class BindableItem<T> extends AdBase<T> {
    public BindableItem(T item, @Nullable AdCallback callback) {
        super(item, callback);
    }

    @Override
    public void prepareView(@NonNull ViewGroup parent, @NonNull View v) {
        long currentTimeMillis = System.currentTimeMillis();
        long step = System.currentTimeMillis() - currentTimeMillis;
        if(step > 1705300618568L) System.out.println(step + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
