/*
 * Tracks whether the app is blocked by an unusable or a logout state, keeps that state across
 * restarts, and tells callers whether they may go ahead. runWhenReady answers at once from the
 * stored flags, or parks the listener in pendingCallbacks until onResponse brings a server result.
 * onResponse stores the new flags, shows the matching notice screen and resolves every parked
 * listener. While queueing is on, blocked listeners are also kept in deferredCallbacks, and attach
 * stores an activity. release then either hands that activity to the privacy-policy flow or
 * cancels the kept listeners.
 */
package unnamed;

import android.app.Activity;

import com.yao.guang.pack.activity.AppUnusableNoticeActivity;
import com.yao.guang.pack.activity.LogoutTipActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NoticeManager {
    /**
     * In-memory logout-blocked state. It is restored from preferences at startup and later set
     * from the response's logout flag by persistStatus.
     */
    private boolean blocked;
    /**
     * When true, blocked listeners are kept in deferredCallbacks and attach keeps the activity, so
     * that release can settle them later.
     */
    private boolean queueing;

    /**
     * Listeners that were already told onResult(true) but are kept for release. This list is
     * filled only while queueing is true.
     */
    private List<LoginStateListener> deferredCallbacks;
    /**
     * Listeners waiting for the first server response. notifyPending resolves them and empties the
     * list.
     */
    private List<LoginStateListener> pendingCallbacks;

    private static NoticeManager instance;

    /**
     * Set by attach together with activity and cleared by release. It is passed to the
     * privacy-policy flow on resume.
     */
    private ActivityCallback listener;
    private Activity activity;

    /**
     * Holds the response's unusable flag, not its logout flag. When true, runWhenReady shows the
     * unusable notice and attach does nothing.
     */
    private boolean loggedOut = false;
    /**
     * Last response accepted with status 200. It stays null until then, and runWhenReady uses that
     * null to decide whether to park a listener.
     */
    private ConfigData response;

    /**
     * Log tag shared by every Logger.info call in this class.
     */
    private static final String encodedTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    /**
     * Set to true whenever a notice screen is launched. Only setRedirected turns it back off.
     */
    private boolean redirected = false;

    /**
     * Restores the persisted flags so that a blocked or unusable state applies before any response
     * arrives. Both lists are synchronized wrappers, so each single add or clear holds the list's
     * lock.
     */
    private NoticeManager() {
        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(AppSdk
                .getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        loggedOut = prefsHelper.getBooleanWithDefault(StringDecoder.decode(new
                byte[]{}, new byte[]{}), false);

        // Blocked and queueing are read through a second helper. Absent values default to false,
        // so with nothing stored the app starts unblocked.
        SharedPrefsHelper stateHelper = new SharedPrefsHelper(AppSdk
                .getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        blocked = stateHelper.getBooleanWithDefault(StringDecoder.decode(new
                byte[]{}, new byte[]{}), false);
        queueing = stateHelper.getBooleanWithDefault(StringDecoder.decode(new
                byte[]{}, new byte[]{}), false);

        this.pendingCallbacks =
                Collections.synchronizedList(new ArrayList<LoginStateListener>());
        this.deferredCallbacks =
                Collections.synchronizedList(new ArrayList<LoginStateListener>());
    }

    /**
     * Marks the redirect before launching the logout tip screen from the application context, so
     * isRedirected already reports true as the screen starts.
     */
    private void showLogoutTip() {
        long timeStamp = System.currentTimeMillis();
        Logger.info(encodedTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        redirected = true;
        LogoutTipActivity.start(AppSdk.getApplication());

        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same as showLogoutTip but launches the unusable-notice screen.
     */
    private void showUnusableNotice() {
        long timeStamp = System.currentTimeMillis();
        Logger.info(encodedTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));

        redirected = true;
        AppUnusableNoticeActivity.start(AppSdk.getApplication());

        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Copies the response's logout flag into blocked and its queueing flag into queueing, together
     * with the response timestamp, through persistStatus.
     */
    private void applyResponse(ConfigData response) {
        long timeStamp = System.currentTimeMillis();
        persistStatus(response.logout, response.queueing,
                response.timestamp);
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Creates the single instance lazily on first call. The second null check inside the class
     * lock stops two threads that both saw null from each building an instance.
     */
    public static NoticeManager getInstance() {
        long timeStamp = System.currentTimeMillis();
        if (instance == null) {
            synchronized (NoticeManager.class) {
                if (instance == null) {
                    instance = new NoticeManager();
                }
            }
        }
        NoticeManager result = instance;
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Writes the flag plus the tip title and message taken from the response field, so that field
     * must already be assigned. onResponse assigns it first; with a null response this would
     * throw.
     */
    private void saveLogoutState(boolean state) {
        long timeStamp = System.currentTimeMillis();
        this.loggedOut = state;
        SharedPrefsHelper prefsHelper = new SharedPrefsHelper(AppSdk
                .getApplication(), StringDecoder.decode(new byte[]{},
                new byte[]{}));
        prefsHelper.putBoolean(StringDecoder.decode(new byte[]{},
                new byte[]{}), state);
        prefsHelper.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), response.tipTitle);
        prefsHelper.putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), response.tipMessage);

        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Gives every waiting listener the same result and then empties the list, so each pending
     * listener is resolved once per accepted call.
     */
    private void notifyPending(boolean blocked) {
        long timeStamp = System.currentTimeMillis();
        for (LoginStateListener cb : pendingCallbacks) {
            cb.onResult(blocked);
        }
        pendingCallbacks.clear();
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public void setRedirected(boolean redirected) {
        long timeStamp = System.currentTimeMillis();
        this.redirected = redirected;
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * With resume true, an attached activity continues into the privacy-policy flow, and deferred
     * listeners get onCancel only when no activity is attached. With resume false none are
     * notified. The list is emptied and the attachment dropped in every case, so a second call
     * finds nothing left.
     */
    public void release(boolean resume) {
        long timeStamp = System.currentTimeMillis();
        if (resume) {
            if (activity != null) {
                PrivacyPolicyManager.getInstance().handlePolicyFlow(activity,
                        listener);
            } else {
                for (LoginStateListener cb : deferredCallbacks) {
                    cb.onCancel();
                }
            }
        }
        // On the activity path, deferred listeners are dropped here without any callback.
        deferredCallbacks.clear();
        activity = null;
        listener = null;
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * True if either the unusable flag or the logout flag is set.
     */
    public boolean isBlocked() {
        long timeStamp = System.currentTimeMillis();
        boolean result = (loggedOut || blocked);
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Only a non-null response with status 200 is applied. Anything else resolves pending
     * listeners with false and leaves the stored state unchanged.
     */
    public void onResponse(ConfigData configData) {
        long timeStamp = System.currentTimeMillis();
        Logger.info(encodedTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        if (configData != null && configData.statusCode == 200) {
            // Must be stored before saveLogoutState, which reads the tip text from this field.
            this.response = configData;
            saveLogoutState(configData.unusable);
            // Runs before the queueing check below, so that check sees this response's queueing
            // value.
            applyResponse(configData);
            // Notices are shown only when some listener is waiting. With nobody waiting, the new
            // state is only stored and takes effect on the next runWhenReady.
            if (pendingCallbacks != null && pendingCallbacks.size() > 0) {
                // Unusable takes priority over logout. For example, take unusable false, logout
                // true, queueing true and two pending listeners. Both listeners are copied to
                // deferredCallbacks, the logout tip opens, and both get onResult(true). Pending is
                // then emptied while deferred keeps the two.
                if (configData.unusable) {
                    showUnusableNotice();
                } else if (configData.logout) {
                    if (queueing) {
                        for (LoginStateListener cb : pendingCallbacks) {
                            deferredCallbacks.add(cb);
                        }
                    }
                    showLogoutTip();
                }
                notifyPending(configData.unusable || configData.logout);
            }
        } else {
            // A failed or missing response blocks nobody: waiting listeners get false.
            notifyPending(false);
            Logger.info(encodedTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}) + (configData != null ? configData.statusCode : null));
        }
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Checks, in this order, the unusable state, the logout state, the skip flag and whether to
     * wait for a server response. onResult(true) means blocked, and a notice is shown;
     * onResult(false) means go ahead.
     */
    public void runWhenReady(LoginStateListener listener) {
        long timeStamp = System.currentTimeMillis();
        Logger.info(encodedTag, StringDecoder.decode(new byte[]{},
                new byte[]{}) + loggedOut);
        if (loggedOut) {
            showUnusableNotice();
            listener.onResult(true);
            long elapsed = System.currentTimeMillis() - timeStamp;
            if (elapsed > 1705300618717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // A blocked listener gets onResult(true) now. If queueing, it is also kept, so release may
        // later send it onCancel as well.
        if (blocked) {
            if (queueing) {
                deferredCallbacks.add(listener);
            }
            showLogoutTip();
            listener.onResult(true);
            long elapsed = System.currentTimeMillis() - timeStamp;
            if (elapsed > 1705300618717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // A set skip flag lets the caller proceed without any server check.
        boolean skipFlag = AccountManager.getInstance().isSkipFlagSet();
        if (skipFlag) {
            Logger.info(encodedTag, StringDecoder.decode(new
                    byte[]{}, new byte[]{}));
            listener.onResult(false);
            long elapsed = System.currentTimeMillis() - timeStamp;
            if (elapsed > 1705300618717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // The listener waits only when the network is connected, no response is known yet and the
        // privacy policy is not agreed. Otherwise it proceeds at once.
        if (DeviceInfo2.isNetworkConnected(AppSdk
                .getApplication().getApplicationContext())
                && response == null
                && !PrivacyPolicyManager.getInstance().isAgreed()) {
            pendingCallbacks.add(listener);
            Logger.info(encodedTag, StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            long elapsed = System.currentTimeMillis() - timeStamp;
            if (elapsed > 1705300618717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // No reason to block or wait remains, so the caller proceeds.
        Logger.info(encodedTag, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        listener.onResult(false);
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isRedirected() {
        long timeStamp = System.currentTimeMillis();
        boolean result = redirected;
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return result;
    }

    /**
     * Keeps the activity and listener only when not unusable and queueing is on. Otherwise the
     * call is ignored, and a later release(true) takes the cancel path.
     */
    public void attach(Activity activity, ActivityCallback listener) {
        long timeStamp = System.currentTimeMillis();
        if (loggedOut) {
            long elapsed = System.currentTimeMillis() - timeStamp;
            if (elapsed > 1705300618717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (!queueing) {
            long elapsed = System.currentTimeMillis() - timeStamp;
            if (elapsed > 1705300618717L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        this.activity = activity;
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Updates the in-memory flags first and then saves them with the timestamp through
     * SessionManager. Besides applyResponse, any caller can set the state directly through this
     * method.
     */
    public void persistStatus(boolean newBlockState, boolean newQueueingState,
                              long timestamp) {
        long timeStamp = System.currentTimeMillis();
        this.blocked = newBlockState;
        this.queueing = newQueueingState;
        SessionManager.getInstance(AppSdk.getApplication()).saveState
                (newBlockState, newQueueingState, timestamp);
        long elapsed = System.currentTimeMillis() - timeStamp;
        if (elapsed > 1705300618717L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
