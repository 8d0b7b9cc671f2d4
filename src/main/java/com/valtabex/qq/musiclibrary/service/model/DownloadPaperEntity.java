/*
 * Describes one downloaded exam paper by its id, its name and its URL.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 已下载的试卷
 */
public class DownloadPaperEntity {

    private int id;
    private String name;
    private String url;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}
