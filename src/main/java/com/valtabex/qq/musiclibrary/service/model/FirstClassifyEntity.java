package com.valtabex.qq.musiclibrary.service.model;

/**
 * 首页题型分类
 */
public class FirstClassifyEntity {

    private String icon;
    private String name;
    private int type;//1 历年真题 2 精选易错题 3 下载上传 6 错题本 7 收藏 8 排行榜 9 考试记录

    public String getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }
}
