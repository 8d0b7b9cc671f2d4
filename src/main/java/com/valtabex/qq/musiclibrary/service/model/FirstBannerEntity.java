/*
 * Describes one home-page carousel slide with the same fields as AdvertiseEntity: image, title,
 * content, a linkTo code and url. Unlike AdvertiseEntity, it is not Serializable.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 首页轮播图
 */
public class FirstBannerEntity {

    private String image;
    private String title;
    private String content;
    private int linkTo;
    private String url;

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getLinkTo() {
        return linkTo;
    }

    public String getUrl() {
        return url;
    }
}
