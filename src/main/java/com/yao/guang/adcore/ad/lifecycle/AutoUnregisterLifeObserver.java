/*
 * Base observer whose subclasses override onEvent. On ON_DESTROY it removes itself from the
 * emitting owner's lifecycle and clears the stored one.
 */
package com.yao.guang.adcore.ad.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 生命周期观察者：所在页面销毁时自己从 Lifecycle 上移除
 */
public abstract class AutoUnregisterLifeObserver implements LifecycleEventObserver {
    private Lifecycle lifecycle;

    public void setLifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
    }

    public Lifecycle getLifecycle() {
        return lifecycle;
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        // onEvent runs before the removal, so subclasses still receive ON_DESTROY. The removal
        // uses source rather than the stored field, which setLifecycle only records.
        onEvent(event);
        if (event == Lifecycle.Event.ON_DESTROY) {
            source.getLifecycle().removeObserver(this);
            lifecycle = null;
        }
    }

    /** 生命周期事件 */
    public void onEvent(Lifecycle.Event event) {
    }
}
