/*
 * Writes debug log text to files under external storage, one file per call, inside a dated
 * subfolder. logIfSevere and logJson skip tags whose extracted part is in ignoredTags and require
 * DebugConfig.isEnabled(); logIfSevere also needs a code of at least MIN_LEVEL. logMessage and
 * logText write with no check. Each call then goes to writeLogAsync, which on a pool thread builds
 * the file name from a base name, the tag and the time, prunes older entries in the base folder to
 * three and creates the folder for the server date. The singleton comes from a lazily loaded
 * holder class.
 */
package unnamed;

import android.os.Environment;

import com.syvetor.basis.utils.date.DateStyle;

import java.io.File;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;

import org.json.JSONObject;

/**
 * 日志写入工具类（单例）
 * 负责将调试日志写入文件系统，并对日志目录进行简单的管理
 */
public class LogWriter {
    /**
     * Lowest code logIfSevere writes; 500 and 503 are logged, 499 is not.
     */
    public static final int MIN_LEVEL = 500;

    private LogWriter() {
    }

    /**
     * The holder class is only initialised on the first getInstance call, which gives a lazy
     * singleton with no locking.
     */
    public static class InstanceHolder {
        private static final LogWriter INSTANCE = new LogWriter();

        private InstanceHolder() {
        }

        public static LogWriter getInstance() {
            return INSTANCE;
        }
    }

    public static LogWriter getInstance() {
        return InstanceHolder.getInstance();
    }

    // 需要忽略的 TAG
    private final static Set<String> ignoredTags = new HashSet<String>();

    static {
        // Filled once at class load; entries are matched against what extractTag returns, not
        // against the whole tag.
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ignoredTags.add(StringDecoder.decode(new byte[]{}, new byte[]{}));

    }

    /**
     * 根据错误码判断是否需要进行记录日志
     *
     * @param tag  日志标签/tag
     * @param msg  日志内容
     * @param json 响应数据（包含错误码）
     */
    public void logIfSevere(String tag, String msg, JSONObject json) {
        if (ignoredTags.contains(extractTag(tag))) {
            return;
        }
        // optInt returns 0 when the key is missing or not a number, so such responses fall below
        // MIN_LEVEL and are not logged.
        int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (code >= MIN_LEVEL && DebugConfig.isEnabled()) {
            // The format string receives tag, message and code in that order, and the result goes
            // through logMessage.
            String logTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, code);
            logMessage(tag, logTag);
        }

    }

    /**
     * 记录文本类型的日志
     *
     * @param tag 日志标签/tag
     * @param msg 日志内容
     */
    public void logMessage(String tag, String msg) {
        // The decoded base name becomes the start of the file name in buildMessage.
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }

    /**
     * 记录包含响应数据的日志
     *
     * @param tag  日志标签/tag
     * @param msg  日志内容
     * @param json 响应数据
     */
    public void logJson(String tag, String msg, JSONObject json) {
        if (ignoredTags.contains(extractTag(tag))) {
            return;
        }
        if (DebugConfig.isEnabled()) {
            // The whole JSON object is serialised with toString, so large responses produce large
            // files.
            String logTag = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg, json.toString());
            logText(tag, logTag);
        }
    }

    /**
     * 记录文本类型的日志
     *
     * @param tag 日志标签/tag
     * @param msg 日志内容
     */
    public void logText(String tag, String msg) {
        writeLogAsync(StringDecoder.decode(new byte[]{}, new byte[]{}), tag, msg);
    }


    /**
     * 异步将日志写入指定文件，并进行日志归档
     *
     * @param fileName 日志文件名
     * @param tag      日志标签/tag
     * @param msg      日志内容
     */
    private void writeLogAsync(final String fileName, final String tag, final String msg) {
        //通过线程池，将IO操作异步处理
        Executors.newCachedThreadPool().execute(new Runnable() {
            @Override
            public void run() {
                // All file work, including building the name, runs on the pool thread, so callers
                // never wait for disk I/O and the order of writes between calls is not fixed.
                final String curTag = buildMessage(fileName, tag);

                // The folder date comes from ServerTimeClock, while the time in the file name
                // below comes from the device clock, so the two can disagree.
                String curDate = DateUtils2.formatDate(new Date(ServerTimeClock.getServerTimeMillis()), DateStyle.YYYY_MM_DD);
                String logPath = createLogDir(curDate);
                // A null path means the base folder could not be listed, and the log is then
                // dropped.
                if (logPath != null) {
                    String fileName2 = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), curTag, DateUtils2.formatDate(new Date(System.currentTimeMillis()), DateStyle.HH_MM_SS_MERGE));
                    // sanitize is applied to the file name only, not to the folder path.
                    String finalPath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), logPath, sanitize(fileName2));
                    // Names differ only by base name, tag and second, so two logs with the same
                    // tag in the same second share one path.
                    FileUtils2.writeString(finalPath, msg, false);
                }
            }
        });
    }

    /**
     * 创建日志目录
     *
     * @param dir 日期子目录名
     * @return 日志目录的绝对路径，无法列出文件时为null
     */
    private String createLogDir(String dir) {
        // If the base folder still cannot be read after mkdirs, listFiles returns null and the
        // method returns null.
        String externalStoragePath = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Environment.getExternalStorageDirectory());
        File baseDir = new File(externalStoragePath);
        //创建log存储路径
        if (!baseDir.exists()) {
            baseDir.mkdirs();
        }

        File[] files = baseDir.listFiles();
        if (files == null) {
            return null;
        } else {
            //按照文件最后修改时间进行排序，从小到大
            Arrays.sort(files, new Comparator<File>() {
                @Override
                public int compare(File f1, File f2) {
                    // Returning the sign of the difference, rather than casting the long to int,
                    // keeps large time gaps from overflowing the comparison.
                    long diff = f1.lastModified() - f2.lastModified();
                    if (diff > 0) {
                        return 1;
                    } else if (diff == 0) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });
        }
        // Pruning runs before today's folder is made: with entries for days 1 to 5, days 1 and 2
        // are deleted, leaving three, and a new day's folder then makes four.
        int reserveDir = 3;
        int deleteDir = files.length - reserveDir;
        //只保留最新的三个，删除其余较早的文件
        if (deleteDir > 0) {
            for (int i = 0; i < deleteDir; i++) {
                FileUtils2.deleteRecursively(files[i].getAbsolutePath());
            }
        }

        // The date folder is joined to the base path with a decoded separator.
        File cur = new File(externalStoragePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + dir);
        // Both branches return the same absolute path, whether or not mkdirs succeeded.
        if (!cur.exists()) {
            if (cur.mkdirs()) {
                return cur.getAbsolutePath();
            }
        }
        return cur.getAbsolutePath();
    }


    /**
     * 构建日志输出的文件名
     *
     * @param path 文件名称
     * @param tag  日志标签/Tag
     * @return 拼接后的文件名
     */
    private String buildMessage(String path, String tag) {
        // s and e are only tested for presence; the cut starts five characters after s and ends
        // where the third decoded marker is found, and the tag is kept whole when either marker is
        // missing.
        int s = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int e = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (s != -1 && e != -1) {
            tag = tag.substring(s + 5, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return path + StringDecoder.decode(new byte[]{}, new byte[]{}) + tag;
    }

    /**
     * 提取日志TAG中tag标识
     *
     * @param tag 完整的TAG
     * @return 失败为null
     */
    private String extractTag(String tag) {
        // Same marker search as buildMessage, but the cut starts six characters after s instead of
        // five, so the two methods can return different text for one tag.
        int s = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        int e = tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String res = null;
        if (s != -1 && e != -1) {
            res = tag.substring(s + 6, tag.indexOf(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }

        return res;

    }

    /**
     * 按规则替换文件名中的字符
     *
     * @param fileName 文件名称
     * @return 替换后的文件名
     */
    private String sanitize(String fileName) {
        // replaceAll treats its first argument as a regular expression, so every match of the
        // decoded pattern is replaced.
        return fileName.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
