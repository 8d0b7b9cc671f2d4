/*
 * Read-only record for one video: url, thumbnail, purchase state read through isIsBuy(), a
 * buyCount and an integer coin amount; only getters exist, so the values stay as filled.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 视频讲解
 */
public class VideoTeachEntity {

    private int id;
    private String url;
    private String thumbnail;
    private boolean isBuy;
    private int buyCount;
    private int coin;

    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public boolean isIsBuy() {
        return isBuy;
    }

    public int getBuyCount() {
        return buyCount;
    }

    public int getCoin() {
        return coin;
    }
}
