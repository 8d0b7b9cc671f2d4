/*
 * Holds one page of article summaries: totalPage and rows with image, title, category, release
 * time and content.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 文章列表（分页）
 */
public class NewsListEntity {

    /**
     * Total pages. Loading can stop once the page number reaches this value.
     */
    private int totalPage;
    private List<ListBean> list;

    public int getTotalPage() {
        return totalPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String image;
        private String title;
        private String categoryName;
        /**
         * List rows carry releaseTime, while the article detail class carries createTime; these
         * are different fields.
         */
        private String releaseTime;
        private String content;

        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getReleaseTime() {
            return releaseTime;
        }

        public String getContent() {
            return content;
        }
    }
}
