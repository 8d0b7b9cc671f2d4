/*
 * Holds an exam paper's cover data: the paper itself plus a breakdown by question type.
 * ExamPaperBean carries paper-wide totals, and each ExamQuestionTypesBean carries one type's name,
 * count and score. The per-type numbers are stored separately from the paper totals and are not
 * checked against them.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 试卷封面
 */
public class ShiJuanPageEntity {

    private ExamPaperBean examPaper;
    private List<ExamQuestionTypesBean> examQuestionTypes;

    public ExamPaperBean getExamPaper() {
        return examPaper;
    }

    public List<ExamQuestionTypesBean> getExamQuestionTypes() {
        return examQuestionTypes;
    }

    public static class ExamPaperBean {

        private int id;
        private String name;
        /**
         * Two separate addresses, url for the paper and answerUrl for its answers. Whether answers
         * are shown is the separate flag showAnswer, which reads false when absent.
         */
        private String url;
        private String answerUrl;
        /**
         * Coin value as an int; it reads 0 when unset.
         */
        private int coin;
        private String description;
        /**
         * Paper-wide question count and total score, both ints.
         */
        private int questionCount;
        private int totalScore;
        private boolean showAnswer;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }

        public String getAnswerUrl() {
            return answerUrl;
        }

        public int getCoin() {
            return coin;
        }

        public String getDescription() {
            return description;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public boolean isShowAnswer() {
            return showAnswer;
        }
    }

    /**
     * One question type's share of the paper: its name, how many questions and how many points,
     * for example 10 questions worth 20 points in total.
     */
    public static class ExamQuestionTypesBean {

        private QuestionTypeBean questionType;
        private int questionCount;
        private int totalScore;

        public QuestionTypeBean getQuestionType() {
            return questionType;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public int getTotalScore() {
            return totalScore;
        }

        /**
         * Wraps only the type name, one level below the counts.
         */
        public static class QuestionTypeBean {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
