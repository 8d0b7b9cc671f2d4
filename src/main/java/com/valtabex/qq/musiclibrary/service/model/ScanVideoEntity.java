/*
 * Holds a scanned video's title, description and url. It implements Serializable, and because it
 * has only String fields it serialises without extra work.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;

/**
 * 扫码获取的视频
 */
public class ScanVideoEntity implements Serializable {

    private String title;
    private String description;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getUrl() {
        return url;
    }
}
