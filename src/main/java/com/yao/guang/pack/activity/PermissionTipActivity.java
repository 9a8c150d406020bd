/*
 * Shows the tip in the shared notice layout until OK is pressed or a CloseEvent is posted.
 * Registering with EventBus in onCreate and unregistering in onDestroy limits delivery to the
 * screen's lifetime.
 */
package com.yao.guang.pack.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.yao.guang.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** A tip shown over the system's permission request; PermissionTipScheduler closes it with a CloseEvent. */
public class PermissionTipActivity extends AppCompatActivity {

    /** Sticky EventBus event that closes the tip. */
    public static class CloseEvent {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yg_notice_activity);
        ((TextView) findViewById(R.id.yg_notice_text)).setText(R.string.yg_permission_tip);
        findViewById(R.id.yg_notice_ok).setOnClickListener(v -> finish());
        // Removal must come first: a sticky subscriber gets the latest sticky event at
        // registration, so a CloseEvent left from an earlier tip would close this one at once.
        EventBus.getDefault().removeStickyEvent(CloseEvent.class);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onClose(CloseEvent event) {
        // Cleared on delivery so the same event can't close a later tip.
        EventBus.getDefault().removeStickyEvent(event);
        finish();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
