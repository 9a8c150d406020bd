/*
 * A mutable record with public fields; the empty constructor lets a parser fill it, and the full
 * one sets every field in one call.
 */
package com.yao.guang.pack.bean;

/**
 * 一个广告位最近一次竞价的记录
 */
public class BidRecordBean {
    public String sessionId;
    public String sourceSessionId;
    public String adType;
    public String sourceType;
    public String positionId;
    public double ecpm;
    public String extra;
    public boolean isShowed;
    public long requestTime;

    public BidRecordBean() {
    }

    /**
     * Copies each argument into the field of the same name with no checks, so null strings stay
     * null.
     */
    public BidRecordBean(String sessionId, String sourceSessionId, String adType, String sourceType, String positionId,
                         double ecpm, String extra, boolean isShowed, long requestTime) {
        this.sessionId = sessionId;
        this.sourceSessionId = sourceSessionId;
        this.adType = adType;
        this.sourceType = sourceType;
        this.positionId = positionId;
        this.ecpm = ecpm;
        this.extra = extra;
        this.isShowed = isShowed;
        this.requestTime = requestTime;
    }
}
