/*
 * Keeps one process-wide map of the latest extra values that ad sources report, keyed by fixed
 * names. Each named setter is a thin wrapper over the one synchronised put, which overwrites the
 * previous value for that name and logs it. getInfo hands out a snapshot for reporting. Nothing
 * removes entries, so a value stays until the same name is written again.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 广告源回传信息：各广告源从广告对象（反射或竞价结果）取到的附加信息，按名记下最近一次的值，随统计上报
 */
public class AdInfoReporter {
    /**
     * Static and shared by all callers. A LinkedHashMap keeps names in the order they were first
     * written, and overwriting a name does not move it.
     */
    private static final Map<String, String> INFO = new LinkedHashMap<>();

    /**
     * Synchronised on the class, like getInfo, so a snapshot never sees a half-done write. Null
     * values are stored as given.
     */
    private static synchronized void put(String key, String value) {
        INFO.put(key, value);
        Logger.debug(null, "ad info " + key + " = " + value);
    }

    /** 最近一次记下的全部信息 */
    public static synchronized Map<String, String> getInfo() {
        // A copy, so callers can iterate over it or change it without touching the shared map or
        // holding the lock.
        return new LinkedHashMap<>(INFO);
    }

    public static void setUserPlacementId(String value) {
        put("userPlacementId", value);
    }

    public static void setUserShowAgency(String value) {
        put("userShowAgency", value);
    }

    public static void setUserClickAgency(String value) {
        put("userClickAgency", value);
    }

    public static void setAdDisplay(String value) {
        put("adDisplay", value);
    }

    public static void setPriority(String value) {
        put("priority", value);
    }

    public static void setBidInfo(String value) {
        put("bidInfo", value);
    }

    public static void setAppName(String value) {
        put("appName", value);
    }

    public static void setCorporationName(String value) {
        put("corporationName", value);
    }

    public static void setPackageName(String value) {
        put("packageName", value);
    }

    public static void setAdDescription(String value) {
        put("adDescription", value);
    }

    public static void setExtraData(String value) {
        put("extraData", value);
    }

    public static void setLossNotifyUrl(String value) {
        put("lossNotifyUrl", value);
    }

    public static void setWinNotifyUrl(String value) {
        put("winNotifyUrl", value);
    }

    public static void recordAdSourceClass(String value) {
        put("adSourceClass", value);
    }

    public static void setReportUrl(String value) {
        put("reportUrl", value);
    }

    public static void setBidResult(String value) {
        put("bidResult", value);
    }

    public static void setLossReason(String value) {
        put("lossReason", value);
    }

    public static void setNoticeUrl(String value) {
        put("noticeUrl", value);
    }

    public static void setSourceType(String value) {
        put("sourceType", value);
    }

    public static void reportSource(String value) {
        put("source", value);
    }

    public static void reportPosition(String value) {
        put("position", value);
    }

    public static void reportTime(String value) {
        put("time", value);
    }

    public static void reportChecksum(String value) {
        put("checksum", value);
    }

    public static void reportMime(String value) {
        put("mime", value);
    }

    public static void reportExtra(String value) {
        put("extra", value);
    }
}
