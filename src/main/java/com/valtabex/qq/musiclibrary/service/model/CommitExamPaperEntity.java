/*
 * Holds the result of submitting a mock exam: submit time, accuracy, score against total score,
 * rank and an answer card. Every nested class is Serializable too. Java serialization of the outer
 * object also writes the nested answer card objects, and it would throw NotSerializableException
 * on any nested class that is not Serializable.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;
import java.util.List;

/**
 * 模拟考试交卷结果
 */
public class CommitExamPaperEntity implements Serializable {

    private String createTime;
    private int accurate;
    private double score;
    private double totalScore;
    private int rank;
    private AnswerCardBean answerCard;

    public String getCreateTime() {
        return createTime;
    }

    public int getAccurate() {
        return accurate;
    }

    public double getScore() {
        return score;
    }

    public double getTotalScore() {
        return totalScore;
    }

    public int getRank() {
        return rank;
    }

    public AnswerCardBean getAnswerCard() {
        return answerCard;
    }

    /**
     * Mirrors the structure of AnswerCardEntity, but each cell uses isCorrect instead of status,
     * and no level has setters.
     */
    public static class AnswerCardBean implements Serializable {

        private List<AnswerCardDetailsBean> answerCardDetails;

        public List<AnswerCardDetailsBean> getAnswerCardDetails() {
            return answerCardDetails;
        }

        public static class AnswerCardDetailsBean implements Serializable {

            private String questionTypeName;
            private List<AnswerSheetBean> answerSheet;

            public String getQuestionTypeName() {
                return questionTypeName;
            }

            public List<AnswerSheetBean> getAnswerSheet() {
                return answerSheet;
            }

            public static class AnswerSheetBean implements Serializable {

                private int index;
                /**
                 * A missing isCorrect parses as 0 and so reads as wrong, not as -1 (not done).
                 */
                private int isCorrect;//1 正确 0 错误 -1 未做

                public int getIndex() {
                    return index;
                }

                public int getIsCorrect() {
                    return isCorrect;
                }
            }
        }
    }
}
