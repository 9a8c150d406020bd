package com.nordenia.ddxlw.wxapi;

/**
 * 微信入口
 */
public class WXEntryActivity extends com.syvetor.basis.wx.WXEntryActivity {
}
