/*
 * Answers each AppConfig5 query with a fixed value: most string settings come from
 * StringDecoder.decode calls, a long run of numbered getters return empty strings, a few return
 * null, and the numeric ones return constants, a layout id, a retry count or a timeout. The only
 * state is the Application handed to the constructor, which getApplication returns as is. Two
 * getters do more than return a constant: getAppChannel falls back to getDefaultChannel when its
 * decoded value is empty, and getMetaDataValue looks up manifest meta-data under a decoded key.
 */
package unnamed;

import android.app.Application;
import android.text.TextUtils;

import com.blankj.utilcode.util.MetaDataUtils;

/**
 * 提供项目信息的获取。
 */

public class AppInfoProvider implements AppConfig5 {

    /**
     * Kept only so getApplication can return it; no other method here reads it, and a null passed
     * to the constructor is returned unchanged.
     */
    private Application application;

    public AppInfoProvider(Application application) {
        this.application = application;
    }

    @Override
    public String getAppChannel() {
        // The channel is decoded twice, once for this test and once to return it.
        // TextUtils.isEmpty treats null and "" alike, so either result sends the call to
        // getDefaultChannel.
        if (TextUtils.isEmpty(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return getDefaultChannel();
        } else {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        }
    }

    @Override
    public String getAppId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppKey() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppSecret() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppToken() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getAppVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getBuildType() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getFlavor() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public Application getApplication() {
        return application;
    }

    @Override
    public String getDeviceId() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getOsVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getSdkVersion() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getDefaultChannel() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public int getRequestCode() {
        // Comes from Constants2, so changing the code means changing that constant, not this
        // class.
        return Constants2.REQUEST_CODE;
    }

    @Override
    public int getLayoutRes() {
        // Returns the compiled layout resource id from the app's R class, not a decoded or
        // configurable value.
        return R.layout.layout_main;
    }

    @Override
    public int getIconRes() {
        return Constants2.ICON_RES;
    }

    @Override
    public String getPackageName() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getMetaDataValue() {
        // MetaDataUtils.getMetaDataInApp reads the application's manifest meta-data for the
        // decoded key, so the result depends on what the manifest declares at build time.
        return MetaDataUtils.getMetaDataInApp(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public String getUserAgent() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getServerHost() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    @Override
    public String getCountryCode() {
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * This and every numbered getEmptyText method down to getEmptyText40 return an empty string
     * rather than null, so callers may use their results without a null check.
     */
    @Override
    public String getEmptyText1() {
        return "";
    }

    @Override
    public String getEmptyText2() {
        return "";
    }

    @Override
    public String getEmptyText3() {
        return "";
    }

    @Override
    public String getEmptyText4() {
        return "";
    }

    @Override
    public String getEmptyText5() {
        return "";
    }

    @Override
    public long getTimeoutMillis() {
        // 60 * 10 * 1000 evaluates to 600000 milliseconds, that is ten minutes; the L suffix makes
        // the final multiplication long arithmetic.
        return 60*10*1000L;
    }

    @Override
    public String getFallbackText() {
        // Returns null, unlike the empty-string getters around it, so callers must check for null
        // before using the text.
        return null;
    }

    @Override
    public String getEmptyText6() {
        return "";
    }

    @Override
    public String getEmptyText7() {
        return "";
    }

    @Override
    public String getEmptyText8() {
        return "";
    }

    @Override
    public String getEmptyText9() {
        return "";
    }

    @Override
    public String getEmptyText10() {
        return "";
    }

    @Override
    public String getEmptyText11() {
        return "";
    }

    @Override
    public String getEmptyText12() {
        return "";
    }

    @Override
    public String getEmptyText13() {
        return "";
    }

    @Override
    public String getEmptyText14() {
        return "";
    }

    @Override
    public String getEmptyText15() {
        return "";
    }

    @Override
    public String getEmptyText16() {
        return "";
    }

    @Override
    public String getEmptyText17() {
        return "";
    }

    @Override
    public String getEmptyText18() {
        return "";
    }

    @Override
    public String getNullText1() {
        // Another null-returning text getter among the empty-string ones; treat its result as
        // possibly null.
        return null;
    }

    @Override
    public String getEmptyText19() {
        return "";
    }

    @Override
    public String getEmptyText20() {
        return "";
    }

    @Override
    public int getMaxRetry() {
        // A fixed limit of 100, with no configuration source behind it.
        return 100;
    }

    @Override
    public String getEmptyText21() {
        return "";
    }

    @Override
    public String getEmptyText22() {
        return "";
    }

    @Override
    public String getEmptyText23() {
        return "";
    }

    @Override
    public String getEmptyText24() {
        return "";
    }

    @Override
    public String getEmptyText25() {
        return "";
    }

    @Override
    public String getEmptyText26() {
        return "";
    }

    @Override
    public String getEmptyText27() {
        return "";
    }

    @Override
    public String getEmptyText28() {
        return "";
    }

    @Override
    public String getEmptyText29() {
        return "";
    }

    @Override
    public String getEmptyText30() {
        return "";
    }

    @Override
    public Float getNullFloat() {
        // Returns a boxed null; a caller that unboxes it into a float throws NullPointerException.
        return null;
    }

    @Override
    public String getEmptyText31() {
        return "";
    }

    @Override
    public String getEmptyText32() {
        return "";
    }

    @Override
    public String getEmptyText33() {
        return "";
    }

    @Override
    public String getEmptyText34() {
        return "";
    }

    @Override
    public String getEmptyText35() {
        return "";
    }

    @Override
    public String getEmptyText36() {
        return "";
    }

    @Override
    public String getEmptyText37() {
        return "";
    }

    @Override
    public String getEmptyText38() {
        return "";
    }

    @Override
    public String getEmptyText39() {
        return "";
    }

    @Override
    public String getEmptyText40() {
        return "";
    }
}
