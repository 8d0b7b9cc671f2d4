/*
 * Models an answer card grouped by question type. Each detail entry names a type and lists sheet
 * cells, and each cell holds a question index and a status code.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 答题卡
 */
public class AnswerCardEntity {

    private List<AnswerCardDetailsBean> answerCardDetails;

    public List<AnswerCardDetailsBean> getAnswerCardDetails() {
        return answerCardDetails;
    }

    /**
     * Unlike the cells, a group can be renamed or given a new cell list after parsing, through its
     * setters.
     */
    public static class AnswerCardDetailsBean {

        private String questionTypeName;
        private List<AnswerSheetBean> answerSheet;

        public String getQuestionTypeName() {
            return questionTypeName;
        }

        public void setQuestionTypeName(String questionTypeName) {
            this.questionTypeName = questionTypeName;
        }

        public List<AnswerSheetBean> getAnswerSheet() {
            return answerSheet;
        }

        public void setAnswerSheet(List<AnswerSheetBean> answerSheet) {
            this.answerSheet = answerSheet;
        }

        public static class AnswerSheetBean {

            private int index;
            /**
             * A status missing from the JSON parses as 0, so the cell reads as a wrong answer
             * rather than as not done.
             */
            private int status;//0 错误 1 正确 2 当前题 其他 未做

            public int getIndex() {
                return index;
            }

            public int getStatus() {
                return status;
            }
        }
    }
}
