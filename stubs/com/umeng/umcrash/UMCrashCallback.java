// Stand-in for Umeng UMCrash (com.umeng.umcrash, not served): crash callback.
package com.umeng.umcrash;

public interface UMCrashCallback {
    String onCallback();
}
