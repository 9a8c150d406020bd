/*
 * A plain holder. The constructor stores both ids as given, nulls included, and the public fields
 * can be changed afterwards.
 */
package com.syvetor.basis.componentprovider.account.alipay;

/**
 * The result of an Alipay authorization as the base module passes it on: the Alipay open id and user id.
 */
public class AlipayAuthBean {

    public String aliOpenId;
    public String aliUserId;

    public AlipayAuthBean(String aliOpenId, String aliUserId) {
        this.aliOpenId = aliOpenId;
        this.aliUserId = aliUserId;
    }
}
