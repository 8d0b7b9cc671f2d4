/*
 * Holds one promotion price as a double, read and written only through a plain getter and setter.
 */
package com.valtabex.qq.musiclibrary.service.model;

public class VipDiscountEntity {

    private double promotionPrice;

    public double getPromotionPrice() {
        return promotionPrice;
    }

    public void setPromotionPrice(double promotionPrice) {
        this.promotionPrice = promotionPrice;
    }
}
