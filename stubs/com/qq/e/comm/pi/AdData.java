// Stand-in for the GDT (Tencent Ads) SDK's AdData: the data bound to an express view.
package com.qq.e.comm.pi;

public interface AdData {
    String getTitle();

    String getDesc();

    int getECPM();

    String getECPMLevel();

    int getAdPatternType();
}
