/*
 * Implements UserService by forwarding each call to a UserManager, often under another method name
 * (requestUserInfo goes to login, isReady to isBindAli, isLoggedIn to isBindWeixin, setUserId to
 * bindAliAccount). The UserManager is only created in setApplication, which also hands the
 * Application up to AppContextHolder. setApplication must therefore run before any other method:
 * until then delegate is null and every forwarding call throws NullPointerException. Arguments,
 * Volley listeners and return values go through as they are, and the facade adds no checks,
 * caching or error handling of its own.
 */
package unnamed;

import android.app.Application;

import com.android.volley.Response;
import com.yao.guang.base.beans.UserInfo;

import org.json.JSONObject;

/**
 * 将用户相关的调用转发给 UserManager
 */
public class AdSdkFacade extends AppContextHolder implements UserService {
    /**
     * Replaced by a new UserManager on each setApplication call, so a second call drops the
     * earlier manager along with any listener added to it through setListener.
     */
    private UserManager delegate;

    @Override
    public void requestUserInfo(Document parameters, Response.Listener<UserInfo> success, Response.ErrorListener error) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The Volley listeners go straight to login and receive whatever UserInfo or error the
        // manager reports.
        delegate.login(parameters, success, error);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void refresh() {
        long startTime;
        startTime = System.currentTimeMillis();
        delegate.retryPendingRefresh();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getRegisterTime() {
        long startTime;
        startTime = System.currentTimeMillis();
        // The register time comes from the manager's ctime, whereas getLastTime below reads
        // getRefreshOrCtime.
        long out = delegate.getCtime();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public boolean isReady() {
        long startTime;
        startTime = System.currentTimeMillis();
        // isReady gives back the manager's isBindAli result; the facade keeps no readiness flag of
        // its own.
        boolean out = delegate.isBindAli();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public void setAppInfo(String platformType, String channel, String yg_sdk_native_ad_style_1, String aliVersion) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The four strings reach the manager's fetchUserInfo in the same order, and none is
        // checked for null here.
        delegate.fetchUserInfo(platformType, channel, yg_sdk_native_ad_style_1, aliVersion);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setUserId(String userId) {
        long startTime;
        startTime = System.currentTimeMillis();
        delegate.bindAliAccount(userId);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public UserInfo getUserInfo() {
        long startTime;
        startTime = System.currentTimeMillis();
        UserInfo out = delegate.getUserInfo();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public boolean isLoggedIn() {
        long startTime;
        startTime = System.currentTimeMillis();
        // isLoggedIn is answered by isBindWeixin, a different manager check from the one isReady
        // uses.
        boolean out = delegate.isBindWeixin();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public void queryUser(String url, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime;
        startTime = System.currentTimeMillis();
        // queryUser posts through postKeyValue, while requestConfig below uses submitKeyValue;
        // each passes the url and both listeners on unchanged.
        delegate.postKeyValue(url, success, error);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void requestConfig(String url, Response.Listener<JSONObject> success, Response.ErrorListener error) {
        long startTime;
        startTime = System.currentTimeMillis();
        delegate.submitKeyValue(url, success, error);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setTimeout(long millis) {
        long startTime;
        startTime = System.currentTimeMillis();
        // No range check here, so zero or negative millis values go to setRefreshTime as given.
        delegate.setRefreshTime(millis);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setListener(AdListener listener) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The listener is handed to addUserCallback, and the facade keeps no reference to it.
        delegate.addUserCallback(listener);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public long getLastTime() {
        long startTime;
        startTime = System.currentTimeMillis();
        long out = delegate.getRefreshOrCtime();
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return out;
    }

    @Override
    public void fetchUserInfo(Response.Listener<UserInfo> success, Response.ErrorListener error) {
        long startTime;
        startTime = System.currentTimeMillis();
        // This two-listener fetchUserInfo maps to requestUser, not to the manager's fetchUserInfo,
        // which setAppInfo calls.
        delegate.requestUser(success, error);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setApplication(Application application) {
        long startTime;
        startTime = System.currentTimeMillis();
        // The super call runs first and stores the Application in AppContextHolder, then a fresh
        // UserManager is built from the same Application.
        super.setApplication(application);
        delegate = new UserManager(application);
        long test;
        test = System.currentTimeMillis() - startTime;
        if (test > 1705300618749L) {
            System.out.println(test + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
