/*
 * Three separate callbacks rather than one, so an implementation receives the login Document, the
 * profile and the raw BaseResp independently.
 */
package unnamed;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.yao.guang.base.beans.UserInfo;

/**
 * Receives the WeChat login result, the user profile fetched after it, and WeChat's raw answer.
 */
public interface LoginListener {
    void onResult(Document document);

    void onUserInfo(UserInfo userInfo);

    void onResp(BaseResp baseResp);
}
