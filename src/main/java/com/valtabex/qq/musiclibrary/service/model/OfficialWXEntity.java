/*
 * Holds one string that is either a QR image address or an account id; callers must tell which it
 * is.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 公众号（二维码图片地址或微信号）
 */
public class OfficialWXEntity {

    private String value;

    public String getValue() {
        return value;
    }
}
