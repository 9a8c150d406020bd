/*
 * Models a question bank that fastjson parses from JSON. It holds a list of Exam entries, each
 * with its video links and a list of AnswerVo options, plus a string map of shared URLs. The
 * getters that are excluded from JSON give other code neutral names for these fields, and each
 * toString joins decoded strings with the field values into one line of text.
 */
package com.syvetor.answer.bean;

import androidx.annotation.Keep;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;
import java.util.Map;

import unnamed.StringDecoder;

/**
 * 题库
 */
@Keep
public class ExamGroupDto {
    /**
     * 答题题目
     */
    @JSONField(name = "exams")
    public List<Exam> exams;

    /**
     * 通用链接
     */
    @JSONField(name = "commonUrls")
    public Map<String, String> commonUrls;


    /**
     * One question. fastjson fills the public fields by key, and the getters below only read them
     * back without changing any state.
     */
    public static class Exam {
        /**
         * 题目
         */
        @JSONField(name = "question")
        public String question;
        /**
         * 封面地址
         */
        @JSONField(name = "coverUrl")
        public String coverUrl;
        /**
         * 播放地址
         */
        @JSONField(name = "playUrl")
        public String playUrl;
        /**
         * 答案集合
         */
        @JSONField(name = "answerVos")
        public List<AnswerVo> answerVos;
        /**
         * 题目编号
         */
        @JSONField(name = "examId")
        public int examId;

        /**
         * serialize = false and deserialize = false stop fastjson from treating this getter as a
         * videoUrl property, so output JSON carries playUrl only once and parsing never looks for
         * a videoUrl key.
         */
        @JSONField(serialize = false, deserialize = false)
        public String getVideoUrl() {
            return playUrl;
        }

        @JSONField(serialize = false, deserialize = false)
        public int getVideoId() {
            return examId;
        }

        /** The id the video's preload task runs under (the exam id, as the video views pass it). */
        @JSONField(serialize = false, deserialize = false)
        public int getPreloadSize() {
            // Returns the same value as getVideoId, so the preload task and the video share one
            // id.
            return examId;
        }

        @JSONField(serialize = false, deserialize = false)
        public String getTitle() {
            return question;
        }

        @JSONField(serialize = false, deserialize = false)
        public List<AnswerVo> getOptions() {
            return answerVos;
        }

        /**
         * Concatenation turns null fields into the text null and prints answerVos through each
         * AnswerVo's toString. The single quotes close the three string fields.
         */
        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerVos +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + coverUrl + "'" +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + examId +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + playUrl + "'" +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + question + "'}";
        }
    }

    /**
     * One answer option, with correct marking whether it is the right one, exactly as the JSON
     * sends it.
     */
    public static class AnswerVo {

        /**
         * 答案
         */
        @JSONField(name = "answerName")
        public String answerName;
        /**
         * 是否为正确答案
         */
        @JSONField(name = "correct")
        public boolean correct;

        @JSONField(serialize = false, deserialize = false)
        public String getText() {
            return answerName;
        }

        @JSONField(serialize = false, deserialize = false)
        public boolean isCorrect() {
            return correct;
        }

        @Override
        public String toString() {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + answerName + "'" +
                    StringDecoder.decode(new byte[]{}, new byte[]{}) + correct +
                    "}";
        }
    }

    /**
     * Prints the map and the list through their own toString, so each Exam, and each AnswerVo
     * inside it, is expanded in turn.
     */
    @Override
    public String toString() {
        return StringDecoder.decode(new byte[]{}, new byte[]{}) + commonUrls +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + exams +
                "}";
    }
}
