/*
 * Read-only plan record of an id, an integer day count and a double price, with getters only.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * VIP套餐
 */
public class VipEntity {

    private int id;
    private int days;
    private double price;

    public int getId() {
        return id;
    }

    public int getDays() {
        return days;
    }

    public double getPrice() {
        return price;
    }
}
