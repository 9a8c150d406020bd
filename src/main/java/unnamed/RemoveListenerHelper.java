/*
 * Calls a listener when a view leaves a ViewGroup, by one of two routes. Given a target view, it
 * sets a hierarchy-change listener on the group and fires when that exact child is removed.
 * Without one, it adds a zero-size ObservableRemoveView to the group and fires from that marker's
 * own remove callback. In both routes a null listener is skipped and exceptions from the listener
 * are caught and dropped.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.yao.guang.pack.view.ObservableRemoveView;

public class RemoveListenerHelper {
    /**
     * 监听 view 的移除，移除时回调 listener。
     *
     * @param view     要监听的子 view，为空时在 viewGroup 中加入一个零尺寸的 ObservableRemoveView 来感知移除
     * @param listener 移除之后的回调
     */
    public static void attachRemoveListener(ViewGroup viewGroup, View view, ObservableRemoveView.OnRemoveListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null group returns with nothing registered, so the listener will never be called.
        if (viewGroup == null) {
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618451L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        if (view != null) {
            // A ViewGroup keeps only one OnHierarchyChangeListener, so this replaces any listener
            // already set on the group, including one from an earlier call here.
            viewGroup.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
                // Additions are ignored; only removals matter.
                @Override
                public void onChildViewAdded(View parent, View child) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1705300618450L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onChildViewRemoved(View parent, View child) {
                    long currentTimeMillis = System.currentTimeMillis();
                    // Compares by identity, so only removal of the exact view passed in fires.
                    // Other children are ignored. The hierarchy listener stays set, so if the same
                    // view is added back and removed again, it fires again.
                    if (listener != null && view == child) {
                        // Exceptions from the listener are swallowed so they do not propagate out
                        // of the group's child-removal call.
                        try {
                            listener.onRemove();
                        } catch (Exception ignored) {
                        }
                    }
                    long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis1 > 1705300618450L) {
                        System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
            long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis1 > 1705300618451L) {
                System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        } else {
            // 没有指定 view 时，加入一个零尺寸的子 view，在它被移除时回调
            ObservableRemoveView observableRemoveView = new ObservableRemoveView(viewGroup.getContext());
            // addView(child, 0, 0) gives the marker zero width and height. It sits in the group
            // only so that its removal can be observed.
            viewGroup.addView(observableRemoveView, 0, 0);
            // Set after the marker is already in the group. The lambda wraps the caller's listener
            // so that a null listener is skipped and its exceptions are dropped.
            observableRemoveView.setRemoveListener(() -> {
                long currentTimeMillis2 = System.currentTimeMillis();
                if (listener != null) {
                    try {
                        listener.onRemove();
                    } catch (Exception ignored) {
                    }
                }
                long currentTimeMillis22 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis22 > 1705300618451L) {
                    System.out.println(currentTimeMillis22 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            });
        }
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618451L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void detachListener(ViewGroup viewGroup, ObservableRemoveView.OnRemoveListener listener) {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis1 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis1 > 1705300618451L) {
            System.out.println(currentTimeMillis1 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
