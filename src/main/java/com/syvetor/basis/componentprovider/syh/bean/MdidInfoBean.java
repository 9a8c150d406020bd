/*
 * Plain holder of the two ids; both stay null until their setters run, and nothing here checks or
 * changes the values stored.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/** The device's advertising ids from the MSA (mdid) service: OAID and the device's cdid. */
public class MdidInfoBean {
    private String oaid;
    private String cdid;

    public String getOaid() {
        return oaid;
    }

    public void setOaid(String oaid) {
        this.oaid = oaid;
    }

    public String getCdid() {
        return cdid;
    }

    public void setCdid(String cdid) {
        this.cdid = cdid;
    }
}
