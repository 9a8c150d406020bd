/*
 * Static fields carry the system's IntentSender and the retry from the static starter to the
 * activity it opens. onCreate fires the sender, and onActivityResult runs the retry only on
 * RESULT_OK for its own request code. A second call made before the result arrives replaces the
 * first request.
 */
package com.syvetor.basis.saf;

import android.app.Activity;
import android.app.RecoverableSecurityException;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Build;
import android.os.Bundle;

import androidx.annotation.RequiresApi;

/**
 * Invisible activity that asks the user to allow a change to a shared-storage file (the system's dialog of a
 * RecoverableSecurityException) and runs the retry when the user allows it.
 */
public class SAFTransActivity extends Activity {
    private static final int REQUEST_CODE = 1;
    private static IntentSender pendingSender;
    private static Runnable pendingRetry;

    @RequiresApi(api = Build.VERSION_CODES.Q)
    public static void startIntentSenderForResult(Context context, RecoverableSecurityException exception, Runnable onAllowed) {
        pendingSender = exception.getUserAction().getActionIntent().getIntentSender();
        pendingRetry = onAllowed;
        Intent intent = new Intent(context, SAFTransActivity.class);
        // NEW_TASK lets a Context that is not an Activity, such as the application, start this
        // screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (pendingSender == null) {
            finish();
            return;
        }
        try {
            startIntentSenderForResult(pendingSender, REQUEST_CODE, null, 0, 0, 0);
        } catch (IntentSender.SendIntentException e) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both fields are cleared before the retry runs, so a retry that meets another
        // RecoverableSecurityException can store a new request without having it wiped.
        Runnable retry = pendingRetry;
        pendingSender = null;
        pendingRetry = null;
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK && retry != null) {
            retry.run();
        }
        finish();
    }
}
