/*
 * Holds a scan result: a type string, an id string and a vip flag.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 扫码内容
 */
public class ScanEntity {

    /**
     * The type is text, so branch with equals. For example, "exam".equals(type) also handles a
     * null type without throwing.
     */
    private String type;//question exam examAnswer 视频
    private String id;
    private boolean vip;

    public String getType() {
        return type;
    }

    public String getId() {
        return id;
    }

    public boolean isVip() {
        return vip;
    }
}
