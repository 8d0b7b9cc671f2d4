/*
 * Records whether one practice answer was correct. The value is fixed at construction and has no
 * setter.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 本次练习每道题的对错
 */
public class PracticeResultEntity {

    private boolean correct;

    public PracticeResultEntity(boolean correct) {
        this.correct = correct;
    }

    public boolean isCorrect() {
        return correct;
    }
}
