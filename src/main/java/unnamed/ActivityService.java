/*
 * Declares the login and pay entry points; results come back through onResp2 and notifyResult,
 * tagged with a source int, and through registered LoginListeners.
 */
package unnamed;

import android.content.Context;

import com.tencent.mm.opensdk.modelbase.BaseResp;

/**
 * The WeChat service (WeChatManager): login, WeChat Pay, and WeChat's answers handed back by WXEntryActivity.
 */
public interface ActivityService extends Module {
    void pay(Context context, String info, QueryCallback callback);

    void onResp2(int source, BaseResp resp);

    void addListener(LoginListener listener);

    void login(Context context, int tempFrom, LoginListener listener);

    void notifyResult(int source, Document document);
}
