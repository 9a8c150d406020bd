/*
 * Static helpers that write an error or a status onto an AdStatistics record, then log it with the
 * record's source key under the YG.AdReport tag.
 */
package unnamed;

/**
 * 加载器统计记录上的状态和错误（被过滤、未初始化、加载出错）
 */
public class AdReporter2 {
    private static final String TAG = "YG.AdReport";

    public static void reportError(AdStatistics record, int code, String message) {
        // A null record is ignored, so nothing is set or logged.
        if (record == null) {
            return;
        }
        record.setError(code, message);
        Logger.info(TAG, record.getSourceKey() + " error " + code + " " + message);
    }

    public static void reportWithStatus(AdStatistics record, int status) {
        // The status is set on the record before the log line, for the same null-safe path.
        if (record == null) {
            return;
        }
        record.setStatus(status);
        Logger.info(TAG, record.getSourceKey() + " status " + status);
    }
}
