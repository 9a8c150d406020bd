package unnamed;

import android.content.Context;

import java.io.File;

public class CacheFileResolver extends BaseFileCache {
    private File getCacheDirectory() {
        Context context = AppSdk.getContext();
        File target = context.getExternalCacheDir();
        if (target == null) {
            target = context.getCacheDir();
        }
        return new File(target, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    @Override
    public File getFile(CacheRequest cacheRequest) {
        File cacheDir = getCacheDirectory();
        FileUtils2.deleteRecursively(getCacheDirectory().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheRequest.getKey());
    }

    @Override
    public File getCacheFile(CacheRequest cacheRequest) {
        File cacheDir = getCacheDirectory();
        FileUtils2.deleteRecursively(getCacheDirectory().getAbsolutePath());
        cacheDir.mkdirs();
        return new File(cacheDir, StringDecoder.decode(new byte[]{}, new byte[]{}) + cacheRequest.getKey());
    }
}
