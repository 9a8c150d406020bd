/*
 * Three public strings, null until a parser fills them.
 */
package com.yao.guang.pack.bean;

/** One entry of the privacy texts in the assets: the category it is asked for, the category shown, and the text. */
public class PrivacyConfigBean {
    public String categoryIn;
    public String categoryOut;
    public String content;
}
