/*
 * Has one method for each stage of a single download: the start, progress as loaded and total
 * bytes, and then either the finished file or a failure.
 */
package unnamed;

import java.io.File;

/** Progress of one file download. */
public interface DownloadCallback {
    void onStart();

    void onProgress(long loaded, long total);

    void onSuccess(File file);

    void onFailure(Throwable throwable);
}
