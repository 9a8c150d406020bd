/*
 * Shows a fixed notice in the shared notice layout. start works from any Context because it adds
 * FLAG_ACTIVITY_NEW_TASK. Both the OK button and back call ActivityUtils.finishAllActivities, so
 * the user can't return to the app's other screens from here.
 */
package com.yao.guang.pack.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.ActivityUtils;
import com.yao.guang.R;

/** Tells the user that the app can't be used on this account; leaving it closes the app. */
public class AppUnusableNoticeActivity extends AppCompatActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, AppUnusableNoticeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_notice_activity);
        ((TextView) findViewById(R.id.yg_notice_text)).setText(R.string.yg_app_unusable);
        findViewById(R.id.yg_notice_ok).setOnClickListener(v -> ActivityUtils.finishAllActivities());
    }

    /**
     * super is not called, so back does more than close this screen.
     */
    @Override
    public void onBackPressed() {
        ActivityUtils.finishAllActivities();
    }
}
