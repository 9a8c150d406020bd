/*
 * The policy manager drives the flow and reports through the callback: the declined step closes
 * the splash, any other step is ignored, and onFinished opens the main screen.
 */
package com.syvetor.main.view;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.syvetor.basis.R;
import com.syvetor.main.MainActivity;

import unnamed.ActivityCallback;
import unnamed.PrivacyPolicyManager;

/** The launcher: runs the privacy-policy flow (dialog on a first start), then opens MainActivity. */
public class SplashScreen extends AppCompatActivity {
    /** The user declined the policy: the app can't be used. */
    public static final int STEP_DECLINED = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        PrivacyPolicyManager.getInstance().handlePolicyFlow(this, new ActivityCallback() {
            @Override
            public void onStep(int step) {
                if (step == STEP_DECLINED) {
                    finish();
                }
            }

            @Override
            public void onFinished() {
                openMain();
            }
        });
    }

    private void openMain() {
        // A splash that is already closing, for example after a decline, does not open the main
        // screen.
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainActivity.class));
        // The splash closes after starting MainActivity, so Back from the main screen doesn't
        // return here.
        finish();
    }
}
