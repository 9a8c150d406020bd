/*
 * Serves only as a namespace for the Type enum; the private constructor keeps it from being
 * instantiated.
 */
package com.yao.guang.adsource.gdtsource.apk;

/** What the GDT open-or-install dialog settled for a downloaded app ad (AppActionDispatcher tells its AppActionHandler). */
public final class GdtApkType {

    private GdtApkType() {
    }

    public enum Type {
        INSTALL,
        OPEN,
        NO_APP
    }
}
