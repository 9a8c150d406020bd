/*
 * Builds file Uris and fills Intents so another app can open a local file. On Android N (API 24)
 * and later it uses a content Uri from the androidx FileProvider, and on older versions a plain
 * file Uri. getFileUri forms the provider authority from the app package name plus a decoded
 * suffix, so that authority must match a FileProvider declared for the app, or getUriForFile
 * throws. The intent helpers add temporary read, and optionally write, grant flags only on N and
 * later.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Android24 以上打开文件，FileProvider
 */
public class FileUriUtils {

    /**
     * Private constructor, because the class only offers static helpers.
     */
    private FileUriUtils() {

    }

    /**
     * 根据file文件路径获取uri
     *
     * @param context context
     * @param file    目标文件
     * @return Uri
     */
    public static Uri getFileUri(Context context, File file) {
        //这里所用的FileProvider 是 androidX 包里面的
        return FileProvider.getUriForFile(context, context.getPackageName() + StringDecoder.decode(new byte[]{}, new byte[]{}), file);
    }

    /**
     * Returns a content Uri on N and later, otherwise a file Uri. Pair it with addUriFlags so a
     * receiving app is granted access to the content Uri.
     */
    public static Uri getCompatUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return getFileUri(context, file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Joins dir and name with the platform separator, then creates missing parent directories and
     * the empty file. Failures are only printed, so the returned File may not exist on disk.
     */
    public static File createFileIfAbsent(String dir, String name) {
        File file = new File(dir + File.separator + name);
        if (!file.exists()) {
            try {
                File parentFile = file.getParentFile();
                if (parentFile != null && !parentFile.exists()) {
                    parentFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return file;
    }

    /**
     * 设置intent
     *
     * @param intent     intent
     * @param type       type
     * @param uri        uri
     * @param needWriter 读写权限
     */
    public static void setIntentDataAndType(Intent intent,
                                            String type,
                                            Uri uri,
                                            boolean needWriter) {
        // Grant flags are added only on N and later; below N the uri and type are set without
        // them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWriter) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        intent.setDataAndType(uri, type);
    }

    public static void addUriFlags(Intent intent, boolean needWriter) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (needWriter) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }

    }

    public static void setIntentFileData(Context context, Intent intent,
                                         String type,
                                         File file,
                                         boolean needWriter) {
        // Unlike setIntentDataAndType, this builds the Uri itself from the file, so callers pass a
        // File rather than a Uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //做了 Android N 的适配
            Uri uri = FileUriUtils.getFileUri(context, file);

            intent.setDataAndType(uri, type);
            //给目标应用一个临时授权
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

            if (needWriter) {
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent.setDataAndType(Uri.fromFile(file), type);
        }
    }


}
