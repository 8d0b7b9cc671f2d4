/*
 * Holds the help center as a list of entries, each with a title and content text.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 帮助中心
 */
public class HelpCenterEntity {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String title;
        private String content;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }
    }
}
