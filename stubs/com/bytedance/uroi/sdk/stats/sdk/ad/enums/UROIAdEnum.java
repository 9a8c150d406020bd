// Stand-in for the UROI ad-statistics SDK's UROIAdEnum: the ad network names it reports.
package com.bytedance.uroi.sdk.stats.sdk.ad.enums;

public final class UROIAdEnum {
    private UROIAdEnum() {
    }

    public enum ADN {
        bytedance_pangle, gdt, baidu, kuaishou, other
    }
}
