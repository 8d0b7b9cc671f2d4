/*
 * Holds the share logo and three feature switches. A switch absent from the JSON stays false.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 应用配置（分享logo和各功能开关）
 */
public class AppConfigInfoEntity {

    private String logo;
    private boolean uploadExampaperOpen;
    private boolean activationCodeOpen;
    private boolean dayDownloadOpen;

    public String getLogo() {
        return logo;
    }

    public boolean isUploadExampaperOpen() {
        return uploadExampaperOpen;
    }

    public boolean isActivationCodeOpen() {
        return activationCodeOpen;
    }

    public boolean isDayDownloadOpen() {
        return dayDownloadOpen;
    }
}
