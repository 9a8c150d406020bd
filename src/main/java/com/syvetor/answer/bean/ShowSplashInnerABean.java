/*
 * Holds the countdown length in milliseconds, the title, the description and a position string for
 * a splash screen, read from JSON by fastjson under the annotated keys.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

@Keep
public class ShowSplashInnerABean {

    //倒计时时长
    @JSONField(name = "progressTimeMillis")
    public long progressTimeMillis;
    //标题
    @JSONField(name = "title")
    public String title;
    //描述
    @JSONField(name = "desc")
    public String desc;
    @JSONField(name = "position")
    public String position;

}
