package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The download cache: a file written while a download runs is there when the finished download is looked up. */
@RunWith(RobolectricTestRunner.class)
public class DownloadCacheFileTest {

    @Test
    public void aWrittenDownloadIsKeptAtItsCacheFile() throws Exception {
        CacheFileResolver cache = new CacheFileResolver();
        CacheRequest request = new CacheRequest("http://127.0.0.1/app.apk", "app.apk");
        Files.write(cache.getFile(request).toPath(), new byte[]{1, 2, 3});

        File done = cache.getCacheFile(request);
        assertEquals(3, done.length());
    }
}
