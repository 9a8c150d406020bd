/*
 * Choice of crash notice: none, a short toast, or a notification.
 */
package com.syvetor.basis.crashreport;

/** How CrashHandler tells the user about a crash it has saved. */
public enum ReportingInteractionMode {
    SILENT,
    TOAST,
    NOTIFICATION
}
