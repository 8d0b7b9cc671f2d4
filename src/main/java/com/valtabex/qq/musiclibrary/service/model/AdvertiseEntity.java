/*
 * Carries one advertisement slot and its tap target. It is Serializable, so it can travel as an
 * Intent or Bundle extra.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.io.Serializable;

/**
 * 广告（启动页、首页、商城、评论列表等）
 */
public class AdvertiseEntity implements Serializable {

    private String image;
    private String title;
    private String content;//富文本、文章id、小程序原始id或商品id，随linkTo而定
    /**
     * Read linkTo before content and url, because it decides what they hold. For 6, content is the
     * mini-program id and url is the page path; for 9, neither is used.
     */
    private int linkTo;//1 富文本 3 文章 4 富文本 6 小程序 7 商品 9 无跳转
    private String url;//小程序页面路径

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
