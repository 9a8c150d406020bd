/*
 * Mutable bean for one user's profile, where every getter and setter reads or stores its field
 * with no check or conversion. String fields start null, sex, ctime and currentTimeStamp start 0,
 * and both bind flags start false until their setters are called.
 */
package com.yao.guang.base.beans;

/**
 * The user profile the SDK server returns: ids, WeChat/Alipay bind flags, creation time and the server time.
 */
public class UserInfo {

    private String userId;
    private String deviceId;
    /**
     * The token is held as a plain String; toString is not overridden, so Object's default prints
     * none of the fields.
     */
    private String accessToken;
    private String weixinOpenId;
    private String weixinUnionId;
    private String weixinName;
    private String headImgUrl;
    /**
     * Stored as a raw int code; this class defines no values for it.
     */
    private int sex;
    private String aliUserId;
    /**
     * Both bind flags default to false, so a profile whose setters were never called reads as
     * bound to neither WeChat nor Alipay.
     */
    private boolean bindWeixinFlag;
    private boolean bindAliFlag;
    /**
     * ctime and currentTimeStamp are raw longs stored as given; nothing here converts them or
     * checks their unit.
     */
    private long ctime;
    private long currentTimeStamp;
    /**
     * Stays null when never set; getCurrentCity returns it unchanged.
     */
    private String currentCity;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getWeixinOpenId() {
        return weixinOpenId;
    }

    public void setWeixinOpenId(String weixinOpenId) {
        this.weixinOpenId = weixinOpenId;
    }

    public String getWeixinUnionId() {
        return weixinUnionId;
    }

    public void setWeixinUnionId(String weixinUnionId) {
        this.weixinUnionId = weixinUnionId;
    }

    public String getWeixinName() {
        return weixinName;
    }

    public void setWeixinName(String weixinName) {
        this.weixinName = weixinName;
    }

    public String getHeadImgUrl() {
        return headImgUrl;
    }

    public void setHeadImgUrl(String headImgUrl) {
        this.headImgUrl = headImgUrl;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getAliUserId() {
        return aliUserId;
    }

    public void setAliUserId(String aliUserId) {
        this.aliUserId = aliUserId;
    }

    public boolean isBindWeixinFlag() {
        return bindWeixinFlag;
    }

    public void setBindWeixinFlag(boolean bindWeixinFlag) {
        this.bindWeixinFlag = bindWeixinFlag;
    }

    public boolean isBindAliFlag() {
        return bindAliFlag;
    }

    public void setBindAliFlag(boolean bindAliFlag) {
        this.bindAliFlag = bindAliFlag;
    }

    public long getCtime() {
        return ctime;
    }

    public void setCtime(long ctime) {
        this.ctime = ctime;
    }

    public long getCurrentTimeStamp() {
        return currentTimeStamp;
    }

    public void setCurrentTimeStamp(long currentTimeStamp) {
        this.currentTimeStamp = currentTimeStamp;
    }

    public String getCurrentCity() {
        return currentCity;
    }

    public void setCurrentCity(String currentCity) {
        this.currentCity = currentCity;
    }
}
