/*
 * Holds one shop category as an int id and a name, exposed through getters only.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 商城分类
 */
public class MallClassifyEntity {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
