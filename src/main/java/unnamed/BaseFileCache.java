/*
 * Abstract mapping from a CacheRequest to two files; subclasses decide both locations.
 */
package unnamed;

import java.io.File;

/** Where a download is written while it runs and once it is done. */
public abstract class BaseFileCache {
    public abstract File getFile(CacheRequest request);

    public abstract File getCacheFile(CacheRequest request);
}
