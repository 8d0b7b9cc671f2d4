/*
 * Holds one article: title, category name, creation time and content.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 文章详情
 */
public class NewsDetailEntity {

    private String title;
    private String categoryName;
    private String createTime;
    /**
     * The whole body as a single string; this class does not say whether it contains markup.
     */
    private String content;

    public String getTitle() {
        return title;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
