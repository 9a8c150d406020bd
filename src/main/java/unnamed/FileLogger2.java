/*
 * Installs a crash-report callback through CrashReportHelper and, only in debug builds, writes
 * each reported crash to a new file named with the current time in milliseconds. On API 29 and
 * later the file is created through MediaStore under the Downloads directory; on older versions it
 * goes under the external storage root. One shared instance comes from a holder class. report must
 * be called before anything is written, and every write failure is swallowed, so a crash is never
 * made worse by logging.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import androidx.annotation.RequiresApi;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Map;

public class FileLogger2 {

    /**
     * INSTANCE is built when this holder class is first initialized, on the first getInstance
     * call, and JVM class initialization guarantees that happens only once.
     */
    public static class InstanceHolder {
        private final static FileLogger2 INSTANCE = new FileLogger2();

        private InstanceHolder() {
        }

        public static FileLogger2 getInstance() {
            return INSTANCE;
        }
    }

    public static FileLogger2 getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Static entry points that let the anonymous crash listener reach the private writers of a
     * given instance.
     */
    public static void logToStorage(FileLogger2 logger, String exception) {
        logger.writeStorageFile(exception);
    }

    /**
     * A null entry writes nothing. The header string and the date come first, then the entry, on
     * separate lines.
     */
    private void writeEntry(OutputStream output, String entry)
            throws IOException {
        if (entry == null) {
            return;
        }
        // Uses the platform line separator when the property is set and falls back to a bare
        // newline.
        String lineSep = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (lineSep == null) {
            lineSep = "\n";
        }
        OutputStreamWriter osw = new OutputStreamWriter(output, StringDecoder.decode(new byte[]{}, new byte[]{}));
        osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
        osw.write(new Date().toString());
        osw.write(lineSep);
        osw.write(entry);
        // Only flushes, so the buffered characters reach the stream; the caller closes the
        // underlying stream.
        osw.flush();
    }

    private static final int BUFFER_SIZE = 512 * 1024;

    public static void logToDownloads(FileLogger2 logger, String exception) {
        logger.writeDownloadsFile(exception);
    }

    private void writeStorageFile(String appendedString) {
        try {
            String path = Environment.getExternalStorageDirectory() + File.separator + ConfigKeys.ROOT_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
            File file = new File(path);
            // Creates the missing parent directories and the file when they do not exist yet.
            com.blankj.utilcode.util.FileUtils.createOrExistsFile(file);
            // Opens in append mode; because the name contains the current millisecond, this
            // normally still starts a new file.
            FileOutputStream fos = new FileOutputStream(file, true);
            // A null string throws here, the catch below swallows it, and nothing is written.
            appendedString = appendedString.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
            writeEntry(fos, appendedString);
            fos.flush();
            fos.close();
        } catch (Exception e) {
        }
    }

    /**
     * Only valid on API 29 and later; the caller checks the SDK version before choosing this path.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void writeDownloadsFile(String appendedString) {
        String path = Environment.DIRECTORY_DOWNLOADS + File.separator + ConfigKeys.ROOT_DIR + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{});
        String fileName = StringDecoder.decode(new byte[]{}, new byte[]{}) + System.currentTimeMillis() + StringDecoder.decode(new byte[]{}, new byte[]{});
        try {
            // When the MediaStore insert returns null, the method ends without writing anything.
            Uri insertUri = MediaStoreHelper.insertDownload(fileName, fileName, path, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (insertUri != null) {
                ContentResolver resolver = AppUtils3.getApplication().getContentResolver();
                OutputStreamWriter writer = null;
                try {
                    // Always UTF-8 with a fixed newline, unlike writeEntry, which uses the system
                    // line separator.
                    writer = new OutputStreamWriter(new BufferedOutputStream(resolver.openOutputStream(insertUri)), StandardCharsets.UTF_8);
                    writer.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    writer.write(new Date().toString());
                    writer.write("\n");
                    writer.write(appendedString);
                    writer.flush();
                } catch (IOException e) {
                } finally {
                    try {
                        if (writer != null) {
                            writer.close();
                        }
                    } catch (IOException e) {
                    }
                }
            }

        } catch (Exception e) {
        }
    }

    /**
     * Registers the crash listener with the app, device and build details; until this runs, no
     * crash is logged to a file.
     */
    public void report(String appId, String buildType, String channelId) {
        CrashReportHelper.initCrashReport(
                AppUtils3.getApplication(),
                appId,
                DeviceUtils.getComponentValue(AppUtils3.getApplication()),
                Build.MODEL,
                buildType, channelId,
                DebugConfig.isDebug(),
                new CrashReportHelper.CrashHandleListener() {
                    @Override
                    public Map<String, String> onHandleStart(int type, String errorType, String errorMessage, String errorStack) {
                        // In release builds the crash is passed on without any local file being
                        // written.
                        if (DebugConfig.isDebug()) {
                            String exception = errorType + "\n" + errorMessage + "\n" + errorStack + "\n";
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                logToDownloads(FileLogger2.this, exception);
                            } else {
                                logToStorage(FileLogger2.this, exception);
                            }
                        }
                        // Returning null adds no extra key-value data to the crash report.
                        return null;
                    }
                });

    }

}
