/*
 * Sets up crash reporting from a default-preferences flag and keeps it in step with later changes
 * to that flag. initialize must run first: it stores the context and preferences that
 * scheduleReport and the change listener read, registers the listener, and schedules reporting
 * when the flag is on. scheduleReport configures the shared CrashHandler singleton with an upload
 * URI, a notification reporting mode and extras, then initialises it and starts its report thread.
 * Turning the flag off restores the default handler instead.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;

import com.syvetor.basis.crashreport.ReportingInteractionMode;

public class CrashReportSetup implements SharedPreferences.OnSharedPreferenceChangeListener {

    public static final String LOG_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String DOMAIN_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String API_PATH = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SERVICE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ACTION_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String SOURCE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CHANNEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String CONFIG_URL = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String APP_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String FILE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static final String ERROR_TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String PREF_ENABLED_KEY = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Set by initialize; scheduleReport dereferences it, so calling it earlier would throw a
     * NullPointerException.
     */
    private Context context = null;

    public SharedPreferences preferences = null;

    /**
     * The setters run before init and startReportThread so the handler is configured when it
     * starts; re-enabling the flag calls this again and repeats the whole setup on the same
     * singleton.
     */
    private void scheduleReport() {
        AdLogger2.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        CrashHandler handler = CrashHandler.getInstance();
        handler.setUploadUri(buildReportUri());
        handler.setInteractionMode(getReportingMode());
        handler.setExtras(buildExtras());
        handler.init(this.context.getApplicationContext());

        handler.startReportThread();
    }

    /**
     * Joins a decoded prefix, the string from getBaseUrl and a decoded suffix, so overriding
     * getBaseUrl changes only the middle part of the URI.
     */
    public Uri buildReportUri() {
        return Uri.parse(StringDecoder.decode(new byte[]{}, new byte[]{}) + getBaseUrl() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public String getBaseUrl() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * Returns a new empty Bundle on each call, so no extra fields are attached to reports.
     */
    public Bundle buildExtras() {
        Bundle extras = new Bundle();
        return extras;
    }

    public void initialize(Context context) {
        this.context = context;
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
        this.preferences.registerOnSharedPreferenceChangeListener(this);

        // Starts false so that if getBoolean throws, for example when the key holds a non-boolean
        // value, reporting is not scheduled; a missing key reads as true.
        boolean enabled = false;
        try {
            enabled = this.preferences.getBoolean(PREF_ENABLED_KEY, true);
        } catch (Exception e) {
            // no behaviour needed here!
        }

        if (enabled) {
            scheduleReport();
        } else {
            AdLogger2.logDebug(LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + this.context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public ReportingInteractionMode getReportingMode() {
        return ReportingInteractionMode.NOTIFICATION;
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {

        // Only the enable flag is handled; changes to any other key are ignored.
        if (PREF_ENABLED_KEY.equals(key)) {
            // Reads from the preferences stored by initialize rather than the sharedPreferences
            // argument; a read failure leaves false and so disables reporting.
            Boolean enabled = false;
            try {
                enabled = this.preferences.getBoolean(PREF_ENABLED_KEY, true);
            } catch (Exception e) {
                // no behaviour needed
            }

            if (enabled) {
                // enable reporting
                scheduleReport();
            } else {
                // disable reporting
                CrashHandler handler = CrashHandler.getInstance();
                handler.restoreDefaultHandler();
            }
        }
    }
}
