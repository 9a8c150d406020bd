package com.syvetor.basis.wx;

/**
 * The base module's WeChat callback screen, which the app's <package>.wxapi.WXEntryActivity extends: the SDK's.
 */
public class WXEntryActivity extends com.yao.guang.pack.activity.WXEntryActivity {
}
