/*
 * Holds one top-level row and its direct children. Each row carries ids, a position, answered and
 * total question counts and an accuracy string. ChildsBeanX repeats those fields for the children
 * but has no show flag or childs list of its own, so the tree stops at two levels. Only show can
 * be changed after loading.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 我的专题的章节
 */
public class SpecialSecondListEntity {

    private int id;
    private String name;
    private int examId;
    private int index;
    private int answerCount;
    private int questionCount;
    /**
     * accuracy is kept as a String, so any numeric use means parsing it first; nothing here
     * relates it to answerCount or questionCount.
     */
    private String accuracy;
    /**
     * Read through isIsContinue(), with the prefix doubled; the child type below uses the same
     * name.
     */
    private boolean isContinue;
    private boolean show;
    private List<ChildsBeanX> childs;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getExamId() {
        return examId;
    }

    public int getIndex() {
        return index;
    }

    public int getAnswerCount() {
        return answerCount;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public boolean isIsContinue() {
        return isContinue;
    }

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    public List<ChildsBeanX> getChilds() {
        return childs;
    }

    public static class ChildsBeanX {

        private int id;
        private String name;
        private int examId;
        private int index;
        private int answerCount;
        private int questionCount;
        private String accuracy;
        private boolean isContinue;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getExamId() {
            return examId;
        }

        public int getIndex() {
            return index;
        }

        public int getAnswerCount() {
            return answerCount;
        }

        public int getQuestionCount() {
            return questionCount;
        }

        public String getAccuracy() {
            return accuracy;
        }

        public boolean isIsContinue() {
            return isContinue;
        }
    }
}
