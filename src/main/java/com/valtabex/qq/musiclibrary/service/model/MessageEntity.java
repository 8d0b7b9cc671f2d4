/*
 * Holds one page of messages, each with only a title and a creation time.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 消息（分页）
 */
public class MessageEntity {

    /**
     * Total pages available; it reads 0 when not supplied.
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

        private String title;
        private String createTime;

        public String getTitle() {
            return title;
        }

        public String getCreateTime() {
            return createTime;
        }
    }
}
