/*
 * Mutable holder for one chapter's practice tally (answer, incorrect and no-answer counts, a
 * question index, the chapter id) together with a user's name and icon for display. Each value has
 * its own getter and setter, except tryCount and counts, which have only getters here.
 */
package com.valtabex.qq.musiclibrary.service.model;

public class ChapterDoRecordEntity {
    private int answerCount;
    private int chapterId;
    private int incorrectCount;
    private int noAnswerCount;
    private int questionIndex;
    private String userIcon;
    private String userName;
    /**
     * No setter exists in this class, so nothing here changes it from the int default of 0.
     */
    private int tryCount;
    /**
     * Likewise reachable only through its getter, so as far as this class's own code goes
     * getCounts returns 0.
     */
    private int counts;

    public int getAnswerCount() {
        return answerCount;
    }

    public void setAnswerCount(int answerCount) {
        this.answerCount = answerCount;
    }

    public int getChapterId() {
        return chapterId;
    }

    public void setChapterId(int chapterId) {
        this.chapterId = chapterId;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }

    public void setIncorrectCount(int incorrectCount) {
        this.incorrectCount = incorrectCount;
    }

    public int getNoAnswerCount() {
        return noAnswerCount;
    }

    public void setNoAnswerCount(int noAnswerCount) {
        this.noAnswerCount = noAnswerCount;
    }

    public int getQuestionIndex() {
        return questionIndex;
    }

    public void setQuestionIndex(int questionIndex) {
        this.questionIndex = questionIndex;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public void setUserIcon(String userIcon) {
        this.userIcon = userIcon;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public int getTryCount() {
        return tryCount;
    }

    public int getCounts() {
        return counts;
    }
}
