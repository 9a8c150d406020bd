/*
 * Callback for a long task: progress as an int, a failure message, a result string, or completion.
 */
package unnamed;

/** Progress and outcome of a long task (a download or an upload). */
public interface ProgressListener {
    void onProgress(int progress);

    void onFailure(String message);

    void onResult(String result);

    void onComplete();
}
