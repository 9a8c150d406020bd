/*
 * Turns one existing DownloadCallback into the factory form that DownloadCallbackBase expects.
 * Each createCallback call returns a new wrapper that passes progress, start, success and failure
 * on to the same delegate.
 */
package unnamed;

import android.app.Activity;

import java.io.File;

public class DownloadCallbackAdapter extends DownloadCallbackBase {

    private DownloadCallback delegate;

    public DownloadCallbackAdapter(DownloadCallback delegate){
        this.delegate = delegate;
    }

    /**
     * The cacheRequest and activity arguments are ignored, so every callback made here reports to
     * one delegate. A null delegate fails only when the first event is forwarded.
     */
    @Override
    public DownloadCallback createCallback(CacheRequest cacheRequest, Activity activity) {
        return new DownloadCallback() {
            @Override
            public void onProgress(long current, long total) {
                delegate.onProgress(current, total);
            }

            @Override
            public void onSuccess(File file) {
                delegate.onSuccess(file);
            }

            @Override
            public void onStart() {
                delegate.onStart();
            }

            @Override
            public void onFailure(Throwable throwable) {
                delegate.onFailure(throwable);
            }
        };
    }
}
