// Stand-in for the GDT (Tencent Ads) SDK's LiteAbstractAD: the base of its ad objects, with bidding.
package com.qq.e.ads;

import com.qq.e.comm.managers.StandIn;

public abstract class LiteAbstractAD extends StandIn.Bidding {
    protected LiteAbstractAD(String posId) {
        super(posId);
    }
}
