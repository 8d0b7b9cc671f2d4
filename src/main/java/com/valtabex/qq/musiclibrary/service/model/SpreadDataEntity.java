/*
 * Read-only holder of a slogan, a user name and icon, a QR payload string and a list of image
 * strings; only getters exist, and images stays null when it was not filled.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 推广海报
 */
public class SpreadDataEntity {

    private String slogan;
    private String userName;
    private String userIcon;
    private String qrcodeUrl;//二维码内容
    private List<String> images;

    public String getSlogan() {
        return slogan;
    }

    public String getUserName() {
        return userName;
    }

    public String getUserIcon() {
        return userIcon;
    }

    public String getQrcodeUrl() {
        return qrcodeUrl;
    }

    public List<String> getImages() {
        return images;
    }
}
