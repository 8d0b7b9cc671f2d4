/*
 * Pairs a question id with a current position, both set in the constructor and changeable later
 * through the setters. Neither value is range-checked, so negative or out-of-bounds indexes are
 * stored as given.
 */
package com.valtabex.qq.musiclibrary.service.model;

public class ReciteQuestionIndexEntity {
    private int questionId;
    private int currentIndex;

    public ReciteQuestionIndexEntity(int questionId, int currentIndex) {
        this.questionId = questionId;
        this.currentIndex = currentIndex;
    }

    public int getQuestionId() {
        return questionId;
    }

    public void setQuestionId(int questionId) {
        this.questionId = questionId;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
