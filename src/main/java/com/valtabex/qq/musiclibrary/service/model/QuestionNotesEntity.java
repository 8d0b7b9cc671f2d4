/*
 * Holds one note on a question: its id, text and images.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 题目笔记
 */
public class QuestionNotesEntity {

    private int id;
    private String content;
    /**
     * Comma-separated: "a.png,b.png" yields two images after splitting.
     */
    private String images;//逗号分隔

    public int getId() {
        return id;
    }

    public String getContent() {
        return content;
    }

    public String getImages() {
        return images;
    }
}
