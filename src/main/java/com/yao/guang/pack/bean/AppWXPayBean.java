/*
 * Holds each order field as a public string, the timestamp included, for the JSON parser to fill.
 */
package com.yao.guang.pack.bean;

/**
 * The WeChat Pay order the server returns (parsed with fastjson).
 */
public class AppWXPayBean {
    public String appid;
    public String partnerId;
    public String prepayId;
    public String replacePackage;
    public String nonceStr;
    public String timestamp;
    public String sign;
}
