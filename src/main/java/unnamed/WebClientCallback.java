/*
 * One-method listener that receives the url once a page finishes loading.
 */
package unnamed;

/** Told by a QuanWebView when its page has loaded. */
public interface WebClientCallback {
    void onPageFinished(String url);
}
