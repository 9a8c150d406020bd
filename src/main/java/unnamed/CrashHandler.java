/*
 * Installs itself as the process-wide default uncaught-exception handler and turns each reported
 * throwable into a key=value text log under a per-app directory on external storage.
 * reportException is the central path. collectDeviceInfo fills the shared crashInfo Properties,
 * the custom parameters and stack trace are added, and saveCrashLog writes everything through
 * writeProperties while setting Java or native flags from marker substrings in the trace. On an
 * uncaught exception the previous handler is reinstated first, then the report is written. The
 * process then either falls through to that previous handler (SILENT) or is restarted through
 * ProcessPhoenix. init supplies the Context that collectDeviceInfo reads; without it the device
 * fields are skipped, because the resulting exception is caught and logged.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;

import com.syvetor.basis.crashreport.ReportingInteractionMode;
import com.syvetor.basis.utils.ProcessPhoenix;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 负责收集、保存和上传异常日志
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {
   /**
    * Lazily created by getInstance; since no constructor is declared, the implicit public one
    * still lets other instances be made.
    */
   private static CrashHandler instance;
   /**
    * Tag passed to every AdLogger2 call in this class.
    */
   private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Property keys under which collectDeviceInfo and reportException store values in crashInfo;
    * each becomes the left side of one key=value line in the saved log.
    */
   private static final String KEY_VERSION_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_VERSION_CODE = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_ABI = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_PACKAGE_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_FILES_DIR = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_MODEL = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_OS_VERSION = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_BOARD = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_BRAND = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_DEVICE = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_DISPLAY = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_FINGERPRINT = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_HOST = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_MODEL_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_PRODUCT = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_TAGS = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_BUILD_TIME = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_TYPE = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_USER = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_TOTAL_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_AVAILABLE_STORAGE = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_CUSTOM_PARAMS = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_CRASH_DETAILS = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Substrings saveCrashLog looks for in the stack-trace text: the trace counts as a Java crash
    * only when both MARKER_FATAL and MARKER_EXCEPTION occur; otherwise MARKER_NATIVE alone marks a
    * native crash.
    */
   private static final String MARKER_FATAL = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String MARKER_EXCEPTION = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String MARKER_NATIVE = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * collectDeviceInfo stores the MemoryReporter description under this key, or a fixed fallback
    * string when that description is null.
    */
   private static final String KEY_DEVICE_ID = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_DENSITY = StringDecoder.decode(new byte[]{}, new byte[]{});
   private static final String KEY_MAX_MEMORY = StringDecoder.decode(new byte[]{}, new byte[]{});
   // 崩溃信息键
   public static final String KEY_EXTRA_INFO = StringDecoder.decode(new byte[]{}, new byte[]{});
   /**
    * Set by reportSilently; once present in crashInfo, saveCrashLog puts CRASH_FILE_PREFIX in
    * front of file names. Nothing in this class removes the entry, so later reports keep the
    * prefix too.
    */
   public static final String KEY_CRASH_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   // 崩溃上报文件名前缀
   public static final String CRASH_FILE_PREFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
   // 崩溃上报文件名后缀
   public static final String CRASH_FILE_SUFFIX = StringDecoder.decode(new byte[]{}, new byte[]{});
   public static final String KEY_SILENT_FLAG = StringDecoder.decode(new byte[]{}, new byte[]{});

   // 默认实现
   private Thread.UncaughtExceptionHandler defaultHandler;
   private Context context;
   /**
    * Shared across reports and only overwritten key by key, never cleared. If a collection step
    * fails, values from an earlier report stay in the next file.
    */
   private Properties crashInfo = new Properties();
   /**
    * Serialized by buildCustomParams into the single KEY_CUSTOM_PARAMS value on each report.
    */
   public Map<String, String> customParams = new HashMap<String, String>();
   /**
    * Used by handleException, by reportException when it is given a null mode, and by
    * uncaughtException to pick between delegating and restarting.
    */
   private ReportingInteractionMode interactionMode = ReportingInteractionMode.SILENT;
   private Bundle extras = new Bundle();
   /**
    * Built and cached on the first getLogDirectory call; later calls reuse the string even if
    * directory creation failed.
    */
   private String logDirectory = null;
   /**
    * Reset to false by reportException before each save and set by saveCrashLog; if either flag
    * ends up true, onReportSent is skipped.
    */
   private boolean isJavaCrash = false;
   private boolean isNativeCrash = false;

   /**
    * Synchronized, so concurrent first calls still create only one shared instance.
    */
   public static synchronized CrashHandler getInstance() {
      if (instance == null) {
         instance = new CrashHandler();
      }
      return instance;
   }

   /**
    * The current default is read before this handler replaces it, so the previous handler can be
    * handed back later rather than lost.
    */
   public void init(Context context) {
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      Thread.setDefaultUncaughtExceptionHandler(this);
      this.context = context;
   }

   public void setInteractionMode(ReportingInteractionMode interactionMode) {
      this.interactionMode = interactionMode;
   }

   /**
    * Marks the report so its file name gets CRASH_FILE_PREFIX, and forces SILENT regardless of the
    * configured mode.
    */
   public void reportSilently(Throwable throwable) {
      crashInfo.put(KEY_CRASH_FLAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
      reportException(throwable, ReportingInteractionMode.SILENT);
   }

   /**
    * Returns null when init has not supplied a context. Otherwise it returns the names in the log
    * directory that end with the filter's suffix string; File.list itself returns null if the path
    * is not a readable directory.
    */
   public String[] listCrashFiles() {
      if (context == null) {
         return null;
      }
      final File fileDir = new File(getLogDirectory());
      if (fileDir == null) {
         return null;
      }
      return fileDir.list(new FilenameFilter() {
         public boolean accept(File dir, String name) {
            if (null != name) {
               return name.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
         }
      });
   }

   /**
    * Returns true for an empty array, since the loop never runs; a null array or null element
    * throws NullPointerException.
    */
   public boolean isAllCrashFiles(String[] fileNames) {
      for (String fileName : fileNames) {
         if (!fileName.startsWith(CRASH_FILE_PREFIX)) {
            return false;
         }
      }
      return true;
   }

   /**
    * Each delete result is ignored, so a file that cannot be removed is silently left in place.
    */
   public void deleteCrashFiles() {
      String[] files = listCrashFiles();
      if (null == files) {
         return;
      }
      for (String file : files) {
         new File(getLogDirectory(), file).delete();
      }
   }

   public void putCustomParam(String key, String value) {
      customParams.put(key, value);
   }

   public void setExtras(Bundle extras) {
      this.extras = extras;
   }

   /**
    * One line per entry in HashMap iteration order. For example, entries a→1 and b→2 give a,
    * separator, 1, newline, then b, separator, 2, newline; an empty map yields "".
    */
   private String buildCustomParams() {
      String customParams = "";
      for (Map.Entry<String, String> entry : this.customParams.entrySet()) {
         customParams += entry.getKey() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getValue() + "\n";
      }
      return customParams;
   }

   /**
    * A null mode falls back to the configured interactionMode, and a null exception is replaced by
    * a placeholder Exception so the trace steps below always have a throwable.
    */
   public void reportException(Throwable exception, ReportingInteractionMode reportingInteractionMode) {
      if (reportingInteractionMode == null) {
         reportingInteractionMode = this.interactionMode;
      }
      if (exception == null) {
         exception = new Exception(StringDecoder.decode(new byte[]{}, new byte[]{}));
      }
      // Refreshes device fields in crashInfo on every report, because the Properties object is
      // reused.
      collectDeviceInfo(context);

      crashInfo.put(KEY_CUSTOM_PARAMS, buildCustomParams());
      StringWriter result = new StringWriter();
      PrintWriter printWriter = new PrintWriter(result);
      // The message is written before the trace; when getMessage returns null, Writer.append
      // writes the text "null".
      printWriter.append(exception.getMessage());
      exception.printStackTrace(printWriter);
      AdLogger2.getStackTraceString(exception);
      // printStackTrace already prints the "Caused by" chain, so each cause's trace appears again
      // in the text from this loop.
      for (Throwable cause = exception.getCause(); cause != null; cause = cause.getCause()) {
         cause.printStackTrace(printWriter);
      }
      String stacktrace = result.toString();
      crashInfo.put(KEY_CRASH_DETAILS, stacktrace);
      // Safe to close here because the text was already taken from the StringWriter.
      printWriter.close();
      // Cleared before saving so the flags reflect only this report's trace.
      isJavaCrash = false;
      isNativeCrash = false;
      // Null when writing failed; saveCrashLog logs that failure itself.
      String crashPath = saveCrashLog();
      AdLogger2.logInfo(TAG, crashPath, this);
      // onReportSent is reached only when the trace matched neither marker set and the mode is
      // SILENT or TOAST.
      if (!isJavaCrash && !isNativeCrash) {
         if (reportingInteractionMode == ReportingInteractionMode.SILENT
               || reportingInteractionMode == ReportingInteractionMode.TOAST) {
            onReportSent(context, null);
         }
      }
   }

   /**
    * The path is the log directory, then CRASH_FILE_PREFIX only if KEY_CRASH_FLAG is set, then a
    * fixed string, the current millis and CRASH_FILE_SUFFIX. For example, with no flag and
    * timeStamp 1000, the name ends in the fixed string, 1000 and the suffix. The string is
    * concatenated directly, so any separator must come from getLogDirectory.
    */
   private String saveCrashLog() {
      try {
         AdLogger2.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
         long timeStamp = System.currentTimeMillis();
         String crashFlag = crashInfo.getProperty(CrashHandler.KEY_CRASH_FLAG);
         String filePath = getLogDirectory() + ((crashFlag != null) ? CrashHandler.CRASH_FILE_PREFIX : "") +
                           StringDecoder.decode(new byte[]{}, new byte[]{}) + timeStamp + CrashHandler.CRASH_FILE_SUFFIX;
         // create crash file
         File file = new File(filePath);
         // Opened in append mode, so two reports within the same millisecond land in the same file
         // one after the other.
         FileOutputStream trace = new FileOutputStream(file, true);
         AdLogger2.logInfo(TAG, filePath, this);
         String details = crashInfo.getProperty(CrashHandler.KEY_CRASH_DETAILS);
         // The classification runs on the raw text, before the replacement below changes it.
         if (details.contains(MARKER_FATAL) && details.contains(MARKER_EXCEPTION)) {
            isJavaCrash = true;
         } else if (details.contains(MARKER_NATIVE)) {
            isNativeCrash = true;
         }
         // replaceAll treats its first argument as a regular expression; every match becomes a
         // newline, and the result is stored back so writeProperties writes the altered text.
         details = details.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}), "\n");
         crashInfo.setProperty(CrashHandler.KEY_CRASH_DETAILS, details);
         writeProperties(trace, crashInfo);
         trace.flush();
         trace.close();
         return filePath;
      } catch (Exception e) {
         AdLogger2.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
      }
      return null;
   }

   /**
    * Writes a header string with the current date, then one key=value line per entry in Hashtable
    * order. Unlike Properties.store nothing is escaped, so multi-line values such as the stack
    * trace span several lines. The casts need String keys and values; every put in this class
    * stores Strings. The writer is only flushed, so the caller closes the stream.
    */
   public synchronized void writeProperties(OutputStream out, Properties props) throws IOException {
      if (props == null) {
         return;
      }
      // Falls back to "\n" when the system property is absent.
      String LINE_SEPARATOR = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
      if (LINE_SEPARATOR == null) {
         LINE_SEPARATOR = "\n";
      }
      StringBuilder sb = new StringBuilder(200);
      OutputStreamWriter osw = new OutputStreamWriter(out, StringDecoder.decode(new byte[]{}, new byte[]{}));
      osw.write(StringDecoder.decode(new byte[]{}, new byte[]{}));
      osw.write(new Date().toString());
      osw.write(LINE_SEPARATOR);
      for (Map.Entry<?, ?> e : props.entrySet()) {
         sb.append((String) e.getKey());
         sb.append('=');
         sb.append((String) e.getValue());
         sb.append(LINE_SEPARATOR);
         osw.write(sb.toString());
         sb.setLength(0);
      }
      osw.flush();
   }

   /**
    * Built from the external storage root, fixed pieces and the in-APK id from
    * ApplicationProvider, so that provider's params must be available on first call. The mkdirs
    * result is not checked.
    */
   private String getLogDirectory() {
      if (logDirectory == null) {
         logDirectory = Environment.getExternalStorageDirectory() + StringDecoder.decode(new byte[]{}, new byte[]{});
         String inApkId = ApplicationProvider.getInstance().getParams().getInApkId();
         logDirectory += inApkId + StringDecoder.decode(new byte[]{}, new byte[]{});
         logDirectory += StringDecoder.decode(new byte[]{}, new byte[]{});
         File dir = new File(logDirectory);
         if (!dir.exists()) {
            dir.mkdirs();
         }
      }
      return logDirectory;
   }

   /**
    * The previous handler is reinstated first, so any later uncaught exception bypasses this
    * class. Anything thrown while reporting is swallowed so the code below still runs.
    */
   public void uncaughtException(Thread thread, Throwable exception) {
      try {
         restoreDefaultHandler();
         handleException(exception);
      } catch (Exception e) {
      }

      if (this.interactionMode == ReportingInteractionMode.TOAST) {
         try {
            // In TOAST mode the thread waits 4000 ms before continuing, delaying both delegation
            // and restart.
            Thread.sleep(4000);
         } catch (InterruptedException e1) {
            AdLogger2.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e1);
         }
      }

      if (this.interactionMode == ReportingInteractionMode.SILENT) {
         // SILENT hands the throwable to the handler captured in init, which normally ends the
         // process.
         defaultHandler.uncaughtException(thread, exception);
      } else {
         // Every mode other than SILENT, TOAST included, ends here: the app label is looked up for
         // logging and the process is restarted.
         Context context = getContext(CrashHandler.this);
         CharSequence APP_NAME = StringDecoder.decode(new byte[]{}, new byte[]{});

         try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            APP_NAME = applicationInfo.loadLabel(context.getPackageManager());
            AdLogger2.logError(TAG, APP_NAME + StringDecoder.decode(new byte[]{}, new byte[]{}) + exception.getMessage(), exception);
         } catch (PackageManager.NameNotFoundException e) {
            AdLogger2.logError(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
         } finally {
            AdLogger2.logInfo(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + android.os.Process.myPid(), this);
            // restart the app process
            ProcessPhoenix.triggerRebirth(context);
         }
      }

   }

   /**
    * Everything sits in one try, so the first failing call skips all remaining fields while
    * earlier ones stay in crashInfo. The channel id from AppUtils4 is appended to Build.PRODUCT
    * after two fixed strings.
    */
   private void collectDeviceInfo(Context context) {
      try {
         PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
         if (pi != null) {
            // A null versionName is replaced by a fixed string because Properties rejects null
            // values.
            String versionName = pi.versionName == null ? StringDecoder.decode(new byte[]{}, new byte[]{}) : pi.versionName;
            crashInfo.put(CrashHandler.KEY_VERSION_NAME, versionName);
            crashInfo.put(CrashHandler.KEY_VERSION_CODE, "" + pi.versionCode);
         } else {
            crashInfo.put(CrashHandler.KEY_PACKAGE_NAME, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }
         crashInfo.put(CrashHandler.KEY_PACKAGE_NAME, context.getPackageName());
         crashInfo.put(CrashHandler.KEY_MODEL, Build.MODEL);
         crashInfo.put(CrashHandler.KEY_OS_VERSION, Build.VERSION.RELEASE);
         crashInfo.put(CrashHandler.KEY_BOARD, Build.BOARD);
         crashInfo.put(CrashHandler.KEY_BRAND, Build.BRAND);
         crashInfo.put(CrashHandler.KEY_DEVICE, Build.DEVICE);
         crashInfo.put(CrashHandler.KEY_DISPLAY, Build.DISPLAY);
         crashInfo.put(CrashHandler.KEY_FINGERPRINT, Build.FINGERPRINT);
         crashInfo.put(CrashHandler.KEY_HOST, Build.HOST);
         crashInfo.put(CrashHandler.KEY_ID, Build.ID);
         crashInfo.put(CrashHandler.KEY_MODEL_NAME, Build.MODEL);
         int channel_id = AppUtils4.getVersionCode(context, context.getPackageName());
         crashInfo.put(CrashHandler.KEY_PRODUCT,
               Build.PRODUCT + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}) + channel_id);
         crashInfo.put(CrashHandler.KEY_TAGS, Build.TAGS);
         crashInfo.put(CrashHandler.KEY_BUILD_TIME, "" + Build.TIME);
         crashInfo.put(CrashHandler.KEY_TYPE, Build.TYPE);
         crashInfo.put(CrashHandler.KEY_USER, Build.USER);
         crashInfo.put(CrashHandler.KEY_TOTAL_STORAGE, getTotalStorage() + "");
         crashInfo.put(CrashHandler.KEY_AVAILABLE_STORAGE, getAvailableStorage() + "");
         crashInfo.put(CrashHandler.KEY_FILES_DIR, context.getFilesDir().getAbsolutePath());

         String desc = new MemoryReporter(this.context).describeMemory();
         if (desc != null) {
            crashInfo.put(CrashHandler.KEY_DEVICE_ID, desc);
         } else {
            crashInfo.put(CrashHandler.KEY_DEVICE_ID, StringDecoder.decode(new byte[]{}, new byte[]{}));
         }

         crashInfo.put(CrashHandler.KEY_DENSITY, String.valueOf(context.getResources().getDisplayMetrics().density));
         // Integer division, so 268435456 bytes of max heap gives 268435456 / 1024 / 1024 = 256,
         // followed by a fixed unit string.
         crashInfo.put(CrashHandler.KEY_MAX_MEMORY, Integer.toString((int) (Runtime.getRuntime().maxMemory() / 1024L / 1024L)) + StringDecoder.decode(new byte[]{}, new byte[]{}));
      } catch (Exception e) {
         AdLogger2.logError(CrashHandler.TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
      }
   }

   /**
    * Blocks times block size for the data partition, computed in long. For example, 1,000,000
    * blocks of 4096 bytes give 4,096,000,000 bytes.
    */
   public static long getTotalStorage() {
      StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
      long blockSize = stat.getBlockSize();
      long totalBlocks = stat.getBlockCount();
      return totalBlocks * blockSize;
   }

   /**
    * Same calculation as getTotalStorage but counting only available blocks.
    */
   public static long getAvailableStorage() {
      StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
      long blockSize = stat.getBlockSize();
      long availaBlocks = stat.getAvailableBlocks();
      return availaBlocks * blockSize;
   }

   /**
    * Uses the configured mode rather than a per-call one.
    */
   public void handleException(final Throwable exception) {
      reportException(exception, this.interactionMode);
   }

   /**
    * Does nothing if init never captured a previous handler.
    */
   public void restoreDefaultHandler() {
      if (defaultHandler != null) {
         Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
      }
   }

   /**
    * Adds three fixed entries to the report, then builds the URL from the static uploadUri and
    * passes both to HttpUtils.postForm; setUploadUri must have been called first, or
    * uploadUri.toString() throws.
    */
   private static void uploadReport(final Context context, Properties report) throws UnsupportedEncodingException, IOException, KeyManagementException, NoSuchAlgorithmException {
      report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
      report.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
      URL reportUrl = new URL(uploadUri.toString());
      AdLogger2.logDebug(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + reportUrl.toString());
      HttpUtils.postForm(report, reportUrl);
   }

   /**
    * Static accessors over the private context field, used by the inner ReportThread.
    */
   public static Context setContext(CrashHandler instance, Context context) {
      instance.context = context;
      return context;
   }

   public static Context getContext(CrashHandler instance) {
      return instance.context;
   }

   public static void applyUserInfo(CrashHandler instance, Context context, String logFile) {
      instance.setUserInfo(context, logFile);
   }

   private void setUserInfo(Context context, String logFile) {
      FileUtils4.readFileToString(logFile);
      FileUtils4.getFileName(logFile);
   }

   /**
    * Empty in this class; reportException calls it with a null stacktrace argument.
    */
   public void onReportSent(Context context, String stacktrace) {
   }

   private static final int MAX_RETRIES = 5;
   /**
    * Static, so one upload address is shared by every instance; set only through setUploadUri.
    */
   private static Uri uploadUri;

   public synchronized void setUploadUri(Uri uri) {
      uploadUri = uri;
   }

   /**
    * Starts a fresh ReportThread without calling its setters, so its logFile and fileName are
    * still null when run executes.
    */
   public void startReportThread() {
      new CrashHandler.ReportThread().start();
   }

   /**
    * Inner, non-static class: it reads and writes the enclosing handler's context through the
    * static accessors.
    */
   public final class ReportThread extends Thread {

      private String logFile = null;
      private String fileName = null;

      public ReportThread() {
      }

      /**
       * Only fills an empty context, never replacing one already set by init.
       */
      public void initContext(Context context) {
         if (getContext(CrashHandler.this) == null) {
            setContext(CrashHandler.this, context);
         }
      }

      public void setLogFile(String logFile) {
         this.logFile = logFile;
      }

      public void setFileName(String fileName) {
         this.fileName = fileName;
      }

      /**
       * Passes fileName, not logFile, as the log path. Any exception is caught and logged as a
       * warning, so the thread ends quietly.
       */
      public void run() {
         try {
            applyUserInfo(CrashHandler.this, getContext(CrashHandler.this), fileName);
         } catch (Exception e) {
            AdLogger2.logWarn(StringDecoder.decode(new byte[]{}, new byte[]{}), "", this);
         }
      }
   }
}
