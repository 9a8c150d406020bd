/*
 * Shows the ad SDK's open-or-install app dialog and routes the outcome to an AppActionHandler,
 * recording an analytics event for each step. showDialogAndDispatch stores the dialog's return
 * code in the static dialogResult. Its click listener then takes one of two paths: the direct path
 * calls handleType, and the reported path calls handleResult. Both paths choose INSTALL or OPEN
 * from that stored code, so the dialog must be shown before either path runs. Every branch ends in
 * reportStatus with a status and a flag that names the caller.
 */
package unnamed;

import com.qq.e.ads.dfa.GDTAppDialogClickListener;
import com.qq.e.comm.managers.GDTAdSdk;
import com.yao.guang.adsource.gdtsource.apk.GdtApkType;

import org.json.JSONException;
import org.json.JSONObject;

public class AppActionDispatcher {
    /**
     * Holds the code returned by the last dialog call and starts at -100. Both install-or-open
     * paths pick INSTALL only when it is 1 and OPEN for any other value, including -100 and 0.
     */
    private static int dialogResult = -100;

    /**
     * Used when the clicked button is 1. It passes the chosen type to handleType and reports flag
     * 0, so dialogResult 1 gives handleType(INSTALL) and reportStatus(1, 0).
     */
    private static void runInstallOrOpenDirect(AppActionHandler handler) {
        long __MethodEnterTime = System.currentTimeMillis();

        if (dialogResult == 1) {
            handler.handleType(GdtApkType.Type.INSTALL);
            reportStatus(1, 0);
        } else {
            handler.handleType(GdtApkType.Type.OPEN);
            reportStatus(2, 0);
        }
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        // Elapsed milliseconds are printed only when they exceed this fixed threshold, and the
        // same check closes every method here.
        if (__MethodExecuteTime > 1705300618387L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Public entry for any button other than 1, which hands off to the reporting variant.
     */
    public static void runInstallOrOpenDeferred(AppActionHandler handler) {
        long __MethodEnterTime = System.currentTimeMillis();

        runInstallOrOpenReported(handler);
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618387L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void runInstallOrOpenNow(AppActionHandler handler) {
        long __MethodEnterTime = System.currentTimeMillis();

        runInstallOrOpenDirect(handler);
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618387L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Makes the same INSTALL/OPEN choice as the direct path but calls handleResult and reports
     * flag 1. For example, dialogResult 2 gives handleResult(OPEN) and reportStatus(2, 1).
     */
    private static void runInstallOrOpenReported(AppActionHandler handler) {
        long __MethodEnterTime = System.currentTimeMillis();

        if (dialogResult == 1) {
            handler.handleResult(GdtApkType.Type.INSTALL);
            reportStatus(1, 1);
        } else {
            handler.handleResult(GdtApkType.Type.OPEN);
            reportStatus(2, 1);
        }
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618387L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    public static void showDialogAndDispatch(AppActionHandler handler) {
        long __MethodEnterTime = System.currentTimeMillis();

        // The listener runs later, on a click, and reads dialogResult. That field is assigned only
        // after this call returns, so a click delivered before then sees the previous value (OPEN
        // on the first call).
        int result = GDTAdSdk.getGDTAdManger().showOpenOrInstallAppDialog(
            new GDTAppDialogClickListener() {
                @Override
                public void onButtonClick(int i) {
                    long __MethodEnterTime = System.currentTimeMillis();

                    if (i == 1) {
                        runInstallOrOpenNow(handler);
                    } else {
                        runInstallOrOpenDeferred(handler);
                    }
                    long __MethodExitTime = System.currentTimeMillis();
                    long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
                    if (__MethodExecuteTime > 1705300618387L) {
                        System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
                    }
                }
            }
        );
        dialogResult = result;
        // Only code 0 reaches the handler here, as NO_APP. Codes 1 and 2 are just reported with
        // flag -100 and left to the button callback, and any other code neither calls the handler
        // nor reports.
        if (result == 0) {
            handler.handleResult(GdtApkType.Type.NO_APP);
            reportStatus(0, -100);
        } else if (result == 1) {
            reportStatus(1, -100);
        } else if (result == 2) {
            reportStatus(2, -100);
        }
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618387L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Records one event whose parameters are the status (0 no app, 1 install, 2 open) and the
     * caller flag (-100 dialog shown, 0 direct path, 1 reported path). A JSONException is printed
     * and swallowed, so a failed report does not interrupt dispatch.
     */
    private static void reportStatus(int status, int flag) {
        long __MethodEnterTime = System.currentTimeMillis();

        try {
            JSONObject params = new JSONObject();
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), status);
            params.put(StringDecoder.decode(new byte[] {}, new byte[] {}), flag);
            AnalyticsReporter.getInstance(AppSdk.getApplication()).recordEvent(
                StringDecoder.decode(new byte[] {}, new byte[] {}), params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long __MethodExitTime = System.currentTimeMillis();
        long __MethodExecuteTime = __MethodExitTime - __MethodEnterTime;
        if (__MethodExecuteTime > 1705300618387L) {
            System.out.println(__MethodExecuteTime + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }
}
