/*
 * Listens for the ad SDK's app download callbacks and logs only the install event. onInstalled
 * builds a message from the package name, a StringDecoder string and the app name, then passes it
 * to AdLogger.log under a tag that also comes from StringDecoder. The active, failed, finished,
 * paused and idle callbacks ignore their arguments. Each callback times its own body and prints
 * the duration only when it passes a fixed threshold. No state is kept between calls, so the
 * callbacks may arrive in any order.
 */
package unnamed;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * 监听广告应用下载事件的TTAppDownloadListener实现类。
 * 应用安装完成时输出日志。
 */
public class DownloadTracker2 implements TTAppDownloadListener {

    /**
     * 当应用安装完成后调用此方法。
     *
     * @param packageName 安装的文件
     * @param appName     安装的应用的名字
     */
    @Override
    public void onInstalled(String packageName, String appName) {
        // 获取当前时间戳，用于计算操作耗时
        long startTime = System.currentTimeMillis();

        // String concatenation turns a null packageName or appName into the text "null" rather
        // than throwing.
        String installStatus = packageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + appName;
        // The tag is decoded again on every install, because nothing is cached in a field.
        AdLogger.log(StringDecoder.decode(new byte[]{}, new byte[]{}), installStatus);

        // 再次获取当前时间戳，计算操作耗时
        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;
        // Only an elapsed time above this fixed threshold is printed, and the same check ends each
        // callback below.
        if (duration > 1705300619013l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当下载处于活动状态时调用此方法。
     *
     * @param totalLength     文件总长度
     * @param receivedLength  已接收的长度
     * @param fileName        文件名
     * @param appName         应用名称
     */
    @Override
    public void onDownloadActive(long totalLength, long receivedLength, String fileName, String appName) {
        // 获取当前时间戳，用于计算操作耗时
        long startTime = System.currentTimeMillis();

        // 再次获取当前时间戳，计算操作耗时
        long endTime = System.currentTimeMillis();
        // The progress values totalLength and receivedLength are not stored or forwarded, so no
        // download percentage is tracked.
        long duration = endTime - startTime;
        if (duration > 1705300619013l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当下载失败时调用此方法。
     *
     * @param totalLength     文件总长度
     * @param receivedLength  已接收的长度
     * @param fileName        文件名
     * @param appName         应用名称
     */
    @Override
    public void onDownloadFailed(long totalLength, long receivedLength, String fileName, String appName) {
        // 获取当前时间戳，用于计算操作耗时
        long startTime = System.currentTimeMillis();

        // 再次获取当前时间戳，计算操作耗时
        long endTime = System.currentTimeMillis();
        // A failure is neither logged nor reported, and the partial byte count is dropped.
        long duration = endTime - startTime;
        if (duration > 1705300619013l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当下载完成时调用此方法。
     *
     * @param totalLength  文件总长度
     * @param fileName     文件名
     * @param appName      应用名称
     */
    @Override
    public void onDownloadFinished(long totalLength, String fileName, String appName) {
        // 获取当前时间戳，用于计算操作耗时
        long startTime = System.currentTimeMillis();

        // 再次获取当前时间戳，计算操作耗时
        long endTime = System.currentTimeMillis();
        // Completion is not logged; only the later onInstalled call produces a log entry.
        long duration = endTime - startTime;
        if (duration > 1705300619013l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当下载暂停时调用此方法。
     *
     * @param totalLength     文件总长度
     * @param receivedLength  已接收的长度
     * @param fileName        文件名
     * @param appName         应用名称
     */
    @Override
    public void onDownloadPaused(long totalLength, long receivedLength, String fileName, String appName) {
        // 获取当前时间戳，用于计算操作耗时
        long startTime = System.currentTimeMillis();

        // 再次获取当前时间戳，计算操作耗时
        long endTime = System.currentTimeMillis();
        // A pause changes nothing here, and a later resume would arrive as another
        // onDownloadActive call with no saved state.
        long duration = endTime - startTime;
        if (duration > 1705300619013l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 当下载处于空闲状态时调用此方法。
     */
    @Override
    public void onIdle() {
        // 获取当前时间戳，用于计算操作耗时
        long startTime = System.currentTimeMillis();

        // 再次获取当前时间戳，计算操作耗时
        long endTime = System.currentTimeMillis();
        // Idle has nothing to record, so only the timing check runs.
        long duration = endTime - startTime;
        if (duration > 1705300619013l){
            System.out.println(duration +  StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
