/*
 * Resolves the file for a cache request inside one cache subdirectory, using external cache
 * storage when available and internal storage otherwise. Both overrides build the same path from a
 * decoded prefix plus the request key. They then delete every other entry in that directory and
 * make sure the directory exists. The returned file itself is not created here.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileResolver extends BaseFileCache {
    private File getCacheDirectory() {
        Context context = AppSdk.getContext();
        File target = context.getExternalCacheDir();
        // getExternalCacheDir returns null when shared storage is unavailable, so the internal
        // cache directory is used instead.
        if (target == null) {
            target = context.getCacheDir();
        }
        return new File(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    // Deletes every other entry of the cache directory, keeping only keep
    private void clearOthers(File cacheDir, File keep) {
        File[] entries = cacheDir.listFiles();
        // listFiles returns null when the directory does not exist yet or cannot be read, and then
        // nothing is deleted.
        if (entries != null) {
            for (File entry : entries) {
                if (!entry.equals(keep)) {
                    FileUtils2.deleteRecursively(entry.getAbsolutePath());
                }
            }
        }
    }

    @Override
    public File getFile(CacheRequest cacheRequest) {
        File cacheDir = getCacheDirectory();
        File file = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheRequest.getKey());
        // Clearing runs before mkdirs, so on a first call the directory is simply missing and the
        // null branch in clearOthers applies.
        clearOthers(cacheDir, file);
        cacheDir.mkdirs();
        return file;
    }

    @Override
    public File getCacheFile(CacheRequest cacheRequest) {
        File cacheDir = getCacheDirectory();
        File file = new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheRequest.getKey());
        clearOthers(cacheDir, file);
        cacheDir.mkdirs();
        return file;
    }
}
