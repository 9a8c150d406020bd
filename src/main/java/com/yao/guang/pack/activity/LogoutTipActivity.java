/*
 * Shows the signed-out notice in the shared notice layout, and OK closes only this screen.
 * logoutOperating is separate: it just delegates to SharedPrefStore.clearAll, and showing the tip
 * never calls it, so callers must run it themselves.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yao.guang.R;

import unnamed.SharedPrefStore;

/** Tells the user that the account was signed out; logoutOperating clears the signed-in user's local data. */
public class LogoutTipActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, LogoutTipActivity.class);
        // NEW_TASK lets a non-Activity context, such as the application, start this screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void logoutOperating(Activity activity) {
        SharedPrefStore.clearAll(activity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_notice_activity);
        ((TextView) findViewById(R.id.yg_notice_text)).setText(R.string.yg_logout_tip);
        findViewById(R.id.yg_notice_ok).setOnClickListener(v -> finish());
    }
}
