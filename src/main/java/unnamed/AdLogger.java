/*
 * Static helpers for an ad SDK that write diagnostic lines through Logger, each log method
 * building its text from decoded string fragments joined with the caller's values. Every method
 * from logEvent to logWithExtra first checks AppSdk.isDebug() and returns before reading any
 * argument when it is false, so outside debug mode they write nothing. The only shared state is
 * the reportedIds set, which logUniqueAd creates lazily and uses so that each loader value is
 * logged once per process. logState also posts two delayed checks to the main thread. The short
 * methods at the end hand their arguments straight to Logger with no debug check.
 */
package unnamed;

import android.text.TextUtils;

import com.yao.guang.adcore.ad.data.PositionConfigBean;
import com.yao.guang.adcore.ad.loader.AdLoader;

import java.util.HashSet;

/**
 * 广告日志工具类
 */
public class AdLogger {

    /**
     * 存储已打印过的加载器标识集合
     */
    public static HashSet<String> reportedIds;

    /**
     * info 级别日志
     *
     * @param tag 事件类型
     */
    public static void logEvent(String tag) {
        long start = System.currentTimeMillis();
        // The debug check runs before any argument is used, so in non-debug mode even a null tag
        // or loader has no effect.
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The message is prefix + tag + suffix; Java string concatenation turns a null tag into
        // the text "null" rather than throwing.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        message = message + tag + StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618704L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别基础日志
     */
    public static void logBasicEvent() {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Writes one fixed line with no caller data, as a plain marker that this point was reached
        // in debug mode.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别加载器相关日志
     *
     * @param tag    事件类型
     * @param loader 广告加载器
     */
    public static void logLoaderEvent(String tag, AdLoader loader) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The tag sits between two decoded fragments, as in logEvent, and the ad description may
        // be appended below.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        // Both the loader and its ad info are null-checked before getDescription is called, so a
        // null loader or one without ad info still logs the tag part alone.
        if (loader != null && loader.getAdInfo() != null) {
            message = message + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + loader.getAdInfo().getDescription();
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 或 error 级别日志
     *
     * @param value 是否为 info
     */
    public static void logWithFlag(boolean value) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Short-circuit order matters: isLoggedOut() is queried only when value is false. So
        // value=true always gives the info line, and value=false gives info only if the privacy
        // manager reports logged out, otherwise the error line.
        if (value || PrivacyPolicyManager.getInstance().isLoggedOut()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别广告信息日志
     *
     * @param adData    广告请求数据
     * @param adMessage 消息
     */
    public static void logAdInfo(ConfigData adData, String adMessage) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // TextUtils.isEmpty treats null and "" alike, so no message line is written for either;
        // this line and the ad-data line below are independent, and a call may write both, one or
        // neither.
        if (!TextUtils.isEmpty(adMessage)) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + adMessage);
        }

        if (adData != null) {
            // The four ad fields are joined in a fixed order (adId, positionId, adType, channel)
            // with a decoded separator before each, giving one line per call.
            String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.adId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.positionId
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.adType
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.channel;
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别状态码日志
     *
     * @param code   状态码
     * @param source 来源
     */
    public static void logCode(int code, String source) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618704L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The suffix defaults to "", so any code other than 183002 or 183004 logs only the code
        // and the source.
        String preloadType = "";
        if (code == 183002) {
            String type = StringDecoder.decode(new byte[]{}, new byte[]{});
            // Only code 183002 reads the app config. Its suffix has three parts: a fixed start, a
            // middle chosen by whether the mode equals 1, and a fixed end. For example, 183002
            // with mode 2 takes the else branch for the middle part.
            if (AppSdk.getAppConfig().getMode() == 1) {
                type += StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                type += StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            type += StringDecoder.decode(new byte[]{}, new byte[]{});
            preloadType = type;
        } else if (code == 183004) {
            // Code 183004 gets one fixed decoded suffix that does not depend on configuration.
            preloadType = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        // The line is prefix + code + separator + source + suffix; a null source prints as "null".
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + code
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + source + preloadType);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618704L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别阶段结果日志
     *
     * @param stage  阶段标识
     * @param result 结果描述
     */
    public static void logStageResult(String stage, String result) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + stage
                + StringDecoder.decode(new byte[]{}, new byte[]{});
        // The position config is looked up by the same stage key, and its stgId is appended only
        // when the lookup returns a config, so an unknown stage still logs.
        PositionConfigBean config = PositionConfigCache.getPositionConfig(stage);
        if (config != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + config.getStgId();
        }

        String formattedMessage = message + StringDecoder.decode(new byte[]{}, new byte[]{}) + result;
        String resultType;
        // result must not be null, since contains() is called on it. The checks run top to bottom
        // and the first match picks the classification, so a result that would match several
        // groups gets the label of the earliest one.
        if (result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            resultType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            resultType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))
                || result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            resultType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (result.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            resultType = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            // When no fragment matches, nothing is appended and the line ends with the raw result.
            resultType = "";
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), formattedMessage + resultType);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别消息日志
     *
     * @param message 日志内容
     */
    public static void logInfo(String message) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The message is wrapped between a decoded prefix and suffix with no other processing.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别唯一广告日志，同一标识只打印一次
     *
     * @param loader 广告加载器
     */
    public static void logUniqueAd(BaseLoader loader) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // reportedIds stays null until the first debug-mode call and, once created, is kept for
        // the life of the process; clearing or replacing the public field lets values be logged
        // again.
        if (reportedIds == null) {
            reportedIds = new HashSet<>();
        }

        // A null loader skips the lookup and the logging; only the timing code at the end runs.
        if (loader != null) {
            // Values are compared with HashSet equality on loader.getValue(), so a second loader
            // returning an equal value is treated as already reported and returns at once.
            if (reportedIds.contains(loader.getValue())) {
                long duration = System.currentTimeMillis() - start;
                if (duration > 1705300618703L) {
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }

            // The value is recorded before the registry lookup and the logging, so it stays marked
            // as reported even if a later step throws, and it will not be logged on a retry.
            reportedIds.add(loader.getValue());

            // The registry's target name is used when it has an entry for this value, otherwise
            // the loader's key stands in as the name.
            AdRegistry.AdVersionInfo adInfo = AdRegistry.loadAdInfo(loader.getValue());

            String targetName = adInfo != null ? adInfo.getTargetName() : loader.getKey();

            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + loader.getValue()
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + targetName);
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 或 error 级别条件日志
     *
     * @param message 消息
     * @param success 是否成功
     */
    public static void logConditional(String message, boolean success) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Both branches build the same prefix + message + suffix text; only the log level depends
        // on success.
        if (success) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 或 error 级别会话状态日志
     *
     * @param active 是否激活
     */
    public static void logSessionState(boolean active) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Only the active branch reads AppSdk.getStore(), appending its version; the inactive
        // branch logs a fixed error text and touches no store.
        if (active) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + AppSdk.getStore().getVersion());
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 或 error 级别错误码日志
     *
     * @param code      错误码
     * @param message   错误信息
     * @param isIgnored 是否忽略
     * @param isWarning 是否为警告
     */
    public static void logErrorCode(int code, String message, boolean isIgnored, boolean isWarning) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        String details;
        // Only codes 5, 6, 7, 10, 10029 and 10030 get a decoded detail text placed right after the
        // code; any other code gets "" and logs the code alone.
        if (5 == code) {
            details = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (6 == code) {
            details = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (7 == code) {
            details = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10 == code) {
            details = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10029 == code) {
            details = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else if (10030 == code) {
            details = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            details = "";
        }

        // isIgnored is checked first, so it wins over isWarning. (ignored=true, any warning) gives
        // error, (false, true) gives info, and (false, false) gives error. For example, code 10
        // with (false, true) logs at info with code 10's detail text. The text of all three
        // branches has the same shape.
        if (isIgnored) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + details
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else if (isWarning) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + details
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + code + details
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + message
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 和 error 级别状态日志
     *
     * @param status 广告状态对象
     */
    public static void logState(AdConfig5 status) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // A null status ends the method after the debug check, before the header line, so neither
        // delayed check is scheduled.
        if (status == null) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // Writes a fixed header first, so the status lines below follow it in the log.
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}));

        String statusMessage = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The mode part and the enabled part are joined into one status line.
        if (status.getMode() == 1) {
            statusMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            statusMessage += StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        statusMessage += status.isEnabled()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{});

        // Info is used only for mode 1 with enabled false; every other combination, such as mode 1
        // enabled or mode 2 in either state, goes to error with an extra decoded suffix.
        if (status.getMode() == 1 && !status.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), statusMessage);
        } else {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    statusMessage + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        // The app-id line shows the status's SDK ident and the resolved id.
        String resolvedAppId = AppSdk.getResolvedAppId();
        String appIdMessage = StringDecoder.decode(new byte[]{}, new byte[]{}) + status.getSdkIdent()
                + StringDecoder.decode(new byte[]{}, new byte[]{}) + resolvedAppId;
        // equals is called on the decoded constant, not on resolvedAppId, so a null resolved id
        // does not throw here; a match adds no suffix and a mismatch appends a decoded note.
        appIdMessage += StringDecoder.decode(new byte[]{}, new byte[]{}).equals(resolvedAppId)
                ? ""
                : StringDecoder.decode(new byte[]{}, new byte[]{});
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), appIdMessage);

        // The preload flag picks one of two decoded words, which follow a fixed prefix on their
        // own line.
        String preloadStatus = StringDecoder.decode(new byte[]{}, new byte[]{})
                + (status.isPreload()
                ? StringDecoder.decode(new byte[]{}, new byte[]{})
                : StringDecoder.decode(new byte[]{}, new byte[]{}));
        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), preloadStatus);

        // The token from AppSdk is compared with the Android ID read through DeviceInfo2.
        // deviceToken must be non-null because equals is called on it. A mismatch logs both values
        // at error level, and a match logs the token once at info.
        String deviceToken = AppSdk.getDeviceToken(AppSdk.getApplication());
        String currentDeviceToken = DeviceInfo2.getAndroidId(AppSdk.getApplication());
        if (!deviceToken.equals(currentDeviceToken)) {
            Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken
                            + StringDecoder.decode(new byte[]{}, new byte[]{}) + currentDeviceToken
                            + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + deviceToken);
        }

        // The debug check was done when this was posted, so the delayed check runs even if debug
        // mode changes within the 5000 ms. It logs an error only if ComplianceManager.isChecked(0)
        // is still false by then.
        HandlerUtils.postToMainDelayed(() -> {
            long innerStart = System.currentTimeMillis();
            if (!ComplianceManager.isChecked(0)) {
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long innerDuration = System.currentTimeMillis() - innerStart;
            if (innerDuration > 1705300618704L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 5000L);

        // A second check runs 60000 ms later on the main thread and logs an error only if
        // AdPreloadManager reports that preloading is not under way. Each logState call with a
        // non-null status posts its own pair of checks, so repeated calls repeat both checks.
        HandlerUtils.postToMainDelayed(() -> {
            long innerStart = System.currentTimeMillis();
            if (!AdPreloadManager.getInstance().isPreloading()) {
                Logger.error(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            long innerDuration = System.currentTimeMillis() - innerStart;
            if (innerDuration > 1705300618704L) {
                System.out.println(innerDuration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }, 60000L);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * info 级别带额外参数的日志
     *
     * @param tag     事件类型
     * @param details 额外详情
     */
    public static void logWithExtra(String tag, PairHolder details) {
        long start = System.currentTimeMillis();
        if (!AppSdk.isDebug()) {
            long duration = System.currentTimeMillis() - start;
            if (duration > 1705300618703L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The tag is wrapped first; the pair's value and then its name are appended only when
        // details is non-null.
        String message = StringDecoder.decode(new byte[]{}, new byte[]{}) + tag
                + StringDecoder.decode(new byte[]{}, new byte[]{});

        if (details != null) {
            message += StringDecoder.decode(new byte[]{}, new byte[]{}) + details.getValue()
                    + StringDecoder.decode(new byte[]{}, new byte[]{}) + details.getName();
        }

        Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}), message);

        long duration = System.currentTimeMillis() - start;
        if (duration > 1705300618703L) {
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The methods from here on have no AppSdk.isDebug() check and pass their arguments to Logger
     * unchanged, so whether they write anything is up to Logger alone.
     */
    public static void info(String tag, String msg) {
        Logger.info(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Logger.debug(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Logger.warn(tag, msg);
    }

    public static void error(String tag, String msg) {
        Logger.error(tag, msg);
    }

    public static void infoToFile(String tag, String msg, boolean writeToFile) {
        Logger.infoToFile(tag, msg, writeToFile);
    }

    /**
     * It calls Logger.info exactly as info() does, so the two are interchangeable.
     */
    public static void log(String tag, String msg) {
        Logger.info(tag, msg);
    }

    /**
     * Reports Logger's own enabled state, which is read by a different call from the
     * AppSdk.isDebug() check used by the methods above.
     */
    public static boolean isEnabled() {
        return Logger.isEnabled();
    }

    /**
     * Passes the throwable to Logger as is; any formatting of the stack trace is done by Logger.
     */
    public static void exception(String tag, Throwable tr) {
        Logger.exception(tag, tr);
    }
}
