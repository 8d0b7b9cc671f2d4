/*
 * Holds one page of past exam papers: totalPage and rows with id, name and question count.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 历年真题试卷（分页）
 */
public class RealTiEntity {

    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private String name;
        /**
         * The number of questions in the paper, as an int.
         */
        private int questionCount;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getQuestionCount() {
            return questionCount;
        }
    }
}
