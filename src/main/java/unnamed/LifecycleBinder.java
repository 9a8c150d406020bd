/*
 * Ties a lifecycle observer to an activity and later removes it. bind chooses a Binder by activity
 * type. A FragmentActivity already has a Lifecycle, so the observer is added to it directly. Any
 * other Activity gets a LifecycleFragment added under a fixed tag, and the observer is added to
 * that fragment's lifecycle. Callers keep the returned Binder and pass it with the same observer
 * to unbind. Each method also times itself and prints the elapsed milliseconds when they exceed a
 * fixed threshold.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentTransaction;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.yao.guang.adcore.ad.lifecycle.AutoUnregisterLifeObserver;
import com.yao.guang.adcore.ad.lifecycle.LifecycleFragment;

public class LifecycleBinder {

    /**
     * A null binder is accepted and nothing is detached, so unbind is harmless when bind was never
     * called.
     */
    public static void unbind(Binder binder, LifecycleObserver observer) {

        long startTime = System.currentTimeMillis();
        if (binder != null) {
            binder.detach(observer);
        }

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static Binder bind(Activity activity, LifecycleObserver observer) {

        long startTime = System.currentTimeMillis();
        final Binder binder;
        // Checked first because a FragmentActivity is also an Activity and would otherwise take
        // the fragment-based path.
        if (activity instanceof FragmentActivity) {

            final FragmentActivity fragmentActivity = (FragmentActivity) activity;
            binder = new FragmentActivityBinder(fragmentActivity);
        } else {

            binder = new ActivityBinder(activity);
        }
        // The observer is registered before the binder is returned.
        binder.attach(observer);

        long endTime = System.currentTimeMillis();
        long elapsed = endTime - startTime;
        if (elapsed > 1705300618574L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return binder;
    }

    public static final class ActivityBinder implements Binder {

        /**
         * The same tag is used by attach and detach, so detach finds the fragment that attach
         * added.
         */
        private static final String FRAGMENT_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
        private final Activity activity;

        public ActivityBinder(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void attach(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            // The transaction is opened up front but committed only when no fragment exists yet.
            FragmentTransaction fragmentTransaction = activity.getFragmentManager().beginTransaction();

            // An existing fragment is reused, so repeated attaches on one activity share a single
            // lifecycle instead of stacking fragments.
            android.app.Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            if (fragment == null) {

                fragment = new LifecycleFragment();
                fragmentTransaction.add(fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even after the activity has
                // saved its state, where a plain commit would throw.
                fragmentTransaction.commitAllowingStateLoss();
            }
            // The fragment found under the tag must implement LifecycleOwner; another fragment
            // type under that tag would cause a ClassCastException.
            final Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
            // Such observers receive the lifecycle before they are registered on it.
            if (observer instanceof AutoUnregisterLifeObserver) {

                ((AutoUnregisterLifeObserver) observer).setLifecycle(lifecycle);
            }
            // addObserver immediately replays events up to the lifecycle's current state, which is
            // why setLifecycle has to run first.
            lifecycle.addObserver(observer);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705300618574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void detach(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            final android.app.Fragment fragment = activity.getFragmentManager().findFragmentByTag(FRAGMENT_TAG);
            // If no fragment was ever added under the tag, detach does nothing.
            if (fragment != null) {

                final Lifecycle lifecycle = ((LifecycleOwner) fragment).getLifecycle();
                lifecycle.removeObserver(observer);
            }

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705300618574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    public static final class FragmentActivityBinder implements Binder {

        private final FragmentActivity activity;

        public FragmentActivityBinder(FragmentActivity activity) {
            this.activity = activity;
        }

        @Override
        public void attach(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            // The activity's own lifecycle is used, so no fragment is involved and detach needs no
            // lookup.
            activity.getLifecycle().addObserver(observer);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705300618574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        @Override
        public void detach(LifecycleObserver observer) {

            long startTime = System.currentTimeMillis();
            activity.getLifecycle().removeObserver(observer);

            long endTime = System.currentTimeMillis();
            long elapsed = endTime - startTime;
            if (elapsed > 1705300618574L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Implementations hold one activity; detach undoes attach only when given the same observer
     * instance.
     */
    public interface Binder {

        void attach(LifecycleObserver observer);

        void detach(LifecycleObserver observer);
    }
}
