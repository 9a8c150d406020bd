/*
 * Both fields are boxed Integers, so either one is null when a config entry leaves it out.
 */
package com.syvetor.basis.bean;

/** One entry of the first-splash timeout config (SplashTimeoutConfig): the user group and its timeout in seconds. */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
