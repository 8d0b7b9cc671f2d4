/*
 * Holds one shop order's full detail: amounts, timing, payment channel, shipping data, address and
 * line items. Every field has only a getter, so any value not written reflectively stays at its
 * Java default.
 */
package com.valtabex.qq.musiclibrary.service.model;

import java.util.List;

/**
 * 商城订单详情
 */
public class MallOrderDetailEntity {

    private String title;
    private String orderNo;
    /**
     * Plain int code; this class defines no values for it.
     */
    private int status;
    /**
     * The three amounts are stored separately rather than derived. A total of 100.0 and a discount
     * of 20.0 pair with a payment of 80.0 only if the data is consistent, because nothing here
     * checks it.
     */
    private double payAmount;
    private double totalAmount;
    private double discountAmount;
    /**
     * Counted in seconds, unlike the millisecond countdowns in the goods classes: 900 is 15
     * minutes. Multiply by 1000 before mixing the two.
     */
    private long payRemaining;//剩余支付时间（秒）
    private String createTime;
    private String paymentTime;
    /**
     * Only 1 selects the first channel. An unset 0 lands in the other branch.
     */
    private int payType;//1 支付宝 其他 微信
    /**
     * Shipping company and tracking number; both are null when not supplied.
     */
    private String expressCompany;
    private String expressNo;
    /**
     * Delivery address; it may be null.
     */
    private UserAddressBean userAddress;
    private List<ItemsBean> items;

    public String getTitle() {
        return title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getStatus() {
        return status;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public long getPayRemaining() {
        return payRemaining;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public int getPayType() {
        return payType;
    }

    public String getExpressCompany() {
        return expressCompany;
    }

    public String getExpressNo() {
        return expressNo;
    }

    public UserAddressBean getUserAddress() {
        return userAddress;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public static class UserAddressBean {

        private String name;
        private String phoneNumber;
        private String province;
        private String city;
        private String region;
        private String detailAddress;

        public String getName() {
            return name;
        }

        public String getPhoneNumber() {
            return phoneNumber;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getDetailAddress() {
            return detailAddress;
        }
    }

    /**
     * One line item, holding only a name and a price.
     */
    public static class ItemsBean {

        private String name;
        private double price;

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }
    }
}
