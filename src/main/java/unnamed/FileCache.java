/*
 * Maps CacheRequest keys to files in a named subfolder of the app's cache directory, giving the
 * key a different decoded prefix in getFile and getCacheFile. Each lookup creates the folder and
 * queues a background sweep that deletes every plain file in it whose name differs from the one
 * just requested. Files for other keys in the same folder are therefore removed after any newer
 * lookup. Because the sweep runs asynchronously, it may finish before or after the caller writes
 * the returned file, but it always spares that name.
 */
package unnamed;

import java.io.File;

public class FileCache extends BaseFileCache {
    private final String directory;

    public FileCache(String str) {
        this.directory = str;
    }

    public static String toCacheKey(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
    }

    // Deletes every other file in the cache directory in the background, keeping only keepName
    private File prepareDirectory(String keepName) {
        final File cacheFileIn = cacheFileIn(this.directory);
        BackgroundExecutor.getInstance().execute(() -> {
            // listFiles returns null when the folder does not exist yet or cannot be read, and in
            // that case the sweep does nothing. This can happen because mkdirs runs in the caller
            // after the task is queued.
            File[] listFiles = cacheFileIn.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (!file2.isDirectory() && !file2.getName().equals(keepName)) {
                        file2.delete();
                    }
                }
            }
        });
        return cacheFileIn;
    }

    public static String toCacheName(String str) {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + str;
    }

    public static File cacheFileIn(String str) {
        // getExternalCacheDir is null when shared storage is unavailable, and then the app's
        // internal cache directory is used instead.
        File externalCacheDir = AppUtils3.getApplication().getExternalCacheDir();
        if (externalCacheDir == null) {
            externalCacheDir = AppUtils3.getApplication().getCacheDir();
        }
        return new File(externalCacheDir.getAbsolutePath() + StringDecoder.decode(new byte[]{}, new byte[]{}), str);
    }

    @Override
    public File getFile(CacheRequest cacheRequest) {
        File prepareDirectory = prepareDirectory(toCacheName(cacheRequest.getKey()));
        // The result of mkdirs is ignored, so a folder that already exists is fine.
        prepareDirectory.mkdirs();
        return new File(prepareDirectory, toCacheName(cacheRequest.getKey()));
    }

    @Override
    public File getCacheFile(CacheRequest cacheRequest) {
        File prepareDirectory = prepareDirectory(toCacheKey(cacheRequest.getKey()));
        prepareDirectory.mkdirs();
        return new File(prepareDirectory, toCacheKey(cacheRequest.getKey()));
    }
}
