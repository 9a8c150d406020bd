/*
 * Static helpers turn raw ad and content values into flags or display text. One checks whether a
 * Baidu NativeResponse is an app-download ad with all of its listed fields filled, another turns a
 * timestamp string into an elapsed-time label, and a third shortens large counts into units of ten
 * thousand. Each helper reads only its argument and, for the time label, the clock, so none keeps
 * state between calls.
 */
package unnamed;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.NativeResponse;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FormatUtils2 {

    /**
     * 是否是下载应用广告
     */
    public static boolean isAppDownloadAd(NativeResponse nativeResponse) {
        // Action type 2 alone is not enough: version, publisher, permission link and privacy link
        // must also be non-empty, and a null response throws NullPointerException.
        return nativeResponse.getAdActionType() == 2
                && !TextUtils.isEmpty(nativeResponse.getAppVersion())
                && !TextUtils.isEmpty(nativeResponse.getPublisher())
                && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink())
                && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink());
    }

    /**
     * 将时间转成描述方式
     */
    public static String formatTimeAgo(String publishTime) {
        // The input is the fallback, returned unchanged when parsing yields null, when the time
        // lies in the future, or when parse or any later step throws.
        String timeDouBang = publishTime;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(StringDecoder.decode(new byte[]{}, new byte[]{}), Locale.US);
            Date date = sdf.parse(publishTime);
            if (date == null) {
                return timeDouBang;
            }

            long pTime = date.getTime();
            long currentTime = System.currentTimeMillis();
            if (currentTime < pTime) {
                return timeDouBang;
            }

            // Elapsed milliseconds become whole seconds, and the first bound the value falls under
            // picks the unit; for example 7200 seconds is past an hour but under a day, giving
            // 7200 / 3600 = 2 followed by the hour suffix.
            long timeStamp = (currentTime - pTime) / 1000;
            if (timeStamp < SECONDS_PER_MINUTE) {
                timeDouBang = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeStamp < SECONDS_PER_HOUR) {
                timeDouBang = (int) (timeStamp / SECONDS_PER_MINUTE) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeStamp < SECONDS_PER_DAY) {
                timeDouBang = (int) (timeStamp / SECONDS_PER_HOUR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeStamp < SECONDS_PER_MONTH) {
                timeDouBang = (int) (timeStamp / SECONDS_PER_DAY) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (timeStamp < SECONDS_PER_YEAR) {
                timeDouBang = (int) (timeStamp / SECONDS_PER_MONTH) + StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                timeDouBang = (int) (timeStamp / SECONDS_PER_YEAR) + StringDecoder.decode(new byte[]{}, new byte[]{});
            }
        } catch (Throwable e) {
            // ignore
        }
        return timeDouBang;
    }

    private static final long SECONDS_PER_MINUTE = 60L;          // 1分钟的秒数
    private static final long SECONDS_PER_HOUR = 3600L;          // 1小时的秒数
    private static final long SECONDS_PER_DAY = 86400L;          // 1天的秒数
    /**
     * A month counts as 30 days and a year as 365, so 12 months (31104000 seconds) is still under
     * a year and ages of 360 to 364 days show as 12 months.
     */
    private static final long SECONDS_PER_MONTH = 2592000L;      // 1月的秒数
    private static final long SECONDS_PER_YEAR = 31536000L;      // 1年的秒数

    /**
     * 格式化数字
     */
    public static String formatCount(int count) {
        StringBuilder countStr = new StringBuilder(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (count < 0) {
            countStr.append(0);
        } else if (count < 10000) {
            countStr.append(count);
        } else {
            countStr.append(count / 10000); // 万位
            int res = count % 10000; // 千位
            // A remainder of 1 to 999 still appends the separator followed by 0, so 10500 shows 1,
            // separator, 0; only exact multiples of 10000 drop the decimal part.
            if (res > 0) {
                countStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                countStr.append(res / 1000);
            }
            countStr.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return countStr.toString();
    }
}
