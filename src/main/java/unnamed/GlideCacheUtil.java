/*
 * Measures and clears cached data. clearMemoryCache and clearDiskCache2 hand off to Glide, while
 * clearCacheDir and getCacheSize work on a path built from the application cache dir plus two
 * decoded segments. getCacheSize sums file lengths with the recursive getFolderSize and turns the
 * byte count into text with formatSize. clearCacheDir removes files through the recursive
 * deleteFile. The Glide calls depend on the calling thread, so callers should check the boolean
 * each one returns.
 */
package unnamed;

import android.app.Application;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.math.BigDecimal;

/**
 * 清除缓存工具
 */
public class GlideCacheUtil {

    /**
     * Divides by 1024 one step at a time and returns the first level whose next quotient drops
     * below 1, rounded to two places with BigDecimal mode 4 (half up), plus a unit suffix. For
     * example, 1536 bytes gives d2 = 1.5 and d3 ≈ 0.0015, so the result is "1.50" with the second
     * suffix. A value of 512 bytes returns "512.0", unrounded, with the first suffix.
     */
    private static String formatSize(double d) {
        double d2 = d / 1024.0d;
        if (d2 < 1.0d) {
            return d + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d3 = d2 / 1024.0d;
        if (d3 < 1.0d) {
            return new BigDecimal(Double.toString(d2)).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d4 = d3 / 1024.0d;
        if (d4 < 1.0d) {
            return new BigDecimal(Double.toString(d3)).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        double d5 = d4 / 1024.0d;
        if (d5 < 1.0d) {
            return new BigDecimal(Double.toString(d4)).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        return new BigDecimal(d5).setScale(2, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
    }

    /**
     * 递归计算目录大小
     */
    private long getFolderSize(File file) throws Exception {
        // Sums file lengths depth-first. listFiles returns null for a plain file or an unreadable
        // directory, which then adds 0. An exception partway through is printed, and the partial
        // sum is returned.
        long size = 0;
        try {
            File[] fileList = file.listFiles();
            if (fileList != null) {
                for (File aFileList : fileList) {
                    if (aFileList.isDirectory()) {
                        size = size + getFolderSize(aFileList);
                    } else {
                        size = size + aFileList.length();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 递归删除目录
     */
    private boolean deleteFile(String str, boolean z) {
        // Children are deleted first, so a directory can already be empty when its own turn comes.
        // Children are always passed true, while z decides only whether the starting path itself
        // is removed.
        try {
            File file = new File(str);
            if (file.isDirectory()) {
                File[] listFiles = file.listFiles();
                for (File file2 : listFiles) {
                    deleteFile(file2.getAbsolutePath(), true);
                }
            }
            if (z) {
                if (!file.isDirectory()) {
                    file.delete();
                } else if (file.listFiles().length == 0) {
                    file.delete();
                }
            }
            // The result of each delete is ignored, so true means only that no exception occurred.
            // A null listFiles on a directory throws inside the loop and yields false.
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除内存缓存
     */
    public boolean clearMemoryCache(Application application) {
        try {
            // Glide's memory cache is cleared only on the main thread; from any other thread this
            // does nothing and returns false.
            if (Looper.myLooper() == Looper.getMainLooper()) {
                Glide.get(application).clearMemory();
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 清除磁盘缓存
     */
    public boolean clearDiskCache2(Application application) {
        try {
            if (Looper.myLooper() == Looper.getMainLooper()) { // 如果在主线程，开启线程进行清理
                // Glide does not allow clearing its disk cache on the main thread, so the work
                // moves to a new thread, and true is returned before the clearing finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(application).clearDiskCache();
                    }
                }).start();
            } else { // 如果不在主线程，直接进行清理
                Glide.get(application).clearDiskCache();

            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * 清除本应用内部缓存
     */
    public boolean clearCacheDir(Application application) {
        // Passing true lets the target path itself be removed once it has been emptied.
        return deleteFile(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}), true);
    }

    /**
     * 获得缓存 大小
     */
    public String getCacheSize(Application application) {
        try {
            // Measures the same path that clearCacheDir removes and formats the byte total.
            return formatSize(getFolderSize(new File(application.getCacheDir() + StringDecoder.decode(new byte[]{}, new byte[]{}) + StringDecoder.decode(new byte[]{}, new byte[]{}))));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached only when measuring or formatting throws; a fixed decoded string is returned
        // instead.
        return StringDecoder.decode(new byte[]{}, new byte[]{});
    }


}
