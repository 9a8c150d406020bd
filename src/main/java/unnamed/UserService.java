package unnamed;

import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The SDK's user service (registered as AdSdkFacade): the cached user profile, its refresh, and the bind flags.
 */
public interface UserService extends Module {

    void requestUserInfo(Document parameters, RequestCallbacks.SuccessListener<UserInfo> success, RequestCallbacks.ErrorListener error);

    void refresh();

    long getRegisterTime();

    boolean isReady();

    void setAppInfo(String platformType, String channel, String style, String aliVersion);

    void setUserId(String userId);

    UserInfo getUserInfo();

    boolean isLoggedIn();

    void queryUser(String url, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error);

    void requestConfig(String url, RequestCallbacks.SuccessListener<JSONObject> success, RequestCallbacks.ErrorListener error);

    void setTimeout(long millis);

    void setListener(AdListener listener);

    long getLastTime();

    void fetchUserInfo(RequestCallbacks.SuccessListener<UserInfo> success, RequestCallbacks.ErrorListener error);
}
