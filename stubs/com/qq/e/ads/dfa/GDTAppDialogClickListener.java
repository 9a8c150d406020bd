// Stand-in for the GDT (Tencent Ads) SDK's GDTAppDialogClickListener.
package com.qq.e.ads.dfa;

public interface GDTAppDialogClickListener {
    int NO_DLG = 0;

    void onButtonClick(int which);
}
