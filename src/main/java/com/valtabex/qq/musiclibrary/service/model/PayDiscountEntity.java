/*
 * Holds one payment-method discount as a double; this class does not state its unit.
 */
package com.valtabex.qq.musiclibrary.service.model;

/**
 * 支付方式优惠
 */
public class PayDiscountEntity {

    private double discount;

    public double getDiscount() {
        return discount;
    }
}
