/*
 * Holds one province or city with an int id, a name and an adcode.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 省/市
 */
public class ProvinceEntity {

    private int id;
    private String name;
    /**
     * adcode is text, so leading zeros are kept; compare it with equals, not ==.
     */
    private String adcode;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAdcode() {
        return adcode;
    }
}
