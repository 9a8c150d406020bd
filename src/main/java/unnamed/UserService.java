/*
 * Module contract for the user account. Requests take a pair of Volley listeners for success and
 * failure, with the profile parsed as UserInfo and raw answers as JSONObject. Setters take the app
 * info, user id, timeout and listener. Getters report the cached profile, the login state,
 * readiness and two timestamps as long values.
 */
package unnamed;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * The SDK's user service (registered as AdSdkFacade): the cached user profile, its refresh, and the bind flags.
 */
public interface UserService extends Module {

    void requestUserInfo(Document parameters, Response.Listener<UserInfo> success, Response.ErrorListener error);

    void refresh();

    long getRegisterTime();

    boolean isReady();

    void setAppInfo(String platformType, String channel, String style, String aliVersion);

    void setUserId(String userId);

    UserInfo getUserInfo();

    boolean isLoggedIn();

    void queryUser(String url, Response.Listener<JSONObject> success, Response.ErrorListener error);

    void requestConfig(String url, Response.Listener<JSONObject> success, Response.ErrorListener error);

    void setTimeout(long millis);

    void setListener(AdListener listener);

    long getLastTime();

    void fetchUserInfo(Response.Listener<UserInfo> success, Response.ErrorListener error);
}
