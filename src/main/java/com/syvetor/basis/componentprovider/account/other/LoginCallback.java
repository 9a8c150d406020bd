/*
 * Only onLoginStart names the platform, WEIXIN or ALIPAY. onSuccess and onError carry no data.
 */
package com.syvetor.basis.componentprovider.account.other;

/**
 * Progress of a third-party login started from the base module: started (with which platform), succeeded, or failed.
 */
public interface LoginCallback {

    enum LOGIN_STYLE {
        WEIXIN, ALIPAY
    }

    void onLoginStart(LOGIN_STYLE style);

    void onSuccess();

    void onError();
}
