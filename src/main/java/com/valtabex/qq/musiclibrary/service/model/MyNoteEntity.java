/*
 * Holds one page of the user's notes. Each row links to a question by questionId and carries the
 * note text, images, time and author details.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 我的笔记（分页）
 */
public class MyNoteEntity {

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
        /**
         * The question this note belongs to, as an int; questionTitle1 holds that question's title
         * text.
         */
        private int questionId;
        private String questionTitle1;
        private String content;
        /**
         * Comma-separated image list: "1.png,2.png" splits into two entries. Null means none were
         * supplied.
         */
        private String images;//逗号分隔
        private String createTime;
        private String userIcon;
        private String userName;

        public int getId() {
            return id;
        }

        public int getQuestionId() {
            return questionId;
        }

        public String getQuestionTitle1() {
            return questionTitle1;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }
    }
}
