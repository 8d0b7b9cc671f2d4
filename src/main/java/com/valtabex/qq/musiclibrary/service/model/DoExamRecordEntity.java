/*
 * Holds three question counts for the user: answered today, answered in total and not yet
 * answered.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 做题统计
 */
public class DoExamRecordEntity {

    private int todayCount;//今日做题
    private int answerCount;//已做
    private int noAnswerCount;//未做

    public int getTodayCount() {
        return todayCount;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getNoAnswerCount() {
        return noAnswerCount;
    }
}
