/*
 * Carries what the quiz web page reports back, filled by fastjson from the JSON key in each
 * annotation: whether another page follows, the next questions, and three counts kept as plain
 * ints.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 答题H5回调
 */
@Keep
public class AnswerWebCallbackBean {

    /**
     * 是否有下一页
     */
    @JSONField(name = "nextPage")
    public boolean nextPage;
    /**
     * 题库
     */
    @JSONField(name = "exams")
    public List<ExamGroupDto.Exam> exams;

    @JSONField(name = "currChallengeCorrect")
    public int currChallengeCorrect;
    @JSONField(name = "answerExamTotal")
    public int answerExamTotal;
    @JSONField(name = "correctTotal")
    public int correctTotal;
}
