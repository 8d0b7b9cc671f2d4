/*
 * Describes one activation code: its id, the code text, the user who used it and the use date.
 * useDate is kept as the server's String and is not parsed here.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 激活码
 */
public class JHCodeEntity {

    private int id;
    private String code;
    private String userName;//未使用时为空
    private String useDate;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getUserName() {
        return userName;
    }

    public String getUseDate() {
        return useDate;
    }
}
