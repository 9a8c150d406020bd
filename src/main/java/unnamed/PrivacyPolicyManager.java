/*
 * Tracks whether the policy consent flow has run, keeps a persisted flag and a remote config
 * address in preferences, and decides at startup whether to show the consent dialog, hand control
 * to NoticeManager or finish at once. handlePolicyFlow is the entry point: it checks the redirect
 * state, the stored flag, the app config and then the account token or fetched user info, and ends
 * in showPrivacyDialog or the callback's onFinished. The dialog's first callback persists the flag
 * through markLoggedOut and then calls updateAgreement, which turns off event tracking and
 * analytics only when the accepted state goes from true to false. requestConfig fetches JSON from
 * the stored address, and applyRemoteConfig replaces that address and may show the change dialog.
 * The revoke path writes reset values to storage, finishes every activity and exits the process
 * 100 ms later.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.pack.activity.LogoutTipActivity;
import com.yao.guang.pack.dialog.PrivacyPolicyDialog;
import com.yao.guang.pack.dialog.PrivacyPolicyVChangeDialog;
import com.yao.guang.pack.dialog.RevokePrivacyPolicyDialog;

import org.json.JSONObject;

/**
 * Keeps the privacy policy consent state and shows the policy, policy change and revoke dialogs.
 * Every method takes the start time and prints the elapsed time if it is greater than a fixed limit.
 */
public class PrivacyPolicyManager {

    /**
     * Lazily created singleton; volatile so that the double-checked lock in getInstance publishes
     * a fully constructed manager to other threads.
     */
    private static volatile PrivacyPolicyManager instance;
    /**
     * Preferences store opened on the application context; the flag, the config address and the
     * cached id are read from it and written to it.
     */
    private SharedPrefsHelper storage;
    /**
     * Account singleton whose token and login state steer handlePolicyFlow and isAccessAllowed.
     */
    private AccountManager settings;

    /**
     * In-memory accepted state, set from the stored flag in the constructor and replaced by each
     * updateAgreement call; this class never writes it to storage.
     */
    private boolean policyAccepted = false;
    /**
     * Once true, runIfAllowed returns false and handlePolicyFlow finishes without any dialog;
     * markLoggedOut is the only method here that changes it.
     */
    private boolean loggedOut;
    /**
     * Address used by requestConfig; after the constructor it changes only when applyRemoteConfig
     * handles a successful response.
     */
    private String serverUrl;
    /**
     * Last value returned by getCachedId; each call overwrites it from storage, so it only mirrors
     * the stored id.
     */
    private String cachedId;

    /**
     * loggedOut and serverUrl are read from storage only here; afterwards they change only through
     * this class's own methods.
     */
    private PrivacyPolicyManager() {
        settings = AccountManager.getInstance();
        Application context = AppSdk.getApplication();
        storage = new SharedPrefsHelper(context, StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // A missing entry reads as false, so a first launch starts with loggedOut false and
        // therefore policyAccepted true.
        loggedOut = storage.getBooleanWithDefault(StringDecoder.decode(
                        new byte[]{},
                        new byte[]{})
                , false);
        // consent pending (isAgreed(): events held, ids not read) until it is stored; Agree ends it in updateAgreement
        policyAccepted = !loggedOut;
        // Holds whatever address was last stored; requestConfig sends to it without any check.
        serverUrl = storage.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    /**
     * Static method to access the instance based on double-check lock.
     */
    public static PrivacyPolicyManager getInstance() {
        long satrt = System.currentTimeMillis();

        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both saw null from each building a manager.
        if (instance == null) {
            synchronized (PrivacyPolicyManager.class) {
                if (instance == null) {
                    instance = new PrivacyPolicyManager();
                }
            }
        }

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Returns a stable id, creating and storing one only when storage has none.
     */
    public String getCachedId() {
        long satrt = System.currentTimeMillis();

        cachedId = storage.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // TextUtils.isEmpty treats null and "" alike, so either a missing entry or an empty string
        // leads to a new id; once that id is stored, later calls return it without generating
        // again.
        if (TextUtils.isEmpty(cachedId)) {
            cachedId = IdGenerator.generateId();
            storage.putString(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}), cachedId);
        }

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return cachedId;
    }

    /**
     * Always returns 0; the timing around it wraps no work.
     */
    public int getDefaultStatus() {
        long satrt = System.currentTimeMillis();

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return 0;
    }

    /**
     * Returns false when loggedOut is set, the response's own success flag when isAccessAllowed
     * holds, and true otherwise. For example, with loggedOut false and the token found in the tag
     * list, access is denied and the result is true whatever data says. data is read only in the
     * middle case.
     */
    public boolean runIfAllowed(AdResponse data) {
        long satrt = System.currentTimeMillis();


        if (loggedOut) {
            long end = System.currentTimeMillis();
            long duration = end - satrt;
            if (duration > 1705300618714L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
        if (isAccessAllowed()) {
            boolean success = data.isSuccess();
            long end = System.currentTimeMillis();
            long duration = end - satrt;
            if (duration > 1705300618714L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return success;
        }

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return true;
    }

    public boolean isLoggedOut() {
        long satrt = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // Returns the in-memory flag; storage is not read again here.
        return loggedOut;
    }


    /**
     * Marks the compliance step with 1 before sending, then requests JSON from serverUrl; a
     * successful response is applied to the given activity in applyRemoteConfig.
     */
    public void requestConfig(Activity data) {
        long satrt = System.currentTimeMillis();


        ComplianceManager.markChecked(1);
        // Only the success handler changes state; the error handler does nothing beyond timing, so
        // a failed request leaves serverUrl and storage as they were.
        ApiClient3.getInstance().sendJsonRequest(
                serverUrl,
                response -> applyRemoteConfig(data, response),
                error -> {
                    long satrt2 = System.currentTimeMillis();


                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - satrt2;
                    if (duration2 > 1705300618714L) {
                        System.out.println(duration2 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
        );

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    private void applyRemoteConfig(Activity data, JSONObject response) {
        long satrt = System.currentTimeMillis();


        // optBoolean falls back to false, so a response without this field never shows the change
        // dialog.
        boolean refresh = response.optBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), false);
        // optString yields an empty string for a missing field, so a response without it sets
        // serverUrl to "" and stores that empty address.
        String config = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        String message = response.optString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        serverUrl = config;
        // The dialog text comes from the same response; the address below is stored whether or not
        // the dialog was shown.
        if (refresh) {
            PrivacyPolicyVChangeDialog.show(data, message);
        }

        storage.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), config);

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Checks run in a fixed order and the first match wins: redirect, then the stored flag, then
     * the keep-screen-on switch, then the token path. For example, with token "abc" not in the tag
     * list and a max width of 0, access is allowed; if the account is not logged in, the flag is
     * set and the callback finishes without a dialog.
     */
    public void handlePolicyFlow(Activity data, ActivityCallback interaction) {
        long satrt = System.currentTimeMillis();


        // The redirect check comes before the flag check, so a set flag does not stop
        // NoticeManager from taking over the activity and callback.
        if (NoticeManager.getInstance().isRedirected()) {
            NoticeManager.getInstance().attach(data, interaction);

            long end = System.currentTimeMillis();
            long duration = end - satrt;
            if (duration > 1705300618714L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        // With the flag already set, the callback finishes synchronously and no dialog or account
        // call happens.
        if (loggedOut) {
            interaction.onFinished();

            long end = System.currentTimeMillis();
            long duration = end - satrt;
            if (duration > 1705300618714L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }

        // With this config switch on, the dialog is shown without consulting the account, and
        // DeviceFingerprint.saveLastCheck receives 2000.
        if (AppSdk.getAppConfig().isKeepScreenOn()) {
            showPrivacyDialog(data, interaction);
            DeviceFingerprint.saveLastCheck(2000L);

            long end = System.currentTimeMillis();
            long duration = end - satrt;
            if (duration > 1705300618714L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return;
        }


        // A non-empty token lets the decision be made from local account state, with no request.
        if (!TextUtils.isEmpty(settings.getToken())) {
            // Only allowed access combined with an account that is not logged in skips the dialog;
            // a logged-in account or denied access both lead to showPrivacyDialog.
            if (isAccessAllowed()) {
                if (!settings.isLoggedIn()) {
                    // The flag is persisted before finishing, so a later handlePolicyFlow takes
                    // the early finish branch.
                    markLoggedOut();
                    interaction.onFinished();

                    long end = System.currentTimeMillis();
                    long duration = end - satrt;
                    if (duration > 1705300618714L) {
                        System.out.println(duration + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                showPrivacyDialog(data, interaction);
            } else {
                showPrivacyDialog(data, interaction);
            }
        } else {
            // Without a token, user info is requested with false as the second argument and the
            // choice is made in the listener.
            settings.requestUserInfo(new ConditionListener() {
                @Override
                public void onResult(AdResponse response) {
                    long satrt2 = System.currentTimeMillis();


                    // isAccessAllowed runs when the listener is called, so it sees the token and
                    // config as they are then. With access allowed, success shows the dialog and
                    // failure sets the flag and finishes; with access denied, the dialog is shown
                    // whatever the result.
                    if (PrivacyPolicyManager.this.isAccessAllowed()) {
                        if (response.isSuccess()) {
                            checkPolicy(PrivacyPolicyManager.this, data, interaction);
                        } else {
                            setLoggedOutFlag(PrivacyPolicyManager.this);
                            interaction.onFinished();
                        }
                    } else {
                        checkPolicy(PrivacyPolicyManager.this, data, interaction);
                    }

                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - satrt2;
                    if (duration2 > 1705300618713L) {
                        System.out.println(duration2 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                }
            }, false);
        }

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Public static bridge to the private showPrivacyDialog of the given manager; the user-info
     * listener in handlePolicyFlow calls it.
     */
    public static void checkPolicy(PrivacyPolicyManager data, Activity activity, ActivityCallback callback) {
        long satrt = System.currentTimeMillis();


        data.showPrivacyDialog(activity, callback);

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    private void showPrivacyDialog(Activity activity, ActivityCallback activityCallback) {
        long satrt = System.currentTimeMillis();


        // NoticeManager decides through runWhenReady: when ready it gets the activity and callback
        // and no dialog is built; otherwise the consent dialog is created and shown.
        NoticeManager.getInstance().runWhenReady(new LoginStateListener() {
            @Override
            public void onResult(boolean ready) {
                long satrt2 = System.currentTimeMillis();

                if (ready) {
                    NoticeManager.getInstance().attach(activity, activityCallback);

                    long end2 = System.currentTimeMillis();
                    long duration2 = end2 - satrt2;
                    if (duration2 > 1705300618713L) {
                        System.out.println(duration2 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return;
                }
                PrivacyPolicyDialog dialog = new PrivacyPolicyDialog(activity);

                // Step 0 is reported before the dialog is shown.
                activityCallback.onStep(0);
                // The first runnable persists the flag, calls updateAgreement(false, true), then
                // reports step 1 and finishes, in that order; the second runnable only reports
                // step 2 and leaves the callback unfinished.
                dialog.show(new Runnable() {
                    @Override
                    public void run() {
                        long satrt3 = System.currentTimeMillis();

                        // Setting the flag before onFinished means any later handlePolicyFlow
                        // finishes at once.
                        setLoggedOutFlag(PrivacyPolicyManager.this);
                        // policyAccepted starts as the inverse of the stored flag, so on a first
                        // run it is still true here unless updateAgreement was called earlier, and
                        // this call then takes the true-to-false branch.
                        updateAgreement(false, true);

                        activityCallback.onStep(1);
                        activityCallback.onFinished();

                        long end3 = System.currentTimeMillis();
                        long duration3 = end3 - satrt3;
                        if (duration3 > 1705300618713L) {
                            System.out.println(duration3 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }, new Runnable() {
                    @Override
                    public void run() {
                        long satrt3 = System.currentTimeMillis();

                        activityCallback.onStep(2);

                        long end3 = System.currentTimeMillis();
                        long duration3 = end3 - satrt3;
                        if (duration3 > 1705300618713L) {
                            System.out.println(duration3 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                });

                long end2 = System.currentTimeMillis();
                long duration2 = end2 - satrt2;
                if (duration2 > 1705300618713L) {
                    System.out.println(duration2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }

            // On cancel the activity callback receives no step and no finish call.
            @Override
            public void onCancel() {
                long satrt2 = System.currentTimeMillis();


                long end2 = System.currentTimeMillis();
                long duration2 = end2 - satrt2;
                if (duration2 > 1705300618713L) {
                    System.out.println(duration2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * The new value is always stored; side effects happen only on a change from true to false. For
     * example, old true, agreed false, force true and the skip flag clear: the tracker is
     * disabled, pending analytics are flushed with false, and user info is requested with true. A
     * change from false to true only updates the field.
     */
    public void updateAgreement(boolean agreed, boolean force) {
        long satrt = System.currentTimeMillis();


        boolean old = policyAccepted;
        policyAccepted = agreed;

        if (old == true && !agreed) {
            // agreed is always false inside this branch, so both calls receive false.
            EventTracker.getInstance().setEnabled(agreed);
            AnalyticsReporter.getInstance(AppSdk.getApplication()).flushPending(agreed);

            // force gates the extra request, and its listener ignores the response.
            if (force && !AccountManager.getInstance().isSkipFlagSet()) {
                AccountManager.getInstance().requestUserInfo(new ConditionListener() {
                    @Override
                    public void onResult(AdResponse data) {
                        long satrt2 = System.currentTimeMillis();

                        long end2 = System.currentTimeMillis();
                        long duration2 = end2 - satrt2;
                        if (duration2 > 1705300618713L) {
                            System.out.println(duration2 + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                    }
                }, true);
            }
        }
        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public boolean isAgreed() {
        long satrt = System.currentTimeMillis();


        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        // In-memory value only; it starts as the inverse of the stored flag and then follows
        // updateAgreement.
        return policyAccepted;
    }

    /**
     * No config means true; a token found in the tag list means false; otherwise the result is
     * whether the max width is 0. For example, token "t1" with tags ["t0", "t1"] gives false; with
     * no match and a max width of 5 it gives false, and with 0 it gives true.
     */
    public boolean isAccessAllowed() {
        long satrt = System.currentTimeMillis();


        AdConfig5 appConfig = AppSdk.getAppConfig();
        if (appConfig != null) {
            // A null tag list or an empty token skips the tag check and goes straight to the width
            // rule.
            if (appConfig.getTagList() != null && !TextUtils.isEmpty(settings.getToken())) {
                for (String s : appConfig.getTagList()) {
                    // equals makes the match exact and case-sensitive.
                    if (settings.getToken().equals(s)) {
                        long end = System.currentTimeMillis();
                        long duration = end - satrt;
                        if (duration > 1705300618714L) {
                            System.out.println(duration + StringDecoder.decode(
                                    new byte[]{},
                                    new byte[]{}));
                        }
                        return false;
                    }
                }
            }
            // Once no tag matches, the token plays no further part in the result.
            boolean insetTop = appConfig.getMaxWidth() == 0;

            long end = System.currentTimeMillis();
            long duration = end - satrt;
            if (duration > 1705300618714L) {
                System.out.println(duration + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return insetTop;
        }

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return true;
    }


    private void markLoggedOut() {
        long satrt = System.currentTimeMillis();

        // The field is set before the write, so callers in this process see true even before the
        // preferences change is applied.
        loggedOut = true;
        storage.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), loggedOut);

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Static bridge to markLoggedOut for the listeners and runnables in this class.
     */
    public static void setLoggedOutFlag(PrivacyPolicyManager data) {
        long satrt = System.currentTimeMillis();


        data.markLoggedOut();

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    public void showRevokeDialog(Activity data) {
        long satrt = System.currentTimeMillis();


        // The first callback does only timing; the second notifies the app's interaction listener,
        // when there is a config and a listener, and then runs logout.
        RevokePrivacyPolicyDialog.show(data, () -> {
            long satrt2 = System.currentTimeMillis();

            long end2 = System.currentTimeMillis();
            long duration2 = end2 - satrt2;
            if (duration2 > 1705300618714L) {
                System.out.println(duration2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }, new Runnable() {
            @Override
            public void run() {
                long satrt2 = System.currentTimeMillis();

                AdConfig5 config = AppSdk.getAppConfig();
                if (config != null && config.getInteractionListenerValue() != null) {
                    // The listener runs before logout, because logout finishes all activities and
                    // schedules the process exit.
                    config.getInteractionListenerValue().onCallback();
                }
                logout(PrivacyPolicyManager.this, data);

                long end2 = System.currentTimeMillis();
                long duration2 = end2 - satrt2;
                if (duration2 > 1705300618714L) {
                    System.out.println(duration2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
            }
        });

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Static bridge to the private logoutAndExit.
     */
    public static void logout(PrivacyPolicyManager data, Activity activity) {
        long satrt = System.currentTimeMillis();


        data.logoutAndExit(activity);

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Writes false and null to two stored entries, notifies LogoutTipActivity, clears
     * NoticeManager's redirect state and releases it with false, finishes all activities, then
     * schedules System.exit(0) on the main thread.
     */
    private void logoutAndExit(Activity activity) {
        long satrt = System.currentTimeMillis();


        // The storage writes are issued first, before any activity is finished or the exit is
        // scheduled.
        storage.putBoolean(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), false);
        storage.putString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}), null);
        LogoutTipActivity.logoutOperating(activity);
        NoticeManager.getInstance().setRedirected(false);
        NoticeManager.getInstance().release(false);
        ActivityUtils.finishAllActivities();

        // Exit the process shortly after all activities are finished
        HandlerUtils.postToMainDelayed(() -> {
            long satrt2 = System.currentTimeMillis();

            System.exit(0);

            long end2 = System.currentTimeMillis();
            long duration2 = end2 - satrt2;
            if (duration2 > 1705300618714L) {
                System.out.println(duration2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
        }, 100L);

        long end = System.currentTimeMillis();
        long duration = end - satrt;
        if (duration > 1705300618714L) {
            System.out.println(duration + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

}
