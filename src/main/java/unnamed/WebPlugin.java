/*
 * Bridge-object lifecycle: onCreate receives the web view and its script container, onDestroy
 * receives the view.
 */
package unnamed;

import wendu.dsbridge.DWebView;

/** A JS-bridge object that a QuanWebView adds to its page (named by the view's webPlugin attribute). */
public interface WebPlugin {
    void onCreate(DWebView webview, InjectJsContainer injectJSContainer);

    void onDestroy(DWebView webview);
}
