/*
 * Holds a single year, kept as a String rather than as a number.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 真题年份
 */
public class YearTiEntity {

    private String year;

    public String getYear() {
        return year;
    }
}
