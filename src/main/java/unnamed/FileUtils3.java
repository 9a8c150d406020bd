/*
 * Static helpers for files on Android: creating, reading, writing, copying, deleting and sizing
 * files and directories, reading assets and raw resources, writing text through MediaStore or
 * under external storage, gzip and zip handling, and small path-string and formatting utilities.
 * Nearly every method stores System.currentTimeMillis() on entry and, before each return, prints
 * the elapsed milliseconds only when they exceed a fixed long constant. Helpers chain into one
 * another: readFileText goes through readStream and copyCharacters, saveBitmap and writeBytes
 * start with prepareFile, copyFile uses writeStreamToFile, getFileSize and calculateSize recurse
 * into each other, and the external-storage readers and writers build paths from the shared
 * rootFolder field. Most failures are caught and printed, and the caller gets false, null or an
 * empty string instead of an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StringWriter;
import java.io.Writer;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.StandardCharsets;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class FileUtils3 {

    /**
     * Path fragment used by readFromExternalStorage and writeExternalText, which add it twice when
     * building a path: once to the external storage directory and once more after a decoded middle
     * part.
     */
    public static final String rootFolder = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String defaultTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * The one name rejected by isNotExcludedName; compared with String.equals, so the match is
     * exact and case-sensitive.
     */
    private static String excludedName = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Result holder for getStorageInfo; both fields are byte counts computed as a block count
     * times the block size.
     */
    public static class StorageInfo {
        public long availableBytes;
        public long totalBytes;
    }

    /**
     * Reports total and available bytes of the external storage directory, but only when
     * getExternalStorageState equals a decoded state string; otherwise, or when StatFs throws
     * IllegalArgumentException for the path, it returns null, so callers must check for null
     * before reading the fields.
     */
    public static StorageInfo getStorageInfo() {
        // Start time for the elapsed-time print made before each return; the same pattern appears
        // throughout the class.
        long __st = System.currentTimeMillis();

        String state = Environment.getExternalStorageState();
        if (state.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat;
            try {
                stat = new StatFs(path.getPath());
                // The int results of the StatFs getters are widened to long before multiplying, so
                // the products cannot overflow int: 1,000,000 blocks of 4096 bytes give
                // 4,096,000,000 bytes.
                long blockCount = stat.getBlockCount();
                long blockSize = stat.getBlockSize();
                long availableBlocks = stat.getAvailableBlocks();
                // The free-block count is fetched and discarded; only available blocks feed the
                // reported figure.
                stat.getFreeBlocks();
                StorageInfo storageInfo = new StorageInfo();
                storageInfo.totalBytes = blockCount * blockSize;
                storageInfo.availableBytes = availableBlocks * blockSize;
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                // The elapsed milliseconds are printed only when they exceed this constant.
                if (__t > 1705300618965L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return storageInfo;
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Compresses bitmap in the given format at quality 100 into path and returns compress's
     * result. A null or recycled bitmap returns false at once. Any exception, including one from
     * opening the file, is printed and leaves the result false.
     */
    public static boolean saveBitmap(Bitmap bitmap, String path, Bitmap.CompressFormat format) {
        long __st = System.currentTimeMillis();

        if (bitmap == null || bitmap.isRecycled()) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean save = false;
        try {
            // Deletes any old file and ensures the parent directories and an empty file exist, so
            // the stream below starts writing on an empty file.
            prepareFile(path, false);
            FileOutputStream output = new FileOutputStream(path);
            // Quality 100 is the highest setting; save stays false if compress reports failure or
            // an exception occurs before it returns.
            save = bitmap.compress(format, 100, output);
            output.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return save;
    }

    /**
     * Creates an empty file at destFile, making missing parent directories first. An existing file
     * yields false unless force is true, in which case it is deleted first; a path ending in the
     * separator is refused. Returns true only when createNewFile reports that it made the file,
     * and every failure prints a decoded message before returning false.
     */
    public static boolean createFile(String destFile, boolean force) {
        long __st = System.currentTimeMillis();

        File file = new File(destFile);
        if (file.exists()) {
            if (!force) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + destFile
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                if (__t > 1705300618965L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            } else {
                // The delete result is ignored; if the delete fails, createNewFile below returns
                // false and so does this method.
                file.delete();
            }
        }
        // This check comes after the existence test, so with force an existing target is deleted
        // even when this check then refuses the path.
        if (destFile.endsWith(File.separator)) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + destFile
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // destFile must include a parent directory, since getParentFile() is dereferenced here
        // without a null check.
        if (!file.getParentFile().exists()) {
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (!file.getParentFile().mkdirs()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                if (__t > 1705300618965L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        try {
            if (file.createNewFile()) {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + destFile
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + destFile
                        + StringDecoder.decode(new byte[]{}, new byte[]{}));
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                if (__t > 1705300618965L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(StringDecoder.decode(new byte[]{}, new byte[]{}) + destFile
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Deletes each direct child of directory through deleteFileIfExists, then the directory
     * itself, and returns only that final delete result. A child subdirectory is deleted only if
     * it is empty, so nested content stays behind and the final delete of directory then returns
     * false. A null or empty string or a missing path returns false, and a plain file is deleted
     * directly because the loop is skipped.
     */
    public static boolean deleteOneLevel(String directory) {
        long __st = System.currentTimeMillis();

        if (directory == null || "".equals(directory)) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        File dirFile = new File(directory);
        if (!dirFile.exists()) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        if (dirFile.isDirectory()) {
            File[] files = dirFile.listFiles();
            for (File file : files) {
                // Per-child results are ignored; success is judged only by whether the directory
                // itself can be deleted afterwards.
                deleteFileIfExists(file.getAbsolutePath());
            }
        }
        boolean delete = dirFile.delete();
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return delete;
    }

    /**
     * Returns the trimmed text of a raw resource from a single read into a 128-byte buffer, so at
     * most the first 128 bytes are decoded, using the platform default charset. A null context
     * returns null, as do an empty resource and any Throwable, including a missing resource id.
     * The stream is closed in finally.
     */
    public static String readRawResourceText(Context context, int resourceId) {
        long __st = System.currentTimeMillis();

        if (context == null) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        InputStream inputStream = null;
        String content = null;
        try {
            inputStream = context.getResources().openRawResource(resourceId);
            if (inputStream != null) {
                int MAX_SIZE = 128;
                byte[] bytes = new byte[MAX_SIZE];
                // A single read may return fewer bytes than the resource holds, and -1 on an empty
                // stream, which leaves content null.
                int size = inputStream.read(bytes);
                if (size > 0) {
                    content = new String(bytes, 0, size).trim();
                }
            }
        } catch (Throwable t) {
            t.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return content;
    }

    /**
     * Reads a whole file as text through readStream with a decoded charset name. A null or empty
     * name, a missing file or any exception returns null; readStream itself also returns null when
     * decoding fails.
     */
    public static String readFileText(String fileName) {
        long __st = System.currentTimeMillis();

        if (fileName == null || "".equals(fileName)) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        File file = new File(fileName);
        if (!file.exists()) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        String read = "";
        FileInputStream fileInputStream = null;
        try {
            fileInputStream = new FileInputStream(file);
            // readStream closes its reader, which closes this stream as well; the close in finally
            // then has no further effect on a FileInputStream.
            read = readStream(fileInputStream, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (Exception e) {
            e.printStackTrace();
            read = null;
        } finally {
            if (fileInputStream != null) {
                try {
                    fileInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return read;
    }

    /**
     * Queues an append of text to path on BackgroundExecutor and returns at once. The write
     * happens later through writeFileText with add set to true, so the caller gets no result or
     * error, and ordering between calls is only what the executor provides.
     */
    public static void writeTextAsync(final String path, final String text) {
        long __st = System.currentTimeMillis();

        BackgroundExecutor.getInstance().execute(new Runnable() {
            @Override
            public void run() {
                // Times the background write on its own, apart from the outer method, which only
                // enqueues.
                long __st = System.currentTimeMillis();

                writeFileText(path, text, true);
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                if (__t > 1705300618965L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Chooses a unit by comparing size with 1024-based thresholds and formats the scaled value
     * with decoded format strings. For MB and KB, values above 100 use one pattern and the rest
     * use another. Sizes under 1024, including zero and negative values, are formatted as the raw
     * long.
     */
    public static String formatFileSize(long size) {
        long __st = System.currentTimeMillis();

        // 1024 * 1024 * 1024 is 1,073,741,824, which still fits in an int, so the int product does
        // not overflow before it is stored in a long.
        final long GB = 1024 * 1024 * 1024;//定义GB的计算常量
        final long MB = 1024 * 1024;//定义MB的计算常量
        final long KB = 1024;//定义KB的计算常量
        String fileSize = "";
        if (size >= GB) {
            fileSize = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), (float) size / GB);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSize;
        } else if (size >= MB) {
            // Example: 1,572,864 bytes is at least MB and scales to 1.5, which is not above 100,
            // so the second pattern is used.
            float fKfileSize = (float) size / MB;
            fileSize = String.format((fKfileSize > 100)
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), fKfileSize);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSize;
        } else if (size >= KB) {
            // Example: 153,600 bytes falls below MB but not below KB and scales to 150.0, which is
            // above 100, so the first pattern is used.
            float fKfileSize = (float) size / KB;
            fileSize = String.format((fKfileSize > 100)
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), fKfileSize);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSize;
        } else {
            // size is passed as a long, so the decoded pattern has to take an integral argument or
            // String.format throws IllegalFormatConversionException.
            fileSize = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), size);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileSize;
        }
    }

    /**
     * Returns a File for fullPath that, unless creation fails, exists afterwards. When exists is
     * false, an existing file is deleted so it can be recreated empty; if no file is there, a
     * sibling named fullPath plus a decoded suffix is deleted instead. A missing file is then
     * created along with its parent directories. Failures are only printed and the File is still
     * returned, so callers cannot tell from the result that creation failed.
     */
    public static File prepareFile(String fullPath, boolean exists) {
        long __st = System.currentTimeMillis();

        File file = new File(fullPath);
        // When exists is true this block is skipped and any existing content is kept.
        if (!exists) {
            if (file.exists()) {
                file.delete();
            } else {
                File suffixedFile = new File(fullPath + StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (suffixedFile.exists()) {
                    suffixedFile.delete();
                }
            }
        }
        if (!file.exists()) {
            try {
                File dirFile = file.getParentFile();
                // getParentFile is null for a bare relative name, hence the null check before
                // mkdirs.
                if (dirFile != null && !dirFile.exists()) {
                    dirFile.mkdirs();
                }
                file.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file;
    }

    /**
     * Cuts filePath at its last dot and returns the part before it; with no dot it returns an
     * empty string rather than the input. The search covers the whole path, so a dot in a
     * directory name counts: a/b.c/d gives a/b.
     */
    public static String getPathWithoutExtension(String filePath) {
        long __st = System.currentTimeMillis();

        int index = filePath.lastIndexOf('.');
        if (index != -1) {
            String newFilePath = filePath.substring(0, index);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newFilePath;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Decodes the whole stream as text in charset encode by copying through copyCharacters into a
     * StringWriter. Any exception, including an unsupported charset name, gives null. Closing the
     * InputStreamReader in finally also closes is, so the caller's stream is closed when this
     * returns.
     */
    public static String readStream(InputStream is, String encode) {
        long __st = System.currentTimeMillis();

        InputStreamReader in = null;
        String output = null;
        try {
            StringWriter writer = new StringWriter();
            in = new InputStreamReader(is, encode);
            copyCharacters(in, writer);
            output = writer.toString();
        } catch (Exception e) {
            e.printStackTrace();
            output = null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return output;
    }

    /**
     * Returns the absolute paths of regular files directly inside filePath, skipping
     * subdirectories and not descending into them. A missing path or a non-directory returns null,
     * but an exception while listing returns the list gathered so far, possibly empty, so null and
     * empty mean different things.
     */
    public static ArrayList<String> listFilePaths(String filePath) {
        long __st = System.currentTimeMillis();

        ArrayList<String> filePaths = new ArrayList<String>();
        try {
            File file = new File(filePath);
            if (!file.exists() || !file.isDirectory()) {
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                if (__t > 1705300618966L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return null;
            }
            File[] subFiles = file.listFiles();
            for (int i = 0; i < subFiles.length; i++) {
                if (subFiles[i].isFile()) {
                    filePaths.add(subFiles[i].getAbsolutePath());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePaths;
    }

    /**
     * Writes text to the MediaStore entry for mediaPath that getOrInsertMediaUri finds or creates.
     * In append mode lineTail is added after text; otherwise the file channel is truncated to zero
     * before writing. Returns false when no URI is obtained, the resolver gives no stream, or an
     * IOException occurs. The stream must be a FileOutputStream for the channel cast, and a
     * ClassCastException is not among the caught exceptions.
     */
    private static boolean writeMediaText(Context context, String mediaPath, String text, boolean append, final String lineTail) {
        long __st = System.currentTimeMillis();

        Uri uri = getOrInsertMediaUri(context, mediaPath);
        if (uri == null) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        // The extra column query runs only when Logger is enabled, so with logging off no second
        // resolver query is made.
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            queryMediaColumn(context, uri) + StringDecoder.decode(new byte[]{}, new byte[]{}) +
                            uri.toString());
        }
        OutputStream outputStream = null;
        FileChannel outputChannel = null;
        boolean succ = true;
        String sb = null;
        try {
            // Both branches open the stream with a decoded mode string; which mode is used depends
            // on append.
            if (!append) {
                sb = text;
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                outputStream = context.getContentResolver().openOutputStream(uri, StringDecoder.decode(new byte[]{}, new byte[]{}));
                sb = text + lineTail;
            }
            if (outputStream != null) {
                outputChannel = ((FileOutputStream) outputStream).getChannel();
                if (!append) {
                    // Truncating to zero leaves only the new text in the file whatever the open
                    // mode kept, so shorter text cannot leave an old tail behind.
                    outputChannel.truncate(0);
                }
                // getBytes uses the platform default charset.
                outputChannel.write(ByteBuffer.wrap(sb.getBytes()));
            } else {
                succ = false;
            }
        } catch (IOException e) {
            succ = false;
            e.printStackTrace();
        } finally {
            // Closing the FileOutputStream also closes its channel, so the channel close that
            // follows has no further effect.
            if (outputStream != null) {
                try {
                    outputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (outputChannel != null) {
                try {
                    outputChannel.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return succ;
    }

    /**
     * Reads one string column, named by a decoded constant, from the first row of the query on
     * uri, and returns null when the cursor is null or has no rows. No exception is caught, so
     * query errors reach the caller, while the cursor is still closed in finally.
     */
    private static String queryMediaColumn(Context context, Uri uri) {
        long __st = System.currentTimeMillis();

        String value = null;
        Cursor cursor = null;
        try {
            String[] projection = {};
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                value = cursor.getString(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return value;
    }

    /**
     * Chooses a charset from the first bytes of input, then reads line by line and joins lines
     * with a newline, so every line, the last included, ends in one newline and CRLF endings
     * become LF. An empty stream gives an empty string, and on IOException the text read so far is
     * returned. Closing the reader also closes input.
     */
    public static String readTextWithBom(InputStream input) {
        long __st = System.currentTimeMillis();

        String text = "";
        BufferedReader reader = null;
        try {
            BufferedInputStream in = new BufferedInputStream(input);
            // peek at the first bytes to pick the charset from the byte order mark
            in.mark(4);
            // Only three bytes are read, within the four that mark allows; on a shorter stream the
            // unread positions stay zero.
            byte[] head = new byte[3];
            in.read(head);
            // reset rewinds to the mark, so the marker bytes also reach the reader; whether they
            // show up in the text depends on the decoder chosen.
            in.reset();
            String charset;
            // Branches are tried from top to bottom and the first match wins; any other start uses
            // the final default.
            if (head[0] == -17 && head[1] == -69 && head[2] == -65) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (head[0] == -1 && head[1] == -2) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (head[0] == -2 && head[1] == -1) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else if (head[0] == -1 && head[1] == -1) {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            } else {
                charset = StringDecoder.decode(new byte[]{}, new byte[]{});
            }
            reader = new BufferedReader(new InputStreamReader(in, charset));
            String line;
            while ((line = reader.readLine()) != null) {
                text = text + line + "\n";
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    /**
     * Compresses input into GZIP bytes in memory. gzip is closed in finally before the return, and
     * the close writes the remaining deflate output and the trailer, so toByteArray sees the
     * complete stream. If writing throws, including for a null input, the exception is printed and
     * whatever bytes were produced are still returned; null comes back only if baos was never
     * created.
     */
    public static byte[] gzipCompress(byte[] input) {
        long __st = System.currentTimeMillis();

        ByteArrayOutputStream baos = null;
        GZIPOutputStream gzip = null;
        try {
            baos = new ByteArrayOutputStream();
            gzip = new GZIPOutputStream(baos);
            gzip.write(input);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (gzip != null) {
                try {
                    gzip.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            if (baos != null) {
                try {
                    // Closing a ByteArrayOutputStream has no effect, and toByteArray still works
                    // afterwards.
                    baos.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null == baos ? null : baos.toByteArray();
    }

    /**
     * Writes buffer to filePath after prepareFile deletes any old file and recreates it empty, and
     * returns true only when write, flush and close all complete. Any exception is printed and
     * gives false; a null buffer throws NullPointerException, which the last handler catches.
     */
    public static boolean writeBytes(byte[] buffer, String filePath) {
        long __st = System.currentTimeMillis();

        boolean write = false;
        try {
            File file = prepareFile(filePath, false);
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(buffer);
            fos.flush();
            fos.close();
            write = true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return write;
    }

    /**
     * Deletes a directory tree depth first: files through deleteFileIfExists, subdirectories by
     * recursion, then the directory itself. It stops at the first child that fails and returns
     * false, leaving the remaining entries in place. A missing path or a regular file returns
     * false without deleting anything.
     */
    public static boolean deleteRecursively(String dir) {
        long __st = System.currentTimeMillis();

        String separator = File.separator;
        // Adding the separator does not change the File that is built, because the File
        // constructor removes a trailing separator.
        if (!dir.endsWith(separator)) {
            dir = (dir + separator);
        }
        File dirFile = new File(dir);
        if ((!dirFile.exists()) || (!dirFile.isDirectory())) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean flag = true;
        File[] files = dirFile.listFiles();
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                flag = deleteFileIfExists(files[i].getAbsolutePath());
                if (!flag) break;
            } else {
                flag = deleteRecursively(files[i].getAbsolutePath());
                if (!flag) break;
            }
        }
        if (!flag) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        boolean deleteDir = dirFile.delete();
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deleteDir;
    }

    /**
     * Copies source to dest through writeStreamToFile, which deletes dest first and syncs the data
     * to disk. Returns false when source cannot be opened or the copy fails. The input stream is
     * closed in the inner finally whether or not the copy succeeds.
     */
    public static boolean copyFile(File source, File dest) {
        long __st = System.currentTimeMillis();

        boolean copy = false;
        try {
            InputStream is = new FileInputStream(source);
            boolean copied;
            try {
                copied = writeStreamToFile(is, dest);
            } finally {
                is.close();
            }
            copy = copied;
        } catch (IOException e) {
            // copy stays false
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return copy;
    }

    /**
     * Returns the text after the last dot, or an empty string when there is no dot; a trailing dot
     * gives an empty extension, and the search also covers directory parts. Example:
     * archive.tar.gz gives gz.
     */
    public static String getFileExtension(String fileName) {
        long __st = System.currentTimeMillis();

        int point = fileName.lastIndexOf('.');
        if (point != -1) {
            String extension = fileName.substring(point + 1, fileName.length());
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extension;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the result of readFromExternalStorage unchanged, with its own elapsed-time check
     * around it.
     */
    public static String readExternalFileText(Context context, String txtName) {
        long __st = System.currentTimeMillis();

        String string = readFromExternalStorage(context, txtName);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Builds the path of name inside an app-private directory from Context.getDir, creating that
     * directory if needed. An existing file is deleted and recreated empty, while a missing file
     * is not created, so the returned path may not exist yet. The path is logged with Log.i before
     * returning.
     */
    private static String getPrivateFilePath(Context context, String name) {
        long __st = System.currentTimeMillis();

        File dir = null;
        StringDecoder.decode(new byte[]{}, new byte[]{});
        final String strPath = context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}),
                Context.MODE_PRIVATE).getAbsolutePath();
        dir = new File(strPath);
        try {
            if (!dir.exists()) {
                dir.mkdirs();
            }
            dir = new File(strPath + File.separator + name);
            if (dir.exists()) {
                // Deleting and recreating leaves an empty file in place of old content; when no
                // file exists, the FileOutputStream that copyAssetToDir opens creates it.
                dir.delete();
                dir.createNewFile();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        final String filePath = dir.getAbsolutePath();
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + filePath);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Returns everything before the last '/', or an empty string when there is none; the slash is
     * fixed rather than taken from File.separator. Example: /a/b/c.txt gives /a/b, and /file gives
     * an empty string because the slash is at index 0.
     */
    public static String getParentDirPath(String filePath) {
        long __st = System.currentTimeMillis();

        int index = filePath.lastIndexOf('/');
        if (index != -1) {
            String newFilePath = filePath.substring(0, index);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newFilePath;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns the external storage directory path without checking whether storage is mounted;
     * checkExternalStorageState makes that check separately.
     */
    public static String getExternalStoragePath() {
        long __st = System.currentTimeMillis();

        File file = Environment.getExternalStorageDirectory();
        String path = file.getPath();
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return path;
    }

    /**
     * Runs writeExternalText with an elapsed-time check around it and passes the result through;
     * appendExternalText and overwriteExternalText both call this.
     */
    private static boolean writeExternalTextTimed(Context context, String path, String text, boolean append, final String lineTail) {
        long __st = System.currentTimeMillis();
        boolean ret = writeExternalText(context, path, text, append, lineTail);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Looks up a MediaStore Files row whose decoded selection matches filePath and returns its
     * item URI built from the row id. With no match it inserts a new row carrying filePath and two
     * further decoded values, one of them a path under the documents directory, and returns the
     * URI from insert. The volume name given to getContentUri depends on whether the device runs
     * Android Q or later. Any exception is printed and gives null, and the cursor is closed in
     * finally.
     */
    public static Uri getOrInsertMediaUri(Context context, String filePath) {
        long __st = System.currentTimeMillis();

        String spath = filePath;
        Uri contentUri = null;
        ContentResolver resolver = context.getContentResolver();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            contentUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        Cursor cursor = null;
        try {
            String[] selectArgs = {spath};
            // The query and the insert both target contentUri, so the row that is found or created
            // lives in the same collection.
            cursor = resolver.query(contentUri, new String[]{},
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    selectArgs,
                    null);
            if (cursor != null && cursor.moveToFirst()) {
                long fileId = cursor.getLong(cursor.getColumnIndex(StringDecoder.decode(new byte[]{}, new byte[]{})));
                Uri newUri = null;
                // The item URI uses the same version-based volume choice as the collection URI
                // above.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    newUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}), fileId);
                } else {
                    newUri = MediaStore.Files.getContentUri(StringDecoder.decode(new byte[]{}, new byte[]{}),
                            fileId);
                }
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                if (__t > 1705300618966L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return newUri;
            }
            ContentValues values = new ContentValues();
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spath);
            values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Both branches store a relative path beginning with Environment.DIRECTORY_DOCUMENTS.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
                values.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        Environment.DIRECTORY_DOCUMENTS + File.separator + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // insert can return null, which callers such as writeMediaText treat as having no URI.
            Uri insUri = resolver.insert(contentUri, values);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return insUri;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Deletes one file with a decoded name inside dir if it is present; the delete result is
     * ignored and dir itself is kept.
     */
    public static void deleteFileInDir(String dir) {
        long __st = System.currentTimeMillis();

        File file = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (file.exists()) {
            try {
                file.delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns true when the asset can be opened and false when opening throws, so opening serves
     * as the existence test and the stream is closed straight away. Each call logs the name with
     * Log.i.
     */
    public static boolean assetExists(Context context, String name) {
        long __st = System.currentTimeMillis();
        boolean exist = true;
        InputStream input = null;
        try {
            AssetManager am = context.getAssets();
            if (am != null) {
                input = am.open(name);
            }
        } catch (Exception e) {
            exist = false;
            e.printStackTrace();
        } finally {
            if (input != null) {
                try {
                    input.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        Log.i(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + name);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return exist;
    }

    /**
     * Opens filePath and hands the stream to readTextWithBom. A missing file prints the error and
     * returns an empty string rather than null, unlike readFileText.
     */
    public static String readTextFile(String filePath) {
        long __st = System.currentTimeMillis();

        String res = "";
        FileInputStream input = null;
        try {
            input = new FileInputStream(filePath);
            res = readTextWithBom(input);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {

            // readTextWithBom already closed this stream through its reader; closing it again has
            // no further effect.
            if (input != null) {
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Copies every character from input to output in 4096-char chunks and returns the count;
     * neither side is closed or flushed here. The int count wraps once more than Integer.MAX_VALUE
     * chars have been copied.
     */
    private static int copyCharacters(Reader input, Writer output) throws IOException {
        long __st = System.currentTimeMillis();

        char[] buffer = new char[4096];
        int count = 0, read;
        while (-1 != (read = input.read(buffer))) {
            output.write(buffer, 0, read);
            count += read;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }

    /**
     * Copies srcPath to dstPath in 4096-byte chunks, creating the destination and its parent
     * directories when missing; an existing destination is truncated by FileOutputStream and
     * overwritten. Nothing is reported to the caller: a missing source or a failed create returns
     * quietly, and copy errors are caught without output, so the destination may hold only part of
     * the data.
     */
    public static void copyFileByPath(String srcPath, String dstPath) {

        long __st = System.currentTimeMillis();

        File src = new File(srcPath);
        if (!src.exists()) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        File dst = new File(dstPath);
        if (!dst.exists()) {
            // dstPath must have a parent component, since getParentFile() is dereferenced without
            // a null check.
            dst.getParentFile().mkdirs();
            try {
                dst.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
                long __e = System.currentTimeMillis();
                long __t = __e - __st;
                if (__t > 1705300618965L) {
                    System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
        }
        InputStream in = null;
        OutputStream out = null;
        try {
            in = new FileInputStream(src);
            out = new FileOutputStream(dst);
            byte[] buf = new byte[4096];
            int len;
            while ((len = in.read(buf)) > 0) {
                out.write(buf, 0, len);
            }
        } catch (Exception e) {
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (Exception e) {
                }
            }
            if (out != null) {
                try {
                    out.flush();
                    out.close();
                } catch (Exception e) {
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the text after the last dot only when that dot is not the final character;
     * otherwise, and for null or empty input, it returns fileName unchanged. Example: photo.jpg
     * gives jpg, while photo. and photo both come back as given.
     */
    public static String extractExtension(String fileName) {
        long __st = System.currentTimeMillis();

        if (fileName == null || fileName.length() <= 0) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName;
        }
        int index = fileName.lastIndexOf('.');
        if (index > -1 && index < fileName.length() - 1) {
            String extension = fileName.substring(index + 1);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return extension;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;

    }

    /**
     * Copies asset name into the app's internal files directory with openFileOutput in
     * MODE_PRIVATE, replacing any existing file, and returns its path under getFilesDir. The path
     * is returned even when the copy failed. name has to be a plain file name, because
     * openFileOutput rejects names that contain a path separator.
     */
    public static String copyAssetToFilesDir(Context context, String name) {
        long __st = System.currentTimeMillis();

        // 使用context.getAssets()获取AssetManager对象
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        try {
            inputStream = assetManager.open(name);
            fileOutputStream = context.openFileOutput(name, Context.MODE_PRIVATE);
            byte[] bytes = new byte[1024];
            int len = -1;
            while ((len = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                fileOutputStream.flush();
            }
            // Closed here after a successful copy and again in finally; the second close has no
            // further effect.
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        File file = new File(context.getFilesDir(), name);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return file.getPath();
    }

    /**
     * Returns the total bytes of file or, for a directory, of everything beneath it, through
     * calculateSize with no filter; null or a missing path gives 0.
     */
    public static long getFileSize(File file) {
        long __st = System.currentTimeMillis();

        long size = calculateSize(file, null);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Replaces the contents of path with the bytes of string in the platform default charset.
     * Parent directories are not created, and any failure, including a null string, is printed and
     * otherwise ignored.
     */
    public static void writeString(String path, String string) {
        long __st = System.currentTimeMillis();

        try {
            FileOutputStream fos = new FileOutputStream(path);
            fos.write(string.getBytes());
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Writes text to path, appending when add is true and replacing the contents otherwise, after
     * creating the parent directories and the file if needed. FileWriter uses the platform default
     * charset. IOExceptions are printed and dropped, so callers such as appendText and
     * writeTextAsync get no signal of failure.
     */
    public static void writeFileText(String path, String text, boolean add) {
        long __st = System.currentTimeMillis();

        try {
            File file = new File(path);
            File dirFile = file.getParentFile();
            if (dirFile != null) {
                dirFile.mkdirs();
            }
            if (!file.exists()) {
                file.createNewFile();
            }
            FileWriter fw = new FileWriter(path, add);
            fw.write(text);
            fw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads a whole file as UTF-8 from the path built from the external storage directory,
     * rootFolder, a decoded middle part, rootFolder again and txtName, then logs the path and
     * content through Logger.info. The parent directories are created even though the file is only
     * read. An unreadable file or an IOException gives an empty string.
     */
    public static String readFromExternalStorage(Context context, String txtName) {
        long __st = System.currentTimeMillis();

        String string = "";
        FileInputStream fis = null;
        try {
            String sdCardDir = Environment.getExternalStorageDirectory().getPath();
            sdCardDir += rootFolder;
            final String jsonPath = sdCardDir
                    + StringDecoder.decode(new byte[]{}, new byte[]{})
                    + rootFolder + txtName;
            File file = new File(jsonPath);
            File dir = file.getParentFile();
            if (dir != null) {
                if (!dir.exists()) {
                    dir.mkdirs();
                }
            }
            if (file.canRead()) {
                fis = new FileInputStream(file);
                // The buffer is sized from file.length(), cast to int, and filled by a single read
                // call.
                byte[] bs = new byte[(int) file.length()];
                fis.read(bs);
                string = new String(bs, StandardCharsets.UTF_8);
                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonPath
                                + StringDecoder.decode(new byte[]{}, new byte[]{})
                                + string);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return string;
    }

    /**
     * Formats timeMillis with the context's locale-aware date format and time format from
     * android.text.format.DateFormat, joined by one space; the patterns follow the user's
     * settings, such as a 12 or 24-hour clock.
     */
    public static String formatDateTime(Context context, long timeMillis) {
        long __st = System.currentTimeMillis();

        DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(context);
        DateFormat timeFormat = android.text.format.DateFormat.getTimeFormat(context);
        Date date = new Date(timeMillis);
        String str = (dateFormat.format(date)) + " " + (timeFormat.format(date));
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str;
    }

    /**
     * Drops the last dot and everything after it; null or empty input and names without a dot come
     * back unchanged. Unlike extractExtension, a trailing dot is also removed, so photo. gives
     * photo, and a name starting with its only dot, like .bashrc, gives an empty string.
     */
    public static String trimExtension(String fileName) {
        long __st = System.currentTimeMillis();

        if (fileName == null || fileName.length() <= 0) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return fileName;
        }
        int index = fileName.lastIndexOf('.');
        if (index > -1 && index < fileName.length()) {
            String baseName = fileName.substring(0, index);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return baseName;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return fileName;
    }

    /**
     * Deletes path if it exists and returns whether File.delete succeeded; a null path, a blank
     * one after trimming, or a missing file returns false. A non-empty directory cannot be deleted
     * this way and also returns false.
     */
    public static boolean deleteFileIfExists(String path) {
        long __st = System.currentTimeMillis();
        boolean deleteSuccess = false;
        if (path != null && !"".equals(path.trim())) {
            File file = new File(path);
            if (file.exists()) {
                deleteSuccess = file.delete();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return deleteSuccess;
    }

    /**
     * Creates dirPath and any missing parents. mkdirs signals failure by returning false, which is
     * ignored here, so the try only catches exceptions such as SecurityException.
     */
    public static void createDirectory(String dirPath) {
        long __st = System.currentTimeMillis();

        File file = new File(dirPath);
        if (!file.exists()) {
            try {
                file.mkdirs();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Extracts every entry of the zip at zipFileString under outPathString, creating directories
     * as needed and overwriting existing files. Entries with an empty name or a name containing a
     * decoded substring are skipped. Errors propagate to the caller as exceptions, and the zip
     * file is closed only after every entry has been written.
     */
    public static void unzip(String zipFileString, String outPathString) throws Exception {
        long __st = System.currentTimeMillis();

        ZipFile zipFile = new ZipFile(zipFileString);
        Enumeration<?> entries = zipFile.entries();
        while (entries.hasMoreElements()) {
            ZipEntry entry = (ZipEntry) entries.nextElement();
            String zipName = entry.getName();
            if (TextUtils.isEmpty(zipName) || zipName.contains(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                continue;
            }
            String zouShi = File.separator;
            String cur = outPathString + File.separator + zipName;
            if (entry.isDirectory()) {
                File file = new File(cur);
                if (!file.exists()) {
                    file.mkdirs();
                }
            } else {
                // The parent directory is the joined path up to its last File.separator, so
                // missing directories are created even for zips that list no directory entries.
                String path = cur.substring(0, cur.lastIndexOf(zouShi));
                File dir = new File(path);
                if (!dir.exists()) {
                    dir.mkdirs();
                }
                BufferedOutputStream os = new BufferedOutputStream(
                        new FileOutputStream(outPathString + File.separator + zipName));
                BufferedInputStream inputStream = new BufferedInputStream(zipFile.getInputStream(entry));
                byte[] buffer = new byte[1024];
                // Copies in 1024-byte chunks until the entry stream returns -1.
                int readCount = inputStream.read(buffer);
                while (readCount != -1) {
                    os.write(buffer, 0, readCount);
                    readCount = inputStream.read(buffer);
                }
                os.close();
            }
        }
        zipFile.close();
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same as writeFileText with add set to true, run on the calling thread; writeTextAsync is the
     * queued form.
     */
    public static void appendText(String path, String text) {
        long __st = System.currentTimeMillis();

        writeFileText(path, text, true);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns whether getExternalStorageState equals a decoded state string, the same test
     * getStorageInfo makes before reading StatFs. equals is called on the decoded constant, so a
     * null state gives false.
     */
    public static boolean checkExternalStorageState() {
        long __st = System.currentTimeMillis();
        boolean flag = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(Environment.getExternalStorageState());
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return flag;
    }

    /**
     * Copies asset name into the app-private file chosen by getPrivateFilePath, which first
     * empties any existing file there, and returns that path. The path is computed only after the
     * asset opens, so a missing asset returns null, while a later write failure still returns the
     * path.
     */
    public static String copyAssetToDir(Context context, String name) {
        long __st = System.currentTimeMillis();

        // 使用context.getAssets()获取AssetManager对象
        AssetManager assetManager = context.getAssets();
        InputStream inputStream = null;
        FileOutputStream fileOutputStream = null;
        String filePath = null;
        try {
            inputStream = assetManager.open(name);

            filePath = getPrivateFilePath(context, name);

            fileOutputStream = new FileOutputStream(new File(filePath));
            byte[] bytes = new byte[1024];
            int len = -1;
            while ((len = inputStream.read(bytes)) != -1) {
                fileOutputStream.write(bytes, 0, len);
                fileOutputStream.flush();
            }
            fileOutputStream.close();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (fileOutputStream != null) {
                    fileOutputStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return filePath;
    }

    /**
     * Combines b[0] as the high byte and b[1] as the low byte (big-endian); b must hold at least
     * two bytes. b[1] is masked to 0..255, but b[0] is sign-extended by the shift, so a high byte
     * of 0x80 or more gives a negative value: {0x1f, 0x8b} gives 8075, while {(byte) 0x8b, 0x1f}
     * gives -29921.
     */
    public static int bytesToShort(byte[] b) {
        long __st = System.currentTimeMillis();

        int i = b[1] & 0xff | b[0] << 8;
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return i;
    }

    /**
     * Reads the file into an array sized from file.length() with one read call through buffered
     * streams. If the file cannot be opened the result is null; once the array is allocated it is
     * returned even if the read fails. Closing inputStream releases the file, and the wrapping
     * streams hold no other resource.
     */
    public static byte[] readFileBytes(String path) {
        long __st = System.currentTimeMillis();
        byte[] buffer = null;
        try {
            File file = new File(path);
            FileInputStream inputStream = new FileInputStream(file);
            DataInputStream dis = new DataInputStream(inputStream);
            BufferedInputStream bis = new BufferedInputStream(dis);
            buffer = new byte[(int) file.length()];
            bis.read(buffer);
            inputStream.close();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return buffer;
    }

    /**
     * Returns file.length() for a regular file, or for a directory the sum of getFileSize over the
     * children accepted by filenameFilter. The filter applies only at the top level, because
     * getFileSize calls back here with a null filter, so nested directories are counted in full.
     * Null, missing paths and directories that cannot be listed give 0.
     */
    public static long calculateSize(File file, FilenameFilter filenameFilter) {
        long __st = System.currentTimeMillis();

        long size = 0;
        if (file != null) {
            if (file.exists()) {
                if (!file.isDirectory()) {
                    size = file.length();
                } else {
                    File[] children = file.listFiles(filenameFilter);
                    if (children != null) {
                        for (File child : children) {
                            size += getFileSize(child);
                        }
                    }
                }
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return size;
    }

    /**
     * Checks the first two bytes against the GZIP magic number through bytesToShort and
     * decompresses only when they match; otherwise the bytes are read directly as text in a
     * decoded charset. Lines are joined with no separator, so line breaks are dropped. Errors are
     * printed and the text read so far is returned. compressed must hold at least two bytes, since
     * the check runs outside the try.
     */
    public static String decompressToString(byte[] compressed) {
        long __st = System.currentTimeMillis();
        final int GZIP_MAGIC = 0x1f8b;
        // Example: output of gzipCompress starts with 0x1f, 0x8b, which bytesToShort turns into
        // 8075, equal to GZIP_MAGIC.
        boolean gzipped = bytesToShort(new byte[] { compressed[0], compressed[1] }) == GZIP_MAGIC;
        StringBuilder sb = new StringBuilder();
        try {
            InputStream is = new ByteArrayInputStream(compressed);
            if (gzipped) {
                is = new GZIPInputStream(is);
            }
            BufferedReader in = new BufferedReader(
                    new InputStreamReader(is, StringDecoder.decode(new byte[]{}, new byte[]{})),
                    1000);
            String line;
            while ((line = in.readLine()) != null) {
                sb.append(line);
            }
            is.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String ret = sb.toString();
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns true unless prefName exactly equals excludedName; a null prefName throws
     * NullPointerException.
     */
    public static boolean isNotExcludedName(String prefName) {
        long __st = System.currentTimeMillis();
        boolean equals = !prefName.equals(excludedName);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return equals;
    }

    /**
     * Returns the text after the last '/', or an empty string when there is no slash, so a bare
     * name such as a.txt yields an empty string rather than itself; a path ending in '/' also
     * gives an empty string.
     */
    public static String getFileNameFromPath(String path) {
        long __st = System.currentTimeMillis();

        int index = path.lastIndexOf('/');
        if (index != -1) {
            String newPath = path.substring(index + 1);
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return newPath;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return "";
    }

    /**
     * Returns File.exists for path, mapping the NullPointerException from a null path, or a
     * SecurityException, to false.
     */
    public static boolean fileExists(String path) {
        long __st = System.currentTimeMillis();
        boolean ret = false;
        try {
            File f = new File(path);
            if (f.exists()) {
                ret = true;
            }
        } catch (Exception e) {
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Writes text to the external-storage path built as in readFromExternalStorage, creating the
     * parent directories. With append set, the file is opened for appending and lineTail is added
     * after text; otherwise its contents are replaced. Returns true after writing and logging and
     * false on IOException. A failing close is printed but does not change a true result already
     * chosen, and the outer finally runs the timing check on both returns.
     */
    private static boolean writeExternalText(Context context, String path, String text, boolean append,
                                             final String lineTail) {
        long __st = System.currentTimeMillis();

        try {
            String sdCardDir = Environment.getExternalStorageDirectory().getPath();
            sdCardDir += rootFolder;
            final String filePath = sdCardDir + StringDecoder.decode(new byte[]{}, new byte[]{}) + rootFolder + path;
            FileWriter fw = null;
            try {
                File file = new File(filePath);
                File dir = file.getParentFile();
                if (dir != null) {
                    if (!dir.exists()) {
                        dir.mkdirs();
                    }
                }
                fw = new FileWriter(file, append);
                if (append) {
                    // lineTail is used only in append mode, so the empty tail passed by
                    // overwriteExternalText is never added.
                    text += lineTail;
                }
                fw.write(text);

                Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        StringDecoder.decode(new byte[]{}, new byte[]{})
                                + filePath + StringDecoder.decode(new byte[]{}, new byte[]{}) + text);
                return true;
            } catch (IOException e) {
                e.printStackTrace();
                return false;
            } finally {
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        } finally {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Makes sure dir exists and contains an empty file with a decoded name, creating each only
     * when missing; an existing file is left as it is.
     */
    public static void createDirWithEmptyFile(String dir) {
        long __st = System.currentTimeMillis();

        File path = new File(dir);
        if (!path.exists()) {
            path.mkdirs();
        }
        File emptyFile = new File(dir, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (!emptyFile.exists()) {
            try {
                emptyFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reads text from the MediaStore entry for fileName obtained through getOrInsertMediaUri,
     * which inserts a new row when none matches, so reading a path that has no row creates one.
     * Lines are joined with a newline after each one, in the platform default charset. No URI or
     * an IOException gives an empty string.
     */
    private static String readMediaFileText(Context context, String fileName) {
        long __st = System.currentTimeMillis();

        Uri spath = getOrInsertMediaUri(context, fileName);
        if (spath == null) {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return "";
        }
        if (Logger.isEnabled()) {
            Logger.info(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                            + queryMediaColumn(context, spath) + StringDecoder.decode(new byte[]{}, new byte[]{})
                            + spath.toString());
        }
        String r = "";
        InputStream inputStream = null;
        try {
            inputStream = context.getContentResolver().openInputStream(spath);
            BufferedReader in = new BufferedReader(new InputStreamReader(inputStream));
            StringBuilder builder = new StringBuilder();
            String aux = "";
            while ((aux = in.readLine()) != null) {
                builder.append(aux);
                builder.append("\n");
            }
            r = builder.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618966L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
        return r;
    }

    /**
     * Loads the icon of an APK file that need not be installed: getPackageArchiveInfo parses the
     * archive, and the application info is pointed at the file so loadIcon reads the icon from it.
     * Returns null when the archive cannot be parsed or loading the icon runs out of memory.
     */
    public static Drawable getApkIcon(Context context, String archiveFilePath) {
        long __st = System.currentTimeMillis();

        PackageManager pm = context.getPackageManager();
        PackageInfo info = pm.getPackageArchiveInfo(archiveFilePath,
                PackageManager.GET_ACTIVITIES);
        if (info != null) {
            Drawable ret = null;
            ApplicationInfo appInfo = info.applicationInfo;
            // loadIcon resolves resources through these two paths, so both must name the archive
            // file.
            appInfo.sourceDir = archiveFilePath;
            appInfo.publicSourceDir = archiveFilePath;
            try {
                ret = appInfo.loadIcon(pm);
            } catch (OutOfMemoryError e) {
                e.printStackTrace();
            }
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return ret;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618965L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Copies stream into fileName after deleting any existing file, then flushes, syncs the file
     * descriptor so the data reaches the storage device, and closes. Returns false on an
     * IOException from opening, reading or writing, while a failing sync is ignored. stream itself
     * is not closed; copyFile closes its own input.
     */
    public static boolean writeStreamToFile(InputStream stream, File fileName) {
        long __st = System.currentTimeMillis();

        try {
            if (fileName.exists()) {
                fileName.delete();
            }
            FileOutputStream output = new FileOutputStream(fileName);
            try {
                byte[] buffer = new byte[4096];
                int read;
                // Zero-byte reads keep the loop going; only -1 ends the copy.
                while ((read = stream.read(buffer)) >= 0) {
                    output.write(buffer, 0, read);
                }
            } finally {
                // Runs even when the copy throws, so data already written is flushed and the file
                // closed before false is returned.
                output.flush();
                // Sync the data to the file
                try {
                    output.getFD().sync();
                } catch (IOException e) {
                }
                // Close the output stream
                output.close();
            }
        } catch (IOException e) {
            return false;
        } finally {
            long __e = System.currentTimeMillis();
            long __t = __e - __st;
            if (__t > 1705300618965L) {
                System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }

    /**
     * To read the InputStream and copy it to the OutputStream.
     *
     * @param input  The InputStream
     * @param output The OutputStream
     * @return The bytes copied size
     */
    public static int copyStream(InputStream input, OutputStream output) throws IOException {
        // Neither stream is closed or flushed here, and the int count wraps once more than
        // Integer.MAX_VALUE bytes have been copied.
        long __st = System.currentTimeMillis();

        byte[] buffer = new byte[4096];
        int count = 0, read;
        while (-1 != (read = input.read(buffer))) {
            output.write(buffer, 0, read);
            count += read;
        }
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return count;
    }


    /**
     * Appends text followed by lineTail to the external-storage file for path and returns the
     * write result from writeExternalTextTimed.
     */
    public static boolean appendExternalText(Context context, String path, String text, final String lineTail) {
        long __st = System.currentTimeMillis();
        final boolean ret = writeExternalTextTimed(context, path, text, true, lineTail);
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Replaces the external-storage file for path with text; the empty lineTail is passed only to
     * fill the parameter and is not written, because append is false.
     */
    public static boolean overwriteExternalText(Context context, String path, String text) {
        long __st = System.currentTimeMillis();
        final boolean ret = writeExternalTextTimed(context, path, text, false, "");
        long __e = System.currentTimeMillis();
        long __t = __e - __st;
        if (__t > 1705300618966L) {
            System.out.println(__t + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
