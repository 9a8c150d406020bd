/*
 * Lazily builds one ProxyCacheServer and keeps it in a static field for the whole process. The
 * server uses a 512 MB cache limit and names cache files after the URL's last path segment.
 * isCached and hasCacheDir call getInstance first, so the server exists before they read from it.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;

public class VideoCacheManager {
  private static ProxyCacheServer instance = null;

  private VideoCacheManager() { }

  /**
   * The first call builds the server from its context; later calls return the stored instance and
   * ignore their context argument.
   */
  public static ProxyCacheServer getInstance(Context context) {
    ProxyCacheServer videoProxy = instance;
    if (null == videoProxy) {
      videoProxy = createServer(context);
      instance = videoProxy;
    }
    return videoProxy;
  }

  public static boolean isCached(Context context, String url) {
    getInstance(context);
    File cacheFile = instance.getCacheFile(url);
    File temp = instance.getTempCacheFile(url);
    // A URL counts as cached when either the finished cache file or its temporary file exists on
    // disk.
    return FileUtils3.fileExists(cacheFile.getAbsolutePath()) || FileUtils3.fileExists(temp.getAbsolutePath());
  }

  public static boolean hasCacheDir(Context context) {
    getInstance(context);
      return FileUtils3.fileExists(instance.getCacheDir());
  }

  private static ProxyCacheServer createServer(Context context) {
    // 512L * 1024 * 1024 is 536,870,912 bytes.
    return new ProxyCacheServer.Builder(context)
            .fileNameGenerator(new VideoCacheManager.UrlFileNameGenerator())
            .maxCacheSize(512L * 1024 * 1024)
            .build();
  }

  public static class UrlFileNameGenerator implements FileNameGenerator2 {

    private static final int EXTENSION_LIMIT = 4;

    private String getBaseName(String url) {
      String name = "";
      int posDot = url.lastIndexOf('.');
      int posSlash = url.lastIndexOf('/');
      int posQue = url.lastIndexOf('?');

      try {
        if (-1 != posQue) {
          url = url.substring(0, posQue);
          // positions must refer to the part before the query
          posDot = url.lastIndexOf('.');
          posSlash = url.lastIndexOf('/');
        }
        if (-1 != posDot && posDot > posSlash) {
          name = url.substring(posSlash + 1, posDot);
        }
      } catch (Exception e) {
        e.printStackTrace();
      }

      return name;
    }

    private String getExtension(String url) {
      String name = "";
      int posDot = url.lastIndexOf('.');
      int posSlash = url.lastIndexOf('/');
      int posQue = url.lastIndexOf('?');

      try {
        if (-1 != posQue) {
          url = url.substring(0, posQue);
          // positions must refer to the part before the query
          posDot = url.lastIndexOf('.');
          posSlash = url.lastIndexOf('/');
        }
        // The clip.mp4 example gives mp4; the extension runs from the last dot to the end of the
        // part before the query.
        if (-1 != posDot && posDot > posSlash) name = url.substring(posDot + 1, url.length());
      } catch (Exception e) {
        e.printStackTrace();
      }

      return name;
    }

    @Override
    public String generate(String url) {
      String extension = getExtension(url);
      String baseName = getBaseName(url);
      String filename = null;

      if (!TextUtils.isEmpty(extension)) { // 若携带了后缀名
        filename = baseName + StringDecoder.decode(new byte[] {}, new byte[] {}) + extension;
      } else {
        filename = baseName;
      }

      return filename;
    }
  }
}
