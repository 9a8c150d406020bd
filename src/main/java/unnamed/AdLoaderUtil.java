/*
 * Two static helpers take an AdLoader, choose which backup loader to attach, and act only when the
 * loader reports isReady. Each one writes its progress to AdLogger under the shared logTag. A null
 * loader ends either call early. Both time their own run and print the elapsed milliseconds to
 * standard output only when that time exceeds a fixed threshold.
 */
package unnamed;

import com.yao.guang.adcore.ad.loader.AdLoader;

public class AdLoaderUtil {

    /**
     * Both methods use this tag for every AdLogger call.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String logPrefix = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * @param adLoader       广告加载器; 如果为null, 直接返回
     * @param defaultBackup  默认的兜底策略
     * @param requestBackups 请求参数自带的兜底策略(如果存在, 覆盖默认的)
     */
    public static void showAdWithBackup(AdLoader adLoader, AdLoader defaultBackup, AdLoader requestBackups) {
        long startTime = System.currentTimeMillis();
        String tag = logTag;

        AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A null loader is logged, and the method returns without touching either backup.
        if (adLoader == null) {
            AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));

            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618611L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // A non-null request backup replaces the default, so the caller's default is used only
        // when the request carries none.
        if (requestBackups != null) {
            defaultBackup = requestBackups;
        }

        // When the loader is ready, the chosen backup (which may be null) is attached with
        // setBackup, and the source type, position id and ad id are logged; nothing is shown here.
        // When it is not ready, the same three fields are logged and no backup is set.
        if (adLoader.isReady()) {
            adLoader.setBackup(defaultBackup);
            AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdSource().getSourceType() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getPositionId() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adLoader.getAdId() + StringDecoder.decode(new byte[]{}, new byte[]{}));

        }

        // The elapsed time is printed only when it passes the fixed threshold; otherwise nothing
        // reaches standard output.
        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618611L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * @param adLoader      广告加载器; 如果为null, 直接返回
     * @param defaultBackup 默认的兜底策略
     */
    public static void showAdIfReady(AdLoader adLoader, AdLoader defaultBackup) {
        long startTime = System.currentTimeMillis();
        String tag = logTag;

        AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Unlike showAdWithBackup, this null case writes no extra log line before returning.
        if (adLoader == null) {
            long elapsedTime = System.currentTimeMillis() - startTime;
            if (elapsedTime > 1705300618611L) {
                System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // With no default given, the loader becomes its own backup, so showLoaded never receives
        // null from this method.
        if (defaultBackup == null) {
            defaultBackup = adLoader;
        }

        // showLoaded is called only when isReady is true; a loader that is not ready is just
        // logged and left untouched.
        if (adLoader.isReady()) {
            adLoader.showLoaded(defaultBackup);
            AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            AdLogger.info(tag, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        long elapsedTime = System.currentTimeMillis() - startTime;
        if (elapsedTime > 1705300618611L) {
            System.out.println(elapsedTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
