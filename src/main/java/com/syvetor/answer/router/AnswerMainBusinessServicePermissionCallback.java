/*
 * Adapts the permission screen's two outcomes one to one: onAllow calls the consumer's onGranted
 * and onReject calls onDenied. A null consumer is accepted, and then both calls do nothing.
 */
package com.syvetor.answer.router;

import com.syvetor.answer.permission.AnswerCheckPermissionActivity;

import unnamed.PermissionRequestCallback;

/** Hands the permission screen's answer to the main business's permission callback. */
public class AnswerMainBusinessServicePermissionCallback implements AnswerCheckPermissionActivity.PermissionCallback {
    private final PermissionRequestCallback consumer;

    public AnswerMainBusinessServicePermissionCallback(PermissionRequestCallback consumer) {
        this.consumer = consumer;
    }

    @Override
    public void onAllow() {
        if (consumer != null) {
            consumer.onGranted();
        }
    }

    @Override
    public void onReject() {
        if (consumer != null) {
            consumer.onDenied();
        }
    }
}
