package unnamed;

import android.app.Application;
import android.content.Context;
import java.util.List;
import org.json.JSONObject;

/** The app config a test uses when the app's own (SdkInfoImpl) is not in the build: nothing configured. */
public class TestAppConfig extends AppContextHolder implements AppConfig {
    @Override
    public List<String> getCachedList() {
        return null;
    }

    @Override
    public boolean isConfigMissing() {
        return false;
    }

    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public int getConfigVersion() {
        return 0;
    }

    @Override
    public Class<? extends AdProvider> getConfigClass() {
        return null;
    }

    @Override
    public boolean isInitialized() {
        return false;
    }

    @Override
    public boolean isSandbox() {
        return false;
    }

    @Override
    public JSONObject getExtras() {
        return null;
    }

    @Override
    public String getChannelId() {
        return null;
    }

    @Override
    public String getAppKey() {
        return null;
    }

    @Override
    public String getDeviceId() {
        return null;
    }

    @Override
    public int getSDKVersionCode() {
        return 0;
    }

    @Override
    public String getAppName() {
        return null;
    }

    @Override
    public String getSessionId() {
        return null;
    }

    @Override
    public String getPlaceholder() {
        return null;
    }

    @Override
    public String getUserId() {
        return null;
    }

    @Override
    public void initSdk(Context context, String str) {
    }

    @Override
    public void trackEvent(String str, JSONObject jSONObject) {
    }

    @Override
    public boolean isDebug() {
        return false;
    }

    @Override
    public int getAppVersionCode() {
        return 0;
    }

    @Override
    public boolean hasProxy() {
        return false;
    }

    @Override
    public String getRegion() {
        return null;
    }

    @Override
    public String getBuildTag() {
        return null;
    }

    @Override
    public String getLogTag() {
        return null;
    }

    @Override
    public int getRetryCount() {
        return 0;
    }

    @Override
    public String getServerUrl() {
        return null;
    }

    @Override
    public boolean isAllowed() {
        return false;
    }

    @Override
    public String getSecret() {
        return null;
    }

    @Override
    public void reportConfig(JSONObject jSONObject) {
    }

    @Override
    public String getPlatform() {
        return null;
    }

    @Override
    public boolean isConfigured() {
        return false;
    }

    @Override
    public String getUserAgent() {
        return null;
    }
}
