/*
 * Holds one referred user: head image, name and two independent flags, agent and vip, which both
 * read false when absent.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 推广的用户
 */
public class PromotionListEntity {

    private String headImage;
    private String name;
    private boolean agent;
    private boolean vip;

    public String getHeadImage() {
        return headImage;
    }

    public String getName() {
        return name;
    }

    public boolean isAgent() {
        return agent;
    }

    public boolean isVip() {
        return vip;
    }
}
