/*
 * Appends text lines to a log file under the app's external files directory, doing the file work
 * on the ThreadUtils IO pool so the caller returns before anything is written. The application
 * Context is fetched from the AppConfig module in ModuleRegistry at write time, and without it the
 * line is dropped. Before each append, a file larger than the size limit is deleted, so it
 * restarts with the new line instead of growing further.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;

import java.io.File;

/**
 * 异步追加写入的文件日志工具。
 *
 * <p>每次调用在 IO 线程中向外部文件目录下的日志文件追加一行，并控制文件大小，避免阻塞调用线程。</p>
 */
public class FileLogger {

    /**
     * 单个日志文件的最大容量，超过后会被清理
     */
    private final static long maxFileSize = 1024 * 1024 * 256;

    private final static String defaultValue = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * 日志文件名称
     */
    private final String fileName;

    /**
     * A null or empty name is replaced by the name StringDecoder.decode returns.
     */
    public FileLogger(@Nullable String fileName) {
        if (TextUtils.isEmpty(fileName)) {
            this.fileName = StringDecoder.decode(new byte[]{}, new byte[]{});
        } else {
            this.fileName = fileName;
        }
    }


    /**
     * Static accessor so the anonymous task can read the instance's name. The timing block here,
     * repeated throughout, prints only when the elapsed millis exceed its fixed threshold.
     */
    public static String getFileName(FileLogger currentInstance) {
        final long startTime = System.currentTimeMillis();
        final String fileName = currentInstance.fileName;

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * 追加一行日志写入文件
     * @param string 要写入的日志内容
     */
    public void appendLine(String string) {
        final long startTime = System.currentTimeMillis();

        // The string is captured by the task; appendLine itself returns at once and hands the
        // caller no result or error.
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                final long startTime = System.currentTimeMillis();
                Context application = ModuleRegistry
                        .get(AppConfig.class)
                        .getApplication();
                // Without a Context there is no directory to resolve, so this line is discarded
                // rather than retried.
                if (application == null) {
                    final long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1705300618972L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                File filePath = new File(application.getExternalFilesDir(StringDecoder.decode(new byte[]{}, new byte[]{})), getFileName(FileLogger.this));
                long size = FileUtils3.getFileSize(filePath);

                // maxFileSize is 1024 * 1024 * 256 = 268,435,456 bytes. The check runs before
                // writing, so the file may pass the limit by the line just written until the next
                // call deletes it.
                if (filePath.exists() && size > maxFileSize) {
                    FileUtils3.deleteFileIfExists(filePath.getPath());
                }

                //写入记录
                FileIOUtils.writeFileFromString(filePath, string + "\n", true);

                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }

            @Override
            public void onCancel() {
                final long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            // Only the timing block runs; t is not logged or passed on.
            @Override
            public void onFail(Throwable t) {
                final long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onSuccess(Object result) {
                final long startTime = System.currentTimeMillis();
                final long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1705300618972L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        final long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1705300618972L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
