/*
 * Holds one page of comments on a special subject: totalPage and rows with author, time, text and
 * images.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 专题评价（分页）
 */
public class SpecialCommentsBean {

    /**
     * Total pages; it reads 0 when not supplied.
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

        private String userIcon;
        private String userName;
        private String createTime;
        private String content;
        /**
         * Comma-separated image list. Split it on ',' and treat null as no images.
         */
        private String images;//逗号分隔

        public String getUserIcon() {
            return userIcon;
        }

        public String getUserName() {
            return userName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public String getImages() {
            return images;
        }
    }
}
