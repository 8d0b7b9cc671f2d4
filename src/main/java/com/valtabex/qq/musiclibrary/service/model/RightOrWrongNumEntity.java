/*
 * Holds correct and incorrect counts. For example, 8 and 2 give 10 answered and 80% right when
 * divided as doubles.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 答对/答错数量
 */
public class RightOrWrongNumEntity {

    private int correctCount;
    private int incorrectCount;

    public int getCorrectCount() {
        return correctCount;
    }

    public int getIncorrectCount() {
        return incorrectCount;
    }
}
