/*
 * A pair of callbacks that each take an app-ad type; implementations decide what each call
 * triggers.
 */
package unnamed;

import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

/** Told what AppActionDispatcher settled for a GDT app ad: install it, open it, or no app. */
public interface AppActionHandler {
    void handleType(GdtApkType.Type type);

    void handleResult(GdtApkType.Type type);
}
