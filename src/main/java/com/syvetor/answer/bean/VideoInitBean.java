/*
 * Holds the quiz settings that fastjson parses from JSON: whether the quiz is on, the pacing
 * counts for ads and treasure boxes, icon URLs, the answer timeout, question totals, and a nested
 * ExamGroupDto with the questions. @Keep stops code shrinking from removing or renaming the fields
 * that fastjson sets by reflection. The static GAME_TYPE_ constants are not mapped from JSON,
 * because fastjson skips static fields. They give names to the codes 0 to 3.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import unnamed.StringDecoder;

/**
 * 微答题相关
 */
@Keep
public class VideoInitBean {

    /**
     * 是否开启微答题
     */
    @JSONField(name = "active")
    public boolean active;

    /**
     * A plain int read from the height key. No unit is given here.
     */
    @JSONField(name = "height")
    public int height;

    /**
     * 答对题数
     */
    @JSONField(name = "correctTotal")
    public int correctTotal;

    /**
     * 几题后显示广告
     */
    @JSONField(name = "adVideoStart")
    public int adVideoStart;

    /**
     * 每题广告的间隔
     */
    @JSONField(name = "adVideoInterval")
    public int adVideoInterval;

    /**
     * 图标地址
     */
    @JSONField(name = "adIconUrl")
    public String adIconUrl;

    /**
     * 宝箱的广告 icon
     */
    @JSONField(name = "adBoxIconUrl")
    public String adBoxIconUrl;

    @JSONField(name = "answerBottom")
    public int answerBottom;

    /**
     * Compare this with the GAME_TYPE_ constants below. A value outside 0 to 3 has no named
     * constant.
     */
    @JSONField(name = "gameType")
    public int gameType;

    /**
     * Read from its own adVideoIntervalTime key, separate from the count-based adVideoInterval.
     */
    @JSONField(name = "adVideoIntervalTime")
    public int adVideoIntervalTime;

    /**
     * 几题后显示宝箱
     */
    @JSONField(name = "adBoxStart")
    public int adBoxStart;
    /**
     * 宝箱每题的间隔
     */
    @JSONField(name = "adBoxInterval")
    public int adBoxInterval;
    //是否可跳过奖励
    @JSONField(name = "canSkipReward")
    public boolean canSkipReward;
    /**
     * 答题回答的超时时间
     */
    @JSONField(name = "answerTimeoutSec")
    public long answerTimeoutSec;

    /**
     * 默认广告间隔几题
     */
    @JSONField(name = "answerAdInterval")
    public int answerAdInterval;

    /**
     * 答题配置题目数
     */
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;

    /**
     * 微答题汇总配置
     */
    @JSONField(name = "examGroupInfo")
    public ExamGroupDto examGroupInfo;

    /**
     * 激励视屏类型
     */
    public static final int GAME_TYPE_EXCITATION = 0X00;
    /**
     * 宝箱激励视屏类型
     */
    public static final int GAME_TYPE_TREASURE_BOX = 0X01;

    /**
     * 激励视频+宝箱类型
     */
    public static final int GAME_TYPE_EXCITATION_TREASURE_BOX = 0X02;
    /**
     * 闯关类型
     */
    public static final int GAME_TYPE_CHALLENGE = 0X03;


    /**
     * Covers the fields from active through canSkipReward, plus examGroupInfo, which expands
     * through ExamGroupDto.toString. The fields answerTimeoutSec, answerAdInterval and
     * answerExamTotal do not appear in the text.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + active +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + height +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + correctTotal +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adIconUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxIconUrl + "'" +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + answerBottom +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + gameType +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adVideoIntervalTime +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxStart +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + adBoxInterval +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + canSkipReward +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + examGroupInfo +
                "}";
    }
}
