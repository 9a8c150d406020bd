/*
 * WeChat launches this screen with its result intent. handleIntent parses the intent and calls
 * onReq or onResp, and the screen finishes on every path. Results go to the ActivityService found
 * in ModuleRegistry, together with tempFrom.
 */
package com.yao.guang.pack.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import unnamed.ActivityService;
import unnamed.AppSdk;
import unnamed.ModuleRegistry;

/**
 * The SDK's WeChat callback screen: WeChat opens it with its answer (login or pay), which goes to the WeChat
 * service together with the source that started the request.
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /** Which caller started the pending WeChat request (set by WeChatManager.login). */
    public static int tempFrom;

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API is made with the value AppSdk's config returns from getCacheDir, and with
        // signature checking turned off.
        api = WXAPIFactory.createWXAPI(this, AppSdk.getAppConfig().getCacheDir(), false);
        // false means the intent carried no WeChat data, so the screen closes without any
        // callback.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest WeChat intent when the existing screen
        // is reused.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        ActivityService service = ModuleRegistry.get(ActivityService.class);
        // With no ActivityService registered, the answer is dropped, but the screen still
        // finishes.
        if (service != null) {
            // tempFrom is read here but never reset, so it keeps its last value until it is set
            // again.
            service.onResp2(tempFrom, resp);
        }
        finish();
    }
}
